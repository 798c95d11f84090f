/*
 * When a native ad fails to load for the template type screen, stops and hides the shimmer
 * placeholder and removes every view from the ad container. It reaches both views through that
 * activity's static accessors and leaves the container's own visibility unchanged.
 */
package happybirthday.aibirthdaycake.aibirthdayphoto.frame.activity;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

class TemplateAdListener extends AdListener {
    final HappyBirthdayTemplateTypeListActivity activity;

    TemplateAdListener(HappyBirthdayTemplateTypeListActivity templateActivity) {
        activity = templateActivity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        super.onAdFailedToLoad(error);
        // Called when an ad fails to load: hide the shimmer and clear the ad area.
        HappyBirthdayTemplateTypeListActivity.getShimmerLayout(activity).stopShimmer();
        HappyBirthdayTemplateTypeListActivity.getShimmerLayout(activity).setVisibility(View.GONE);
        HappyBirthdayTemplateTypeListActivity.getAdContainer(activity).removeAllViews();
    }
}
