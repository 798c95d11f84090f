/*
 * Exercises ImagePreviewActivity as it is opened from the gallery: tapping a grid cell, paging by
 * swipe, sharing the shown picture and deleting it. openPreviewAt seeds three pictures dated 100,
 * 200 and 300, so the grid reads first, second, third. It waits for the tapped row's view holder,
 * clicks it, captures the intent the gallery started and builds the preview from that same intent.
 * The fields keep the seeded URIs, the gallery and that intent, so later steps can compare against
 * them and hand a result back to the gallery.
 */
package image.savedgallery.ui;

import static image.savedgallery.ui.GalleryActivityTest.FOLDER;
import static image.savedgallery.ui.GalleryActivityTest.grid;
import static image.savedgallery.ui.GalleryActivityTest.loaded;
import static image.savedgallery.ui.GalleryActivityTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import image.savedgallery.FakeMediaStore;
import image.savedgallery.R;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ImagePreviewActivityTest {
    FakeMediaStore media;
    /**
     * first has the newest date (300), so it sits at grid position 0, and third at 2.
     */
    Uri first, second, third;
    GalleryActivity gallery;
    Intent previewIntent;

    /** Three saved pictures in the gallery; the test taps the one at position. */
    ImagePreviewActivity openPreviewAt(int position) throws Exception {
        media = FakeMediaStore.register();
        third = media.add(FOLDER + "/", 100);
        second = media.add(FOLDER + "/", 200);
        first = media.add(FOLDER + "/", 300);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(GalleryActivityTest.STORAGE);
        gallery = GalleryActivityTest.startGallery().get();
        RecyclerView recycler = gallery.findViewById(R.id.recycler_view);
        // loaded alone is not enough, since a view holder for the position exists only after the
        // grid has laid that row out.
        waitUntil(() -> loaded(gallery) && recycler.findViewHolderForAdapterPosition(position) != null);

        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Robolectric records the started intent instead of launching it, so the preview is built
        // by hand from it.
        previewIntent = shadowOf(gallery).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), previewIntent.getComponent().getClassName());
        return Robolectric.buildActivity(ImagePreviewActivity.class, previewIntent).setup().get();
    }

    static void swipeLeft(View view) {
        long down = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f, x = view.getWidth() * 0.9f;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves of 8% of the width, 20 ms apart, carry the finger 80% to the left, and the
            // up event at 220 ms ends at that point, which reads as a swipe to the next page.
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20, MotionEvent.ACTION_MOVE, x - i * view.getWidth() * 0.08f, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 220, MotionEvent.ACTION_UP, x - view.getWidth() * 0.8f, y, 0));
    }

    @Test
    public void tappingAPictureOpensItAndSwipingMovesOn() throws Exception {
        ImagePreviewActivity preview = openPreviewAt(1);
        ViewPager2 pager = preview.findViewById(R.id.pager);
        // The pager has no width until it is laid out, and the swipe distances are fractions of
        // that width.
        waitUntil(() -> pager.getWidth() > 0);
        assertEquals(List.of(first, second, third), previewIntent.getParcelableArrayListExtra("data"));
        assertEquals(1, pager.getCurrentItem());

        swipeLeft(pager);
        // Waiting for the idle state makes sure the settle animation has ended, not only that the
        // index changed.
        waitUntil(() -> pager.getCurrentItem() == 2 && pager.getScrollState() == ViewPager2.SCROLL_STATE_IDLE);
    }

    @Test
    public void shareButtonsSendThePictureToAChooser() throws Exception {
        ImagePreviewActivity preview = openPreviewAt(0);

        preview.findViewById(R.id.fab_second).performClick();
        Intent chooser = shadowOf(preview).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals(first, send.getParcelableExtra(Intent.EXTRA_STREAM));

        // This button sends the same picture but fixes the send intent to a single package, still
        // wrapped in a chooser.
        preview.findViewById(R.id.fab_third).performClick();
        send = shadowOf(preview).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", send.getPackage());
        assertEquals(first, send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void deleteAsksThenRemovesThePictureAndTheGridReloads() throws Exception {
        ImagePreviewActivity preview = openPreviewAt(1);
        ViewPager2 pager = preview.findViewById(R.id.pager);

        preview.findViewById(R.id.fab_first).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Drains the main looper so work posted by the confirmation runs before the counts are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, pager.getAdapter().getItemCount());
        // Querying through the resolver reaches FakeMediaStore and proves that the row left
        // storage, not only the pager.
        try (Cursor rows = preview.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] {MediaStore.MediaColumns._ID}, null, null, null)) {
            assertEquals(2, rows.getCount());
        }

        // Back is sent as a down and an up key event; the preview should then finish with
        // RESULT_OK.
        preview.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        preview.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(preview.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());

        // Robolectric does not route the result on its own, so it is fed to the gallery by hand
        // with the original intent, after which the grid should reload to first, third.
        shadowOf(gallery).receiveResult(previewIntent, Activity.RESULT_OK, null);
        waitUntil(() -> grid(gallery).equals(List.of(first, third)));
        assertFalse(grid(gallery).contains(second));
    }
}
