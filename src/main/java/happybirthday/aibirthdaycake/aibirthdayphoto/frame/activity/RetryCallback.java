package happybirthday.aibirthdaycake.aibirthdayphoto.frame.activity;

import utils.RewardAdManager;

class RetryCallback implements RewardAdManager.ShowCallback {
    final LoadCallback loadCallback;

    RetryCallback(LoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override // RewardAdManager.ShowCallback
    public void onAdClosed() {
        LoadCallback loadCallback = this.loadCallback;
        loadCallback.detail.showTemplate(loadCallback.item);
    }

    @Override // RewardAdManager.ShowCallback
    public void onAdFailed() {
        LoadCallback loadCallback = this.loadCallback;
        loadCallback.detail.showTemplate(loadCallback.item);
    }
}
