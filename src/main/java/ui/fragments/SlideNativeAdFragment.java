package ui.fragments;

import media.MediaContent;
import media.VideoController;

import app.res.IdIds;
import app.res.StringIds;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.i_2;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import happybirthday.aibirthdaycake.aibirthdayphoto.frame.activity.BirthdayPhotoActivityIntroFull;

import j$.util.Objects;

/**
 * One intro slide: it shows either a loading state (useNativeAd true) or a thumbnail plus a small
 * native ad with a shimmer placeholder.
 */
public class SlideNativeAdFragment extends i_2 {
    View rootView = null;

    Boolean nativeAdPopulated = Boolean.valueOf(false);
    BirthdayPhotoActivityIntroFull introActivity = null;
    private ShimmerFrameLayout shimmerLayout = null;
    private LinearLayout adContainer = null;
    private OnActivityInteractionListener listener = null;
    int imageRes;

    boolean useNativeAd;

    LinearLayout clickContainer;
    ImageView thumbnailView;
    LottieAnimationView loadingAnimation;
    TextView loadingText;

    public SlideNativeAdFragment() {
    }

    /**
     * The fields are set only through this constructor, so a fragment recreated with the no-arg
     * constructor gets imageRes 0 and useNativeAd false.
     */
    public SlideNativeAdFragment(int imageRes, boolean useNativeAd) {
        this.imageRes = imageRes;
        this.useNativeAd = useNativeAd;
    }

