/*
 * One intro slide, with a thumbnail that Glide loads in both modes. The image resource and the
 * mode come from the constructor and are saved in the fragment arguments. In ad mode,
 * onViewCreated shows a shimmer. When the activity already has an ad, or showNativeAd receives one
 * later, a separate NativeAdView is inflated, populated and swapped into adContainer by a posted
 * runnable. populateSmallNativeAdView fills each asset from its own posted runnable, guarded by
 * nativeAdPopulated. Card clicks reach the host through OnActivityInteractionListener.
 */
package ui.fragments;

import com.google.android.gms.ads.VideoController;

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

import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import happybirthday.aibirthdaycake.aibirthdayphoto.frame.activity.BirthdayPhotoActivityIntroFull;

import java.util.Objects;

/**
 * One intro slide: it shows either a loading state (loadingMode true) or a thumbnail plus a small
 * native ad with a shimmer placeholder.
 */
public class SlideNativeAdFragment extends Fragment {
    View rootView = null;

    /**
     * Shared by both ad paths and set before any asset is filled, so a second ad is ignored even
     * if the first one threw partway through.
     */
    boolean nativeAdPopulated = false;
    BirthdayPhotoActivityIntroFull introActivity = null;
    private ShimmerFrameLayout shimmerLayout = null;
    private LinearLayout adContainer = null;
    /**
     * Set to the host activity in onAttach and cleared in onDetach; notifyClick checks it for null
     * before use.
     */
    private OnActivityInteractionListener listener = null;
    /**
     * Resource id given to Glide as the thumbnail source; onCreate restores it from the arguments.
     */
    int imageRes;

    boolean loadingMode;

    LinearLayout clickContainer;
    ImageView thumbnailView;
    LottieAnimationView loadingAnimation;
    TextView loadingText;

    public SlideNativeAdFragment() {
    }

    /**
     * The values are also kept in the arguments, so a fragment the system recreates with the no-arg
     * constructor reads them back in onCreate.
     */
    public SlideNativeAdFragment(int imageRes, boolean loadingMode) {
        this.imageRes = imageRes;
        this.loadingMode = loadingMode;
        Bundle args = new Bundle();
        args.putInt("imageRes", imageRes);
        // onCreate reads loadingMode back under this same "useNativeAd" key, so the key must match
        // in both places.
        args.putBoolean("useNativeAd", loadingMode);
        setArguments(args);
    }

    /**
     * These static helpers run from runnables posted in populateSmallNativeAdView. Each one makes
     * its asset view visible and writes the ad's value, and requireNonNull throws if that asset
     * view was never registered.
     */
    private static void populateHeadline(NativeAdView nativeAdView, NativeAd nativeAd) {
        Objects.requireNonNull(nativeAdView.getHeadlineView()).setVisibility(View.VISIBLE);
        ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
    }

    private static void populateBody(NativeAdView nativeAdView, NativeAd nativeAd) {
        Objects.requireNonNull(nativeAdView.getBodyView()).setVisibility(View.VISIBLE);
        ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
    }

    private static void populateCallToAction(NativeAdView nativeAdView, NativeAd nativeAd) {
        Objects.requireNonNull(nativeAdView.getCallToActionView()).setVisibility(View.VISIBLE);
        ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
    }

    /**
     * getIcon() is checked for null before this helper is posted, so getDrawable() is only called
     * on an icon that exists.
     */
    private static void populateIcon(NativeAdView nativeAdView, NativeAd nativeAd) {
        nativeAdView.getIconView().setVisibility(View.VISIBLE);
        ((ImageView) Objects.requireNonNull(nativeAdView.getIconView())).setImageDrawable(nativeAd.getIcon().getDrawable());
    }

    /**
     * getStarRating() is unboxed, so callers must ensure it is non-null; the null case is handled before this
     * is posted.
     */
    private static void populateStarRating(NativeAdView nativeAdView, NativeAd nativeAd) {
        ((RatingBar) Objects.requireNonNull(nativeAdView.getStarRatingView())).setRating(nativeAd.getStarRating().floatValue());
        nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
    }

    /**
     * Posted after the asset runnables of the same populate call, so binding the ad is queued
     * after them.
     */
    private static void bindNativeAd(NativeAdView nativeAdView, NativeAd nativeAd) {
        nativeAdView.setNativeAd(nativeAd);
    }

