package interstitial;

/** Told when the interstitial step is over; the screen goes on from onAdClosed. */
public interface InterstitialCallback {
    void onAdClosed();

    void onAdFailedToShow();
}
