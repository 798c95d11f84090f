/*
 * Shows an app-open ad each time the app's process comes to the foreground. onCreate starts
 * Firebase, starts the Mobile Ads SDK on a one-shot worker thread, registers this object for
 * per-activity and process-wide lifecycle events, and fetches remote config on a separate thread.
 * onActivityStarted records the latest activity in currentActivity, and the process-level onStart
 * hands that activity to the inner AppOpenAdManager. The manager shows a cached ad if it is fresh,
 * or else starts a load for the next foreground. currentActivity and the manager's showing flag
 * are the state the outer class and the manager share.
 */
package happybirthday.aibirthdaycake.aibirthdayphoto.frame;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import config.AppConfig;
import config.AppConfigProvider;
import config.RemoteConfig;

import happybirthday.aibirthdaycake.aibirthdayphoto.frame.activity.DialogActivity;

import res.R;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.FirebaseApp;

import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ApplicationOpen extends Application implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver, RemoteConfig.Listener {
    /**
     * Fetched on a background thread with this application passed as its listener, so a ready
     * config is delivered through onAdConfigAvailable.
     */
    public RemoteConfig remoteConfig = new RemoteConfig();
    private AppOpenAdManager adManager;

    /**
     * Assigned once in onCreate, before anything else is set up.
     */
    private static ApplicationOpen instance;
    /**
     * Null until the first activity starts; used both as the activity the ad is shown on and as
     * the context for loading.
     */
    private Activity currentActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        FirebaseApp.initializeApp(this);
        // The SDK is started off the main thread so onCreate is not blocked, and ad loading does
        // not wait for it to finish. Shutting down lets the worker thread end after this one task.
        ExecutorService initExecutor = Executors.newSingleThreadExecutor();
        initExecutor.execute(() -> {
            // Khởi tạo Mobile Ads SDK trên background thread
            initMobileAds();
        });
        initExecutor.shutdown();
        registerActivityLifecycleCallbacks(this);
        // The manager is created on the next line; onStart dereferences adManager, so it must
        // exist before a foreground event is handled.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        adManager = new AppOpenAdManager();
        fetchFirebaseDataAsync();
    }
    private void initMobileAds() {
        MobileAds.initialize(
                this,
                new MobileAdsInitListener(this)
        );
    }
    @Override
    public void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
        // If no fresh ad is cached, nothing is shown this time and a load begins instead, so the
        // first foreground after launch normally shows no ad.
        adManager.showAd(currentActivity);

    }
    @Override
    public void onAdConfigAvailable(AppConfig cfg) {
        Log.d("Remote", "onAdConfigAvailable() called");
        // Storing the config globally makes later getAdUnitId calls use its app-open unit id
        // instead of the fallback string.
        AppConfigProvider.setConfig(cfg);
    }
    @Override
    public void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
    }

    void fetchFirebaseDataAsync() {
        new Thread(this::fetchFirebaseData).start();
    }



    /**
     * Runs on the thread started by fetchFirebaseDataAsync, so prepare, fetch and activate do not
     * block the main thread.
     */
    private void fetchFirebaseData() {
        // Lấy dữ liệu từ Firebase Remote Config (RC)
        Log.d("Testing", "fatchFirebaseData() called");
        remoteConfig.prepare();
        remoteConfig.fetch(this);
        remoteConfig.activate();
    }
    @Override
    public void onAdConfigUnavailable() {

    }

    public interface CompletionCallback {
        void onComplete();
    }

    /**
     * Holds at most one loaded ad, with loading and showing flags that keep requests and displays
     * from overlapping.
     */
    private class AppOpenAdManager {

        
        private AppOpenAd appOpenAd = null;
        private boolean loading = false;
        private boolean showing = false;
        /**
         * Epoch milliseconds of the last successful load; 0 until then, which makes a stale check
         * fail by a wide margin.
         */
        private long loadTime = 0;

        public AppOpenAdManager() {
        }

        private void loadAd(Context context) {
            // When ads are disabled nothing is ever loaded, so isAdAvailable stays false and
            // showAdIfAvailable only runs the callback.
            if (DialogActivity.isAdsDisabled()) {
                return;
            }
            // Prevents a second request while one is in flight and keeps a still-fresh ad from
            // being replaced.
            if (loading || isAdAvailable()) {
                return;
            }
            loading = true;
            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(
                    context,
                    getAdUnitId(),
                    request,
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(AppOpenAd ad) {
                            appOpenAd = ad;
                            loading = false;
                            loadTime = (new Date()).getTime();
                            Log.d("AppOpenAdManager", "onAdLoaded.");
                        }
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // Clearing the flag on failure lets the next foreground event retry
                            // the load.
                            loading = false;
                            Log.d("AppOpenAdManager", "onAdFailedToLoad: " + loadAdError.getMessage());
                        }
                    }
            );
        }

        // A loaded ad is only used while it is at most four hours old
        private boolean isAdAvailable() {
            return appOpenAd != null && isLoadedWithin(4);
        }

        private boolean isLoadedWithin(long hours) {
            // Example with hours = 4: the limit is 14,400,000 ms; an ad loaded 3h59m ago passes,
            // but one loaded exactly 4h ago fails because the comparison is strict.
            return (new Date()).getTime() - loadTime < hours * 3600000;
        }
        private void showAd(Activity activity){
            showAdIfAvailable(activity,new CompletionCallback() {
                        @Override
                        public void onComplete() {

                        }
                    }

            );
        }
        private void showAdIfAvailable(
                final Activity activity,
                final CompletionCallback callback) {
            // Stops a second show while an ad is already on screen.
            if (showing) {
                Log.d("AppOpenAdManager", "The app open ad is already showing.");
                return;
            }
            if (!isAdAvailable()) {
                Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
                callback.onComplete();
                // Loads with currentActivity, the same activity that showAd passed in.
                loadAd(currentActivity);
                return;
            }
            Log.d("AppOpenAdManager", "Will show ad.");
            appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // The ad object is dropped after it closes, so isAdAvailable turns false and
                    // the following loadAd call is not blocked by it.
                    appOpenAd = null;
                    showing = false;
                    Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
                    callback.onComplete();
                    loadAd(activity);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    appOpenAd = null;
                    showing = false;
                    Log.d("AppOpenAdManager",
                            "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                    callback.onComplete();
                    loadAd(activity);
                }

                @Override
                public void onAdShowedFullScreenContent() { Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");}
            });
            // Set before show so that onActivityStarted ignores activities started while the ad is
            // up.
            showing = true;
            appOpenAd.show(activity);
        }
        protected String getAdUnitId() {
            // Uses the resource fallback until remote config has been stored by
            // onAdConfigAvailable; getString here is the enclosing Application's.
            String adUnitId = getString(R.string.adUnitIdFallback);
            if (AppConfigProvider.isLoaded() && AppConfigProvider.getConfig() != null) {
                adUnitId = AppConfigProvider.getConfig().getAdConfig().getAppOpenConfig().getAdUnitId();
            }
            return adUnitId;
        }
    }
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }

    @Override
    public void onActivityStarted(Activity activity) {
        // Activities started while an ad is showing are not recorded, so currentActivity keeps
        // pointing at the app's own last activity.
        if (!adManager.showing) {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) { }

    @Override
    public void onActivityDestroyed(Activity activity) { }
}
