/*
 * Confirm action for the dialog that FileCheckCallback shows when an item's files are missing; it
 * reads that callback's activity, item and position to close the dialog and request the download
 * again.
 */
package happybirthday.aibirthdaycake.aibirthdayphoto.frame.autoEraserFrame;

import filters.StoragePermissions;

import happybirthday.aibirthdaycake.aibirthdayphoto.frame.activity.DialogActivity;

class ContinueEditCallback implements DialogActivity.ConfirmCallback {
     final FileCheckCallback parent;

    ContinueEditCallback(FileCheckCallback fileCheckCallback) {
        this.parent = fileCheckCallback;
    }

    @Override
    public void onConfirm() {
        // Without a network, confirming does nothing, so the dialog stays open and
        // editing never starts.
        if (StoragePermissions.isNetworkAvailable(this.parent.activity)) {
            // Only closing the dialog depends on the activity being usable; the download request
            // below runs either way once the network check passes.
            if (this.parent.activity.isActivityUsable(this.parent.activity)) {
                this.parent.activity.dismissCurrentDialog();
            }
            this.parent.activity.downloadItemIfNeeded(this.parent.item, this.parent.position);
        }
    }
}
