/*
 * Robolectric tests for BirthdayPhotoActivityIntro, an intro built on the older ViewPager with a
 * row of dots and next and skip buttons. Next turns the page and recolours the dots. On the last
 * page the button reads START and skip is hidden, and a further tap saves INTRO and opens the
 * start screen. Skip, and a cached interstitial shown after skip, behave as in the full intro.
 */
package happybirthday.aibirthdaycake.aibirthdayphoto.frame.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import config.AppConfigProvider;
import filters.AdManager;
import happybirthday.aibirthdaycake.aibirthdayphoto.frame.R;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BirthdayPhotoActivityIntroTest {
    /**
     * Clears the static config and cached interstitial so a test that caches an ad does not affect
     * the next.
     */
    @After
    public void forgetTheInterstitial() {
        AppConfigProvider.setConfig(null);
        AdManager.interstitialAd = null;
    }

    /**
     * Reads the text colour of the i-th child of layout_dots. This relies on each dot being a
     * TextView.
     */
    private static int dotColour(BirthdayPhotoActivityIntro intro, int i) {
        return ((TextView) ((LinearLayout) intro.findViewById(R.id.layout_dots)).getChildAt(i)).getCurrentTextColor();
    }

    @Test
    public void nextTurnsThePagesAndTheDotsAndEndsAtTheStartScreen() {
        BirthdayPhotoActivityIntro intro = Robolectric.buildActivity(BirthdayPhotoActivityIntro.class).setup().get();
        ViewPager pager = intro.findViewById(R.id.view_pager);
        TextView next = intro.findViewById(R.id.btn_next);
        int active = intro.getColor(R.color.dot_active);
        // When the intro opens, the dot for page 0 has the active colour.
        assertEquals(active, dotColour(intro, 0));

        next.performClick();
        // Lets the work queued by the page change run before the pager and dots are read.
        ShadowLooper.idleMainLooper();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(active, dotColour(intro, 1));
        // Only the current page's dot is active; the dot that was active before returns to the
        // inactive colour.
        assertEquals(intro.getColor(R.color.dot_inactive), dotColour(intro, 0));

        // After a second tap the pager is on its last page, index 2, so the button label becomes
        // START and skip is hidden.
        next.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("START", next.getText().toString());
        assertEquals(View.INVISIBLE, intro.findViewById(R.id.btn_skip).getVisibility());
        // A tap on START saves INTRO as 1 in PREFS, opens BirthdayStartActivity and finishes the
        // intro.
        next.performClick();
        assertEquals(1, intro.getSharedPreferences("PREFS", Context.MODE_PRIVATE).getInt("INTRO", 0));
        assertEquals(BirthdayStartActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void skipOpensTheStartScreen() {
        BirthdayPhotoActivityIntro intro = Robolectric.buildActivity(BirthdayPhotoActivityIntro.class).setup().get();
        intro.findViewById(R.id.btn_skip).performClick();
        // Skip opens the start screen straight from page 0, without the pages having been turned.
        assertEquals(BirthdayStartActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void skipWithAnInterstitialDueShowsItAfterTheHomeKeyButNotOnAClosedIntro() {
        // The interstitial records its shows and its callback, so the test can count it and
        // dismiss it.
        AgeCalculatorActivityTest.CachedInterstitial ad = AgeCalculatorActivityTest.CachedInterstitial.cache();
        ActivityController<BirthdayPhotoActivityIntro> controller = Robolectric.buildActivity(BirthdayPhotoActivityIntro.class).setup();
        BirthdayPhotoActivityIntro intro = controller.get();
        intro.findViewById(R.id.btn_skip).performClick();
        // Stopped as the Home key stops it, with state saved and the activity not destroyed.
        controller.pause().saveInstanceState(new Bundle()).stop();
        // A 2.5 s advance runs any show that was posted with a delay; exactly one show follows.
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        assertEquals(1, ad.shows);
        // Dismissing the ad is what starts BirthdayStartActivity.
        ad.callback.onAdDismissedFullScreenContent();
        assertEquals(BirthdayStartActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());

        controller = Robolectric.buildActivity(BirthdayPhotoActivityIntro.class).setup();
        controller.get().findViewById(R.id.btn_skip).performClick();
        // The second intro is destroyed before the delay runs out, so the count stays at 1 and no
        // ad is shown over a closed screen.
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        assertEquals(1, ad.shows);
    }
}
