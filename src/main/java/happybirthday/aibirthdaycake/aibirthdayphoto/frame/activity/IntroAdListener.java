/*
 * Gives the three-page intro its failure path: the AdLoader calls this listener, which reaches the
 * activity's private ad views through its static getters.
 */
package happybirthday.aibirthdaycake.aibirthdayphoto.frame.activity;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

// Removes the shimmer placeholder when the native ad fails to load.
class IntroAdListener extends AdListener {
    final BirthdayPhotoActivityIntro activity;

    IntroAdListener(BirthdayPhotoActivityIntro birthdayActivity) {
        this.activity = birthdayActivity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        super.onAdFailedToLoad(adError);
        BirthdayPhotoActivityIntro.getShimmerLayout(this.activity).stopShimmer();
        BirthdayPhotoActivityIntro.getShimmerLayout(this.activity).setVisibility(View.GONE);
        BirthdayPhotoActivityIntro.getAdContainer(this.activity).removeAllViews();
    }
}
