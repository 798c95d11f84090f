/*
 * Reward ad load listener for one item: once an ad loads it is shown, and DialogResultCallback
 * then binds the item whether the ad closes or fails.
 */
package happybirthday.aibirthdaycake.aibirthdayphoto.frame.autoEraserFrame;

import utils.RewardAdManager;

import model.BgRemoverItem;

class PermissionRequestCallback implements RewardAdManager.LoadCallback {
    final BirthdayPhotoEditFrameActivity activity;
    final BgRemoverItem item;
    final int position;

    PermissionRequestCallback(BirthdayPhotoEditFrameActivity activity, BgRemoverItem item, int position) {
        this.activity = activity;
        this.item = item;
        this.position = position;
    }

    /**
     * A failed load does nothing, so on this path the item is never bound.
     */
    @Override
    public void onLoadFailed() {
    }

    /**
     * Once the ad has loaded, it is shown.
     */
    @Override
    public void onLoaded() {
        RewardAdManager.getInstance().showAd(this.activity, new DialogResultCallback(this));
    }
}
