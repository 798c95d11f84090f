/*
 * Robolectric tests, with native graphics so real pixels are drawn and read, for the photo-eraser
 * screen. Each test hands a three-colour 100×80 photo in through the static setSourceBitmap before
 * building the activity. It then drives the eraser view with synthetic strokes and button clicks,
 * presses save, and decodes the PNG the screen wrote to check which pixels stayed opaque and which
 * became transparent. The last test checks the background templates and the pattern toggle by
 * drawing the eraser view instead of saving.
 */
package happybirthday.aibirthdaycake.aibirthdayphoto.frame.autoEraserFrame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import happybirthday.aibirthdaycake.aibirthdayphoto.frame.R;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BirthdayPhotoEraseActivityTest {
    // The photo: its top half is BLUE on the left and SKY on the right, its bottom half BROWN.
    private static final int BLUE = Color.rgb(100, 150, 250);
    /**
     * SKY differs from BLUE by exactly 20 in each of red, green and blue, which is what lets the
     * threshold test separate them by the bar value.
     */
    private static final int SKY = Color.rgb(120, 170, 230);
    private static final int BROWN = Color.rgb(120, 80, 40);

    /**
     * Both fields are set by start, which every test calls first; eraser is the second child of
     * editor_container, the view that takes the strokes and whose drawing is sampled.
     */
    private BirthdayPhotoEraseActivity activity;
    private View eraser;

    /** Starts the screen the way the editors do: the photo goes in through setSourceBitmap. */
    private void start() {
        Bitmap photo = Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(photo);
        Paint paint = new Paint();
        paint.setColor(BLUE);
        canvas.drawRect(0, 0, 50, 40, paint);
        paint.setColor(SKY);
        canvas.drawRect(50, 0, 100, 40, paint);
        paint.setColor(BROWN);
        canvas.drawRect(0, 40, 100, 80, paint);
        // setSourceBitmap is static, so the photo has to be in place before buildActivity runs
        // setup.
        BirthdayPhotoEraseActivity.setSourceBitmap(photo);
        activity = Robolectric.buildActivity(BirthdayPhotoEraseActivity.class, new Intent()).setup().get();
        // Runs whatever setup queued on the main looper, such as layout, before the eraser's width
        // and height are used to turn fractions into pixels.
        shadowOf(Looper.getMainLooper()).idle();
        eraser = ((ViewGroup) activity.findViewById(R.id.editor_container)).getChildAt(1);
    }

    private void click(int id) {
        // Asserts that performClick returned true, so a button with no click listener fails here
        // rather than at a later pixel check.
        assertTrue(activity.findViewById(id).performClick());
    }

    /** One touch from the first point through the others, in fractions of the eraser view's size. */
    private void drag(View view, float... xy) {
        // All events share one time t, and each x and y is a fraction times the view's current
        // size: drag(view, 0f, 0.5f, 1f, 0.5f) on a 200-wide view goes from (0, h/2) to (200,
        // h/2).
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < xy.length; i += 2) {
            // The first pair is ACTION_DOWN and every later pair ACTION_MOVE; with a single pair
            // only DOWN and then UP are sent, which is how the threshold test taps.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, xy[i] * view.getWidth(), xy[i + 1] * view.getHeight(), 0));
        }
        // ACTION_UP repeats the last point, so the touch closes where it ended.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP,
                xy[xy.length - 2] * view.getWidth(), xy[xy.length - 1] * view.getHeight(), 0));
    }

    private Bitmap save() throws Exception {
        click(R.id.save_button);
        // Save must set RESULT_OK and finish the screen; the path returned in the extra must be
        // AutoBackground/autoCut.png under the app's files directory.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        String path = shadowOf(activity).getResultIntent().getStringExtra("cut_out_image_file");
        assertEquals(new File(activity.getFilesDir(), "AutoBackground/autoCut.png").getPath(), path);
        // The PNG is read back from disk and decoded, so the assertions see the written file.
        byte[] png = Files.readAllBytes(Paths.get(path));
        return BitmapFactory.decodeByteArray(png, 0, png.length);
    }

    /** The pixel at fractions fx, fy of the bitmap. */
    private static int at(Bitmap b, float fx, float fy) {
        // Fractions are truncated: at(b, 0.25f, 0.5f) on a 100×80 bitmap reads pixel (25, 40).
        return b.getPixel((int) (fx * b.getWidth()), (int) (fy * b.getHeight()));
    }

    private static void assertColor(int expected, int actual) {
        // Requires full opacity, then compares blue, green and red in turn (shifts 0, 8, 16) with
        // a tolerance of 2 per channel; the failure message is the actual pixel in hex.
        assertEquals(Integer.toHexString(actual), 255, Color.alpha(actual));
        for (int shift = 0; shift < 24; shift += 8) {
            assertTrue(Integer.toHexString(actual), Math.abs((expected >> shift & 255) - (actual >> shift & 255)) <= 2);
        }
    }

    private static int shownPixel(ImageView view) {
        // Reads the top-left pixel of the bitmap an ImageView shows; the cast fails if the
        // drawable is not a BitmapDrawable.
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0);
    }

    private int drawnPixel(View view, int x, int y) {
        // Renders the whole view into a fresh bitmap of its own size, so the result includes what
        // it draws around the photo, such as the background in the padding.
        Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(b));
        return b.getPixel(x, y);
    }

    @Test
    public void saveWritesTheCutOutAtThePhotosSizeAndReturnsItsPath() throws Exception {
        start();
        Bitmap saved = save();
        // Cross-multiplied so the aspect check holds at any saved size: 200×160 gives 200·80 =
        // 160·100.
        assertEquals(saved.getWidth() * 80, saved.getHeight() * 100);
        // Points 2 or 3 px in from the edges keep off the colour borders.
        assertColor(BLUE, saved.getPixel(2, 2));
        assertColor(SKY, saved.getPixel(saved.getWidth() - 3, 2));
        assertColor(BROWN, saved.getPixel(saved.getWidth() - 3, saved.getHeight() - 3));
    }

    @Test
    public void eraseClearsUnderTheOffsetBrushAndRestorePaintsTheOriginalBack() throws Exception {
        start();
        // With offset 170 each drag adds 20 px of the eraser's height to y, and the assertions
        // expect the cleared line at 0.5 of the saved image, so the brush is expected to act 20 px
        // above the finger.
        click(R.id.erase_button);
        ((SeekBar) activity.findViewById(R.id.offset_seek_bar)).setProgress(150 + 20);
        ((SeekBar) activity.findViewById(R.id.radius_seek_bar)).setProgress(8);
        float down = 20f / eraser.getHeight();
        // A full-width horizontal stroke along the half-height border between the top colours and
        // BROWN.
        drag(eraser, 0f, 0.5f + down, 0.5f, 0.5f + down, 1f, 0.5f + down);

        click(R.id.restore_button);
        // Restore then runs a vertical stroke at x 0.75 through the whole height, with the same 20
        // px shift.
        drag(eraser, 0.75f, down, 0.75f, 0.5f + down, 0.75f, 1f + down);

        Bitmap saved = save();
        // Left of the restore stroke the border line stays transparent, while 0.1 of the height
        // above it BLUE is untouched.
        assertEquals(0, Color.alpha(at(saved, 0.25f, 0.5f)));
        assertColor(BLUE, at(saved, 0.25f, 0.4f));
        // Near x 0.8 the restore stroke brought the original back: SKY just above the line and
        // full opacity on it.
        assertColor(SKY, at(saved, 0.8f, 0.47f));
        assertEquals(255, Color.alpha(at(saved, 0.8f, 0.5f)));
    }

    @Test
    public void thresholdClearsTheColoursWithinTheBarsValueOfTheTouchedOne() throws Exception {
        start();
        click(R.id.radius_button);
        // A single point, so only DOWN and UP are sent; the 75 px added to y is expected to put
        // the sampled colour in the BLUE area at (0.3, 0.3).
        drag(eraser, 0.3f, 0.3f + 75f / eraser.getHeight());
        // The bar is released at 0, so the threshold becomes 10 and SKY, 20 away from BLUE, comes back.
        SeekBar bar = activity.findViewById(R.id.threshold_seek_bar);
        drag(bar, 0f, 0.5f);
        assertEquals(0, bar.getProgress());

        Bitmap saved = save();
        // BLUE is cleared, SKY is back under the lower threshold, and BROWN, 20, 70 and 210 away
        // from BLUE per channel, was never within it.
        assertEquals(0, Color.alpha(at(saved, 0.25f, 0.25f)));
        assertColor(SKY, at(saved, 0.75f, 0.25f));
        assertColor(BROWN, at(saved, 0.5f, 0.75f));
    }

    @Test
    public void undoAndRedoStepThroughTheStrokes() throws Exception {
        start();
        click(R.id.erase_button);
        ((SeekBar) activity.findViewById(R.id.offset_seek_bar)).setProgress(150);
        drag(eraser, 0f, 0.35f, 1f, 0.35f);
        drag(eraser, 0f, 0.65f, 1f, 0.65f);
        // Two undos remove both strokes and one redo brings back only the first, so the second
        // stroke's area stays BROWN.
        click(R.id.undo_button);
        click(R.id.undo_button);
        click(R.id.redo_button);

        Bitmap saved = save();
        assertEquals(0, Color.alpha(at(saved, 0.5f, 0.3f)));
        assertColor(BROWN, at(saved, 0.5f, 0.7f));
    }

    @Test
    public void templateButtonCyclesTheBackgroundsAndThePatternToggleHidesIt() {
        start();
        ImageView preview = activity.findViewById(R.id.preview_image);
        ImageView toggle = activity.findViewById(R.id.toggle_image);
        // template_1 appears again at the end, so the loop proves the button wraps after the sixth
        // template; its seven clicks leave template_2 selected.
        int[] templates = {R.drawable.template_1, R.drawable.template_2, R.drawable.template_3,
                R.drawable.template_4, R.drawable.template_5, R.drawable.template_6, R.drawable.template_1};
        for (int i = 0; i < templates.length; i++) {
            int color = BitmapFactory.decodeResource(activity.getResources(), templates[i]).getPixel(0, 0);
            assertEquals(color, shownPixel(preview));
            // The padding around the photo shows the background.
            assertEquals(color, drawnPixel(eraser, 1, 1));
            click(R.id.template_button);
        }

        // The icon is kept so the second toggle can be checked to restore it.
        int shownIcon = shownPixel(toggle);
        click(R.id.toggle_image);
        // With the pattern hidden nothing is drawn in the padding, so the pixel is fully
        // transparent 0.
        assertEquals(0, drawnPixel(eraser, 1, 1));
        assertEquals(BitmapFactory.decodeResource(activity.getResources(), R.drawable.pattern_hidden_icon).getPixel(0, 0),
                shownPixel(toggle));
        click(R.id.toggle_image);
        assertEquals(shownIcon, shownPixel(toggle));
        // Seven clicks, six to wrap plus one, selected template_2, so showing the pattern again
        // must bring that one back and not template_1.
        assertEquals(BitmapFactory.decodeResource(activity.getResources(), R.drawable.template_2).getPixel(0, 0),
                drawnPixel(eraser, 1, 1));
    }
}
