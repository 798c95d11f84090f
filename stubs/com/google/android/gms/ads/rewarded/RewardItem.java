// Stand-in for the Google Mobile Ads SDK, which no registry here serves: every load fails (no fill).
package com.google.android.gms.ads.rewarded;

/**
 * Has no getAmount or getType, unlike the SDK's RewardItem.
 */
public interface RewardItem {
}
