/*
 * Gson fills these classes from the Remote Config JSON. The field names are the JSON keys, so
 * renaming a field makes its value silently go missing. A key absent from the JSON leaves its
 * getter returning null, or false for enabled. Callers therefore null-check each level: options,
 * each option, adConfig and each ad unit.
 */
package config;

/**
 * The remote config, as the JSON that Remote Config holds under RemoteConfig.KEY: the feature switches
 * A to E with their texts, and the ad unit ids.
 */
public class AppConfig {
    private Options options;
    private AdConfig adConfig;

    public Options getOptions() {
        return options;
    }

    public AdConfig getAdConfig() {
        return adConfig;
    }

    public static class Options {
        /**
         * Read from the JSON keys optionA through optionE; any key that is absent stays null.
         */
        private Option optionA, optionB, optionC, optionD, optionE;

        public Option getOptionA() {
            return optionA;
        }

        public Option getOptionB() {
            return optionB;
        }

        public Option getOptionC() {
            return optionC;
        }

        public Option getOptionD() {
            return optionD;
        }

        public Option getOptionE() {
            return optionE;
        }
    }

    public static class Option {
        /**
         * Stays false when the JSON omits it, so a missing switch reads as off.
         */
        private boolean enabled;
        private String text;

        public boolean isEnabled() {
            return enabled;
        }

        public String getText() {
            return text;
        }
    }

    public static class AdConfig {
        /**
         * Read from the JSON keys appOpenConfig and interstitialConfig; any key that is absent
         * stays null.
         */
        private AdUnit appOpenConfig, interstitialConfig;

        public AdUnit getAppOpenConfig() {
            return appOpenConfig;
        }

        public AdUnit getInterstitialConfig() {
            return interstitialConfig;
        }
    }

    public static class AdUnit {
        private String adUnitId;

        public String getAdUnitId() {
            return adUnitId;
        }
    }
}
