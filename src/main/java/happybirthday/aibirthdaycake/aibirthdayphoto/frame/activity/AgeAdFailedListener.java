package happybirthday.aibirthdaycake.aibirthdayphoto.frame.activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Hides the loading shimmer and empties the ad slot when the native ad fails to load, so no blank
 * placeholder is left behind.
 */
class AgeAdFailedListener extends AdListener {
   private final AgeCalculatorActivity activity;

   AgeAdFailedListener(AgeCalculatorActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onAdFailedToLoad(LoadAdError loadAdError) {
      super.onAdFailedToLoad(loadAdError);
      AgeCalculatorActivity.getShimmerLayout(this.activity).stopShimmer();
      // 8 is View.GONE.
      AgeCalculatorActivity.getShimmerLayout(this.activity).setVisibility(8);
      AgeCalculatorActivity.getAdContainer(this.activity).setVisibility(8);
      AgeCalculatorActivity.getAdContainer(this.activity).removeAllViews();
   }
}
