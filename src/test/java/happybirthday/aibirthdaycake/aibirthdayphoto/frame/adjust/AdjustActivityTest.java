/*
 * Tests the adjustment screen. The first test checks that it lists four adjustments, that each
 * remembers its own seek-bar position when the user switches between them, and that cancel closes
 * the screen. The second registers a photo and a callback with setSourceData before building the
 * screen, raises the bar, and checks the adjusted pixel handed back on apply, using native
 * graphics so pixels are real. open has to keep nudging the main looper because the list is filled
 * from a background thread after a delay.
 */
package happybirthday.aibirthdaycake.aibirthdayphoto.frame.adjust;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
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
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class AdjustActivityTest {
    /**
     * open returns only once the list has an adapter, or after 50 rounds without one.
     */
    private static AdjustActivity open() throws InterruptedException {
        AdjustActivity activity = Robolectric.buildActivity(AdjustActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_filters);
        // The list is filled from a background thread, 100 ms after the screen opens.
        for (int i = 0; i < 50 && list.getAdapter() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // One more 100 ms idle after the adapter appears lets the rows be laid out, so getChildAt
        // finds all four.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity;
    }

    @Test
    public void eachAdjustmentKeepsItsOwnBarPosition() throws InterruptedException {
        AdjustActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recycler_filters);
        SeekBar bar = activity.findViewById(R.id.seekbar_intensity);
        assertEquals(4, list.getChildCount());
        assertEquals("Contrast", ((TextView) list.getChildAt(1).findViewById(R.id.text_label)).getText().toString());
        // The bar starts in the middle, 50 of 100.
        assertEquals(50, bar.getProgress());

        tap(list.getChildAt(1));
        bar.setProgress(75);
        tap(list.getChildAt(0));
        // Switching back to the first adjustment restores its untouched 50, not the 75 just set on
        // Contrast, so positions are stored per adjustment.
        assertEquals(50, bar.getProgress());
        tap(list.getChildAt(1));
        assertEquals(75, bar.getProgress());

        activity.findViewById(R.id.btn_cancel).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void applyHandsTheAdjustedPhotoToTheCaller() throws InterruptedException {
        Bitmap photo = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(100, 100, 100));
        Bitmap[] result = {null};
        // The photo and callback are registered before the screen is built; the callback writes
        // into a one-element array because a lambda cannot assign a local variable.
        AdjustActivity.setSourceData(photo, bitmap -> result[0] = bitmap);
        AdjustActivity activity = open();
        // Brightness at three quarters of the bar adds half of full brightness.
        ((SeekBar) activity.findViewById(R.id.seekbar_intensity)).setProgress(75);

        activity.findViewById(R.id.btn_apply).performClick();
        // Worked number: the grey is 100 per channel and half of full brightness adds 127.5, so
        // green should be about 227.5; the tolerance of 1 accepts 228 whichever way the screen
        // rounds.
        assertEquals(228, Color.green(result[0].getPixel(1, 1)), 1);
        assertTrue(activity.isFinishing());
    }

    /** A tap, then the next frame, which lays the list out again. */
    private static void tap(View view) {
        view.performClick();
        // The 20 ms idle runs the next frame, so the list's rows reflect the new selection before
        // the next getChildAt.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }
}
