package happybirthday.aibirthdaycake.aibirthdayphoto.frame.autoEraserFrame;

import utils.RewardAdManager;

class DialogResultCallback implements RewardAdManager.ShowCallback {
     final PermissionRequestCallback parent;

    DialogResultCallback(PermissionRequestCallback permissionRequestCallback) {
        this.parent = permissionRequestCallback;
    }

    /**
     * Closing the ad and failing both resume editing, so the outcome of the ad never blocks editing of
     * this item.
     */
    @Override
    public void onAdClosed() {
        this.parent.activity.bindBgItem(this.parent.item, this.parent.position);
    }

    @Override
    public void onAdFailed() {
        this.parent.activity.bindBgItem(this.parent.item, this.parent.position);
    }
}
