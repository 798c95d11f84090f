package util;

import android.content.Context;

public class DpUtil {
    /** Density-independent pixels to pixels on this screen. */
    public static int dp(Context context, int dp) {
        // Rounded, so 1 dp at density 1.5 gives 2 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
