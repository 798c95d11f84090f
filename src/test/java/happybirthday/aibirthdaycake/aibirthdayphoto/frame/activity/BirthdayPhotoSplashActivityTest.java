/*
 * Robolectric tests for BirthdayPhotoSplashActivity. When its ad gets no fill, the splash waits 4
 * s and then opens one of three screens, chosen by the INTRO and STARTED_DONE flags in PREFS. If
 * the user leaves and comes back before the ad answers, the next screen opens at once, and the
 * later timer does not open it a second time.
 */
package happybirthday.aibirthdaycake.aibirthdayphoto.frame.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import happybirthday.aibirthdaycake.aibirthdayphoto.frame.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BirthdayPhotoSplashActivityTest {
    /**
     * Polls at most 100 times with 20 ms sleeps, about 2 s of real time, idling the main looper
     * each round so the failure posted from the request thread can hide ad_container. It then
     * asserts that the container is GONE.
     */
    private static void waitForTheAdToFail(BirthdayPhotoSplashActivity splash) throws Exception {
        View ad = splash.findViewById(R.id.ad_container);
        // The request runs on a thread of its own; the stand-in reports no fill on the main looper.
        for (int i = 0; i < 100 && ad.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(View.GONE, ad.getVisibility());
    }

    /** Launches the splash with the given flags; the ad fails, and 4 s later it leaves. */
    private static Intent launchWith(int intro, int started) throws Exception {
        // commit() writes the flags synchronously, so they are in place before the splash's
        // onCreate reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("PREFS", Context.MODE_PRIVATE).edit()
                .putInt("INTRO", intro).putInt("STARTED_DONE", started).commit();
        BirthdayPhotoSplashActivity splash = Robolectric.buildActivity(BirthdayPhotoSplashActivity.class).setup().get();
        waitForTheAdToFail(splash);
        // At 3.9 s after the failure nothing has been started yet.
        ShadowLooper.idleMainLooper(3900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Another 100 ms, reaching 4 s, makes the splash start the next screen and finish.
        // Together the two steps pin the delay between 3.9 s and 4 s.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void withoutAnAdTheSplashOpensTheScreenItsFlagsName() throws Exception {
        // Flags (0,0) lead to the full intro, (1,0) to the start screen, and (1,1) to the home
        // option screen.
        assertEquals(BirthdayPhotoActivityIntroFull.class.getName(), launchWith(0, 0).getComponent().getClassName());
        assertEquals(BirthdayStartActivity.class.getName(), launchWith(1, 0).getComponent().getClassName());
        assertEquals(BirthdayFrameMainOptionActivity.class.getName(), launchWith(1, 1).getComponent().getClassName());
    }

    @Test
    public void leftAndBackBeforeTheAdAnswersTheNextScreenOpensOnce() throws Exception {
        // Not made visible, so the main looper has not run the ad's answer yet.
        ActivityController<BirthdayPhotoSplashActivity> controller = Robolectric.buildActivity(BirthdayPhotoSplashActivity.class).create().start().resume();
        BirthdayPhotoSplashActivity splash = controller.get();
        // A pause and resume while the ad has not yet answered is enough for the splash to finish
        // and open the next screen at once. With no flags saved in this fresh app, that screen is
        // the full intro.
        controller.pause().resume();
        assertTrue(splash.isFinishing());
        assertEquals(BirthdayPhotoActivityIntroFull.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        waitForTheAdToFail(splash);
        // After the ad fails and the full 4 s pass, nothing more is started, so the delayed launch
        // is not repeated once the splash has left.
        ShadowLooper.idleMainLooper(4000, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
