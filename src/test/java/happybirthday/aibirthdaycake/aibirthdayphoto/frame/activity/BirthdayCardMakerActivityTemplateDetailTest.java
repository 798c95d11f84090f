/*
 * Robolectric tests that drive the card maker from the online template list's intent. Each test
 * feeds it a generated two-colour photo through the picker and the crop dialog, then checks the
 * rendered card pixel by pixel. `open` chains the helpers in the order the screen needs: pick the
 * photo, confirm the crop, and wait for the card to be laid out. `colourAt` draws the capture
 * layout into a bitmap and reads it at fractions of the card. Tests that use `open` then work the
 * tool buttons, stickers, the back dialog and saving against that one activity.
 */
package happybirthday.aibirthdaycake.aibirthdayphoto.frame.activity;

import static happybirthday.aibirthdaycake.aibirthdayphoto.frame.activity.HappyBirthdayGifsListActivityTest.waitUntil;
import static happybirthday.aibirthdaycake.aibirthdayphoto.frame.activity.HappyBirthdayOnlineTemplateActivityTest.openCategory;
import static happybirthday.aibirthdaycake.aibirthdayphoto.frame.activity.HappyBirthdayOnlineTemplateActivityTest.tapTemplate;
import static happybirthday.aibirthdaycake.aibirthdayphoto.frame.activity.HappyBirthdayTemplateTypeListActivityTest.network;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import filters.ArtItem;
import happybirthday.aibirthdaycake.aibirthdayphoto.frame.R;
import happybirthday.aibirthdaycake.aibirthdayphoto.frame.autoEraserFrame.BirthdayPhotoEraseActivity;
import happybirthday.aibirthdaycake.aibirthdayphoto.frame.template.AdjustImageActivity;
import happybirthday.aibirthdaycake.aibirthdayphoto.frame.autoEraserFrame.view.StickerImageView;
import photoview.PhotoItemView;
import sticker.StyleManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import webhost.LocalWebServer;

