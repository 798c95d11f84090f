package happybirthday.aibirthdaycake.aibirthdayphoto.frame;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Listener for Google Mobile Ads SDK initialization.
 */
class MobileAdsInitListener implements OnInitializationCompleteListener {
    final ApplicationOpen application;

    /**
     * Constructor.
     *
     * @param application ApplicationOpen instance
     */
    MobileAdsInitListener(ApplicationOpen application) {
        this.application = application;
    }

    /**
     * The init status is ignored, and nothing here waits for this callback.
     */
    @Override
    public void onInitializationComplete(InitializationStatus status) {
        // SDK initialized (silently, no logging)
    }
}
