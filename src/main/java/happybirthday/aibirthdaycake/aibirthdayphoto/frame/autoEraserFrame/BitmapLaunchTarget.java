/*
 * Receives the decoded picked image from Glide and opens BirthdayPhotoEditFrameActivity with the
 * frame position, both frame file paths, the measured frame area size and the image Uri. It then
 * hides the list screen's loading overlay. The decoded bitmap itself is not passed on; only the
 * Uri travels in the intent.
 */
package happybirthday.aibirthdaycake.aibirthdayphoto.frame.autoEraserFrame;

import com.bumptech.glide.request.transition.Transition;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Pair;
import android.view.View;

import com.bumptech.glide.request.target.CustomTarget;

class BitmapLaunchTarget extends CustomTarget<Bitmap> {
    final Uri uri;
    final AiBirthdayFrameListOnlineActivity activity;

    BitmapLaunchTarget(AiBirthdayFrameListOnlineActivity activity, Uri uri) {
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        System.out.println("IMAGEURI==== "+uri);
        // The size comes from the activity's cached parent measurements, as (width, height).
        Pair targetSizes = AiBirthdayFrameListOnlineActivity.getTargetSizesOf(this.activity);
        int targetWidth = (Integer)targetSizes.first;
        int targetHeight = (Integer)targetSizes.second;
        Intent i = new Intent(this.activity,BirthdayPhotoEditFrameActivity.class);
        i.putExtra("position",this.activity.getPosition());
        i.putExtra("dImage",this.activity.getUpFilePath());
        i.putExtra("uImage",this.activity.getDownFilePath());
        i.putExtra("targetWidth",targetWidth);
        i.putExtra("targetHeight",targetHeight);
        i.putExtra("imageUri",uri.toString());
        this.activity.startActivity(i);
        AiBirthdayFrameListOnlineActivity.getLoadingContainer(this.activity).setVisibility(View.GONE);
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
    }
}