/**
 * Native graphics mode makes `Bitmap` and `Canvas` hold real pixels, which every colour assertion
 * here needs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BirthdayCardMakerActivityTemplateDetailTest {
    /**
     * The photos' colours; the frame colours below tell the border apart from the photo.
     */
    static final int BLUE = Color.rgb(30, 60, 200);
    static final int RED = Color.rgb(200, 40, 40);
    // The served frames' colours (stubs/web/media.example/fg-image).
    static final int FLOWER_GREEN = Color.rgb(67, 160, 71);
    static final int CAKE_PINK = Color.rgb(233, 30, 99);

    /**
     * Holds the generated photos and cut-outs; JUnit deletes it after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Runs both before and after each test, so every test starts, and leaves, the server on the
     * shipped files.
     */
    @Before
    @After
    public void serveTheShippedHosts() throws Exception {
        LocalWebServer.start();
    }

    /** A photo file the size of the templates' slot (3:4), its left half one colour, its right half another. */
    File photo(int left, int right) throws IOException {
        // 120 by 160 is the slot's 3:4 ratio, so the photo fills the slot without a crop changing
        // which half shows where.
        Bitmap bitmap = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        // The whole bitmap is filled with the right colour first; the loop then repaints columns 0
        // to 59, the left half.
        bitmap.eraseColor(right);
        for (int x = 0; x < 60; x++) for (int y = 0; y < 160; y++) bitmap.setPixel(x, y, left);
        File file = tmp.newFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the tests can compare the photo's colours exactly.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Answers the photo picker the screen has opened: the file, or cancel when null. */
    static void pick(Activity activity, File photo) {
        // A null photo answers with RESULT_CANCELED and no data, which is how the picker reports
        // that the user backed out.
        ShadowActivity.IntentForResult request = startedForResult(activity);
        Intent data = photo == null ? null : new Intent().setData(Uri.fromFile(photo));
        shadowOf(activity).receiveResult(request.intent, photo == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, data);
    }

    /** The screen the activity started for a result (also taken off the list of started screens). */
    static ShadowActivity.IntentForResult startedForResult(Activity activity) {
        // Drops the plain started entry first, so that later `getNextStartedActivity` calls, such
        // as the adjust check, do not get the picker back.
        shadowOf(activity).getNextStartedActivity();
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    /** Waits for the crop editor, then presses Done or Cancel. */
    static void crop(boolean done) throws InterruptedException {
        // The latest dialog must be showing and contain the Done button; any other dialog does not
        // count as the crop editor.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.image_editor_done) != null);
        Dialog editor = ShadowDialog.getLatestDialog();
        editor.findViewById(done ? R.id.image_editor_done : R.id.image_editor_cancel).performClick();
        // Runs the work the button posted, so the card reflects the crop before the caller checks
        // it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The card maker as the online list opens it on the cake list's template at position, with the photo picked and cropped. */
    BirthdayCardMakerActivityTemplateDetail open(int position, File photo) throws Exception {
        // The card maker fetches its template over the network, so the network is switched on
        // before the list hands over its intent.
        network(true);
        Intent intent = tapTemplate(openCategory("cake", 2), position);
        // `setup()` takes the activity through create, start and resume; by then it has already
        // started the photo picker that `pick` answers.
        BirthdayCardMakerActivityTemplateDetail detail = Robolectric.buildActivity(BirthdayCardMakerActivityTemplateDetail.class, intent).setup().get();
        pick(detail, photo);
        crop(true);
        // The card is built only after the crop; `card` stays null, or has width 0, until it is
        // laid out.
        waitUntil(() -> card(detail) != null && card(detail).getWidth() > 0);
        return detail;
    }

    /** The card on screen: the photo's slot and the frame over it, fitted in the canvas. */
    static ViewGroup card(Activity detail) {
        ViewGroup container = detail.findViewById(R.id.canvas_container);
        // A null return means no card has been built yet; `open` waits on this.
        return container.getChildCount() == 0 ? null : (ViewGroup) container.getChildAt(0);
    }

    /** The card's colour at a point given as a fraction of its width and height (the slot is 1/6..5/6 by 1/6..5/6). */
    static int colourAt(Activity detail, float fx, float fy) {
        // Lets the rebuilt card be laid out first.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        // Draws the whole capture layout and reads the pixel there, so frame, photo, filters and
        // stickers appear as the user sees them.
        View capture = detail.findViewById(R.id.capture_layout);
        Bitmap shot = Bitmap.createBitmap(capture.getWidth(), capture.getHeight(), Bitmap.Config.ARGB_8888);
        capture.draw(new Canvas(shot));
        ViewGroup card = card(detail);
        // The fractions are relative to the card, offset by its position in the capture layout.
        // For example, with the card at left 10 and width 300, fx 0.35 reads x = 10 + 105 = 115.
        return shot.getPixel((int) (card.getLeft() + fx * card.getWidth()), (int) (card.getTop() + fy * card.getHeight()));
    }

    @Test
    public void opensOnTheChosenTemplateWithThePhotoThroughItsMask() throws Exception {
        // The photo is blue on its left half and red on its right half.
        BirthdayCardMakerActivityTemplateDetail detail = open(1, photo(BLUE, RED));
        ViewGroup card = card(detail);
        assertTrue(card.getChildAt(0) instanceof PhotoItemView);
        assertEquals(View.GONE, detail.findViewById(R.id.progress_layout).getVisibility());
        // Position 1 of the shown list is the flower template, in the list and here alike.
        assertEquals(FLOWER_GREEN, colourAt(detail, 0.05f, 0.5f));
        assertEquals(BLUE, colourAt(detail, 0.35f, 0.5f));
        // Red on the right confirms that the photo is placed unmirrored.
        assertEquals(RED, colourAt(detail, 0.65f, 0.5f));
    }

    @Test
    public void cancellingTheFirstPhotoOrItsCropClosesTheCardMaker() throws Exception {
        network(true);
        // One intent serves both activities below; each one is a fresh card maker waiting for its
        // first photo.
        Intent intent = tapTemplate(openCategory("cake", 2), 0);
        BirthdayCardMakerActivityTemplateDetail noPhoto = Robolectric.buildActivity(BirthdayCardMakerActivityTemplateDetail.class, intent).setup().get();
        pick(noPhoto, null);
        assertTrue(noPhoto.isFinishing());

        BirthdayCardMakerActivityTemplateDetail noCrop = Robolectric.buildActivity(BirthdayCardMakerActivityTemplateDetail.class, intent).setup().get();
        pick(noCrop, photo(BLUE, BLUE));
        crop(false);
        // Cancelling the crop of the first photo also finishes the screen, because no card can be
        // made without a photo.
        assertTrue(noCrop.isFinishing());
    }

    @Test
    public void photoToolsChangeThePhotoInTheCard() throws Exception {
        BirthdayCardMakerActivityTemplateDetail detail = open(1, photo(BLUE, RED));

        // Flip mirrors the photo.
        detail.findViewById(R.id.flip_button).performClick();
        // After the flip the left half at 0.35 is red, and the right half at 0.65 is now blue; the
        // filter checks below rely on this.
        assertEquals(RED, colourAt(detail, 0.35f, 0.5f));

        // Another template: the cake frame, downloaded first.
        detail.findViewById(R.id.template_button).performClick();
        RecyclerView strip = detail.findViewById(R.id.thumbnail_recycler);
        waitUntil(() -> strip.findViewHolderForAdapterPosition(0) != null);
        strip.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The frame arrives after a download, so the test polls until the border turns pink rather
        // than asserting at once.
        waitUntil(() -> colourAt(detail, 0.05f, 0.5f) == CAKE_PINK);

        // A filter preset tints the photo; the intensity bar blends it with the photo.
        detail.findViewById(R.id.filter_button).performClick();
        RecyclerView presets = detail.findViewById(R.id.frame_recycler);
        waitUntil(() -> presets.getAdapter() != null && presets.findViewHolderForAdapterPosition(1) != null);
        // The preset list has one entry per LUT preset.
        assertEquals(ArtItem.lutPresets.length, presets.getAdapter().getItemCount());
        presets.findViewHolderForAdapterPosition(1).itemView.performClick();
        int lut = BitmapFactory.decodeStream(detail.getAssets().open("filters/Ava.webp")).getPixel(0, 0);
        // With the preset at full strength, the photo's pixel equals the first pixel of that
        // preset's asset.
        assertEquals(lut, colourAt(detail, 0.65f, 0.5f));
        ((SeekBar) detail.findViewById(R.id.effect_seekbar)).setProgress(50);
        int half = colourAt(detail, 0.65f, 0.5f);
        // At 50 the pixel is a blend: neither the full filter result nor the flipped photo's
        // original blue.
        assertNotEquals(lut, half);
        assertNotEquals(BLUE, half);

        // The eraser's cut-out replaces the photo.
        detail.findViewById(R.id.erase_button).performClick();
        ShadowActivity.IntentForResult erase = startedForResult(detail);
        assertEquals(BirthdayPhotoEraseActivity.class.getName(), erase.intent.getComponent().getClassName());
        // The eraser's result carries only a file path; an all-red image makes the replacement
        // visible in either half.
        Intent cutOut = new Intent().putExtra("cut_out_image_file", photo(RED, RED).getPath());
        shadowOf(detail).receiveResult(erase.intent, Activity.RESULT_OK, cutOut);
        waitUntil(() -> colourAt(detail, 0.35f, 0.5f) == RED);

        // A new photo; cancelling the next picker keeps the card.
        detail.findViewById(R.id.replace_button).performClick();
        // A replacement photo goes through the same pick and crop steps as the first one.
        pick(detail, photo(BLUE, BLUE));
        crop(true);
        waitUntil(() -> colourAt(detail, 0.65f, 0.5f) == BLUE);
        detail.findViewById(R.id.replace_button).performClick();
        pick(detail, null);
        // Unlike cancelling the first photo, cancelling a replacement leaves the card maker open
        // and the current photo in place.
        assertFalse(detail.isFinishing());
        assertEquals(BLUE, colourAt(detail, 0.65f, 0.5f));

        // Re-crop opens the crop editor on the photo; Done puts it back into the card.
        detail.findViewById(R.id.editor_button).performClick();
        crop(true);
        assertEquals(BLUE, colourAt(detail, 0.5f, 0.5f));
        assertFalse(detail.isFinishing());

        // Adjust opens the adjust screen on the photo.
        detail.findViewById(R.id.adjust_button).performClick();
        // This comes straight from the started list, because `startedForResult` has already
        // removed the earlier picker and eraser entries.
        Intent adjust = shadowOf(detail).getNextStartedActivity();
        assertEquals(AdjustImageActivity.class.getName(), adjust.getComponent().getClassName());
        // The default of true makes this fail if the extra is missing, so it checks that false is
        // actually sent.
        assertFalse(adjust.getBooleanExtra("bgremover", true));
    }

    @Test
    public void imageStickersTheLockAndTheExitDialog() throws Exception {
        BirthdayCardMakerActivityTemplateDetail detail = open(0, photo(BLUE, BLUE));
        detail.findViewById(R.id.sticker_button).performClick();
        RecyclerView categories = detail.findViewById(R.id.sticker_recycler);
        waitUntil(() -> categories.findViewHolderForAdapterPosition(0) != null);
        // The click goes to the category's icon view, not to the row, and so opens the
        // `StyleManager` fragment.
        categories.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.stickerIcon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The `StyleManager` fragment's root view is the sticker list itself.
        RecyclerView stickers = (RecyclerView) detail.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof StyleManager).findFirst().get().getView();
        waitUntil(() -> stickers.findViewHolderForAdapterPosition(0) != null);
        stickers.findViewHolderForAdapterPosition(0).itemView.performClick();
        ViewGroup layer = detail.findViewById(R.id.sticker_layer);
        // The picked sticker becomes the first child of the sticker layer.
        assertTrue(layer.getChildAt(0) instanceof StickerImageView);

        detail.findViewById(R.id.reward_lock_layout).performClick();
        // Tapping the lock hides it at once and shows the unlock message.
        assertEquals(View.GONE, detail.findViewById(R.id.reward_lock_layout).getVisibility());
        assertEquals(detail.getString(R.string.unlock_message), ShadowToast.getTextOfLatestToast());

        // Back asks first: stay keeps the card, exit closes it.
        pressBack(detail);
        ShadowDialog.getLatestDialog().findViewById(R.id.btncancel_dialog_isshowgallery).performClick();
        // After "stay", the dialog is closed and the activity keeps running.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(detail.isFinishing());
        pressBack(detail);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_close_dialog_isshowgallery).performClick();
        assertTrue(detail.isFinishing());
    }

    static void pressBack(Activity activity) {
        // An activity handles Back only when a tracked key-down is followed by its key-up, so both
        // events are sent.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void saveWritesTheCardAsAJpegIntoPicturesAndOpensThePreview() throws Exception {
        // Position 0 of the list is the cake template, whose pink border is checked in the saved
        // file.
        BirthdayCardMakerActivityTemplateDetail detail = open(0, photo(BLUE, BLUE));
        // Saved with the template strip open: the panel takes none of the card's room.
        detail.findViewById(R.id.template_button).performClick();
        // Gives the strip time to open before saving, so the layout being captured is the one with
        // the strip showing.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        detail.findViewById(R.id.save_button).performClick();
        waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);

        assertEquals("Save image successfully", ShadowToast.getTextOfLatestToast());
        Intent preview = shadowOf(detail).getNextStartedActivity();
        assertEquals(HappyBirthdayImagePreviewGallery.class.getName(), preview.getComponent().getClassName());
        assertEquals("mask_frame", preview.getStringExtra("type"));
        // The preview gets the saved image as a content URI string, which is queried against
        // MediaStore here.
        Uri row = Uri.parse(preview.getStringExtra("path"));
        ContentResolver resolver = detail.getContentResolver();
        try (Cursor cursor = resolver.query(row, new String[] {MediaStore.MediaColumns.RELATIVE_PATH, MediaStore.MediaColumns.MIME_TYPE}, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("Pictures/" + detail.getString(R.string.folder_name), cursor.getString(0));
            assertEquals("image/jpeg", cursor.getString(1));
        }
        // The saved card: the photo in the slot to its corner, the cake frame around it.
        Bitmap saved;
        try (InputStream in = resolver.openInputStream(row)) {
            saved = BitmapFactory.decodeStream(in);
        }
        View capture = detail.findViewById(R.id.capture_layout);
        // The saved image has the capture layout's width, so card coordinates on screen index
        // straight into it.
        assertEquals(capture.getWidth(), saved.getWidth());
        ViewGroup card = card(detail);
        assertClose(BLUE, saved.getPixel(card.getLeft() + card.getWidth() / 2, card.getTop() + card.getHeight() / 2));
        assertClose(CAKE_PINK, saved.getPixel(card.getLeft() + card.getWidth() / 20, card.getTop() + card.getHeight() / 2));
        // The point at 1/5 lies just inside the slot, which starts at 1/6, so the photo reaches
        // the slot's corner; at 1/8 from the top it is still frame.
        assertClose(BLUE, saved.getPixel(card.getLeft() + card.getWidth() / 5, card.getTop() + card.getHeight() / 5));
        assertClose(CAKE_PINK, saved.getPixel(card.getLeft() + card.getWidth() / 2, card.getTop() + card.getHeight() / 8));
    }

    /** JPEG keeps colours only roughly. */
    static void assertClose(int expected, int actual) {
        // Allows each channel to differ by up to 11 and reports the actual colour in hex. For
        // example, for blue (30, 60, 200), an actual (35, 58, 190) passes with differences of 5, 2
        // and 10.
        assertTrue(Integer.toHexString(actual), Math.abs(Color.red(expected) - Color.red(actual)) < 12
                && Math.abs(Color.green(expected) - Color.green(actual)) < 12 && Math.abs(Color.blue(expected) - Color.blue(actual)) < 12);
    }
}
