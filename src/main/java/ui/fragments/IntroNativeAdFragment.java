/*
 * Fills an intro screen's native ad layout with an ad held by the hosting intro activity. The
 * inflated root view is treated as the NativeAdView. populateNativeAdView registers that view's
 * asset children, writes the headline, media, body, call-to-action and icon, and binds the ad. An
 * ad reaches the fragment in one of two ways: onViewCreated pulls it from the activity, or
 * showNativeAd pushes it later. Both ways share the nativeAdPopulated flag, so only the first ad
 * that reaches a created view is shown.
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
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import happybirthday.aibirthdaycake.aibirthdayphoto.frame.activity.BirthdayPhotoActivityIntroFull;

import java.util.Objects;

public class IntroNativeAdFragment extends Fragment {
    View rootView = null;

    /**
     * Set on the first populate call and never reset, so each fragment instance shows at most one
     * ad.
     */
    boolean nativeAdPopulated = false;
    BirthdayPhotoActivityIntroFull introActivity = null;

    private void populateBody(NativeAd nativeAd) {
        // Runs from a runnable posted by populateNativeAdView, so the body is shown and filled
        // after that method has returned, not inline.
        Objects.requireNonNull((TextView) this.rootView.findViewById(IdIds.ad_body)).setVisibility(View.VISIBLE);
        ((TextView) this.rootView.findViewById(IdIds.ad_body)).setText(nativeAd.getBody());
    }

    private void populateCallToAction(NativeAd nativeAd) {
        this.rootView.findViewById(IdIds.ad_call_to_action).setVisibility(View.VISIBLE);
        ((Button) this.rootView.findViewById(IdIds.ad_call_to_action)).setText(nativeAd.getCallToAction());
    }

    /**
     * Binds the asset views found in rootView to nativeAdView, which callers pass as rootView
     * itself (the NativeAdView with id A3), so the ad is set on the view that holds its assets.
     */
    private void populateNativeAdView(NativeAd nativeAd, NativeAdView nativeAdView) {
        Log.d("TTT", "populateNativeAdView() called");
        Log.d("TTT", "mPopulateNativeAdCalled = " + this.nativeAdPopulated);
        if (this.nativeAdPopulated) {
            return;
        }
        this.nativeAdPopulated = true;
        // Each asset view is found in rootView and registered with nativeAdView, so the ad view
        // knows which child holds which asset.
        nativeAdView.setMediaView(this.rootView.findViewById(IdIds.ad_media));
        nativeAdView.setHeadlineView(this.rootView.findViewById(IdIds.ad_headline));
        nativeAdView.setBodyView(this.rootView.findViewById(IdIds.ad_body));
        nativeAdView.setCallToActionView(this.rootView.findViewById(IdIds.ad_call_to_action));
        nativeAdView.setIconView(this.rootView.findViewById(IdIds.ad_app_icon));
        nativeAdView.setStarRatingView(this.rootView.findViewById(IdIds.ad_stars));

        ImageView logoView = this.rootView.findViewById(IdIds.ad_app_icon);
        // Clipping to the outline lets the icon follow the shape of its background, such as
        // rounded corners, if the layout gives it one.
        logoView.setClipToOutline(true);
        nativeAdView.setIconView(logoView);

        Objects.requireNonNull((TextView) this.rootView.findViewById(IdIds.ad_headline)).setText(nativeAd.getHeadline());
        // Both requireNonNull calls throw NullPointerException if the layout lacks the media view
        // or the ad has no media content. Because nativeAdPopulated is already true at that point,
        // no later ad is tried.
        Objects.requireNonNull((MediaView) this.rootView.findViewById(IdIds.ad_media)).setMediaContent(Objects.requireNonNull(nativeAd.getMediaContent()));

        // A missing body leaves its view INVISIBLE, so it still takes up space in the layout,
        // while a missing icon below is set to GONE and frees its space.
        if (nativeAd.getBody() == null) {
            Objects.requireNonNull((TextView) this.rootView.findViewById(IdIds.ad_body)).setVisibility(View.INVISIBLE);
            Objects.requireNonNull((TextView) this.rootView.findViewById(IdIds.ad_body)).setText("");
        } else {
            this.rootView.findViewById(IdIds.ad_body).post(() -> populateBody(nativeAd));
        }
        if (nativeAd.getCallToAction() == null) {
            this.rootView.findViewById(IdIds.ad_call_to_action).setVisibility(View.INVISIBLE);
            Objects.requireNonNull((TextView) this.rootView.findViewById(IdIds.ad_body)).setText("");
        } else {
            this.rootView.findViewById(IdIds.ad_call_to_action).post(() -> populateCallToAction(nativeAd));
        }

        if (nativeAd.getIcon() == null) {
            this.rootView.findViewById(IdIds.ad_app_icon).setVisibility(View.GONE);
        } else {
            this.rootView.findViewById(IdIds.ad_app_icon).setVisibility(View.VISIBLE);
            ((ImageView) this.rootView.findViewById(IdIds.ad_app_icon)).setImageDrawable(nativeAd.getIcon().getDrawable());
        }

        ((NativeAdView) this.rootView.findViewById(IdIds.intro_ad_view)).setNativeAd(nativeAd);
        // getMediaContent() is used without a null check here, although the media content was already required
        // non-null above.
        VideoController videoController = nativeAd.getMediaContent().getVideoController();
        if (videoController.hasVideoContent()) {
            videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });
        }
    }

    @Override
    public void onAttach(Context context) {

        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Log.d("TTT", "+ onCreate() called For ADV FRG");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewgroup, Bundle bundle) {

        Log.d("TTT", "* onCreateView() called For ADV FRG");
        // Inflated without attaching to the parent. The layout's root must be a NativeAdView,
        // because onViewCreated and showNativeAd both cast rootView to it.
        return inflater.inflate(StringIds.fragment_intro_ad, viewgroup, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();


    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {

        super.onViewCreated(view, bundle);

        Log.d("TTT", "onViewCreated() called For ADV FRG");
        // rootView is null until this point, and showNativeAd ignores any ad that arrives before
        // it is set.
        this.rootView = view;

        // getActivity() is cast to the intro activity, so hosting this fragment in any other activity throws
        // ClassCastException.
        introActivity = (BirthdayPhotoActivityIntroFull) getActivity();
        if (introActivity != null) {

            Log.d("TTT", "mIntroActivity != null");
            // If the activity has no ad yet, nothing is shown now; a later showNativeAd call fills
            // the view.
            NativeAd nativeAd = introActivity.getNativeAd();
            if (nativeAd != null) {
                NativeAdView nativeAdView = (NativeAdView) this.rootView;
                populateNativeAdView(nativeAd, nativeAdView);
            }

        } else Log.d("TTT", "mIntroActivity == null");
    }

    public void onAdHidden() {
    }

    public void showNativeAd(NativeAd nativeAd) {
        Log.d("TTT", "showNativeAdv() called");
        if (nativeAd != null) {
            Log.d("TTT", "nativeAd != null");

            // Calls made before onViewCreated are dropped, and calls made after a populate has
            // started return early inside populateNativeAdView.
            if (this.rootView != null) {
                NativeAdView nativeAdView = (NativeAdView) this.rootView;

                populateNativeAdView(nativeAd, nativeAdView);
            }

        } else Log.d("TTT", "nativeAd == null");
    }
}
