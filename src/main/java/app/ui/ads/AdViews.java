/*
 * Builds banner ad views for AdMob or Ad Manager. Both factory methods set the unit id and size
 * and start loading with a default request, so the caller only adds the returned view to a layout.
 */
package app.ui.ads;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.admanager.AdManagerAdView;

/** Banner views for an ad unit; each starts loading its ad as it is made. */
public final class AdViews {
    private AdViews() {
    }

    public static View adMobBanner(Context context, String adUnitId, AdSize adSize) {
        return load(new AdView(context), adUnitId, adSize);
    }

    public static View adManagerBanner(Context context, String adUnitId, AdSize adSize) {
        return load(new AdManagerAdView(context), adUnitId, adSize);
    }

    private static View load(BaseAdView adView, String adUnitId, AdSize adSize) {
        adView.setAdUnitId(adUnitId);
        adView.setAdSize(adSize);
        // The unit id and size are set before loadAd because the request is made for that unit and
        // size.
        adView.loadAd(new AdRequest.Builder().build());
        return adView;
    }
}
