/*
 * Robolectric tests for BirthdayPhotoActivityIntroFull, a six-page ViewPager2 intro. They cover
 * tapping a card to turn the page, leaving past the last page or through skip, showing a cached
 * interstitial once the skipped intro has been stopped, binding a native ad onto a card and an ad
 * page, and a page's mode after system recreation. Tests that use start() first let the background
 * ad request fail, so the cards begin in their no-ad state. The app config and
 * AdManager.interstitialAd are static, so they are cleared after every test to keep one test's
 * cached ad out of the next.
 */
package happybirthday.aibirthdaycake.aibirthdayphoto.frame.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import config.AppConfigProvider;
import filters.AdManager;
import happybirthday.aibirthdaycake.aibirthdayphoto.frame.R;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BirthdayPhotoActivityIntroFullTest {
    /**
     * Runs after each test, pass or fail, because both fields are static and would otherwise carry
     * over into the next test.
     */
    @After
    public void forgetTheInterstitial() {
        AppConfigProvider.setConfig(null);
        AdManager.interstitialAd = null;
    }

    /**
     * setup() takes the activity through create, start, resume and visible before the sleep lets
     * the ad thread post its answer.
     */
    private static BirthdayPhotoActivityIntroFull start() throws Exception {
        BirthdayPhotoActivityIntroFull intro = Robolectric.buildActivity(BirthdayPhotoActivityIntroFull.class).setup().get();
        // The ad request's thread gets its failure delivered; the pages stay.
        Thread.sleep(200);
        // Without this idle the posted failure would still be queued, and the checks below would
        // see the state from before it.
        ShadowLooper.idleMainLooper();
        // These two checks are the precondition for every caller: the first page shows its card
        // and the second page shows its loading text.
        assertEquals(View.VISIBLE, intro.firstCard.getView().findViewById(R.id.slide_card).getVisibility());
        assertEquals(View.VISIBLE, intro.secondCard.getView().findViewById(R.id.slide_loading_text).getVisibility());
        return intro;
    }

    /**
     * Checks the three effects of leaving for the start screen: INTRO is 1 in PREFS,
     * BirthdayStartActivity was started, and the intro is finishing. getNextStartedActivity
     * consumes the recorded intent, so each launch can be checked only once.
     */
    private static void assertLeftForStart(BirthdayPhotoActivityIntroFull intro) {
        assertEquals(1, intro.getSharedPreferences("PREFS", Context.MODE_PRIVATE).getInt("INTRO", 0));
        assertEquals(BirthdayStartActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void aTapOnACardTurnsThePageAndPastTheLastPageTheStartScreenOpens() throws Exception {
        BirthdayPhotoActivityIntroFull intro = start();
        ViewPager2 pager = intro.findViewById(R.id.view_pager);
        assertEquals(6, pager.getAdapter().getItemCount());
        // A tap on the first page's card moves the pager from item 0 to item 1.
        intro.firstCard.getView().findViewById(R.id.slide_card).performClick();
        assertEquals(1, pager.getCurrentItem());

        // Jumps straight to the last index, 5 of 6, with no smooth scroll; the idle lets the pager
        // attach that page's fragment before the click.
        pager.setCurrentItem(5, false);
        ShadowLooper.idleMainLooper();
        // With the pager on the last page, a tap on fourthCard's card has no page left to turn to,
        // so the intro leaves for the start screen.
        intro.fourthCard.getView().findViewById(R.id.slide_card).performClick();
        assertLeftForStart(intro);
    }

    @Test
    public void skipSavesTheFlagAndOpensTheStartScreen() throws Exception {
        BirthdayPhotoActivityIntroFull intro = start();
        ArrayList<View> skip = new ArrayList<>();
        // Finds the skip button by its displayed string rather than by an id; every view whose
        // text matches is collected, and get(0) takes the first.
        intro.getWindow().getDecorView().findViewsWithText(skip, intro.getString(R.string.intro_skip), View.FIND_VIEWS_WITH_TEXT);
        skip.get(0).performClick();
        assertLeftForStart(intro);
    }

    @Test
    public void skipWithAnInterstitialDueShowsItAfterTheHomeKeyButNotOnAClosedIntro() {
        // cache() puts in place an interstitial that counts its shows and keeps the callback it
        // was given, so the test can dismiss it by hand.
        AgeCalculatorActivityTest.CachedInterstitial ad = AgeCalculatorActivityTest.CachedInterstitial.cache();
        ActivityController<BirthdayPhotoActivityIntroFull> controller = Robolectric.buildActivity(BirthdayPhotoActivityIntroFull.class).setup();
        // The handler is called directly with a null view, which shows that it does not read its
        // argument.
        controller.get().btnSkipClick(null);
        // Pause, save state and stop is the sequence the system runs when the Home key is pressed;
        // the activity is stopped but not destroyed.
        controller.pause().saveInstanceState(new Bundle()).stop();
        // Moving the clock on 2.5 s runs any show that was posted with a delay.
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        assertEquals(1, ad.shows);
        // Only once the ad is dismissed does the intro leave for the start screen.
        ad.callback.onAdDismissedFullScreenContent();
        assertLeftForStart(controller.get());

        controller = Robolectric.buildActivity(BirthdayPhotoActivityIntroFull.class).setup();
        controller.get().btnSkipClick(null);
        // This time the intro is destroyed. The count staying at 1 after the same wait shows that
        // a closed intro shows no interstitial.
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        assertEquals(1, ad.shows);
    }

    @Test
    public void anAdLoadedBeforeThePagesIsShownWithItsAssetsOnTheCardsAndTheAdPages() {
        // Only create() runs here, so nativeAd can be set before the pages are made and bind it.
        ActivityController<BirthdayPhotoActivityIntroFull> controller = Robolectric.buildActivity(BirthdayPhotoActivityIntroFull.class).create();
        BirthdayPhotoActivityIntroFull intro = controller.get();
        // A controller that reports no video content and ignores lifecycle callbacks, so binding
        // the media view finds no video to track.
        VideoController video = new VideoController() {
            @Override
            public boolean hasVideoContent() {
                return false;
            }

            @Override
            public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
            }
        };
        // A native ad with only the headline "Cakes" and media content wrapping the controller
        // above; every other asset is null, so binding must hide or skip the missing ones.
        intro.nativeAd = new NativeAd() {
            public String getHeadline() { return "Cakes"; }
            public String getBody() { return null; }
            public String getCallToAction() { return null; }
            public Image getIcon() { return null; }
            public Double getStarRating() { return null; }
            public MediaContent getMediaContent() { return () -> video; }
            public void destroy() { }
        };
        // The pages bind the ad as they are made; then the activity hands the same ad to each.
        controller.start().postCreate(null).resume().visible();
        intro.firstCard.showNativeAd(intro.nativeAd);
        intro.firstAdBlock.showNativeAd(intro.nativeAd);
        ShadowLooper.idleMainLooper();

        // The card's ad container holds the inflated NativeAdView as its first child, and its
        // headline view shows the ad's headline.
        NativeAdView card = (NativeAdView) ((ViewGroup) intro.firstCard.getView().findViewById(R.id.slide_ad_container)).getChildAt(0);
        assertEquals("Cakes", ((TextView) card.getHeadlineView()).getText().toString());
        // On an ad page the fragment's root view is itself the NativeAdView. assertSame checks
        // that the headline and media views were registered on the ad view from the page's own
        // layout.
        NativeAdView page = (NativeAdView) intro.firstAdBlock.getView();
        assertSame(page.findViewById(R.id.ad_headline), page.getHeadlineView());
        assertSame(page.findViewById(R.id.ad_media), page.getMediaView());
    }

    @Test
    public void pagesRecreatedByTheSystemKeepTheirMode() {
        ActivityController<BirthdayPhotoActivityIntroFull> controller = Robolectric.buildActivity(BirthdayPhotoActivityIntroFull.class).setup();
        // recreate() destroys the activity and builds a new one from the saved state, so the
        // pager's fragments are restored by the fragment manager rather than made fresh by the
        // adapter.
        controller.recreate();
        ShadowLooper.idleMainLooper();
        // ViewPager2's FragmentStateAdapter tags each fragment "f" followed by its item id; with
        // default ids, "f1" is the page at position 1.
        View secondPage = controller.get().getSupportFragmentManager().findFragmentByTag("f1").getView();
        assertEquals(View.VISIBLE, secondPage.findViewById(R.id.slide_loading_text).getVisibility());
    }
}
