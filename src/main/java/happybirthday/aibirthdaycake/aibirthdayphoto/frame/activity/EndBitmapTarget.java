/*
 * Glide target that takes a loaded bitmap, sets the detail activity's cropRequested flag and
 * passes the bitmap to ImageEditor.applyBitmap, with the activity as both arguments.
 */
package happybirthday.aibirthdaycake.aibirthdayphoto.frame.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import editor.ImageEditor;

class EndBitmapTarget extends CustomTarget<Bitmap> {
    final BirthdayCardMakerActivityTemplateDetail detail;

    EndBitmapTarget(BirthdayCardMakerActivityTemplateDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        // Set before applyBitmap, so the flag is already true while the bitmap is applied.
        detail.cropRequested = true;
        ImageEditor.applyBitmap(detail, detail, bitmap);
    }

    /**
     * Clearing the load does nothing in this target.
     */
    @Override
    public void onLoadCleared(Drawable drawable) {
    }
}
