/*
 * Robolectric tests for HappyBirthdayImagePreviewGallery, the screen an editor opens after saving
 * an image. They cover the preview and its full-screen viewer, delete with confirmation against a
 * fake MediaStore row, the four share buttons, back, and the "more" grid. In that grid a tapped
 * template or frame is downloaded and the matching editor opens, after a photo pick for frames.
 * Before each test exactly one saved row exists whose stream is a 40 by 30 red PNG, the server is
 * running and the network is on. tapCell and tapFrame are static so other tests can use them.
 */
package happybirthday.aibirthdaycake.aibirthdayphoto.frame.activity;

import static happybirthday.aibirthdaycake.aibirthdayphoto.frame.activity.HappyBirthdayGifsListActivityTest.waitUntil;
import static happybirthday.aibirthdaycake.aibirthdayphoto.frame.activity.HappyBirthdayTemplateTypeListActivityTest.network;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import filters.StoragePaths;

import happybirthday.aibirthdaycake.aibirthdayphoto.frame.R;
import happybirthday.aibirthdaycake.aibirthdayphoto.frame.autoEraserFrame.AiBirthdayFrameListOnlineActivity;
import happybirthday.aibirthdaycake.aibirthdayphoto.frame.autoEraserFrame.BirthdayPhotoEditFrameActivity;

import image.savedgallery.FakeMediaStore;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import webhost.LocalWebServer;

@RunWith(RobolectricTestRunner.class)
public class HappyBirthdayImagePreviewGalleryTest {
    /**
     * Fake MediaStore provider, registered again for each test.
     */
    FakeMediaStore media;
    /**
     * URI of the single saved row; it is passed to the screen as the "path" extra.
     */
    Uri saved;

    /** The image an editor has just saved: a MediaStore row whose stream is a small PNG. */
    @Before
    public void saveAnImage() throws Exception {
        LocalWebServer.start();
        network(true);
        media = FakeMediaStore.register();
        saved = media.add("Pictures/Birthday/", 100);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        // The supplier builds a new stream over the same PNG bytes on every call, so each open of
        // the URI reads from the start.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(saved, () -> new ByteArrayInputStream(png.toByteArray()));
    }

    /** Opened as the editors open it after a save. */
    HappyBirthdayImagePreviewGallery openPreview(String type) {
        // The "type" extra chooses what the "more" grid offers: "mask_frame" leads to templates
        // and the card maker, "bg_remover" to frames and the frame editor.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HappyBirthdayImagePreviewGallery.class)
                .putExtra("path", saved.toString()).putExtra("type", type);
        return Robolectric.buildActivity(HappyBirthdayImagePreviewGallery.class, intent).setup().get();
    }

    @After
    public void serveTheShippedHosts() throws Exception {
        // Restores the default hosts in case a test changed what the server serves.
        LocalWebServer.start();
    }

    /** Taps a cell of the "more" grid once it is laid out. */
    static void tapCell(Activity activity, int position) throws InterruptedException {
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        // findViewHolderForAdapterPosition returns null until the grid has laid that cell out, so
        // the wait also covers the grid's data arriving.
        waitUntil(() -> grid.findViewHolderForAdapterPosition(position) != null);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    int rows() {
        // Counts every image row; try-with-resources closes the cursor before the count is
        // returned.
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver()
                .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            return cursor.getCount();
        }
    }

    @Test
    public void showsTheSavedImageAndATapOpensItFullScreen() throws Exception {
        HappyBirthdayImagePreviewGallery preview = openPreview("mask_frame");
        assertEquals("Created Image", ((TextView) preview.findViewById(R.id.titleText)).getText().toString());
        ImageView image = preview.findViewById(R.id.imagePreview);
        // The image is decoded off the main thread, so the test waits for the drawable to be set.
        waitUntil(() -> image.getDrawable() != null);

        image.performClick();
        // The viewer is a DialogFragment shown through a fragment transaction, which runs only
        // when the looper is idled.
        ShadowLooper.idleMainLooper();
        DialogFragment viewer = (DialogFragment) preview.getSupportFragmentManager().findFragmentByTag("image_viewer");
        assertTrue(viewer.getDialog().isShowing());
    }

    @Test
    public void deleteAsksThenRemovesTheRowAndCloses() {
        HappyBirthdayImagePreviewGallery preview = openPreview("mask_frame");
        preview.findViewById(R.id.deleteButton).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Cancelling keeps the row and leaves the screen open.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, rows());
        assertFalse(preview.isFinishing());

