/*
 * Robolectric tests for the photo-adjust screen, which shows a GPUImageView, a list of adjustment
 * tools and, for the chosen tool, a panel of up to three labelled bars. Before each test a GLES 2
 * device is faked, a flat-coloured 60×40 photo and a no-op callback go in through the static
 * setSourceData, and the activity is built. Tests tap list items by touching the RecyclerView
 * itself and move bars with touch events. They then read the panel's texts and the brightness and
 * contrast values inside the image's filter group.
 */
package happybirthday.aibirthdaycake.aibirthdayphoto.frame.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import app.res.IdIds;
import happybirthday.aibirthdaycake.aibirthdayphoto.frame.R;

import java.time.Duration;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AdjustImageActivityTest {
    /**
     * The controller is kept so a test can recreate the activity, after which activity must be
     * reassigned from it.
     */
    private ActivityController<AdjustImageActivity> controller;
    private AdjustImageActivity activity;

    @Before
    public void openScreen() {
        // GPUImage needs a GLES 2 device, which Robolectric does not report by itself.
        ConfigurationInfo gles2 = new ConfigurationInfo();
        // 0x20000 is GLES 2.0 in reqGlEsVersion's encoding, with the major version in the upper 16
        // bits.
        gles2.reqGlEsVersion = 0x20000;
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class))
                .setDeviceConfigurationInfo(gles2);
        Bitmap photo = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(200, 120, 40));
        // The source data is static, so it must be set before the activity is built.
        AdjustImageActivity.setSourceData(photo, bitmap -> { });
        controller = Robolectric.buildActivity(AdjustImageActivity.class).setup();
        activity = controller.get();
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Runs the fragment transactions and layout; also keeps taps apart from double taps. */
    private void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    private View panel() {
        return activity.findViewById(IdIds.adjust_panel_container);
    }

    private RecyclerView list() {
        return activity.findViewById(IdIds.adjust_list);
    }

    private void tapTool(int position) {
        // The item must already be laid out; findViewByPosition returns null for a position that
        // is not, and getLeft then throws.
        View item = list().getLayoutManager().findViewByPosition(position);
        float x = item.getLeft() + item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f;
        // DOWN and UP go to the RecyclerView at the item's centre, in the list's own coordinates,
        // so the list's touch handling decides the tap.
        touch(list(), MotionEvent.ACTION_DOWN, x, y);
        touch(list(), MotionEvent.ACTION_UP, x, y);
        settle();
    }

    /** Drags bar n of the open panel to its right end. */
    private void dragToEnd(int barId) {
        View bar = panel().findViewById(barId);
        float y = bar.getHeight() / 2f;
        // Starts mid-bar and moves to the bar's full width, which puts the thumb at its maximum
        // whatever the bar's range.
        touch(bar, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y);
        touch(bar, MotionEvent.ACTION_MOVE, bar.getWidth(), y);
        touch(bar, MotionEvent.ACTION_UP, bar.getWidth(), y);
    }

    private String text(int id) {
        return ((TextView) panel().findViewById(id)).getText().toString();
    }

    private List<GPUImageFilter> groupFilters() {
        // A single filter instead of a group makes the cast throw.
        GPUImageFilter filter = ((GPUImageView) activity.findViewById(IdIds.adjust_gpu_image)).getFilter();
        return ((GPUImageFilterGroup) filter).getFilters();
    }

    @Test
    public void tappingAToolOpensItsPanelWithOneRowPerValue() {
        // 11 tools; position 3 is white balance, whose panel uses two of the three bar rows.
        assertEquals(11, list().getAdapter().getItemCount());
        View first = list().getLayoutManager().findViewByPosition(0);
        assertEquals("Brightness", ((TextView) first.findViewById(R.id.template_title)).getText().toString());
        assertNotNull(((ImageView) first.findViewById(R.id.template_icon)).getDrawable());

        tapTool(3);

        assertEquals(View.VISIBLE, panel().getVisibility());
        assertEquals(View.GONE, list().getVisibility());
        assertEquals("White balance", text(R.id.titleText));
        assertEquals("Temperature", text(R.id.seekLabel1));
        assertEquals("Tint", text(R.id.seekLabel2));
        assertEquals(View.VISIBLE, panel().findViewById(R.id.seekContainer2).getVisibility());
        assertEquals(View.GONE, panel().findViewById(R.id.seekContainer3).getVisibility());
    }

    @Test
    public void aPanelOpenWhenTheScreenIsRecreatedClosesAndTheListOpensPanelsAgain() {
        tapTool(0);
        // recreate returns the controller with a new activity instance, which must replace the
        // field before panel and list are looked up.
        activity = controller.recreate().get();
        settle();

        assertEquals(View.GONE, panel().getVisibility());
        assertEquals(View.VISIBLE, list().getVisibility());
        tapTool(1);
        assertEquals("Contrast", text(R.id.titleText));
    }

    @Test
    public void movingABarPutsEveryUsedAdjustmentIntoTheGroup() {
        tapTool(0);
        dragToEnd(R.id.seekBar1);
        assertEquals("50", text(R.id.seekValue1));
        panel().findViewById(R.id.confirmButton).performClick();
        settle();
        tapTool(1);
        dragToEnd(R.id.seekBar1);

        List<GPUImageFilter> filters = groupFilters();
        // Only the two adjustments that were moved are in the group, brightness then contrast;
        // their values are read by field name through ReflectionHelpers.
        assertEquals(2, filters.size());
        assertEquals(0.6f, (float) ReflectionHelpers.getField(filters.get(0), "brightness"), 1e-4f);
        assertEquals(1.7f, (float) ReflectionHelpers.getField(filters.get(1), "contrast"), 1e-4f);
        assertTrue(filters.get(0) instanceof GPUImageBrightnessFilter);
        assertTrue(filters.get(1) instanceof GPUImageContrastFilter);
    }

    @Test
    public void holdingCompareShowsTheOriginal() {
        tapTool(0);
        dragToEnd(R.id.seekBar1);
        GPUImageView image = activity.findViewById(IdIds.adjust_gpu_image);
        GPUImageFilter group = image.getFilter();
        View compare = activity.findViewById(IdIds.adjust_compare);

        touch(compare, MotionEvent.ACTION_DOWN, 1, 1);
        // While compare is held the image shows the activity's baseFilter; on release the same
        // group instance must return, not a rebuilt one.
        assertSame(activity.baseFilter, image.getFilter());
        touch(compare, MotionEvent.ACTION_UP, 1, 1);
        assertSame(group, image.getFilter());
    }

    @Test
    public void cancelRestoresTheValuesAndReturnsToTheList() {
        tapTool(0);
        dragToEnd(R.id.seekBar1);
        panel().findViewById(R.id.cancelButton).performClick();
        settle();

        assertEquals(View.GONE, panel().getVisibility());
        assertEquals(View.VISIBLE, list().getVisibility());
        // Cancel puts brightness back to 0 in the filter, and the reopened panel shows 0.
        assertEquals(0f, (float) ReflectionHelpers.getField(groupFilters().get(0), "brightness"), 1e-4f);
        tapTool(0);
        assertEquals("0", text(R.id.seekValue1));
    }

    @Test
    public void backInAPanelResetsThatAdjustment() {
        tapTool(0);
        dragToEnd(R.id.seekBar1);
        panel().findViewById(R.id.confirmButton).performClick();
        settle();
        tapTool(0);
        // Back goes in as a DOWN and UP pair; it resets brightness to 0 even though 50 was
        // confirmed before the panel was reopened.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle();

        assertEquals(View.GONE, panel().getVisibility());
        assertEquals(0f, (float) ReflectionHelpers.getField(groupFilters().get(0), "brightness"), 1e-4f);
    }
}
