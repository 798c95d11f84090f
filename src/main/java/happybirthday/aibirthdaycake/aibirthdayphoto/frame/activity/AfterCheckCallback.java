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
            DialogActivity dialogActivity = this.holder.detail;
            if (dialogActivity.isActivityUsable(dialogActivity)) {
                this.holder.detail.dismissCurrentDialog();
            }
            FileCheckCallbackHolder fileCheckCallbackHolder = this.holder;
            fileCheckCallbackHolder.detail.prepareTemplate(fileCheckCallbackHolder.fallbackItem);
        }
    }
}