        preview.findViewById(R.id.deleteButton).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, rows());
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
        assertTrue(preview.isFinishing());
    }

    @Test
    public void shareButtonsSendTheImageThroughAChooser() {
        HappyBirthdayImagePreviewGallery preview = openPreview("mask_frame");
        int[] buttons = {R.id.share_btn, R.id.whatsappButton, R.id.instagramButton, R.id.facebookButton};
        // Parallel to buttons: the generic share button sets no target package, and each of the
        // other three targets the package at the same index.
        String[] packages = {null, "com.whatsapp", "com.instagram.android", "com.facebook.katana"};
        for (int i = 0; i < buttons.length; i++) {
            preview.findViewById(buttons[i]).performClick();
            Intent chooser = shadowOf(preview).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("image/*", send.getType());
            // The stream sent is the saved MediaStore URI itself, not a copy in the app's cache.
            assertEquals(saved, send.getParcelableExtra(Intent.EXTRA_STREAM));
            assertEquals(packages[i], send.getPackage());
        }
    }

    @Test
    public void backClosesTheScreen() {
        HappyBirthdayImagePreviewGallery preview = openPreview("mask_frame");
        preview.findViewById(R.id.backButton).performClick();
        assertTrue(preview.isFinishing());
    }

    @Test
    public void moreTemplatesDownloadTheTappedOneAndOpenTheCardMaker() throws Exception {
        HappyBirthdayOnlineTemplateActivityTest.openCategory("cake", 2);
        HappyBirthdayImagePreviewGallery preview = openPreview("mask_frame");
        // Offline, the missing template asks to retry; the retry, once online, downloads it.
        network(false);
        // Offline, a tap on cell 1 shows the retry dialog; peek leaves the launch list untouched
        // and finds it empty.
        tapCell(preview, 1);
        assertTrue(preview.currentDialog.isShowing());
        assertNull(shadowOf(preview).peekNextStartedActivity());
        network(true);
        // Back online, the retry downloads the template, then starts the card maker.
        preview.currentDialog.findViewById(R.id.btn_confirm).performClick();
        waitUntil(() -> shadowOf(preview).peekNextStartedActivity() != null);

        // The downloaded template is saved in the foreground image folder under its own file name.
        assertTrue(new File(StoragePaths.getForegroundImageDir(preview), "flower_frame.png").exists());
        Intent started = shadowOf(preview).getNextStartedActivity();
        assertEquals(BirthdayCardMakerActivityTemplateDetail.class.getName(), started.getComponent().getClassName());
        // templatePos equals the tapped cell's position.
        assertEquals(1, started.getIntExtra("templatePos", -1));
        assertTrue(preview.isFinishing());
    }

    /** Taps a frame of the "more" grid and waits for the photo picker it asks for. */
    static Intent tapFrame(HappyBirthdayImagePreviewGallery preview, int position) throws InterruptedException {
        // The frame is downloaded before the picker is requested, so the wait can run for a while.
        tapCell(preview, position);
        waitUntil(() -> shadowOf(preview).peekNextStartedActivityForResult() != null);
        // The picker launch is also recorded as a plain started activity; it is consumed here so a
        // later peekNextStartedActivity finds only the editor.
        shadowOf(preview).getNextStartedActivity();
        return shadowOf(preview).getNextStartedActivityForResult().intent;
    }

    @Test
    public void moreFramesDownloadTheTappedOneAndOpenTheFrameEditorOnAPickedPhoto() throws Exception {
        AiBirthdayFrameListOnlineActivity list = Robolectric.buildActivity(AiBirthdayFrameListOnlineActivity.class).setup().get();
        // Opening the frame list first and waiting for its two items gives the preview's grid the
        // frame data it shows.
        waitUntil(() -> list.bgRemoverItems != null && list.bgRemoverItems.size() == 2);
        // A cancelled pick closes the screen.
        HappyBirthdayImagePreviewGallery cancelled = openPreview("bg_remover");
        // A cancelled pick, with no data, makes the screen finish without starting an editor.
        shadowOf(cancelled).receiveResult(tapFrame(cancelled, 0), Activity.RESULT_CANCELED, null);
        assertTrue(cancelled.isFinishing());

        HappyBirthdayImagePreviewGallery preview = openPreview("bg_remover");
        Intent pick = tapFrame(preview, 1);
        // A 20 by 20 PNG in the cache folder plays the picked photo; its file URI is returned as
        // the pick result.
        File photo = new File(preview.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(preview).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitUntil(() -> shadowOf(preview).peekNextStartedActivity() != null);
        Intent editor = shadowOf(preview).getNextStartedActivity();
        assertEquals(BirthdayPhotoEditFrameActivity.class.getName(), editor.getComponent().getClassName());
        // Position 1 maps to the file frame2.webp; dImage is expected in the up image folder and
        // uImage in the down image folder.
        assertEquals(1, editor.getIntExtra("position", -1));
        assertEquals(new File(StoragePaths.getUpImageDir(preview), "frame2.webp").getPath(), editor.getStringExtra("dImage"));
        assertEquals(new File(StoragePaths.getDownImageDir(preview), "frame2.webp").getPath(), editor.getStringExtra("uImage"));
        // The target size is taken from the parent of previewContainer once it is laid out; the
        // width check rules out a zero size passing by accident.
        View area = (View) preview.findViewById(R.id.previewContainer).getParent();
        assertTrue(area.getWidth() > 0);
        assertEquals(area.getWidth(), editor.getIntExtra("targetWidth", 0));
        assertEquals(area.getHeight(), editor.getIntExtra("targetHeight", 0));
        assertEquals(Uri.fromFile(photo).toString(), editor.getStringExtra("imageUri"));
        // Once the editor has started, the preview finishes.
        assertTrue(preview.isFinishing());
    }
}
