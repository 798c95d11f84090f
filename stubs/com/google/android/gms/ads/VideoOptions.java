// Stand-in for the Google Mobile Ads SDK, which no registry here serves: every load fails (no fill).
package com.google.android.gms.ads;

public class VideoOptions {
    public static class Builder {
        public Builder setStartMuted(boolean startMuted) {
            // Ignored here, unlike the SDK.
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
