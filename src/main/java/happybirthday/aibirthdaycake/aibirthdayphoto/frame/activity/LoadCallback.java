/*
 * Reward-ad load listener for one template item. Once RewardAdManager reports the ad loaded, it
 * shows the ad on the detail activity with a RetryCallback, which reads this object's detail and
 * item.
 */
package happybirthday.aibirthdaycake.aibirthdayphoto.frame.activity;

import utils.RewardAdManager;

import model.MaskFrameItem;

class LoadCallback implements RewardAdManager.LoadCallback {
    final BirthdayCardMakerActivityTemplateDetail detail;
    final MaskFrameItem item;

    LoadCallback(BirthdayCardMakerActivityTemplateDetail birthdayCardMakerActivityTemplateDetail, MaskFrameItem maskFrameItem) {
        this.detail = birthdayCardMakerActivityTemplateDetail;
        this.item = maskFrameItem;
    }

    /**
     * A failed load does nothing, so the item is not shown on this path.
     */
    @Override // RewardAdManager.LoadCallback
    public void onLoadFailed() {
    }

    @Override // RewardAdManager.LoadCallback
    public void onLoaded() {
        RewardAdManager.getInstance().showAd(this.detail, new RetryCallback(this));
    }
}
