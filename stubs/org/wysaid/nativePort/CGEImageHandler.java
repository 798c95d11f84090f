// Stand-in for org.wysaid.nativePort.CGEImageHandler (CGE native filter library, not served): runs a filter config on a bitmap.
package org.wysaid.nativePort;

import android.graphics.Bitmap;

public class CGEImageHandler {
    private Bitmap source;
    private String config = "";
    private Bitmap result;

    public boolean initWithBitmap(Bitmap bmp) {
        source = bmp;
        result = bmp.copy(Bitmap.Config.ARGB_8888, true);
        return true;
    }

    public void setFilterWithConfig(String config) {
        this.config = config;
    }

    /** Applies the current config to the source image, at full intensity. */
    public void processFilters() {
        result = CGENativeLibrary.filterImage_MultipleEffects(source, config, 1.0f);
    }

    public Bitmap getResultBitmap() {
        return result.copy(Bitmap.Config.ARGB_8888, false);
    }

    /** Frees the handler's images (native memory in the library). */
    public void release() {
        source = null;
        result = null;
    }
}
