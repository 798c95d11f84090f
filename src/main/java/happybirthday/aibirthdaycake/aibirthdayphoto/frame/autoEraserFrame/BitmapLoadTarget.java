/*
 * Glide target that waits for the image at this uri to load, then clears the activity's loading
 * flag and hands the uri, not the decoded bitmap, to the activity's static pickImage.
 */
package happybirthday.aibirthdaycake.aibirthdayphoto.frame.autoEraserFrame;

import com.bumptech.glide.request.transition.Transition;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.request.target.CustomTarget;

class BitmapLoadTarget extends CustomTarget<Bitmap> {
     final BirthdayPhotoEditFrameActivity activity;
     final Uri uri;

    BitmapLoadTarget(BirthdayPhotoEditFrameActivity activity, Uri uri) {
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        this.activity.isLoading = Boolean.FALSE;
        BirthdayPhotoEditFrameActivity.pickImage(this.activity, this.uri);
    }

    /**
     * No bitmap reference is held here, so clearing has nothing to release.
     */
    @Override
    public void onLoadCleared(Drawable drawable) {
    }
}
