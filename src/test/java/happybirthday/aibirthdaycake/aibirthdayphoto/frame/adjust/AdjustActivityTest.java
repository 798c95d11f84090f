package happybirthday.aibirthdaycake.aibirthdayphoto.frame.adjust;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import happybirthday.aibirthdaycake.aibirthdayphoto.frame.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdjustActivityTest {
    @Test
    public void eachAdjustmentKeepsItsOwnBarPosition() throws InterruptedException {
        AdjustActivity activity = Robolectric.buildActivity(AdjustActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_filters);
        SeekBar bar = activity.findViewById(R.id.seekbar_intensity);
        // The list is filled from a background thread, 100 ms after the screen opens.
        for (int i = 0; i < 50 && list.getAdapter() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(4, list.getChildCount());
        assertEquals("Contrast", ((TextView) list.getChildAt(1).findViewById(R.id.text_label)).getText().toString());
        assertEquals(50, bar.getProgress());

        tap(list.getChildAt(1));
        bar.setProgress(75);
        tap(list.getChildAt(0));
        assertEquals(50, bar.getProgress());
        tap(list.getChildAt(1));
        assertEquals(75, bar.getProgress());

        activity.findViewById(R.id.btn_cancel).performClick();
        assertTrue(activity.isFinishing());
    }

    /** A tap, then the next frame, which lays the list out again. */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }
}
