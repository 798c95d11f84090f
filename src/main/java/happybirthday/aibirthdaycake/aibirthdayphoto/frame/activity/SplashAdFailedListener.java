/*
 * Handles a failed splash ad load. It stops and hides the shimmer, hides and empties the ad
 * container, then posts the activity's navigateRunnable 4000 ms later, so a failure reaches the
 * next screen after the same delay as a shown ad. It reaches the activity's private fields through
 * that class's static getters.
 */
package happybirthday.aibirthdaycake.aibirthdayphoto.frame.activity;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

class SplashAdFailedListener extends AdListener {
    final BirthdayPhotoSplashActivity splashActivity;

    SplashAdFailedListener(BirthdayPhotoSplashActivity activity) {
        super();
        this.splashActivity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        super.onAdFailedToLoad(adError);
        BirthdayPhotoSplashActivity.getShimmerLayout(this.splashActivity).stopShimmer();
        BirthdayPhotoSplashActivity.getShimmerLayout(this.splashActivity).setVisibility(View.GONE);
        BirthdayPhotoSplashActivity.getAdContainer(this.splashActivity).setVisibility(View.GONE);
        BirthdayPhotoSplashActivity.getAdContainer(this.splashActivity).removeAllViews();

        BirthdayPhotoSplashActivity.getNavigationHandler(this.splashActivity).postDelayed(this.splashActivity.navigateRunnable, 4000L);
    }
}
