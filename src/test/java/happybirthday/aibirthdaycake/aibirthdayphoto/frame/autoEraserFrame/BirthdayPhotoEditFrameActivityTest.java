/*
 * Drives the frame editor from end to end. Each test opens it through editorIntent (the list, a
 * frame, a magenta photo), presses Done in the photo editor dialog that appears, and waits for the
 * canvas to show the cut-out. The tests then check the composited layers, the frame strip, the
 * photo buttons, the text and image stickers, the background panel, the ad badge, the exit dialog,
 * and saving into MediaStore. The DecodingMediaStore shadow and native graphics make pixel colours
 * real, so the asserts compare exact colours. The layer helpers depend on the preview container's
 * child order, and the static instance fields of both screens are reset before and after every
 * test.
 */
package happybirthday.aibirthdaycake.aibirthdayphoto.frame.autoEraserFrame;

import static happybirthday.aibirthdaycake.aibirthdayphoto.frame.autoEraserFrame.AiBirthdayFrameListOnlineActivityTest.editorIntent;
import static happybirthday.aibirthdaycake.aibirthdayphoto.frame.autoEraserFrame.AiBirthdayFrameListOnlineActivityTest.photo;
import static happybirthday.aibirthdaycake.aibirthdayphoto.frame.autoEraserFrame.AiBirthdayFrameListOnlineActivityTest.serveOnlineWithNoScreen;
import static happybirthday.aibirthdaycake.aibirthdayphoto.frame.autoEraserFrame.AiBirthdayFrameListOnlineActivityTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import happybirthday.aibirthdaycake.aibirthdayphoto.frame.R;
import happybirthday.aibirthdaycake.aibirthdayphoto.frame.activity.HappyBirthdayImagePreviewGallery;
import happybirthday.aibirthdaycake.aibirthdayphoto.frame.autoEraserFrame.view.EditCanvasView;
import happybirthday.aibirthdaycake.aibirthdayphoto.frame.autoEraserFrame.view.StickerImageView;
import happybirthday.aibirthdaycake.aibirthdayphoto.frame.autoEraserFrame.view.StickerTextView;
import happybirthday.aibirthdaycake.aibirthdayphoto.frame.stickerview.AutoResizeTextView;
import happybirthday.aibirthdaycake.aibirthdayphoto.frame.template.AdjustImageActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import editor.EditActionListener;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = BirthdayPhotoEditFrameActivityTest.DecodingMediaStore.class)
public class BirthdayPhotoEditFrameActivityTest {
    /** MediaStore reads the picked photo, as on a device (Robolectric's own answers a blank bitmap). */
    @Implements(MediaStore.Images.Media.class)
    public static class DecodingMediaStore {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            // The stream is opened through the resolver, so the file URIs written by photo()
            // decode like picked photos; if the data cannot be decoded, BitmapFactory returns
            // null.
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    /**
     * Magenta, matching the photo the list test picks, so its colour can be found again in the
     * canvas.
     */
    private static final int PHOTO = 0xFFFF00FF;
    // The frames' layers as served: frame1 a yellow backdrop and a red frame, frame2 green and blue.
    private static final int YELLOW = Color.rgb(250, 220, 40), RED = Color.rgb(220, 30, 30);
    private static final int GREEN = Color.rgb(40, 200, 80), BLUE = Color.rgb(30, 60, 220);

    /**
     * Kept so a second editor can be built from the same intent.
     */
    private Intent intent;
    private BirthdayPhotoEditFrameActivity editor;

    @Before
    @After
    public void serveTheShippedHostsOnline() throws Exception {
        serveOnlineWithNoScreen();
    }

    /** The editor as the app opens it: a frame from the list, then a magenta photo. */
    private void open(int frame) throws Exception {
        // editorIntent restarts nothing; the server and online state come from the setup method.
        intent = editorIntent(frame, PHOTO);
        editor = Robolectric.buildActivity(BirthdayPhotoEditFrameActivity.class, intent).setup().get();
    }

    private void click(int id) {
        // performClick returns true only when a click listener is attached, so a button with no
        // listener fails the test here.
        assertTrue(editor.findViewById(id).performClick());
    }

    /** The layers, bottom up: the swatch, the frame's up layer, the photo canvas, the frame's down layer. */
    private ImageView layer(int index) {
        // Index 0 is the swatch, 1 the frame's up layer, 2 the photo canvas and 3 the frame's down
        // layer.
        return (ImageView) ((ViewGroup) editor.findViewById(R.id.previewContainer)).getChildAt(index);
    }

