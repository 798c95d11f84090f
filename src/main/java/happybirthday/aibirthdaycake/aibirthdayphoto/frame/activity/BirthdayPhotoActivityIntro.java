/*
 * Shows a swipeable three-page intro with dot indicators and a native ad beneath it, then records
 * that the intro was seen and opens BirthdayStartActivity. onCreate wires the ViewPager, its
 * adapter and the page listener, builds the dots for page 0 and starts the ad load. Each page
 * change rebuilds the dots and switches the next label between NEXT and START. A loaded native ad
 * is inflated, filled field by field and swapped in for the shimmer placeholder; on failure
 * IntroAdListener reaches the shimmer and container through the static getters. Skip, or Next on
 * the last page, leaves through goToMainScreen, which may first show a shared interstitial after a
 * 2.5 second loading dialog.
 */
package happybirthday.aibirthdaycake.aibirthdayphoto.frame.activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;

import filters.AdManager;

import happybirthday.aibirthdaycake.aibirthdayphoto.frame.R;

import app.sticker.TransparentDialogFragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.Objects;

public class BirthdayPhotoActivityIntro extends DialogActivity {

    private ViewPager viewPager;
    /**
     * One bullet TextView per intro page, recreated as a new array on every page change by
     * buildDots.
     */
    private TextView[] dotViews;
    /**
     * Layout resource ids of the slides; its length drives the page count, the dot count and the
     * last-page test.
     */
    private int[] introLayouts;
    private LinearLayout dotsLayout;
    private Button skipButton;
    private LinearLayout buttonsLayout;
    private TextView nextText;
    private IntroPagerAdapter pagerAdapter;

    /**
     * Placeholder shown while the ad loads; assigned in startAdLoading rather than with the other
     * views, so it stays null until that runs.
     */
    private ShimmerFrameLayout shimmerLayout;
    private LinearLayout adContainer;
    /**
     * Shown during the 2.5 second wait before an interstitial; a dismissal is posted even if the
     * user has left.
     */
    private TransparentDialogFragment loadingDialog;
    /**
     * Bound to the main looper so the delayed interstitial runs on the UI thread; onDestroy clears
     * whatever it still has queued.
     */
    private Handler handler;
    /**
     * Keeps the dots and button labels in step with the visible page: selecting index 2 of 3
     * (length - 1) shows START and hides Skip, while any earlier page restores NEXT and shows Skip
     * again.
     */
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            BirthdayPhotoActivityIntro.handlePageSelected(BirthdayPhotoActivityIntro.this, position);
            if (position == introLayouts.length - 1) {
                nextText.setText("START");
                skipButton.setVisibility(View.INVISIBLE);
                return;
            }
            nextText.setText("NEXT");
            skipButton.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * Returns the index the pager would move to, e.g. current item 1 with direction 1 gives 2; it
     * does not clamp, so callers compare the result against the page count.
     */
    private int getNextIndex(int direction) {
        System.out.println("CHECK_CURRUNT_ITEM == " + direction);
        return viewPager.getCurrentItem() + direction;
    }

    /**
     * Runs through adContainer.post: stops and hides the shimmer, then clears the container before
     * adding the filled view, so only one ad is shown.
     */
    private void showAd(NativeAdView adView) {
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
        adContainer.setVisibility(View.VISIBLE);
        adContainer.removeAllViews();
        adContainer.addView(adView);
    }

