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
import android.widget.TextView;

import androidx.fragment.app.i_2;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import happybirthday.aibirthdaycake.aibirthdayphoto.frame.activity.BirthdayPhotoActivityIntroFull;

import j$.util.Objects;

/**
 * Shows a single native ad inside the intro screen's layout; nativeAdPopulated makes population
 * run at most once for each fragment instance.
 */
public class IntroNativeAdFragment extends i_2 {
    View rootView = null;

    Boolean nativeAdPopulated = Boolean.valueOf(false);
    BirthdayPhotoActivityIntroFull introActivity = null;

    private void populateBody(NativeAd nativeAd) {
        ((TextView) Objects.requireNonNull((TextView) this.rootView.findViewById(IdIds.k))).setVisibility(View.VISIBLE);
        ((TextView) this.rootView.findViewById(IdIds.k)).setText(nativeAd.a());
    }

    private void populateCallToAction(NativeAd nativeAd) {
        this.rootView.findViewById(IdIds.l).setVisibility(View.VISIBLE);
        ((Button) this.rootView.findViewById(IdIds.l)).setText(nativeAd.b());
    }

    /**
     * Binds the asset views found in rootView, not in the freshly inflated nativeAdView argument.
     * The ad is finally set on the NativeAdView with id A3 inside rootView.
     */
    private void populateNativeAdView2(NativeAd nativeAd, NativeAdView nativeAdView) {
        Log.d("TTT", "populateNativeAdView() called");
        Log.d("TTT", "mPopulateNativeAdCalled = " + this.nativeAdPopulated);
        // A later call is ignored once an ad has been populated, even if it carries a different
        // ad.
        if (this.nativeAdPopulated.booleanValue()) {
            return;
        }
        this.nativeAdPopulated = true;
        nativeAdView.setMediaView(this.rootView.findViewById(IdIds.n));
        nativeAdView.setHeadlineView(this.rootView.findViewById(IdIds.m));
        nativeAdView.setBodyView(this.rootView.findViewById(IdIds.k));
        nativeAdView.setCallToActionView(this.rootView.findViewById(IdIds.l));
        nativeAdView.setIconView(this.rootView.findViewById(IdIds.j));
        nativeAdView.setStarRatingView(this.rootView.findViewById(IdIds.o));

        // Clipping lets the icon follow its background outline shape.
        ImageView logoView = (ImageView) this.rootView.findViewById(IdIds.j);
        logoView.setClipToOutline(true);
        nativeAdView.setIconView(logoView);

        ((TextView) Objects.requireNonNull((TextView) this.rootView.findViewById(IdIds.m))).setText(nativeAd.c());
        ((MediaView) Objects.requireNonNull((MediaView) this.rootView.findViewById(IdIds.n))).setMediaContent((MediaContent) Objects.requireNonNull(nativeAd.e()));

        // A null body hides the view with INVISIBLE, so the layout space is kept.
        if (nativeAd.a() == null) {
            ((TextView) Objects.requireNonNull((TextView) this.rootView.findViewById(IdIds.k))).setVisibility(View.INVISIBLE);
            ((TextView) Objects.requireNonNull((TextView) this.rootView.findViewById(IdIds.k))).setText("");
        } else {
            // Text is set on a later main-thread pass; the view stays in its layout state until
            // then.
            this.rootView.findViewById(IdIds.k).post(() -> populateBody(nativeAd));
        }
        if (nativeAd.b() == null) {
            // Hides the call-to-action, but the cleared text belongs to the body view k.
            this.rootView.findViewById(IdIds.l).setVisibility(View.INVISIBLE);
            ((TextView) Objects.requireNonNull((TextView) this.rootView.findViewById(IdIds.k))).setText("");
        } else {
            this.rootView.findViewById(IdIds.l).post(() -> populateCallToAction(nativeAd));
        }

        if (nativeAd.d() == null) {
            this.rootView.findViewById(IdIds.j).setVisibility(View.GONE);
        } else {
            this.rootView.findViewById(IdIds.j).setVisibility(View.VISIBLE);
            ((ImageView) this.rootView.findViewById(IdIds.j)).setImageDrawable(nativeAd.d().a());
        }

        ((NativeAdView) this.rootView.findViewById(IdIds.A3)).setNativeAd(nativeAd);
        // e() is used without a null check here, although the media content was already required
        // non-null above.
        VideoController videoController = nativeAd.e().getVideoController();
        if (videoController.a()) {
            videoController.b(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void a() {
                    super.a();
                }
            });
        }
    }

    @Override
    public void A0(Context context) {

        super.A0(context);
    }

    @Override
    public void D0(Bundle bundle) {
        super.D0(bundle);
        // Q1(false) is called during creation.
        Q1(false);
        Log.d("TTT", "+ onCreate() called For ADV FRG");
    }

    @Override
    public View H0(LayoutInflater inflater, ViewGroup viewgroup, Bundle bundle) {

        Log.d("TTT", "* onCreateView() called For ADV FRG");
        return inflater.inflate(StringIds.i0, viewgroup, false);
    }

    @Override
    public void I0() {
        super.I0();


    }

    @Override
    public void c1(View view, Bundle bundle) {

        super.c1(view, bundle);

        Log.d("TTT", "onViewCreated() called For ADV FRG");
        this.rootView = view;

        // v() is cast to the intro activity, so hosting this fragment in any other activity throws
        // ClassCastException.
        introActivity = (BirthdayPhotoActivityIntroFull) v();
        if (introActivity != null) {

            Log.d("TTT", "mIntroActivity != null");
            NativeAd nativeAd = introActivity.getNativeAd();
            if (nativeAd != null) {
                NativeAdView nativeAdView = (NativeAdView) ((LayoutInflater) introActivity.getSystemService("layout_inflater")).inflate(StringIds.i0, null);
                populateNativeAdView2(nativeAd, nativeAdView);
            }

        } else Log.d("TTT", "mIntroActivity == null");
    }

    public void onAdHidden() {
    }

    public void showNativeAd(NativeAd nativeAd) {
        Log.d("TTT", "showNativeAdv() called");
        if (nativeAd != null) {
            Log.d("TTT", "nativeAd != null");

            if (this.rootView != null) {
                // introActivity is set in c1, and rootView being non-null implies c1 has already
                // run.
                NativeAdView nativeAdView = (NativeAdView) ((LayoutInflater) introActivity.getSystemService("layout_inflater")).inflate(StringIds.i0, null);

                populateNativeAdView2(nativeAd, nativeAdView);
            }

        } else Log.d("TTT", "nativeAd == null");
    }
}