    private EditCanvasView canvas() {
        return (EditCanvasView) layer(2);
    }

    private static Bitmap shown(ImageView view) {
        // The cast holds only while a view shows a BitmapDrawable.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private static int centre(ImageView view) {
        Bitmap bitmap = shown(view);
        // The centre pixel of an 80 x 60 bitmap would be (40, 30), well clear of the photo's white
        // strip on the left.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** Done in the photo editor that is open; waits until the canvas shows its result. */
    private void done() throws InterruptedException {
        // The drawable from before Done is captured so the wait ends only when a different one is
        // shown, not when the old one is still there.
        Drawable before = canvas().getDrawable();
        ShadowDialog.getLatestDialog().findViewById(R.id.image_editor_done).performClick();
        waitUntil(() -> canvas().getDrawable() != null && canvas().getDrawable() != before);
    }

    @Test
    public void doneCutsThePhotoOutBetweenTheFramesLayersAndCancelOnTheFirstPhotoCloses() throws Exception {
        open(0);
        done();
        // Done writes the cut-out to AutoBackground/auto.png under the app's files directory.
        assertTrue(new File(editor.getFilesDir(), "AutoBackground/auto.png").exists());
        assertEquals(PHOTO, centre(canvas()));
        waitUntil(() -> layer(1).getDrawable() != null && layer(3).getDrawable() != null);
        assertEquals(YELLOW, centre(layer(1)));
        // The down layer is red at its corner but transparent in the middle, where the photo shows
        // through.
        assertEquals(RED, shown(layer(3)).getPixel(0, 0));
        assertEquals(0, Color.alpha(centre(layer(3))));

        // A second editor built from the same intent opens with the photo editor dialog, for which
        // this is the first photo.
        BirthdayPhotoEditFrameActivity second = Robolectric.buildActivity(BirthdayPhotoEditFrameActivity.class, intent).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.image_editor_cancel).performClick();
        ShadowLooper.idleMainLooper();
        // Cancelling on the first photo has nothing to return to, so this editor closes.
        assertTrue(second.isFinishing());
    }

    @Test
    public void theFrameStripChangesTheFrameDownloadingItFirst() throws Exception {
        open(1);
        done();
        RecyclerView strip = editor.findViewById(R.id.bgItemRecycler);
        // The frame picked in the list is the one marked.
        assertEquals(View.GONE, strip.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.check).getVisibility());
        assertEquals(View.VISIBLE, strip.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.check).getVisibility());
        waitUntil(() -> layer(1).getDrawable() != null);
        // frame2's up layer is green, as served.
        assertEquals(GREEN, centre(layer(1)));

