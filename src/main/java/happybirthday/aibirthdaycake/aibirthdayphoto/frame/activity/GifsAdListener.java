/*
 * When a native ad request fails, stops the shimmer placeholder, hides both the shimmer and the ad
 * container with GONE, and empties the container. It reaches these views through the getters of
 * the gifs screen it was built with.
 */
package happybirthday.aibirthdaycake.aibirthdayphoto.frame.activity;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

class GifsAdListener extends AdListener {
    final HappyBirthdayGifsListActivity activity;

    GifsAdListener(HappyBirthdayGifsListActivity gifsActivity) {
        activity = gifsActivity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        super.onAdFailedToLoad(error);
        // Called when an ad fails to load: hide the ad area.
        activity.getShimmerLayout().stopShimmer();
        activity.getShimmerLayout().setVisibility(View.GONE);
        activity.getAdContainer().setVisibility(View.GONE);
        activity.getAdContainer().removeAllViews();
    }
}
