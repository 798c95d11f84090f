// Stand-in for the Google Mobile Ads SDK, which no registry here serves: every load fails (no fill).
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem reward);
}
