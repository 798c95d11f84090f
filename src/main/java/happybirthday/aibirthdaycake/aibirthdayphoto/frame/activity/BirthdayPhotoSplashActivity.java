/*
 * Shows a splash screen that ignores touches behind a loading overlay while a native ad loads on a
 * worker thread and replaces a shimmer placeholder, then moves on to the next screen. Whether the
 * ad is shown (showNativeAd) or fails (SplashAdFailedListener), navigateRunnable is posted on
 * navigationHandler for 4000 ms. openNextScreen picks the target from two SharedPreferences flags.
 * onPause cancels that post and sets paused, after which onResume navigates at once. The static
 * getters let the failure listener reach the private views and handler.
 */
package happybirthday.aibirthdaycake.aibirthdayphoto.frame.activity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;

import filters.AdManager;

import happybirthday.aibirthdaycake.aibirthdayphoto.frame.R;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.Objects;

public class BirthdayPhotoSplashActivity extends DialogActivity {
    /**
     * Placeholder animated while the ad loads; it is stopped and hidden both when the ad is shown
     * and when loading fails.
     */
    private ShimmerFrameLayout shimmerLayout;
    private LinearLayout adContainer;
    private RelativeLayout loadingOverlay;

    /**
     * Main-looper handler built in onCreate; it must exist before initViews starts the ad request,
     * since both ad outcomes post navigateRunnable on it.
     */
    private Handler navigationHandler;
    /**
     * Set in onPause and never cleared, so once the screen has been paused every later onResume
     * navigates straight away.
     */
    private boolean paused;

