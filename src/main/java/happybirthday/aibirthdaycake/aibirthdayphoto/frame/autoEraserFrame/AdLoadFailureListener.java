/*
 * Handles a failed native ad load for the frame list screen by stopping and hiding the shimmer
 * placeholder and clearing the ad container.
 */
package happybirthday.aibirthdaycake.aibirthdayphoto.frame.autoEraserFrame;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

class AdLoadFailureListener extends AdListener {
    final AiBirthdayFrameListOnlineActivity activity;

    AdLoadFailureListener(AiBirthdayFrameListOnlineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        super.onAdFailedToLoad(adError);
        AiBirthdayFrameListOnlineActivity.getShimmerLayout(this.activity).stopShimmer();
        AiBirthdayFrameListOnlineActivity.getShimmerLayout(this.activity).setVisibility(View.GONE);
        // Also removes any view already placed in the container, so nothing from an earlier load
        // is left showing.
        AiBirthdayFrameListOnlineActivity.getAdContainer(this.activity).removeAllViews();
    }
}
