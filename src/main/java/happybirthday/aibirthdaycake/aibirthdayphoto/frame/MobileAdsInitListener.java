package happybirthday.aibirthdaycake.aibirthdayphoto.frame;

import e3.b_2;
import e3.c_2;

/**
 * Listener for Google Mobile Ads SDK initialization.
 */
class MobileAdsInitListener implements c_2 {
    final ApplicationOpen application;

    /**
     * Constructor.
     *
     * @param context ApplicationOpen instance
     */
    MobileAdsInitListener(ApplicationOpen context) {
        application = context;
    }

    /**
     * The init status is ignored, and nothing here waits for this callback.
     */
    @Override
    public void a(b_2 status) {
        // SDK initialized (silently, no logging)
    }
}
