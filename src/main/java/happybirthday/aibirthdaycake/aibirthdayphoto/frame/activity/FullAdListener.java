/*
 * Receives AdLoader failures for the six-page intro and updates the activity's package-visible
 * fragment fields directly.
 */
package happybirthday.aibirthdaycake.aibirthdayphoto.frame.activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

// Hides the ad placeholders on every intro page when the native ad fails to load.
class FullAdListener extends AdListener {
    /**
     * Holds the activity whose fragments are updated; it needs all six fragment fields set, and
     * onCreate assigns them before loading starts.
     */
    final BirthdayPhotoActivityIntroFull activity;

    FullAdListener(BirthdayPhotoActivityIntroFull activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        super.onAdFailedToLoad(adError);
        this.activity.fourthCard.hideShimmer();
        this.activity.firstCard.hideShimmer();
        this.activity.secondCard.hideShimmer();
        this.activity.firstAdBlock.onAdHidden();
        this.activity.thirdCard.hideShimmer();
        this.activity.secondAdBlock.onAdHidden();
        this.activity.fourthCard.hideShimmer();
    }
}
