// Stand-in for org.wysaid.nativePort.CGENativeLibrary (CGE native filter library, not served): keeps the image-loading callback.
package org.wysaid.nativePort;

import android.graphics.Bitmap;

public class CGENativeLibrary {

    /** Loads the images that a filter config names, and takes them back when the filter is done. */
    public interface LoadImageCallback {
        Bitmap loadImage(String name, Object arg);

        void loadImageOK(Bitmap bmp, Object arg);
    }

    static LoadImageCallback loadImageCallback;
    static Object loadImageCallbackArg;

    public static void setLoadImageCallback(LoadImageCallback callback, Object arg) {
        loadImageCallback = callback;
        loadImageCallbackArg = arg;
    }
}
