/*
 * Ad-show listener that opens the stored item through showTemplate, whether the reward ad is
 * closed or fails to show. It reads the activity and the item from its LoadCallback.
 */
package happybirthday.aibirthdaycake.aibirthdayphoto.frame.activity;

import utils.RewardAdManager;

class RetryCallback implements RewardAdManager.ShowCallback {
    final LoadCallback loadCallback;

    RetryCallback(LoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override // RewardAdManager.ShowCallback
    public void onAdClosed() {
        loadCallback.detail.showTemplate(loadCallback.item);
    }

    @Override // RewardAdManager.ShowCallback
    public void onAdFailed() {
        loadCallback.detail.showTemplate(loadCallback.item);
    }
}
