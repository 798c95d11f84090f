/*
 * Checks that DialogActivity.showDialog shows a dialog, which the activity keeps in currentDialog,
 * and that the dialog's confirm button runs the given callback exactly once.
 */
package happybirthday.aibirthdaycake.aibirthdayphoto.frame.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AlertDialog;

import happybirthday.aibirthdaycake.aibirthdayphoto.frame.R;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogActivityTest {
    @Test
    public void confirmDialogRunsTheCallback() {
        DialogActivity activity = Robolectric.buildActivity(DialogActivity.class).setup().get();
        // The callback is a method reference to incrementAndGet, so the count records how many
        // times confirm ran it.
        AtomicInteger confirmed = new AtomicInteger();
        activity.showDialog(confirmed::incrementAndGet);
        AlertDialog dialog = activity.currentDialog;
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertEquals(1, confirmed.get());
    }
}
