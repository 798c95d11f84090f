package happybirthday.aibirthdaycake.aibirthdayphoto.frame.activity;

import static happybirthday.aibirthdaycake.aibirthdayphoto.frame.activity.HappyBirthdayGifsListActivityTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import happybirthday.aibirthdaycake.aibirthdayphoto.frame.R;

import image.savedgallery.FakeMediaStore;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HappyBirthdayImagePreviewGalleryTest {
    FakeMediaStore media;
    Uri saved;

    /** The image an editor has just saved: a MediaStore row whose stream is a small PNG. */
    @Before
    public void saveAnImage() {
        media = FakeMediaStore.register();
        saved = media.add("Pictures/Birthday/", 100);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(saved, () -> new ByteArrayInputStream(png.toByteArray()));
    }

    /** Opened as the editors open it after a save. */
    HappyBirthdayImagePreviewGallery openPreview(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HappyBirthdayImagePreviewGallery.class)
                .putExtra("path", saved.toString()).putExtra("type", type);
        return Robolectric.buildActivity(HappyBirthdayImagePreviewGallery.class, intent).setup().get();
    }

    int rows() {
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
        waitUntil(() -> image.getDrawable() != null);

        image.performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment viewer = (DialogFragment) preview.getSupportFragmentManager().findFragmentByTag("image_viewer");
        assertTrue(viewer.getDialog().isShowing());
    }

    @Test
    public void deleteAsksThenRemovesTheRowAndCloses() {
        HappyBirthdayImagePreviewGallery preview = openPreview("mask_frame");
        preview.findViewById(R.id.deleteButton).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(1, rows());
        assertFalse(preview.isFinishing());

        preview.findViewById(R.id.deleteButton).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(0, rows());
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
        assertTrue(preview.isFinishing());
    }

    @Test
    public void shareButtonsSendTheImageThroughAChooser() {
        HappyBirthdayImagePreviewGallery preview = openPreview("mask_frame");
        int[] buttons = {R.id.share_btn, R.id.whatsappButton, R.id.instagramButton, R.id.facebookButton};
        String[] packages = {null, "com.whatsapp", "com.instagram.android", "com.facebook.katana"};
        for (int i = 0; i < buttons.length; i++) {
            preview.findViewById(buttons[i]).performClick();
            Intent chooser = shadowOf(preview).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("image/*", send.getType());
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
}
