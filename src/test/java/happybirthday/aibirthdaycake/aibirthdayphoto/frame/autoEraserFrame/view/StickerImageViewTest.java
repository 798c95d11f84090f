/*
 * Robolectric test for StickerImageView's handles: a sticker with a 40×40 bitmap is added to a
 * RelativeLayout, then touches on its image and its resize handle and a click on its delete handle
 * are checked against the layout params and the parent. The params object is fetched once and is
 * expected to change in place.
 */
package happybirthday.aibirthdaycake.aibirthdayphoto.frame.autoEraserFrame.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import happybirthday.aibirthdaycake.aibirthdayphoto.frame.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StickerImageViewTest {

    /**
     * x and y go in as given, and the expected moves follow their differences, so the view is
     * expected to track raw coordinates; the event is recycled after dispatch.
     */
    private static void touch(View handle, int action, float rawX, float rawY) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, rawX, rawY, 0);
        handle.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void stickerIsDraggedResizedAndDeletedThroughItsHandles() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RelativeLayout stickerLayer = new RelativeLayout(activity);
        activity.setContentView(stickerLayer);
        StickerImageView sticker = new StickerImageView(activity, 2);
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        sticker.setBitmapImage(bitmap);
        // setBitmapImage must keep the very instance that getOriginalBitmap hands back.
        assertSame(bitmap, sticker.getOriginalBitmap());
        stickerLayer.addView(sticker);
        // Idling runs layout, so getWidth is the laid-out side that the resize check builds on.
        shadowOf(Looper.getMainLooper()).idle();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) sticker.getLayoutParams();
        int side = sticker.getWidth();

        View image = sticker.findViewById(R.id.stickerImage);
        // Down at (20, 20) then move to (70, 90) is a shift of (50, 70), which from zero margins
        // must give leftMargin 50 and topMargin 70; touching the image also shows the resize
        // handle.
        touch(image, MotionEvent.ACTION_DOWN, 20, 20);
        touch(image, MotionEvent.ACTION_MOVE, 70, 90);
        assertEquals(50, params.leftMargin);
        assertEquals(70, params.topMargin);
        assertEquals(View.VISIBLE, sticker.findViewById(R.id.resizeButton).getVisibility());

        // Dragging the resize handle 30 px right grows the width by 60 around the centre.
        View resize = sticker.findViewById(R.id.resizeButton);
        touch(resize, MotionEvent.ACTION_DOWN, 300, 300);
        touch(resize, MotionEvent.ACTION_MOVE, 330, 300);
        assertEquals(side + 60, params.width);
        // The left margin falls by the 30 px grown on each side: 50 − 30 = 20.
        assertEquals(20, params.leftMargin);

        sticker.hideControls();
        assertEquals(View.INVISIBLE, sticker.findViewById(R.id.deleteButton).getVisibility());

        // Clicking delete must remove the sticker from the layer and detach it, even while the
        // handles are hidden.
        sticker.findViewById(R.id.deleteButton).performClick();
        assertEquals(0, stickerLayer.getChildCount());
        assertNull(sticker.getParent());
    }
}