    /**
     * Called by the AdLoader once a native ad arrives; it inflates R.layout.native_ad with no
     * parent, fills it, then posts the swap into adContainer so the change happens on the main
     * thread.
     */
    private void inflateAd(NativeAd nativeAd) {
        NativeAdView adView = (NativeAdView) ((LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.native_ad, null);
        populateAdViews(nativeAd, adView);
        adContainer.post(() -> showAd(adView));
    }

    /**
     * Requests one native ad for the unit id supplied by DialogActivity, with video set to start
     * unmuted; success goes to inflateAd and load failure to IntroAdListener.
     */
    private void loadAd() {
        AdLoader.Builder builder = new AdLoader.Builder(this, DialogActivity.getNativeAdUnitId(this));
        builder.forNativeAd(nativeAd -> inflateAd(nativeAd));
        VideoOptions config = new VideoOptions.Builder().setStartMuted(false).build();
        builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(config).build());
        builder.withAdListener(new IntroAdListener(this)).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Each populate helper is posted from populateAdViews only when the matching ad field is
     * non-null, so it can show the view and fill it without further checks.
     */
    private static void populateHeadline(NativeAdView adView, NativeAd nativeAd) {
        adView.getHeadlineView().setVisibility(View.VISIBLE);
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
    }

    private static void populateBody(NativeAdView adView, NativeAd nativeAd) {
        adView.getBodyView().setVisibility(View.VISIBLE);
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
    }

    private static void populateCallToAction(NativeAdView adView, NativeAd nativeAd) {
        adView.getCallToActionView().setVisibility(View.VISIBLE);
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
    }

    private static void populateIcon(NativeAdView adView, NativeAd nativeAd) {
        adView.getIconView().setVisibility(View.VISIBLE);
        ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
    }

    /**
     * getStarRating returns a Double, converted to the float RatingBar takes, and the rating is
     * set before the bar is made visible.
     */
    private static void populateStarRating(NativeAdView adView, NativeAd nativeAd) {
        ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
        adView.getStarRatingView().setVisibility(View.VISIBLE);
    }

    /**
     * Registers the ad with its view; populateAdViews posts this after it has bound all the asset
     * views.
     */
    private static void setNativeAdOnView(NativeAdView adView, NativeAd nativeAd) {
        adView.setNativeAd(nativeAd);
    }

    /**
     * Writes INTRO=1 into the PREFS preferences before leaving, whether or not an ad is shown.
     * With a cached interstitial and isOptionC() true, it shows the loading dialog and waits 2500
     * ms on the handler before showing the ad, and the ad callback does the navigation. Otherwise
     * it opens BirthdayStartActivity and finishes at once.
     */
    private void goToMainScreen() {
        SharedPreferences.Editor editor = getSharedPreferences("PREFS", Context.MODE_PRIVATE).edit();
        editor.putInt("INTRO", 1);
        editor.apply();
        if (AdManager.interstitialAd != null && isOptionC()) {
            loadingDialog.show(getSupportFragmentManager(), "loadingDialog");
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Allows state loss: the user may have left the screen during the wait.
                    loadingDialog.dismissAllowingStateLoss();
                    AdManager.interstitialAd.show(BirthdayPhotoActivityIntro.this);
                    // Dismissal and failure to show both open the start screen and finish; only
                    // dismissal asks AdManager for a new interstitial, and a shown ad clears the
                    // shared slot so it is not shown again.
                    AdManager.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            startActivity(new Intent(BirthdayPhotoActivityIntro.this, BirthdayStartActivity.class));
                            finish();
                            AdManager.loadInterstitial(BirthdayPhotoActivityIntro.this);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            startActivity(new Intent(BirthdayPhotoActivityIntro.this, BirthdayStartActivity.class));
                            finish();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            AdManager.interstitialAd = null;
                            Log.d("TAG", "The ad was shown.");
                        }
                    });
                }
            }, 2500L);
            // Returns so the immediate navigation below is skipped; the ad callback handles it
            // instead.
            return;
        }
        startActivity(new Intent(this, BirthdayStartActivity.class));
        finish();
    }

    /**
     * These static accessors let package classes such as IntroAdListener reach the private views;
     * the ad views they return are null until startAdLoading has run.
     */
    static TextView getNextText(BirthdayPhotoActivityIntro activity) {
        return activity.nextText;
    }

    static Button getSkipButton(BirthdayPhotoActivityIntro activity) {
        return activity.skipButton;
    }

    static int[] getIntroLayouts(BirthdayPhotoActivityIntro activity) {
        return activity.introLayouts;
    }

    static LinearLayout getAdContainer(BirthdayPhotoActivityIntro activity) {
        return activity.adContainer;
    }

    static TransparentDialogFragment getLoadingDialog(BirthdayPhotoActivityIntro activity) {
        return activity.loadingDialog;
    }

    static ShimmerFrameLayout getShimmerLayout(BirthdayPhotoActivityIntro activity) {
        return activity.shimmerLayout;
    }

    /**
     * Entry point for the page listener; it rebuilds the dots for the newly selected position.
     */
    static void handlePageSelected(BirthdayPhotoActivityIntro activity, int position) {
        activity.buildDots(position);
    }

    // Rebuilds the page indicator dots and highlights the current page.
    private void buildDots(int currentPage) {
        dotViews = new TextView[introLayouts.length];
        // Clears the previous dots first, so repeated calls keep the dot count equal to the page
        // count rather than adding to it.
        dotsLayout.removeAllViews();
        for (int i = 0; i < dotViews.length; i++) {
            dotViews[i] = new TextView(this);
            dotViews[i].setText(Html.fromHtml("&#8226;"));
            dotViews[i].setTextSize(40.0f);
            dotViews[i].setTextColor(getResources().getColor(R.color.dot_inactive));
            dotsLayout.addView(dotViews[i]);
        }
        // Skips highlighting when there are no pages; otherwise currentPage must be a valid index,
        // or the array access throws.
        if (dotViews.length > 0) {
            dotViews[currentPage].setTextColor(getResources().getColor(R.color.dot_active));
        }
    }

    /**
     * Looks up the placeholder and container, starts the shimmer on the calling thread and runs
     * loadAd on a separate thread; onCreate calls it last, after setContentView, so the lookups
     * find the views.
     */
    void startAdLoading() {
        this.shimmerLayout = (ShimmerFrameLayout) findViewById(R.id.shimmer_container);
        this.adContainer = (LinearLayout) findViewById(R.id.native_ad_container);
        this.shimmerLayout.setVisibility(View.VISIBLE);
        this.shimmerLayout.startShimmer();
        new Thread(() -> loadAd()).start();
    }

    /**
     * Binds each asset view in the inflated layout to the NativeAdView, then for each asset either
     * hides its view when the ad lacks it or posts a populate helper that shows and fills it.
     * Media content is required: requireNonNull throws when the ad has none. For video ads a
     * lifecycle callback is attached whose onVideoEnd only defers to the base class.
     */
    public void populateAdViews(NativeAd nativeAd, NativeAdView adView) {
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.getMediaView().setMediaContent(Objects.requireNonNull(nativeAd.getMediaContent()));
        if (nativeAd.getHeadline() == null) {
            adView.getHeadlineView().setVisibility(View.GONE);
        } else {
            adView.getHeadlineView().post(() -> populateHeadline(adView, nativeAd));
        }
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.GONE);
        } else {
            adView.getBodyView().post(() -> populateBody(adView, nativeAd));
        }
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.GONE);
        } else {
            adView.getCallToActionView().post(() -> populateCallToAction(adView, nativeAd));
        }
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            adView.getIconView().post(() -> populateIcon(adView, nativeAd));
        }
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.GONE);
        } else {
            adView.getStarRatingView().post(() -> populateStarRating(adView, nativeAd));
        }
        adView.post(() -> setNativeAdOnView(adView, nativeAd));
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

    /**
     * Next button handler: from index 2, the next index 3 is not below 3, so the intro ends
     * through goToMainScreen instead of paging.
     */
    public void btnNextClick(View v) {
        int nextPage = getNextIndex(1);
        if (nextPage < introLayouts.length) {
            viewPager.setCurrentItem(nextPage);
        } else {
            goToMainScreen();
        }
    }

    /**
     * Skip button handler; leaves through the same exit path without visiting the remaining pages.
     */
    public void btnSkipClick(View v) {
        goToMainScreen();
    }

    /**
     * Order matters: the content view comes before the lookups, introLayouts is set before
     * buildDots(0) and the adapter because both read its length, and startAdLoading runs last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro_slides);
        loadingDialog = TransparentDialogFragment.newInstance(false).setContext(this);
        handler = new Handler(Looper.getMainLooper());
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        dotsLayout = (LinearLayout) findViewById(R.id.layout_dots);
        skipButton = (Button) findViewById(R.id.btn_skip);
        buttonsLayout = (LinearLayout) findViewById(R.id.layout_buttons);
        nextText = (TextView) findViewById(R.id.btn_next);
        this.introLayouts = new int[]{R.layout.intro_slide_1, R.layout.intro_slide_2, R.layout.intro_slide_3};
        buildDots(0);
        this.pagerAdapter = new IntroPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(pageChangeListener);
        startAdLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A Skip or Start still waiting out its 2.5 s does not act on a destroyed screen.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Supplies one inflated view per layout id, and the view itself is the page key, matched by
     * identity in isViewFromObject.
     */
    public class IntroPagerAdapter extends PagerAdapter {
        private LayoutInflater layoutInflater;

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem added for this page.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return introLayouts.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The container supplies layout params, but attaching is left to the next line because
            // PagerAdapter expects the adapter to add the view itself.
            View view = layoutInflater.inflate(introLayouts[position], container, false);
            container.addView(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
