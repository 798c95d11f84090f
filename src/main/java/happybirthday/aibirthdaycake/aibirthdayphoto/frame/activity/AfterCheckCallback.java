/*
 * Runs after the user confirms the dialog shown by FileCheckCallbackHolder. Nothing happens unless
 * StoragePermissions.isNetworkAvailable passes; then the current dialog is closed, if the activity
 * is usable, and the fallback item is prepared.
 */
package happybirthday.aibirthdaycake.aibirthdayphoto.frame.activity;

import filters.StoragePermissions;

class AfterCheckCallback implements DialogActivity.ConfirmCallback {
    final FileCheckCallbackHolder holder;

    AfterCheckCallback(FileCheckCallbackHolder fileCheckCallbackHolder) {
        this.holder = fileCheckCallbackHolder;
    }

    @Override // DialogActivity.ConfirmCallback
    public void onConfirm() {
        if (StoragePermissions.isNetworkAvailable(this.holder.detail)) {
            if (this.holder.detail.isActivityUsable(this.holder.detail)) {
                this.holder.detail.dismissCurrentDialog();
            }
            this.holder.detail.prepareTemplate(this.holder.fallbackItem);
        }
    }
}
