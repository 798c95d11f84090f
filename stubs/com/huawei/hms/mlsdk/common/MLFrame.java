// Stand-in for com.huawei.hms.mlsdk.common.MLFrame (Huawei ML Kit, not served): holds the bitmap to analyse.
package com.huawei.hms.mlsdk.common;

import android.graphics.Bitmap;

public class MLFrame {
    private final Bitmap bitmap;

    MLFrame(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap readBitmap() {
        return bitmap;
    }

    public static class Creator {
        private Bitmap bitmap;

        public Creator setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        public MLFrame create() {
            return new MLFrame(bitmap);
        }
    }
}
