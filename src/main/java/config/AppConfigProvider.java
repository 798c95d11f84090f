package config;

/** Holds the config that RemoteConfig delivered; until then nothing is loaded. */
public class AppConfigProvider {
    private static volatile AppConfig config;
    private static volatile boolean loaded;

    public static void setConfig(AppConfig cfg) {
        config = cfg;
        // loaded is written after config, so through volatile ordering a reader that sees true
        // also sees the config. It is set even when cfg is null.
        loaded = true;
    }

    public static AppConfig getConfig() {
        return config;
    }

    public static boolean isLoaded() {
        return loaded;
    }
}
