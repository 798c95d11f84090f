package happybirthday.aibirthdaycake.aibirthdayphoto.frame.autoEraserFrame;

import helpers.RewardAdManager;

import model.BgRemoverItem;

class PermissionRequestCallback implements RewardAdManager.PermissionCallback {
    final BirthdayPhotoEditFrameActivity activity;
    final BgRemoverItem item;
    final int position;

    PermissionRequestCallback(BirthdayPhotoEditFrameActivity activity, BgRemoverItem item, int i) {
        this.activity = activity;
        this.item = item;
        this.position = i;
    }

    @Override
    public void onAccept() {
    }

    /**
     * Declining permission leads to a reward ad instead of stopping the flow.
     */
    @Override
    public void onDecline() {
        RewardAdManager.getInstance().showRewardAd(this.activity, new DialogResultCallback(this));
    }
}
