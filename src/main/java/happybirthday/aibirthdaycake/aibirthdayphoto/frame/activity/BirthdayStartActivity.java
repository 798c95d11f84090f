/*
 * Shows the start screen. Its button records STARTED_DONE = 1 in the PREFS file and opens
 * BirthdayFrameMainOptionActivity, so the splash's openNextScreen skips this screen on later
 * launches. Meanwhile a native ad is requested on a worker thread and shown in place of a shimmer
 * placeholder, as on the splash but with no timed navigation. The loaded ad is kept in nativeAd so
 * onDestroy can release it, and StartAdFailedListener reaches the views through the static
 * getters.
 */
package happybirthday.aibirthdaycake.aibirthdayphoto.frame.activity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;

import happybirthday.aibirthdaycake.aibirthdayphoto.frame.R;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.Objects;

public class BirthdayStartActivity extends DialogActivity {

    private ShimmerFrameLayout shimmerLayout;
    private LinearLayout adContainer;
    private AppCompatButton startButton;
    /**
     * Holds the ad handed to inflateAdView. It stays null if loading fails, in which case
     * onDestroy has nothing to release.
     */
    private NativeAd nativeAd;

    /**
     * Package-level accessors for StartAdFailedListener, which cannot read these private fields.
     */
    static LinearLayout getAdContainer(BirthdayStartActivity activity) {
        return activity.adContainer;
    }

    static ShimmerFrameLayout getShimmerLayout(BirthdayStartActivity activity) {
        return activity.shimmerLayout;
    }

    void initViews() {
        shimmerLayout = findViewById(R.id.shimmer_container);
        adContainer = findViewById(R.id.ad_container);

        shimmerLayout.setVisibility(View.VISIBLE);
        shimmerLayout.startShimmer();

        // The ad request runs off the UI thread; views are changed only through the posted
        // callbacks.
        new Thread(() -> requestNativeAd()).start();
    }

    private void requestNativeAd() {
        AdLoader.Builder adBuilder = new AdLoader.Builder(this, getNativeAdUnitId(this));
        // Successful loads go to inflateAdView and failures to StartAdFailedListener.
        adBuilder.forNativeAd(this::inflateAdView);

        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(false).build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

        adBuilder.withNativeAdOptions(adOptions);

        AdLoader adLoader = adBuilder.withAdListener(new StartAdFailedListener(this)).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    private void inflateAdView(NativeAd nativeAd) {
        // The ad is stored before anything else so onDestroy can release it.
        this.nativeAd = nativeAd;
        LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        NativeAdView adView = (NativeAdView) inflater.inflate(R.layout.native_ad_view, null);
        populateAdView(nativeAd, adView);
        // The view swap is posted to adContainer so it runs on the UI thread.
        adContainer.post(() -> showNativeAd(adView));
    }

    /**
     * Replaces the placeholder with the ad, and removeAllViews keeps a single ad view in the
     * container. Unlike the splash, nothing is scheduled afterwards.
     */
    private void showNativeAd(NativeAdView adView) {
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
        adContainer.setVisibility(View.VISIBLE);

        adContainer.removeAllViews();
        adContainer.addView(adView);
    }

    /**
     * Registers each asset view with the NativeAdView, then fills it. Media content must be
     * present, or requireNonNull throws. A null asset hides its view. A present one is bound
     * through View.post, which runs after this method returns, and setNativeAd is queued last in
     * the same way.
     */
    public void populateAdView(NativeAd nativeAd, NativeAdView adView) {
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView( adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView( adView.findViewById(R.id.ad_app_icon));

        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));

        Objects.requireNonNull(adView.getMediaView()).setMediaContent(Objects.requireNonNull(nativeAd.getMediaContent()));

        if (nativeAd.getHeadline() == null) {
            Objects.requireNonNull(adView.getHeadlineView()).setVisibility(View.GONE);
        } else {
            Objects.requireNonNull(adView.getHeadlineView()).post(() -> bindHeadlineView(adView, nativeAd));
        }

        if (nativeAd.getBody() == null) {
            Objects.requireNonNull(adView.getBodyView()).setVisibility(View.GONE);
        } else {
            Objects.requireNonNull(adView.getBodyView()).post(() -> bindBodyView(adView, nativeAd));
        }

        if (nativeAd.getCallToAction() == null) {
            Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.GONE);
        } else {
            Objects.requireNonNull(adView.getCallToActionView()).post(() -> bindCallToActionView(adView, nativeAd));
        }

        if (nativeAd.getIcon() == null) {
            Objects.requireNonNull(adView.getIconView()).setVisibility(View.GONE);
        } else {
            Objects.requireNonNull(adView.getIconView()).post(() -> bindIconView(adView, nativeAd));
        }

        if (nativeAd.getStarRating() == null) {
            Objects.requireNonNull(adView.getStarRatingView()).setVisibility(View.GONE);
        } else {
            Objects.requireNonNull(adView.getStarRatingView()).post(() -> bindStarRatingView(adView, nativeAd));
        }

        adView.post(() -> bindNativeAd(adView, nativeAd));

        // Only ads with video get the callback, and its onVideoEnd keeps the default behaviour.
        VideoController vc = Objects.requireNonNull(nativeAd.getMediaContent()).getVideoController();

        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });
        }
    }

    /**
     * Each bind helper shows one asset view and sets its content, casting to the widget type the
     * layout is expected to use.
     */
    private static void bindHeadlineView(NativeAdView adView, NativeAd nativeAd) {
        Objects.requireNonNull(adView.getHeadlineView()).setVisibility(View.VISIBLE);
        ((TextView) Objects.requireNonNull(adView.getHeadlineView())).setText(nativeAd.getHeadline());
    }

    private static void bindBodyView(NativeAdView adView, NativeAd nativeAd) {
        Objects.requireNonNull(adView.getBodyView()).setVisibility(View.VISIBLE);
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
    }

    private static void bindCallToActionView(NativeAdView adView, NativeAd nativeAd) {
        Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.VISIBLE);
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
    }

    private static void bindIconView(NativeAdView adView, NativeAd nativeAd) {
        adView.getIconView().setVisibility(View.VISIBLE);
        ((ImageView) Objects.requireNonNull(adView.getIconView())).setImageDrawable(nativeAd.getIcon().getDrawable());
    }

    private static void bindNativeAd(NativeAdView adView, NativeAd nativeAd) {
        adView.setNativeAd(nativeAd);
    }

    /**
     * The Double rating is narrowed to float before the bar is made visible; for example, 3.5
     * becomes 3.5f.
     */
    private static void bindStarRatingView(NativeAdView adView, NativeAd nativeAd) {
        ((RatingBar) Objects.requireNonNull(adView.getStarRatingView())).setRating(nativeAd.getStarRating().floatValue());
        adView.getStarRatingView().setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        startButton = findViewById(R.id.start_button);

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // apply writes the flag asynchronously. On the next launch the splash reads
                // STARTED_DONE = 1 and goes straight to the main option screen.
                SharedPreferences pref = getSharedPreferences("PREFS", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putInt("STARTED_DONE", 1);
                editor.apply();

                startActivity(new Intent(BirthdayStartActivity.this, BirthdayFrameMainOptionActivity.class));
                // Finishing removes the start screen from the back stack, so Back from the main
                // option screen does not return here.
                finish();
            }
        });

        // Called after setContentView because initViews looks up its views in activity_start.
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The loaded native ad is released with the screen.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }
}
