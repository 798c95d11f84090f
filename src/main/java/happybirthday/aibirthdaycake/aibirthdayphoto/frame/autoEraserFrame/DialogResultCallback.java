package happybirthday.aibirthdaycake.aibirthdayphoto.frame.autoEraserFrame;

import helpers.RewardAdManager;

class DialogResultCallback implements RewardAdManager.ResultCallback {
     final PermissionRequestCallback parent;

    DialogResultCallback(PermissionRequestCallback permissionRequestCallback) {
        this.parent = permissionRequestCallback;
    }

    /**
     * Confirm and cancel both resume editing, so the outcome of the ad never blocks editing of
     * this item.
     */
    @Override
    public void onConfirm() {
        PermissionRequestCallback permissionRequestCallback = this.parent;
        permissionRequestCallback.activity.bindBgItem(permissionRequestCallback.item, permissionRequestCallback.position);
    }

    @Override
    public void onCancel() {
        PermissionRequestCallback permissionRequestCallback = this.parent;
        permissionRequestCallback.activity.bindBgItem(permissionRequestCallback.item, permissionRequestCallback.position);
    }
}