    private void notifyClick(String data) {
        if (this.listener != null) {
            this.listener.onInteraction(data);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the listener; any other host fails at attach time with
        // ClassCastException.
        if (context instanceof OnActivityInteractionListener) {
            this.listener = (OnActivityInteractionListener) context;
            return;
        }
        throw new ClassCastException(context.toString() + " must implement OnActivityInteractionListener");
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Arguments survive recreation, so these reads restore the values set by the two-argument
        // constructor. When there are no arguments, both fields keep their defaults, 0 and false.
        if (getArguments() != null) {
            this.imageRes = getArguments().getInt("imageRes");
            this.loadingMode = getArguments().getBoolean("useNativeAd");
        }
        Log.d("TTT", "+ onCreate() called For Slide");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewgroup, Bundle bundle) {

        Log.d("TTT", "* onCreateView() called For Slide");
        return inflater.inflate(StringIds.fragment_intro_slide, viewgroup, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;


    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        Log.d("TTT", "onViewCreated() called For Slide");
        this.rootView = view;

        this.clickContainer = this.rootView.findViewById(IdIds.slide_card);


        this.thumbnailView = this.rootView.findViewById(IdIds.slide_image);
        this.shimmerLayout = this.rootView.findViewById(IdIds.slide_shimmer);
        this.adContainer = this.rootView.findViewById(IdIds.slide_ad_container);


        // The shimmer starts at once in both modes; the mode branch below hides it again in
        // loading mode.
        this.shimmerLayout.setVisibility(View.VISIBLE);
        this.shimmerLayout.startShimmer();

        this.loadingAnimation = this.rootView.findViewById(IdIds.slide_loading);
        this.loadingText = this.rootView.findViewById(IdIds.slide_loading_text);

        // A click on the card forwards an empty string to the host through notifyClick.
        this.clickContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SlideNativeAdFragment.this.notifyClick("");
            }
        });
        Log.d("TTT", "onViewCreated() called");


        // When the activity is null, everything below is skipped: the shimmer keeps running and no
        // thumbnail is loaded.
        this.introActivity = (BirthdayPhotoActivityIntroFull) getActivity();
        if (this.introActivity != null) {
            // Glide ties the request to the activity's lifecycle, caches both the source and the
            // transformed result on disk (DiskCacheStrategy.ALL), and skips its fade-in animation.
            Glide.with(introActivity).load(this.imageRes).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate()).into(this.thumbnailView);
            Log.d("TTT", "mIntroActivity != null");