        // frame1 is not stored yet: it is downloaded, then shown.
        strip.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The wait covers the download as well as the display: it ends only once both layers show
        // frame1's yellow and red.
        waitUntil(() -> layer(1).getDrawable() != null && layer(3).getDrawable() != null
                && centre(layer(1)) == YELLOW && shown(layer(3)).getPixel(0, 0) == RED);
        assertEquals(View.VISIBLE, strip.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.check).getVisibility());
    }

    @Test
    public void photoButtonsReplaceThePhoto() throws Exception {
        open(0);
        // Flip and re-edit tapped after Done, before the cut-out has arrived, do nothing.
        ShadowDialog.getLatestDialog().findViewById(R.id.image_editor_done).performClick();
        click(R.id.flipButton);
        click(R.id.exportButton);
        // The buttons above did nothing, so the first drawable to appear is the cut-out itself.
        waitUntil(() -> canvas().getDrawable() != null);
        // Replace: a new photo goes through the photo editor again.
        click(R.id.pickImageButton);
        int cyan = 0xFF00FFFF;
        // The replacement photo is cyan, answering the pick request that pickImageButton made.
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(photo(cyan)));
        // The new photo first reopens the photo editor dialog, which done() then confirms.
        waitUntil(() -> ShadowDialog.getLatestDialog().isShowing());
        done();
        assertEquals(cyan, centre(canvas()));

        // Re-edit opens the photo editor on the canvas photo.
        click(R.id.exportButton);
        // Re-editing the canvas photo and pressing Done keeps it cyan.
        done();
        assertEquals(cyan, centre(canvas()));

        // Flip mirrors it: the photo's white strip on the left moves to the right.
        Bitmap before = shown(canvas());
        // Pixel x = 1 lies inside the white strip before the flip; after mirroring, the strip sits
        // at width - 2 and x = 1 shows cyan.
        assertEquals(Color.WHITE, before.getPixel(1, before.getHeight() / 2));
        // The flip shows at once, with no wait, because it is applied on the main thread.
        click(R.id.flipButton);
        Bitmap flipped = shown(canvas());
        assertEquals(Color.WHITE, flipped.getPixel(flipped.getWidth() - 2, flipped.getHeight() / 2));
        assertEquals(cyan, flipped.getPixel(1, flipped.getHeight() / 2));

        // Erase: the eraser screen gets the photo, and its saved cut-out replaces it.
        click(R.id.eraseButton);
        // The erase request is taken from the editor and used to build the eraser screen directly.
        Intent eraseRequest = shadowOf(editor).getNextStartedActivityForResult().intent;
        BirthdayPhotoEraseActivity erase = Robolectric.buildActivity(BirthdayPhotoEraseActivity.class, eraseRequest).setup().get();
        ShadowLooper.idleMainLooper();
        // Save on the eraser screen sets its result intent, which is then handed back to the
        // editor as the erase answer.
        erase.findViewById(R.id.save_button).performClick();
        Drawable beforeErase = canvas().getDrawable();
        shadowOf(editor).receiveResult(eraseRequest, Activity.RESULT_OK, shadowOf(erase).getResultIntent());
        waitUntil(() -> canvas().getDrawable() != beforeErase);
        Bitmap cut = BitmapFactory.decodeFile(new File(editor.getFilesDir(), "AutoBackground/autoCut.png").getPath());
        // The canvas now shows a bitmap as wide as the autoCut.png that the eraser saved.
        assertEquals(cut.getWidth(), shown(canvas()).getWidth());

        // Adjust: the GPUImage screen gets the photo, and what it sends back replaces it. (GPUImage
        // cannot render here, so its answer is sent the way its confirm button sends it.)
        click(R.id.adjustButton);
        Intent adjust = shadowOf(editor).getNextStartedActivity();
        assertEquals(AdjustImageActivity.class.getName(), adjust.getComponent().getClassName());
        assertTrue(adjust.getBooleanExtra("bgremover", false));
        // The canvas bitmap itself, not a copy, is handed over through a static field on the
        // adjust screen.
        assertSame(shown(canvas()), AdjustImageActivity.sourceBitmap);
        Bitmap adjusted = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        // The static resultCallback is read by reflection and fed a bitmap directly, the way the
        // confirm button would.
        EditActionListener result = ReflectionHelpers.getStaticField(AdjustImageActivity.class, "resultCallback");
        result.onBitmapUpdated(adjusted);
        // The canvas shows exactly the bitmap passed in, the same object.
        assertSame(adjusted, shown(canvas()));
    }

    private static void touch(View view, int action, float x, float y, long time) {
        // A single event with the given time as both down time and event time, at (x, y), with
        // meta state 0.
        MotionEvent event = MotionEvent.obtain(time, time, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void tap(View view, long time) {
        touch(view, MotionEvent.ACTION_DOWN, 1, 1, time);
        // A down and an up 10 ms apart at the same point make a tap.
        touch(view, MotionEvent.ACTION_UP, 1, 1, time + 10);
    }

    /** Moves a colour bar's thumb to its middle. */
    private static void slide(View bar) {
        // Only a down event is sent, at half the bar's width, which is enough to move the thumb.
        touch(bar, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, 1, SystemClock.uptimeMillis());
    }

    private static Bitmap render(View view) {
        // Drawing into a bitmap of the view's size lets changes that show no property, such as
        // inner shadow or stroke, be compared with sameAs.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void textAndImageStickers() throws Exception {
        open(0);
        done();
        ViewGroup stickers = editor.findViewById(R.id.stickerLayout);
        // The text button adds a text sticker as the first child of the sticker layout.
        click(R.id.textButton);
        StickerTextView text = (StickerTextView) stickers.getChildAt(0);
        ShadowLooper.idleMainLooper();
        // A double tap edits the text; empty text is refused.
        long t = SystemClock.uptimeMillis();
        tap(text.textView, t);
        // A second tap 100 ms after the first makes a double tap, which opens the edit dialog.
        tap(text.textView, t + 100);
        Dialog edit = ShadowDialog.getLatestDialog();
        EditText input = edit.findViewById(R.id.edt);
        // The input starts empty, and confirming it is refused with an "Enter Text" toast while
        // the dialog stays open.
        assertEquals("", input.getText().toString());
        edit.findViewById(R.id.cardyes).performClick();
        assertEquals("Enter Text", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isShowing());
        input.setText("Happy");
        edit.findViewById(R.id.cardyes).performClick();
        assertFalse(edit.isShowing());
        assertEquals("Happy", text.textView.getText().toString());

        // Its edit handle opens the style sheet; each control restyles the text.
        text.performClick();
        // Tapping the sticker first brings up its handles, so the edit icon can be clicked.
        text.editIcon.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ShadowLooper.idleMainLooper();
        AutoResizeTextView styled = text.textView;
        // A text view with side padding can take its text before it is laid out.
        AutoResizeTextView unmeasured = new AutoResizeTextView(editor, null);
        unmeasured.setPadding(16, 0, 16, 0);
        unmeasured.setText("Happy");
        int white = styled.getCurrentTextColor();
        slide(sheet.findViewById(R.id.solidColorBar));
        assertNotEquals(white, styled.getCurrentTextColor());
        ((SeekBar) sheet.findViewById(R.id.opacitySeekBar)).setProgress(51);
        // Worked number: a progress of 51 out of 255 gives an alpha of 0.2.
        assertEquals(0.2f, styled.getAlpha(), 0.01f);
        sheet.findViewById(R.id.fontTab).performClick();
        ShadowLooper.idleMainLooper();
        Typeface typeface = styled.getTypeface();
        ((RecyclerView) sheet.findViewById(R.id.fontRecycler)).findViewHolderForAdapterPosition(1).itemView.performClick();
        // Picking the second font swaps in a different Typeface object.
        assertNotSame(typeface, styled.getTypeface());
        sheet.findViewById(R.id.backgroundTab).performClick();
        ShadowLooper.idleMainLooper();
        slide(sheet.findViewById(R.id.backgroundColorSeekBar));
        // After a slide on the background bar, the sticker has a background colour set.
        assertNotNull(text.getBackgroundColor());
        sheet.findViewById(R.id.backgroundButton).performClick();
        ShadowLooper.idleMainLooper();
        slide(sheet.findViewById(R.id.colorSeekBarStartGradient));
        // The gradient bar paints the text with a shader.
        assertNotNull(styled.getPaint().getShader());
        sheet.findViewById(R.id.shadowTab).performClick();
        ShadowLooper.idleMainLooper();
        int noShadow = styled.getShadowColor();
        slide(sheet.findViewById(R.id.colorBarShadow));
        assertNotEquals(noShadow, styled.getShadowColor());
        sheet.findViewById(R.id.innerShadowTab).performClick();
        Bitmap plain = render(styled);
        slide(sheet.findViewById(R.id.colorFilterSeekBar));
        // The colour filter on the inner shadow tab changes the rendered pixels.
        assertFalse(plain.sameAs(render(styled)));
        sheet.findViewById(R.id.strokeTab).performClick();
        Bitmap unstroked = render(styled);
        slide(sheet.findViewById(R.id.borderColorSeekBar));
        ((SeekBar) sheet.findViewById(R.id.borderSeekBar)).setProgress(30);
        // The border colour together with a width of 30 changes the rendered pixels.
        assertFalse(unstroked.sameAs(render(styled)));
        sheet.dismiss();

        // Image stickers: a category, then a sticker of its sheet.
        click(R.id.stickerButton);
        RecyclerView categories = editor.findViewById(R.id.fontListView);
        ShadowLooper.idleMainLooper();
        // The first sticker category opens its sheet as a fragment, whose root view is the sticker
        // grid.
        categories.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.stickerIcon).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView grid = (RecyclerView) editor.getSupportFragmentManager().getFragments().get(0).getView();
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowLooper.idleMainLooper();
        // The image sticker is the second child, after the text sticker.
        StickerImageView image = (StickerImageView) stickers.getChildAt(1);
        assertNotNull(image.getBitmapImage());

        // A tap on the photo puts the stickers' handles away.
        tap(canvas(), SystemClock.uptimeMillis());
        assertEquals(View.INVISIBLE, text.editIcon.getVisibility());
        // A tap on the canvas hides both the text sticker's edit icon and the image sticker's
        // toggle.
        assertEquals(View.INVISIBLE, image.toggleButton.getVisibility());
    }

    @Test
    public void backgroundBarsShowASwatchInPlaceOfTheLayersAndTheBadgeAndBackAct() throws Exception {
        open(0);
        done();
        click(R.id.backgroundButton);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.backgroundPanel).getVisibility());
        ((SeekBar) editor.findViewById(R.id.gradientAngleBar)).setProgress(90);
        Bitmap swatch = shown(editor.findViewById(R.id.swatchImage));
        assertEquals(100, swatch.getWidth());
        // While the swatch is shown, the frame's up and down layers are hidden.
        assertEquals(View.GONE, layer(1).getVisibility());
        assertEquals(View.GONE, layer(3).getVisibility());

        // The ad badge: without the reward option it is removed straight away.
        click(R.id.adContainer);
        // Without a reward option, tapping the badge removes it at once and shows the
        // birthday_photo_string18 toast.
        assertEquals(View.GONE, editor.findViewById(R.id.adContainer).getVisibility());
        assertEquals(editor.getString(R.string.birthday_photo_string18), ShadowToast.getTextOfLatestToast());

        // Back asks first: Cancel stays, Exit leaves.
        editor.onBackPressed();
        // Back opens the exit dialog instead of finishing.
        Dialog exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.dialog_cancel_button).performClick();
        // Cancel closes the dialog and leaves the editor open.
        assertFalse(exit.isShowing());
        assertFalse(editor.isFinishing());
        editor.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_exit_button).performClick();
        // Exit from a second back press finishes the editor.
        assertTrue(editor.isFinishing());
    }

    @Test
    public void saveWritesAJpegIntoPicturesAndOpensThePreview() throws Exception {
        open(0);
        done();
        // With the storage full the first save fails: no success is shown and no preview opens.
        Uri firstRow = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1);
        // Any write to row 1, the first image row inserted, throws, so the first save fails
        // partway.
        shadowOf(editor.getContentResolver()).registerOutputStreamSupplier(firstRow, () -> new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                throw new IOException("No space left on device");
            }
        });
        // The title text starts the save, with a progress panel shown while it runs.
        click(R.id.titleText);
        // The save runs off the main thread; the panel going away marks its end.
        waitUntil(() -> editor.findViewById(R.id.progressPanel).getVisibility() == View.GONE);
        // The failure shows "Image not saved" and no preview is queued.
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).peekNextStartedActivity());

        // The second save writes to a new row that has no failing stream.
        click(R.id.titleText);
        waitUntil(() -> shadowOf(editor).peekNextStartedActivity() != null);
        Intent preview = shadowOf(editor).getNextStartedActivity();
        assertEquals(HappyBirthdayImagePreviewGallery.class.getName(), preview.getComponent().getClassName());
        // The preview is told the image came from the "bg_remover" flow, and its "path" holds the
        // new row's URI.
        assertEquals("bg_remover", preview.getStringExtra("type"));
        assertEquals("Save image successfully", ShadowToast.getTextOfLatestToast());

        // The path is the new MediaStore row: a JPEG of the captured frame in Pictures/<folder>.
        Uri row = Uri.parse(preview.getStringExtra("path"));
        // The three columns are read back in this order to check the row's folder, type and name.
        String[] columns = {MediaStore.MediaColumns.RELATIVE_PATH, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.DISPLAY_NAME};
        try (Cursor cursor = editor.getContentResolver().query(row, columns, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            // The row sits in Pictures/ under the folder named by birthday_photo_string4.
            assertEquals("Pictures/" + editor.getString(R.string.birthday_photo_string4), cursor.getString(0));
            assertEquals("image/jpeg", cursor.getString(1));
            // It is stored as a JPEG whose display name starts with autoBg_.
            assertTrue(cursor.getString(2).startsWith("autoBg_"));
        }
        Bitmap saved;
        try (InputStream in = editor.getContentResolver().openInputStream(row)) {
            saved = BitmapFactory.decodeStream(in);
        }
        View captured = editor.findViewById(R.id.topBar);
        assertEquals(captured.getWidth(), saved.getWidth());
        // The saved image has the same size as the topBar view, the view that is captured.
        assertEquals(captured.getHeight(), saved.getHeight());
    }
}
