package happybirthday.aibirthdaycake.aibirthdayphoto.frame.activity;

import utils.RewardAdManager;

class RetryCallback implements RewardAdManager.ShowListener {
    final LoadCallback loadCallback;

    RetryCallback(LoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override // RewardAdManager.ShowListener
    public void onAdClosed() {
        LoadCallback loadCallback = this.loadCallback;
        BirthdayCardMakerActivityTemplateDetail.unlockTemplate(loadCallback.detail, loadCallback.item);
    }

    @Override // RewardAdManager.ShowListener
    public void onAdFailed() {
        LoadCallback loadCallback = this.loadCallback;
        BirthdayCardMakerActivityTemplateDetail.unlockTemplate(loadCallback.detail, loadCallback.item);
    }
}