    private static void populateHeadline(NativeAdView nativeAdView, NativeAd nativeAd) {
        Objects.requireNonNull(nativeAdView.getHeadlineView()).setVisibility(View.VISIBLE);
        ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.c());
    }

    private static void populateBody(NativeAdView nativeAdView, NativeAd nativeAd) {
        Objects.requireNonNull(nativeAdView.getBodyView()).setVisibility(View.VISIBLE);
        ((TextView) nativeAdView.getBodyView()).setText(nativeAd.a());
    }

    private static void populateCallToAction(NativeAdView nativeAdView, NativeAd nativeAd) {
        Objects.requireNonNull(nativeAdView.getCallToActionView()).setVisibility(View.VISIBLE);
        ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.b());
    }

    private static void populateIcon(NativeAdView nativeAdView, NativeAd nativeAd) {
        nativeAdView.getIconView().setVisibility(View.VISIBLE);
        ((ImageView) Objects.requireNonNull(nativeAdView.getIconView())).setImageDrawable(nativeAd.d().a());
    }

    /**
     * g() is unboxed, so callers must ensure it is non-null; the null case is handled before this
     * is posted.
     */
    private static void populateStarRating(NativeAdView nativeAdView, NativeAd nativeAd) {
        ((RatingBar) Objects.requireNonNull(nativeAdView.getStarRatingView())).setRating(nativeAd.g().floatValue());
        nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
    }

    private static void bindNativeAd(NativeAdView nativeAdView, NativeAd nativeAd) {
        nativeAdView.setNativeAd(nativeAd);
    }

    private void notifyClick(String str) {
        OnActivityInteractionListener onActivityInteractionListener = this.listener;
        if (onActivityInteractionListener != null) {
            onActivityInteractionListener.onInteraction(str);
        }
    }

    @Override
    public void A0(Context context) {
        super.A0(context);
        // The host must implement OnActivityInteractionListener or attaching fails with
        // ClassCastException.
        if (context instanceof OnActivityInteractionListener) {
            this.listener = (OnActivityInteractionListener) context;
            return;
        }
        throw new ClassCastException(context.toString() + " must implement OnActivityInteractionListener");
    }

    @Override
    public void D0(Bundle bundle) {
        super.D0(bundle);
        Q1(false);
        Log.d("TTT", "+ onCreate() called For Slide");
    }

    @Override
    public View H0(LayoutInflater inflater, ViewGroup viewgroup, Bundle bundle) {

        Log.d("TTT", "* onCreateView() called For Slide");
        return inflater.inflate(StringIds.f0, viewgroup, false);
    }

    @Override
    public void I0() {
        super.I0();
        // Dropped on detach, so clicks after that are silently ignored.
        this.listener = null;


    }

    @Override
    public void c1(View view, Bundle bundle) {
        super.c1(view, bundle);

        Log.d("TTT", "onViewCreated() called For Slide");
        this.rootView = view;

        this.clickContainer = this.rootView.findViewById(IdIds.P);


        this.thumbnailView = this.rootView.findViewById(IdIds.A2);
        this.shimmerLayout = this.rootView.findViewById(IdIds.s5);
        this.adContainer = this.rootView.findViewById(IdIds.B3);


        // The shimmer starts on every view creation; the branches below then hide it or keep it
        // until an ad arrives.
        this.shimmerLayout.setVisibility(View.VISIBLE);
        this.shimmerLayout.c();

        this.loadingAnimation = this.rootView.findViewById(IdIds.y);
        this.loadingText = this.rootView.findViewById(IdIds.v7);

        this.clickContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks report an empty string to the host.
                SlideNativeAdFragment.this.notifyClick("");
            }
        });
        Log.d("TTT", "onViewCreated() called");


        this.introActivity = (BirthdayPhotoActivityIntroFull) v();
        if (this.introActivity != null) {
            Glide.w(introActivity).t(this.imageRes).a(new y1.g_2().j(i1.j_2.a).k()).J0(this.thumbnailView);
            Log.d("TTT", "mIntroActivity != null");

            // When useNativeAd is true no ad is shown here, and showNativeAd also ignores ads in
            // this mode.
            if (this.useNativeAd) {
                this.loadingAnimation.setVisibility(View.VISIBLE);
                this.loadingText.setVisibility(View.VISIBLE);

                this.clickContainer.setVisibility(View.GONE);
                this.adContainer.setVisibility(View.GONE);
                this.shimmerLayout.setVisibility(View.GONE);

            } else {
                this.loadingAnimation.setVisibility(View.GONE);
                this.loadingText.setVisibility(View.GONE);

                this.clickContainer.setVisibility(View.VISIBLE);
                this.adContainer.setVisibility(View.VISIBLE);
                this.shimmerLayout.setVisibility(View.VISIBLE);

                NativeAd nativeAd = this.introActivity.getNativeAd();
                if (nativeAd != null) {
                    // The ad is inflated with no parent and is attached to adContainer only in the
                    // posted runnable.
                    final NativeAdView adView = (NativeAdView) ((LayoutInflater) this.introActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(StringIds.Z, null);
                    populateSmallNativeAdView2(nativeAd, adView);
                    this.adContainer.post(new Runnable() {
                        @Override
                        public void run() {

                            // The runnable stops the shimmer, swaps it for the container, and
                            // replaces any earlier ad view.
                            SlideNativeAdFragment.this.shimmerLayout.d();
                            SlideNativeAdFragment.this.shimmerLayout.setVisibility(View.GONE);
                            SlideNativeAdFragment.this.adContainer.setVisibility(View.VISIBLE);
                            SlideNativeAdFragment.this.adContainer.removeAllViews();
                            SlideNativeAdFragment.this.adContainer.addView(adView);
                        }
                    });
                }
            }
        } else {
            Log.d("TTT", "mIntroActivity == null");

        }
    }



    /**
     * Requires c1 to have run, since shimmerLayout and adContainer are null until then.
     */
    public void hideShimmer() {
        this.shimmerLayout.d();
        this.shimmerLayout.setVisibility(View.GONE);
        this.adContainer.setVisibility(View.GONE);

    }

    public interface OnActivityInteractionListener {
        public void onInteraction(String str);
    }

    /**
     * Unlike the intro fragment, assets are looked up inside nativeAdView itself. Each non-null
     * asset is filled in on a post; a null asset is hidden with GONE.
     */
    public void populateSmallNativeAdView2(NativeAd nativeAd, NativeAdView nativeAdView) {
        Log.d("TTT", "populateSmallNativeAdView() called");
        Log.d("TTT", "mPopulateNativeAdCalled = " + this.nativeAdPopulated);
        // Only the first ad is ever bound; later calls return before doing anything.
        if (this.nativeAdPopulated.booleanValue()) {
            return;
        }
        this.nativeAdPopulated = true;
        nativeAdView.setMediaView((MediaView) nativeAdView.findViewById(IdIds.n));
        nativeAdView.setHeadlineView(nativeAdView.findViewById(IdIds.m));
        nativeAdView.setBodyView(nativeAdView.findViewById(IdIds.k));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(IdIds.l));
        nativeAdView.setIconView(nativeAdView.findViewById(IdIds.j));
        nativeAdView.setStarRatingView(nativeAdView.findViewById(IdIds.o));

        ((MediaView) Objects.requireNonNull(nativeAdView.getMediaView())).setMediaContent((MediaContent) Objects.requireNonNull(nativeAd.e()));


        if (nativeAd.c() == null) {
            Objects.requireNonNull(nativeAdView.getHeadlineView()).setVisibility(View.GONE);
        } else {
            nativeAdView.getHeadlineView().post(() -> SlideNativeAdFragment.populateHeadline(nativeAdView, nativeAd));
        }
        if (nativeAd.a() == null) {
            Objects.requireNonNull(nativeAdView.getBodyView()).setVisibility(View.GONE);
        } else {
            nativeAdView.getBodyView().post(() -> SlideNativeAdFragment.populateBody(nativeAdView, nativeAd));
        }
        if (nativeAd.b() == null) {
            Objects.requireNonNull(nativeAdView.getCallToActionView()).setVisibility(View.GONE);
        } else {
            nativeAdView.getCallToActionView().post(() -> SlideNativeAdFragment.populateCallToAction(nativeAdView, nativeAd));
        }
        if (nativeAd.d() == null) {
            Objects.requireNonNull(nativeAdView.getIconView()).setVisibility(View.GONE);
        } else {
            nativeAdView.getIconView().post(() -> SlideNativeAdFragment.populateIcon(nativeAdView, nativeAd));
        }
        if (nativeAd.g() == null) {
            Objects.requireNonNull(nativeAdView.getStarRatingView()).setVisibility(View.GONE);
        } else {
            Objects.requireNonNull(nativeAdView.getStarRatingView()).post(() -> SlideNativeAdFragment.populateStarRating(nativeAdView, nativeAd));
        }


        // setNativeAd is posted after the asset posts, so it runs after they have filled the
        // views.
        nativeAdView.post(() -> SlideNativeAdFragment.bindNativeAd(nativeAdView, nativeAd));

        final VideoController videoController = nativeAd.e().getVideoController();
        if (videoController.a()) {
            videoController.b(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void a() {
                    super.a();
                }
            });
        }

    }

    public void showNativeAd(NativeAd nativeAd) {
        Log.d("TTT", "showNativeAdv() called");
        // Ads are ignored in loading mode as well as when null, though the log text mentions only
        // null.
        if (nativeAd == null || this.useNativeAd) {
            Log.d("TTT", "nativeAd == null");
        } else {
            Log.d("TTT", "nativeAd != null");

            // Ads arriving before view creation are dropped, not queued.
            if (this.rootView != null) {
                final NativeAdView nativeAdView = (NativeAdView) ((LayoutInflater) this.introActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(StringIds.Z, null);
                // If an ad was already populated, this returns early, yet the posted runnable
                // still replaces the shown ad with this empty inflated view.
                populateSmallNativeAdView2(nativeAd, nativeAdView);

                this.adContainer.post(new Runnable() {
                    @Override
                    public void run() {

                        SlideNativeAdFragment.this.shimmerLayout.d();
                        SlideNativeAdFragment.this.shimmerLayout.setVisibility(View.GONE);
                        SlideNativeAdFragment.this.adContainer.setVisibility(View.VISIBLE);

                        SlideNativeAdFragment.this.adContainer.removeAllViews();
                        SlideNativeAdFragment.this.adContainer.addView(nativeAdView);
                    }
                });
            }

        }
    }


}
