package interstitial;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import filters.AdManager;
import happybirthday.aibirthdaycake.aibirthdayphoto.frame.activity.DialogActivity;

/**
 * Shows the interstitial that filters.AdManager holds when option C is on. Every path ends in
 * onAdClosed, so the caller always goes on.
 */
public class InterstitialAdManager {
    private static InterstitialAdManager instance;

    public static InterstitialAdManager getInstance() {
        if (instance == null) {
            instance = new InterstitialAdManager();
        }
        return instance;
    }

    public void showInterstitial(DialogActivity activity, InterstitialCallback callback) {
        if (AdManager.interstitialAd == null || !activity.isOptionC()) {
            callback.onAdClosed();
            return;
        }
        InterstitialAd ad = AdManager.interstitialAd;
        // Cleared first, so the same ad is never shown twice.
        AdManager.interstitialAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                AdManager.loadInterstitial(activity);
                callback.onAdClosed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                callback.onAdFailedToShow();
                callback.onAdClosed();
            }
        });
        ad.show(activity);
    }
}
