/*
 * Checks that the start button saves STARTED_DONE as 1 in PREFS, opens
 * BirthdayFrameMainOptionActivity and finishes. With INTRO also set, this saved flag is what sends
 * later launches from the splash straight to that home screen.
 */
package happybirthday.aibirthdaycake.aibirthdayphoto.frame.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import happybirthday.aibirthdaycake.aibirthdayphoto.frame.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BirthdayStartActivityTest {
    @Test
    public void theStartButtonSavesTheFlagAndOpensTheHomeScreen() {
        BirthdayStartActivity start = Robolectric.buildActivity(BirthdayStartActivity.class).setup().get();
        start.findViewById(R.id.start_button).performClick();
        assertEquals(1, start.getSharedPreferences("PREFS", Context.MODE_PRIVATE).getInt("STARTED_DONE", 0));
        assertEquals(BirthdayFrameMainOptionActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertTrue(start.isFinishing());
    }
}
