package happybirthday.aibirthdaycake.aibirthdayphoto.frame.activity;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Failure path for the start-screen ad: hides the shimmer and the empty container. The user still
 * leaves through the start button.
 */
class StartAdFailedListener extends AdListener {
    final BirthdayStartActivity outerActivity;

    StartAdFailedListener(BirthdayStartActivity activity) {
        super();
        this.outerActivity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        super.onAdFailedToLoad(adError);
        BirthdayStartActivity.getShimmerLayout(this.outerActivity).stopShimmer();
        BirthdayStartActivity.getShimmerLayout(this.outerActivity).setVisibility(View.GONE);
        BirthdayStartActivity.getAdContainer(this.outerActivity).setVisibility(View.GONE);
        BirthdayStartActivity.getAdContainer(this.outerActivity).removeAllViews();
    }
}
