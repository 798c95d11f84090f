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
        PermissionRequestCallback permissionRequestCallback = this.parent;
        permissionRequestCallback.activity.bindBgItem(permissionRequestCallback.item, permissionRequestCallback.position);
    }

    @Override
    public void onAdFailed() {
        PermissionRequestCallback permissionRequestCallback = this.parent;
        permissionRequestCallback.activity.bindBgItem(permissionRequestCallback.item, permissionRequestCallback.position);
    }
}
