package happybirthday.aibirthdaycake.aibirthdayphoto.frame.autoEraserFrame;

import Y2.d_2;
import Y2.l_2;

/**
 * Native ad load failure handler. It stops and hides the shimmer and clears the ad slot so no
 * placeholder remains.
 */
class AdLoadFailureListener extends d_2 {
    final AiBirthdayFrameListOnlineActivity activity;

    AdLoadFailureListener(AiBirthdayFrameListOnlineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void f(l_2 adError) {
        super.f(adError);
        AiBirthdayFrameListOnlineActivity.getShimmerLayout(this.activity).d();
        AiBirthdayFrameListOnlineActivity.getShimmerLayout(this.activity).setVisibility(8);
        AiBirthdayFrameListOnlineActivity.getAdContainer(this.activity).removeAllViews();
    }
}
