/*
 * Keeps at most one loaded interstitial ad in a static field and requests a new one only when none
 * is held; releaseAd clears the field and starts the next request.
 */
package filters;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import happybirthday.aibirthdaycake.aibirthdayphoto.frame.R;

import config.AppConfigProvider;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import android.content.Context;
import android.util.Log;

public class AdManager {
    public static InterstitialAd interstitialAd;

    /**
     * Uses the bundled string resource unless the app config has been loaded and is non-null, in
     * which case the configured interstitial unit id is used instead.
     */
    private static String getAdUnitId(Context context) {
        String adUnitId = context.getString(R.string.interstitial_ad_unit_id);
        if (AppConfigProvider.isLoaded()) {
            if (AppConfigProvider.getConfig() != null) {
                adUnitId = AppConfigProvider.getConfig().getAdConfig().getInterstitialConfig().getAdUnitId();
            }
        }
        return adUnitId;
    }

    public static void loadInterstitial(Context context) {
        // A held ad skips the request entirely; the field is filled only later, in onAdLoaded.
        if (interstitialAd == null) {
            AdRequest adRequest = new AdRequest.Builder().build();

            InterstitialAd.load(context, getAdUnitId(context), adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    Log.i("TAG", loadAdError.getMessage());
                    // Clearing the field on failure lets the next loadInterstitial call try again.
                    interstitialAd = null;
                }

                @Override
                public void onAdLoaded(InterstitialAd ad) {
                    interstitialAd = ad;
                    Log.i("TAG", "onAdLoaded");
                }
            });
        }
    }

    /** Drops the shown interstitial and requests the next one. */
    public static void releaseAd(Context context) {
        interstitialAd = null;
        loadInterstitial(context);
    }
}
