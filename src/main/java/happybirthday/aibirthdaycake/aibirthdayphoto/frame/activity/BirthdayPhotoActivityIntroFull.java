/*
 * Runs a six-page ViewPager2 intro made of four slide fragments and two full ad fragments, all fed
 * by one shared native ad, then leaves for BirthdayStartActivity. onCreate builds the fragments,
 * adds them to FullPagerAdapter in page order, sets the offscreen limit to the page count and
 * starts the ad load. A loaded ad is stored and pushed to all six fragments, while a failed load
 * goes to FullAdListener, which reaches the fragment fields directly. onInteraction, the
 * SlideNativeAdFragment listener callback, moves to the next page, and Skip or moving past the
 * last page goes through goToMainScreen.
 */
package happybirthday.aibirthdaycake.aibirthdayphoto.frame.activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.VideoOptions;

import happybirthday.aibirthdaycake.aibirthdayphoto.frame.R;

import app.sticker.TransparentDialogFragment;

import ui.fragments.IntroNativeAdFragment;
import ui.fragments.SlideNativeAdFragment;

import filters.AdManager;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import java.util.ArrayList;
import java.util.List;

public class BirthdayPhotoActivityIntroFull extends DialogActivity implements SlideNativeAdFragment.OnActivityInteractionListener {

    private ViewPager2 viewPager;
    private FullPagerAdapter pagerAdapter;
    private TransparentDialogFragment loadingDialog;
    private Handler handler;
    /**
     * Package-visible so FullAdListener can reach them; all six are assigned in onCreate before
     * the ad load starts.
     */
    SlideNativeAdFragment firstCard;
    SlideNativeAdFragment secondCard;
    IntroNativeAdFragment firstAdBlock;
    IntroNativeAdFragment secondAdBlock;
    SlideNativeAdFragment thirdCard;
    SlideNativeAdFragment fourthCard;
    /**
     * Last loaded native ad, null until populateAds runs; exposed through getNativeAd.
     */
    NativeAd nativeAd;

    static TransparentDialogFragment getLoadingDialog(BirthdayPhotoActivityIntroFull activity) {
        return activity.loadingDialog;
    }

    /**
     * Returns the current index plus direction without clamping; showNextPage checks it against
     * the item count.
     */
    private int getNextIndex(int direction) {
        System.out.println("CHECK_CURRUNT_ITEM == " + direction);
        return viewPager.getCurrentItem() + direction;
    }

    /**
     * Stores the ad and hands the same instance to all six fragments.
     */
    private void populateAds(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
        firstCard.showNativeAd(this.nativeAd);
        secondCard.showNativeAd(this.nativeAd);
        firstAdBlock.showNativeAd(this.nativeAd);
        thirdCard.showNativeAd(this.nativeAd);
        secondAdBlock.showNativeAd(this.nativeAd);
        fourthCard.showNativeAd(this.nativeAd);
    }

    /**
     * Same request setup as the three-page intro; success goes to populateAds and load failure to
     * FullAdListener.
     */
    private void loadAd() {
        AdLoader.Builder builder = new AdLoader.Builder(this, DialogActivity.getNativeAdUnitId(this));
        builder.forNativeAd(nativeAd -> populateAds(nativeAd));
        VideoOptions config = new VideoOptions.Builder().setStartMuted(false).build();
        builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(config).build());
        builder.withAdListener(new FullAdListener(this)).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Records INTRO=1 in PREFS, then either shows the cached interstitial after a 2500 ms loading
     * dialog, when isOptionC() allows, and navigates from its callback, or opens
     * BirthdayStartActivity and finishes right away.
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
                    AdManager.interstitialAd.show(BirthdayPhotoActivityIntroFull.this);
                    // Dismissal and failure to show both navigate and finish; only dismissal
                    // requests a new interstitial, and showing clears the shared slot.
                    AdManager.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            startActivity(new Intent(BirthdayPhotoActivityIntroFull.this, BirthdayStartActivity.class));
                            finish();
                            AdManager.loadInterstitial(BirthdayPhotoActivityIntroFull.this);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            startActivity(new Intent(BirthdayPhotoActivityIntroFull.this, BirthdayStartActivity.class));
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
            return;
        }
        startActivity(new Intent(this, BirthdayStartActivity.class));
        finish();
    }

    @Override
    public void onInteraction(String data) {
        showNextPage();
    }

    public void btnSkipClick(View v) {
        goToMainScreen();
    }

    /**
     * Counts pages from the adapter, six here, so from index 5 the next index 6 is out of range
     * and the intro ends.
     */
    public void showNextPage() {
        int nextPage = getNextIndex(1);
        if (nextPage < viewPager.getAdapter().getItemCount()) {
            viewPager.setCurrentItem(nextPage);
        } else {
            goToMainScreen();
        }
    }

    public NativeAd getNativeAd() {
        return this.nativeAd;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        loadingDialog = TransparentDialogFragment.newInstance(false).setContext(this);
        handler = new Handler(Looper.getMainLooper());
        viewPager = (ViewPager2) findViewById(R.id.view_pager);
        pagerAdapter = new FullPagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);
        // Slide fragments take an image resource and a flag; the ad fragments take no arguments.
        firstCard = new SlideNativeAdFragment(R.drawable.intro_page_1, false);
        secondCard = new SlideNativeAdFragment(R.drawable.intro_page_2, true);
        firstAdBlock = new IntroNativeAdFragment();
        thirdCard = new SlideNativeAdFragment(R.drawable.intro_page_3, true);
        secondAdBlock = new IntroNativeAdFragment();
        fourthCard = new SlideNativeAdFragment(R.drawable.intro_page_4, false);
        // Insertion order is page order: slides 1 and 2, an ad page, slide 3, an ad page, slide 4,
        // giving six pages.
        this.pagerAdapter.addFragment(firstCard, "Page 1");
        this.pagerAdapter.addFragment(secondCard, "Page 2");
        this.pagerAdapter.addFragment(firstAdBlock, "ADV_PAGE_1");
        this.pagerAdapter.addFragment(thirdCard, "Page 3");
        this.pagerAdapter.addFragment(secondAdBlock, "ADV_PAGE_2");
        this.pagerAdapter.addFragment(fourthCard, "Page 4");
        // Sets the offscreen limit to the page count, six, so every page is kept alongside the
        // visible one.
        viewPager.setOffscreenPageLimit(pagerAdapter.getItemCount());
        startAdLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A Skip or last-page tap still waiting out its 2.5 s does not act on a destroyed screen.
        handler.removeCallbacksAndMessages(null);
    }

    void startAdLoading() {
        new Thread(() -> loadAd()).start();
    }

    /**
     * createFragment returns the instances given to addFragment, by position, so the activity's
     * fields and the displayed pages are the same objects.
     */
    class FullPagerAdapter extends FragmentStateAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public FullPagerAdapter(FragmentActivity fa) {
            super(fa);
        }

        @Override
        public Fragment createFragment(int position) {
            return this.fragments.get(position);
        }

        @Override
        public int getItemCount() {
            return this.fragments.size();
        }

        public void addFragment(Fragment fragment, String title) {
            this.fragments.add(fragment);
            this.titles.add(title);
        }
    }
}
