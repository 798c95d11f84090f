// Stand-in for org.wysaid.nativePort.CGENativeLibrary (CGE native filter library, not served): keeps the image-loading callback and applies
// the one filter rule the app's configs rely on, `@adjust lut <asset>`; other rules leave the image as it is.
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

    /**
     * Returns a filtered copy of bmp, mixed with the original by intensity (0..1). A lookup image is
     * 512x512, 8x8 tiles of 64x64: blue picks the tile, red the column in it, green the row.
     */
    public static Bitmap filterImage_MultipleEffects(Bitmap bmp, String config, float intensity) {
        int w = bmp.getWidth(), h = bmp.getHeight();
        int[] px = new int[w * h];
        bmp.getPixels(px, 0, w, 0, 0, w, h);
        for (String rule : config.split("@")) {
            String[] args = rule.trim().split("\\s+");
            if (args.length < 3 || !args[0].equals("adjust") || !args[1].equals("lut") || loadImageCallback == null) {
                continue;
            }
            Bitmap lut = loadImageCallback.loadImage(args[2], loadImageCallbackArg);
            if (lut == null) {
                continue;
            }
            int[] table = new int[512 * 512];
            lut.getPixels(table, 0, 512, 0, 0, 512, 512);
            loadImageCallback.loadImageOK(lut, loadImageCallbackArg);
            for (int i = 0; i < px.length; i++) {
                int c = px[i];
                int r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, b = c & 0xff;
                int tile = b * 63 / 255;
                int to = table[((tile / 8) * 64 + g * 63 / 255) * 512 + (tile % 8) * 64 + r * 63 / 255];
                px[i] = (c & 0xff000000)
                        | mix(r, (to >> 16) & 0xff, intensity) << 16
                        | mix(g, (to >> 8) & 0xff, intensity) << 8
                        | mix(b, to & 0xff, intensity);
            }
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    private static int mix(int from, int to, float t) {
        return Math.round(from + (to - from) * t);
    }
}
