package config;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

/** Reads the app's config (JSON under KEY) from Firebase Remote Config and hands it to a Listener. */
public class RemoteConfig {
    public static final String KEY = "app_config";
    private FirebaseRemoteConfig remoteConfig;

    public interface Listener {
        void onAdConfigAvailable(AppConfig cfg);

        void onAdConfigUnavailable();
    }

    /**
     * Call this before fetch or activate; until then remoteConfig is null.
     */
    public void prepare() {
        remoteConfig = FirebaseRemoteConfig.getInstance();
    }

    public void fetch(Listener listener) {
        // This reads the already active values; no network request is made here. A key with no
        // value reads as empty.
        String json = remoteConfig.getString(KEY);
        if (json.isEmpty()) {
            listener.onAdConfigUnavailable();
        } else {
            // Malformed JSON makes Gson throw out of fetch; neither listener method is called.
            listener.onAdConfigAvailable(new Gson().fromJson(json, AppConfig.class));
        }
    }

    public void activate() {
        remoteConfig.activate();
    }
}