    /**
     * Posted on navigationHandler 4000 ms after the ad is shown or fails to load; onPause removes it.
     * An ad answer that comes after onResume has already gone on posts it again, so it does
     * nothing once the splash is finishing.
     */
    Runnable navigateRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isFinishing()) {
                openNextScreen();
            }
        }
    };

    /**
     * Package-level accessors so SplashAdFailedListener can reach these private fields.
     */
    static Handler getNavigationHandler(BirthdayPhotoSplashActivity activity) {
        return activity.navigationHandler;
    }

    static LinearLayout getAdContainer(BirthdayPhotoSplashActivity activity) {
        return activity.adContainer;
    }

    static ShimmerFrameLayout getShimmerLayout(BirthdayPhotoSplashActivity activity) {
        return activity.shimmerLayout;
    }

    void initViews() {
        shimmerLayout = findViewById(R.id.shimmer_container);
        adContainer = findViewById(R.id.ad_container);

        shimmerLayout.setVisibility(View.VISIBLE);
        shimmerLayout.startShimmer();

        // The ad request starts off the UI thread; the views it affects are changed only through
        // posted callbacks.
        new Thread(() -> requestNativeAd()).start();
    }

    /**
     * Routes by two ints in the PREFS file, each read as 0 when absent: INTRO not 1 opens the
     * intro, else STARTED_DONE not 1 opens the start screen, else the main option screen. Example:
     * a first launch has both at 0 and goes to the intro; INTRO=1 with STARTED_DONE=0 goes to
     * BirthdayStartActivity, whose button sets STARTED_DONE to 1.
     */
    void openNextScreen() {
        SharedPreferences pref = getSharedPreferences("PREFS", Context.MODE_PRIVATE);
        if (pref.getInt("INTRO", 0) != 1) {
            startActivity(new Intent(BirthdayPhotoSplashActivity.this, BirthdayPhotoActivityIntroFull.class));
            setLoadingVisible(false);
            finish();
        } else {
            if (pref.getInt("STARTED_DONE", 0) != 1) {
                startActivity(new Intent(BirthdayPhotoSplashActivity.this, BirthdayStartActivity.class));
                finish();
            } else {
                startActivity(new Intent(BirthdayPhotoSplashActivity.this, BirthdayFrameMainOptionActivity.class));
                finish();
            }
        }
    }

    private void requestNativeAd() {
        AdLoader.Builder adBuilder = new AdLoader.Builder(this, getNativeAdUnitId(this));
        // Each loaded ad goes to inflateAdView; a load failure goes to SplashAdFailedListener
        // instead.
        adBuilder.forNativeAd(this::inflateAdView);

        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(false).build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

        adBuilder.withNativeAdOptions(adOptions);

        AdLoader adLoader = adBuilder.withAdListener(new SplashAdFailedListener(this)).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Builds the ad view with a null parent, fills it, then posts the display step to adContainer
     * so that the view swap runs on the UI thread.
     */
    private void inflateAdView(NativeAd nativeAd) {
        LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        NativeAdView adView = (NativeAdView) inflater.inflate(R.layout.native_ad_view, null);
        populateAdView(nativeAd, adView);
        adContainer.post(() -> showNativeAd(adView));
    }

    /**
     * removeAllViews keeps at most one ad view in the container. The 4000 ms delay gives the ad
     * that long on screen before navigateRunnable fires.
     */
    private void showNativeAd(NativeAdView adView) {
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
        adContainer.setVisibility(View.VISIBLE);

        adContainer.removeAllViews();
        adContainer.addView(adView);

        navigationHandler.postDelayed(navigateRunnable, 4000L);
    }

    /**
     * Registers each asset view with the NativeAdView so the SDK knows its role, then fills it.
     * Media content is required, and requireNonNull throws if the ad has none. A null asset hides
     * its view. A present one is bound through View.post, so it is applied after this method
     * returns. setNativeAd is queued the same way.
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

        // The video callback is set only when the media has video, and its onVideoEnd keeps the
        // default behaviour.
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
     * Each bind helper makes one asset view visible and copies the asset into it, casting to the
     * widget type the layout is expected to hold.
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
     * getStarRating returns a Double, which is narrowed to float for the RatingBar; for example,
     * 4.5 becomes 4.5f.
     */
    private static void bindStarRatingView(NativeAdView adView, NativeAd nativeAd) {
        ((RatingBar) Objects.requireNonNull(adView.getStarRatingView())).setRating(nativeAd.getStarRating().floatValue());
        adView.getStarRatingView().setVisibility(View.VISIBLE);
    }

    /**
     * True sets FLAG_NOT_TOUCHABLE so the window ignores all touches, and shows the overlay. False
     * clears the flag and hides the overlay. loadingOverlay must already have been looked up.
     */
    public void setLoadingVisible(boolean isVisible) {
        if (isVisible) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            loadingOverlay.setVisibility(View.VISIBLE);
            return;
        }

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        loadingOverlay.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        AdManager.loadInterstitial(this);

        // The overlay and the handler are set up first because setLoadingVisible and the ad
        // callbacks started by initViews depend on them.
        loadingOverlay = findViewById(R.id.loading_layout);
        navigationHandler = new Handler(Looper.getMainLooper());

        setLoadingVisible(true);
        initViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Keeps the delayed navigation from starting the next screen while the splash is in the
        // background.
        navigationHandler.removeCallbacks(navigateRunnable);
        paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After a pause the splash no longer waits for the ad, so returning to it opens the next
        // screen immediately.
        if (paused) {
            openNextScreen();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Deep links are read only here, so the intent that first creates the activity never
        // reaches handleDeepLink.
        handleDeepLink(intent);
    }

    /**
     * For an ACTION_VIEW intent with data, this takes the last path segment, appends it to a fixed
     * content URI and prints the result to standard output; nothing else uses it. Other intents
     * are ignored.
     */
    private void handleDeepLink(Intent intent) {
        String action = intent.getAction();
        Uri data = intent.getData();

        if (Intent.ACTION_VIEW.equals(action) && data != null) {
            String ids = data.getLastPathSegment();
            Uri appData = Uri.parse("content://provider.example/").buildUpon().appendPath(ids).build();
            System.out.println("check_calender_data===== " + appData);
        }
    }
}
