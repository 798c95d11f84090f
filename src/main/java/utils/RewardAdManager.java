/*
 * Runs a rewarded ad through one shared instance in three steps: a confirm dialog, a load that
 * keeps the ad, and a show that uses it once. loadAd stores a loaded ad in rewardedAd. showAd
 * takes that ad and clears the field, or loads an ad first when the field is empty. The show
 * callback reports success only when the reward listener ran before the ad was dismissed.
 */
package utils;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import happybirthday.aibirthdaycake.aibirthdayphoto.frame.R;

/** A rewarded ad in three steps, each with its own callback: ask (showConfirm), load (loadAd), show (showAd). */
public class RewardAdManager {
    public interface ConfirmCallback {
        void onAccept();

        void onSkip();
    }

    public interface LoadCallback {
        void onLoadFailed();

        void onLoaded();
    }

    /** onAdClosed: the ad was watched to its reward and closed; onAdFailed: no ad, or closed before the reward. */
    public interface ShowCallback {
        void onAdClosed();

        void onAdFailed();
    }

    /**
     * Created on the first getInstance call and kept in this static field afterwards.
     */
    private static RewardAdManager instance;
    /**
     * Holds at most one loaded ad. A successful load sets it and showAd clears it when it takes
     * the ad.
     */
    private RewardedAd rewardedAd;

    public static RewardAdManager getInstance() {
        if (instance == null) {
            instance = new RewardAdManager();
        }
        return instance;
    }

    public void showConfirm(Activity activity, ConfirmCallback callback, String title, String message) {
        // OK calls onAccept and Cancel calls onSkip. Closing the dialog in any other way calls
        // neither.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> callback.onAccept())
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> callback.onSkip())
                .show();
    }

    public void loadAd(Activity activity, LoadCallback callback) {
        // The ad unit id comes from the app's string resources. A failed load leaves rewardedAd as
        // it was.
        RewardedAd.load(activity, activity.getString(R.string.rewarded_ad_unit_id), new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                rewardedAd = ad;
                callback.onLoaded();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                callback.onLoadFailed();
            }
        });
    }

    /** Shows the loaded ad, loading one first when none is waiting. */
    public void showAd(Activity activity, ShowCallback callback) {
        if (rewardedAd == null) {
            loadAd(activity, new LoadCallback() {
                @Override
                public void onLoadFailed() {
                    callback.onAdFailed();
                }

                @Override
                public void onLoaded() {
                    // After a successful load, showAd runs again and now finds the ad. A failed
                    // load reports onAdFailed instead.
                    showAd(activity, callback);
                }
            });
            return;
        }
        RewardedAd ad = rewardedAd;
        // Cleared before showing, so a later call loads a new ad and never shows this one a second
        // time.
        rewardedAd = null;
        // A one-element array lets the reward lambda set the flag. Closing after the reward gives
        // onAdClosed; closing before it gives onAdFailed.
        boolean[] earned = {false};
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                if (earned[0]) {
                    callback.onAdClosed();
                } else {
                    callback.onAdFailed();
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                callback.onAdFailed();
            }
        });
        ad.show(activity, reward -> earned[0] = true);
    }
}
