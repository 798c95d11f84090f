/*
 * When a native ad fails to load, this stops and hides the age calculator's shimmer placeholder,
 * then hides and empties its ad container. It reaches both private views through the activity's
 * static accessors.
 */
package happybirthday.aibirthdaycake.aibirthdayphoto.frame.activity;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

class AgeAdFailedListener extends AdListener {
   private final AgeCalculatorActivity activity;

   AgeAdFailedListener(AgeCalculatorActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onAdFailedToLoad(LoadAdError loadAdError) {
      super.onAdFailedToLoad(loadAdError);
      AgeCalculatorActivity.getShimmerLayout(this.activity).stopShimmer();
      AgeCalculatorActivity.getShimmerLayout(this.activity).setVisibility(View.GONE);
      AgeCalculatorActivity.getAdContainer(this.activity).setVisibility(View.GONE);
      AgeCalculatorActivity.getAdContainer(this.activity).removeAllViews();
   }
}
