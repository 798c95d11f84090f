/*
 * Crops a bitmap in a modal dialog. applyBitmap builds the dialog from a layout, gives its
 * CropView the bitmap and a crop rectangle that covers the whole picture, and wires the two
 * buttons. CropView keeps the crop in bitmap pixels. Before every draw and every touch it
 * recomputes how the bitmap is fitted to the view, so touch movement is divided by the current
 * scale before it changes the crop. The listener is told of a result before it is told of the
 * exit, because Done calls onImageSegmentation and only then dismisses.
 */
package editor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import happybirthday.aibirthdaycake.aibirthdayphoto.frame.R;

/**
 * A full-screen crop step: the photo with a crop frame (drag a corner to resize it, drag inside to
 * move it), Cancel and Done. Done hands the cropped photo to the listener; every close then calls
 * onExit.
 */
public class ImageEditor {

    public interface EditorListener {
        void onImageSegmentation(Bitmap bitmap);

        void onExit();
    }

    public static void applyBitmap(Activity activity, EditorListener listener, Bitmap bitmap) {
        Dialog dialog = new Dialog(activity, R.style.AppTheme);
        dialog.setContentView(R.layout.image_editor);
        CropView cropView = dialog.findViewById(R.id.image_editor_crop);
        // The bitmap must be set before the dialog is shown, because place and onDraw read its
        // size without a null check.
        cropView.bitmap = bitmap;
        cropView.crop.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        dialog.findViewById(R.id.image_editor_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.image_editor_done).setOnClickListener(v -> {
            listener.onImageSegmentation(cropView.getCroppedBitmap());
            dialog.dismiss();
        });
        // Dismissal from any cause, whether a button or the system back action, runs this
        // listener, so onExit is called once per close.
        dialog.setOnDismissListener(d -> listener.onExit());
        dialog.show();
    }

    /** Shows the photo fitted to the view with the crop frame; the frame is kept in photo pixels. */
    public static class CropView extends View {
        private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        private final Paint shadePaint = new Paint();
        private final Paint framePaint = new Paint();
        private final float handle;
        /**
         * This rectangle is in bitmap pixels, not view pixels; shownCrop maps it to the screen.
         */
        final RectF crop = new RectF();
        Bitmap bitmap;
        private float scale, left, top;
        /**
         * Set on ACTION_DOWN: 0-3 for a corner, 4 for the whole frame, -1 for nothing. MOVE events
         * are ignored while it is negative.
         */
        private int grabbed;
        private float lastX, lastY;

        public CropView(Context context, AttributeSet attrs) {
            super(context, attrs);
            // Corners react within this many pixels of the finger (24 dp). Twice this distance on
            // screen is the smallest side the frame can have.
            handle = 24 * context.getResources().getDisplayMetrics().density;
            shadePaint.setColor(0x99000000);
            framePaint.setColor(Color.WHITE);
            framePaint.setStyle(Paint.Style.STROKE);
            framePaint.setStrokeWidth(handle / 8);
        }

        /** Where the photo sits in the view: its scale and top-left corner. */
        private void place() {
            // Fits the whole bitmap and centres it. For example, a 1080x1920 view with a 2000x1000
            // bitmap gives scale = min(0.54, 1.92) = 0.54, left = 0 and top = (1920 - 540) / 2 =
            // 690.
            scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
            left = (getWidth() - bitmap.getWidth() * scale) / 2;
            top = (getHeight() - bitmap.getHeight() * scale) / 2;
        }

        private RectF shownCrop() {
            return new RectF(left + crop.left * scale, top + crop.top * scale, left + crop.right * scale, top + crop.bottom * scale);
        }

        Bitmap getCroppedBitmap() {
            int x = Math.round(crop.left), y = Math.round(crop.top);
            // The crop edges are clamped to the bitmap, so the rounded region stays inside it.
            return Bitmap.createBitmap(bitmap, x, y, Math.round(crop.right) - x, Math.round(crop.bottom) - y);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            place();
            canvas.drawBitmap(bitmap, null, new RectF(left, top, left + bitmap.getWidth() * scale, top + bitmap.getHeight() * scale), bitmapPaint);
            RectF f = shownCrop();
            // These four rectangles shade everything outside the frame. The side strips span only
            // the frame's height, so no area is darkened twice.
            canvas.drawRect(0, 0, getWidth(), f.top, shadePaint);
            canvas.drawRect(0, f.bottom, getWidth(), getHeight(), shadePaint);
            canvas.drawRect(0, f.top, f.left, f.bottom, shadePaint);
            canvas.drawRect(f.right, f.top, getWidth(), f.bottom, shadePaint);
            canvas.drawRect(f, framePaint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            place();
            float x = event.getX(), y = event.getY();
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                // 0-3: the corner (left/right by bit 0, top/bottom by bit 1) near the finger; 4: the
                // whole frame; -1: nothing.
                RectF f = shownCrop();
                grabbed = f.contains(x, y) ? 4 : -1;
                for (int i = 0; i < 4; i++) {
                    float cx = (i & 1) == 0 ? f.left : f.right, cy = (i & 2) == 0 ? f.top : f.bottom;
                    // Corners are checked after the inside test, so a finger near a corner resizes
                    // even if it is just outside the frame. On a small frame, a later corner in
                    // range overrides an earlier one.
                    if (Math.hypot(x - cx, y - cy) < handle) grabbed = i;
                }
            } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && grabbed >= 0) {
                float dx = (x - lastX) / scale, dy = (y - lastY) / scale;
                // The minimum side is 2 * handle screen pixels converted to bitmap pixels. With
                // handle 72 px and scale 0.54, this is about 267 bitmap pixels.
                float min = 2 * handle / scale;
                int w = bitmap.getWidth(), h = bitmap.getHeight();
                if (grabbed == 4) {
                    // The move is clamped so the frame stops at the bitmap's edges instead of
                    // leaving them.
                    dx = Math.max(-crop.left, Math.min(dx, w - crop.right));
                    dy = Math.max(-crop.top, Math.min(dy, h - crop.bottom));
                    crop.offset(dx, dy);
                } else {
                    // Each dragged edge stays between the bitmap edge and the opposite edge minus
                    // min.
                    if ((grabbed & 1) == 0) crop.left = Math.max(0, Math.min(crop.left + dx, crop.right - min));
                    else crop.right = Math.min(w, Math.max(crop.right + dx, crop.left + min));
                    if ((grabbed & 2) == 0) crop.top = Math.max(0, Math.min(crop.top + dy, crop.bottom - min));
                    else crop.bottom = Math.min(h, Math.max(crop.bottom + dy, crop.top + min));
                }
                invalidate();
            }
            // The position is also stored on DOWN, so the first MOVE measures from where the
            // finger landed.
            lastX = x;
            lastY = y;
            // Returning true for every event keeps the MOVE and UP events of the gesture coming to
            // this view.
            return true;
        }
    }
}
