/*
 * Handles a failed start-screen ad load by stopping and hiding the shimmer and hiding and emptying
 * the ad container. Unlike the splash listener, it schedules nothing, since the start screen has
 * no timed navigation.
 */
package happybirthday.aibirthdaycake.aibirthdayphoto.frame.activity;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

class StartAdFailedListener extends AdListener {
    final BirthdayStartActivity activity;

    StartAdFailedListener(BirthdayStartActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        super.onAdFailedToLoad(adError);
        BirthdayStartActivity.getShimmerLayout(this.activity).stopShimmer();
        BirthdayStartActivity.getShimmerLayout(this.activity).setVisibility(View.GONE);
        BirthdayStartActivity.getAdContainer(this.activity).setVisibility(View.GONE);
        BirthdayStartActivity.getAdContainer(this.activity).removeAllViews();
    }
}