            // When loadingMode is true no ad is shown here, and showNativeAd also ignores ads in
            // this mode.
            if (this.loadingMode) {
                this.loadingAnimation.setVisibility(View.VISIBLE);
                this.loadingText.setVisibility(View.VISIBLE);

                // In loading mode the card, the ad container and the shimmer are all GONE, so only
                // the animation and its text take up space.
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
                    // Inflated with a null parent, so the layout attributes on its root are
                    // dropped, and addView later gives the view adContainer's default layout
                    // params.
                    final NativeAdView adView = (NativeAdView) ((LayoutInflater) this.introActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(StringIds.native_ad_view, null);
                    // Populated while the view is still detached; the runnables it posts run once
                    // the ad view is attached by the addView below.
                    populateSmallNativeAdView(nativeAd, adView);
                    // The swap runs on the container's queue: the shimmer is stopped and hidden,
                    // and removeAllViews leaves the new ad view as the container's only child.
                    this.adContainer.post(new Runnable() {
                        @Override
                        public void run() {

                            SlideNativeAdFragment.this.shimmerLayout.stopShimmer();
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
     * Does nothing before onViewCreated, since shimmerLayout and adContainer are null until then.
     */
    public void hideShimmer() {
        if (this.shimmerLayout == null) return;
        this.shimmerLayout.stopShimmer();
        this.shimmerLayout.setVisibility(View.GONE);
        // The ad container is hidden as well, so after this call the slide shows no ad area at
        // all.
        this.adContainer.setVisibility(View.GONE);

    }

    public interface OnActivityInteractionListener {
        public void onInteraction(String data);
    }

    /**
     * Assets are looked up inside nativeAdView rather than rootView, because this ad view is a
     * separately inflated layout that is not yet in the fragment's hierarchy.
     */
    public void populateSmallNativeAdView(NativeAd nativeAd, NativeAdView nativeAdView) {
        Log.d("TTT", "populateSmallNativeAdView() called");
        Log.d("TTT", "mPopulateNativeAdCalled = " + this.nativeAdPopulated);
        if (this.nativeAdPopulated) {
            return;
        }
        this.nativeAdPopulated = true;
        nativeAdView.setMediaView(nativeAdView.findViewById(IdIds.ad_media));
        nativeAdView.setHeadlineView(nativeAdView.findViewById(IdIds.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(IdIds.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(IdIds.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(IdIds.ad_app_icon));
        nativeAdView.setStarRatingView(nativeAdView.findViewById(IdIds.ad_stars));

        // Throws NullPointerException when the ad has no media content. nativeAdPopulated is
        // already true by then, so no later ad is tried.
        Objects.requireNonNull(nativeAdView.getMediaView()).setMediaContent(Objects.requireNonNull(nativeAd.getMediaContent()));


        // Every asset follows one rule: a null value hides its view as GONE at once, and a present
        // value is filled later by a posted helper. For example, an ad with no icon and no rating
        // shows only the headline, body and button.
        if (nativeAd.getHeadline() == null) {
            Objects.requireNonNull(nativeAdView.getHeadlineView()).setVisibility(View.GONE);
        } else {
            nativeAdView.getHeadlineView().post(() -> SlideNativeAdFragment.populateHeadline(nativeAdView, nativeAd));
        }
        if (nativeAd.getBody() == null) {
            Objects.requireNonNull(nativeAdView.getBodyView()).setVisibility(View.GONE);
        } else {
            nativeAdView.getBodyView().post(() -> SlideNativeAdFragment.populateBody(nativeAdView, nativeAd));
        }
        if (nativeAd.getCallToAction() == null) {
            Objects.requireNonNull(nativeAdView.getCallToActionView()).setVisibility(View.GONE);
        } else {
            nativeAdView.getCallToActionView().post(() -> SlideNativeAdFragment.populateCallToAction(nativeAdView, nativeAd));
        }
        if (nativeAd.getIcon() == null) {
            Objects.requireNonNull(nativeAdView.getIconView()).setVisibility(View.GONE);
        } else {
            nativeAdView.getIconView().post(() -> SlideNativeAdFragment.populateIcon(nativeAdView, nativeAd));
        }
        if (nativeAd.getStarRating() == null) {
            Objects.requireNonNull(nativeAdView.getStarRatingView()).setVisibility(View.GONE);
        } else {
            Objects.requireNonNull(nativeAdView.getStarRatingView()).post(() -> SlideNativeAdFragment.populateStarRating(nativeAdView, nativeAd));
        }


        nativeAdView.post(() -> SlideNativeAdFragment.bindNativeAd(nativeAdView, nativeAd));

        // getMediaContent() is non-null here, since the requireNonNull above would have thrown
        // otherwise; the callback is registered only for ads with video.
        final VideoController videoController = nativeAd.getMediaContent().getVideoController();
        if (videoController.hasVideoContent()) {
            videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });
        }

    }

    public void showNativeAd(NativeAd nativeAd) {
        Log.d("TTT", "showNativeAdv() called");
        // A null ad and loading mode take the same branch and log the same message.
        if (nativeAd == null || this.loadingMode) {
            Log.d("TTT", "nativeAd == null");
        } else {
            Log.d("TTT", "nativeAd != null");

            // Ads arriving before view creation are dropped, not queued; an ad already bound
            // (for example in onViewCreated) keeps its view.
            if (this.rootView != null && !this.nativeAdPopulated) {
                // This is the same inflate, populate and posted swap as the ad path in
                // onViewCreated, applied to an ad that arrives after the view exists.
                final NativeAdView nativeAdView = (NativeAdView) ((LayoutInflater) this.introActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(StringIds.native_ad_view, null);
                populateSmallNativeAdView(nativeAd, nativeAdView);

                this.adContainer.post(new Runnable() {
                    @Override
                    public void run() {

                        SlideNativeAdFragment.this.shimmerLayout.stopShimmer();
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
