/*
 * Exercises the online frame list and supplies the chain the editor test uses to reach the editor
 * the way the app does: openList loads the list, tapFrame taps a frame and returns the photo
 * picker request, photo writes a test picture, pickPhoto answers the picker and returns the intent
 * it leads to, and editorIntent runs all of them. Setup restarts the server, marks the device
 * online and clears both screens' static instance fields before and after each test. The tests
 * cover a failed list load with reload, an offline tap that retries, the download of a frame's two
 * layers, the extras handed to the editor, and a cancelled pick closing the list.
 */
package happybirthday.aibirthdaycake.aibirthdayphoto.frame.autoEraserFrame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import filters.StoragePaths;

import happybirthday.aibirthdaycake.aibirthdayphoto.frame.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import webhost.LocalWebServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AiBirthdayFrameListOnlineActivityTest {
    /**
     * A fresh empty folder for each test; serving it makes every list request fail.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    @After
    public void serveTheShippedHostsOnline() throws Exception {
        serveOnlineWithNoScreen();
    }

    /** Serves the shipped hosts, online; the screens keep their last instance in a static field, which no other test may see. */
    static void serveOnlineWithNoScreen() throws Exception {
        LocalWebServer.start();
        setOnline(true);
        // Both screens keep their last instance in a static field, so they are cleared here as
        // well as the connectivity state.
        AiBirthdayFrameListOnlineActivity.instance = null;
        BirthdayPhotoEditFrameActivity.instance = null;
    }

    static void setOnline(boolean online) {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setDefaultNetworkActive(online);
        // Going offline only deactivates the default network; capabilities from an earlier online
        // call stay attached.
        if (!online) return;
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
    }

    /** Runs the main looper until the stand-in server's answers and the background work are in. */
    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 1500 rounds, each running pending main-looper work and then sleeping 20 ms of real
        // time so server answers and background threads can arrive; that is roughly a 30-second
        // ceiling.
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // The final assert makes a timeout fail the test instead of letting it carry on in an
        // unfinished state.
        assertTrue(done.getAsBoolean());
    }

    static AiBirthdayFrameListOnlineActivity openList() throws InterruptedException {
        AiBirthdayFrameListOnlineActivity list = Robolectric.buildActivity(AiBirthdayFrameListOnlineActivity.class).setup().get();
        RecyclerView grid = list.findViewById(R.id.frames_recycler);
        // An adapter is set only once the frame list has arrived from the server.
        waitUntil(() -> grid.getAdapter() != null);
        // The extra 700 ms of looper time lets the grid lay out and the loading layout be hidden,
        // as the first test checks after the same idle.
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS);
        return list;
    }

    /** Taps a frame and waits until the photo picker is asked for. */
    static Intent tapFrame(AiBirthdayFrameListOnlineActivity list, int position) throws InterruptedException {
        RecyclerView grid = list.findViewById(R.id.frames_recycler);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The picker request is made only after the frame's layers have downloaded, so the wait
        // covers the download too.
        waitUntil(() -> shadowOf(list).peekNextStartedActivityForResult() != null);
        // get takes the request off the queue and returns its intent, which pickPhoto later
        // answers.
        return shadowOf(list).getNextStartedActivityForResult().intent;
    }

    /** A photo of one colour with a white strip on its left, 80 x 60, as the picker hands it over. */
    static Uri photo(int color) throws IOException {
        // The photo is 80 x 60 so a white strip 8 pixels wide sits on the left edge, letting a
        // horizontal flip be seen in pixels.
        Bitmap bitmap = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        int[] strip = new int[8 * 60];
        Arrays.fill(strip, Color.WHITE);
        // setPixels with offset 0, stride 8, at x 0 and y 0, over 8 by 60 pixels, copies the white
        // block onto the full height of the left edge.
        bitmap.setPixels(strip, 0, 8, 0, 0, 8, 60);
        // The name carries the colour in hex, so photos of different colours get different files;
        // for example 0xFFFF00FF gives photoffff00ff.png.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + Integer.toHexString(color) + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Hands the photo to the picker request and waits for the activity it starts. */
    static Intent pickPhoto(Activity activity, Intent pickRequest, Uri photo) throws InterruptedException {
        // The picker's own start is among the started activities too.
        while (shadowOf(activity).getNextStartedActivity() != null) ;
        // The picked photo comes back as the data URI of a RESULT_OK intent, matched to the
        // original request.
        shadowOf(activity).receiveResult(pickRequest, Activity.RESULT_OK, new Intent().setData(photo));
        // The queue was drained first, so the next started activity is the one this result causes,
        // not the picker itself.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The way the app opens the frame editor: the list, a frame, a photo. */
    static Intent editorIntent(int position, int photoColor) throws Exception {
        AiBirthdayFrameListOnlineActivity list = openList();
        // The returned intent is only inspected or used to build the editor here; the list itself
        // is not kept.
        return pickPhoto(list, tapFrame(list, position), photo(photoColor));
    }

    @Test
    public void listShowsTheFramesAndAFailureOffersAReload() throws Exception {
        // Serving an empty folder makes the list request fail, which should bring up a retry
        // dialog.
        LocalWebServer.start(tmp.newFolder());
        AiBirthdayFrameListOnlineActivity list = Robolectric.buildActivity(AiBirthdayFrameListOnlineActivity.class).setup().get();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog retry = ShadowDialog.getLatestDialog();
        assertTrue(retry.isShowing());

        // The shipped hosts are served again before the retry, so the reload can succeed.
        LocalWebServer.start();
        retry.findViewById(R.id.btn_confirm).performClick();
        assertFalse(retry.isShowing());
        RecyclerView grid = list.findViewById(R.id.frames_recycler);
        // The served list has two frames, and the wait needs the adapter to be set as well as to
        // count them both.
        waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 2);
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, list.findViewById(R.id.loading_layout).getVisibility());
        // Both frames are laid out as children, not just counted by the adapter.
        assertEquals(2, grid.getChildCount());
        // The thumbnails come from http://cdn.example/bg-thumb-image/.
        ImageView thumbnail = grid.getChildAt(1).findViewById(R.id.thumbnail);
        // Thumbnails load on their own after the rows are bound, so this waits until an image is
        // actually set.
        waitUntil(() -> thumbnail.getDrawable() != null);
    }

    @Test
    public void aTappedFrameIsDownloadedThenThePickedPhotoOpensTheEditor() throws Exception {
        AiBirthdayFrameListOnlineActivity list = openList();
        RecyclerView grid = list.findViewById(R.id.frames_recycler);
        // Offline, the tap asks to retry; the retry, once online, downloads and asks for a photo.
        setOnline(false);
        // Position 1 is tapped while offline; nothing has been downloaded for it yet.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Dialog retry = ShadowDialog.getLatestDialog();
        assertTrue(retry.isShowing());
        // Offline, no picker is requested; the retry dialog stands in its place.
        assertNull(shadowOf(list).peekNextStartedActivityForResult());
        setOnline(true);
        // Once back online, confirming the dialog retries the same frame: it downloads it and then
        // asks for a photo.
        retry.findViewById(R.id.btn_confirm).performClick();
        waitUntil(() -> shadowOf(list).peekNextStartedActivityForResult() != null);
        Intent pick = shadowOf(list).getNextStartedActivityForResult().intent;

        File up = new File(StoragePaths.getUpImageDir(list), "frame2.webp");
        File down = new File(StoragePaths.getDownImageDir(list), "frame2.webp");
        // Position 1's layers are both named frame2.webp, one in the up folder and one in the down
        // folder; a length above zero shows each was actually written.
        assertTrue(up.length() > 0);
        assertTrue(down.length() > 0);

        Uri photo = photo(0xFFFF00FF);
        Intent editor = pickPhoto(list, pick, photo);
        assertEquals(BirthdayPhotoEditFrameActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(1, editor.getIntExtra("position", -1));
        // The editor receives the up-layer path in "dImage" and the down-layer path in "uImage".
        assertEquals(up.getPath(), editor.getStringExtra("dImage"));
        assertEquals(down.getPath(), editor.getStringExtra("uImage"));
        assertEquals(photo.toString(), editor.getStringExtra("imageUri"));
        // The target size is taken from the parent of the frame image, the area the frame is shown
        // in.
        View area = (View) list.findViewById(R.id.frame_image).getParent();
        // A positive width is checked first so the size comparison cannot pass by both sides being
        // 0.
        assertTrue(area.getWidth() > 0);
        assertEquals(area.getWidth(), editor.getIntExtra("targetWidth", 0));
        assertEquals(area.getHeight(), editor.getIntExtra("targetHeight", 0));

        // A cancelled pick closes the list.
        shadowOf(list).receiveResult(tapFrame(list, 1), Activity.RESULT_CANCELED, null);
        // Tapping the already-downloaded frame again yields a fresh pick request; cancelling that
        // pick finishes the list.
        assertTrue(list.isFinishing());
    }
}
