package happybirthday.aibirthdaycake.aibirthdayphoto.frame.autoEraserFrame;

import filters.StoragePermissions;

import happybirthday.aibirthdaycake.aibirthdayphoto.frame.activity.DialogActivity;

/**
 * On confirm with a network available, this reruns selectFrame for the same position. That rechecks
 * the files and downloads again if still missing.
 */
class RetryAfterPermissionCallback implements DialogActivity.ConfirmCallback {
    final FrameFileCheckCallback callback;

    RetryAfterPermissionCallback(FrameFileCheckCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onConfirm() {
        if  (StoragePermissions.isNetworkAvailable(callback.activity)) {
            if (callback.activity.isActivityUsable(callback.activity)) {
                callback.activity.dismissCurrentDialog();
            }
            // selectFrame reads the static file names, so a click on another frame since the
            // download will retry that frame's files.
            callback.activity.selectFrame(
                    callback.position);
        }
    }
}
