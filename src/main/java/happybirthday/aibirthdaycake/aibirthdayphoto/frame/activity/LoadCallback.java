package happybirthday.aibirthdaycake.aibirthdayphoto.frame.activity;

import utils.RewardAdManager;

import models.MaskFrameItem;

class LoadCallback implements RewardAdManager.LoadListener {
    final BirthdayCardMakerActivityTemplateDetail detail;
    final MaskFrameItem item;

    LoadCallback(BirthdayCardMakerActivityTemplateDetail birthdayCardMakerActivityTemplateDetail, MaskFrameItem maskFrameItem) {
        this.detail = birthdayCardMakerActivityTemplateDetail;
        this.item = maskFrameItem;
    }

    @Override // RewardAdManager.LoadListener
    public void onAdFailedToLoad() {
    }

    @Override // RewardAdManager.LoadListener
    public void onAdLoaded() {
        RewardAdManager.getInstance().showAd(this.detail, new RetryCallback(this));
    }
}
