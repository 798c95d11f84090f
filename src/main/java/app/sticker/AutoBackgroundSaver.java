/*
 * Writes bitmaps as PNG files into an AutoBackground folder under the app's internal files
 * directory and passes each written path to the registered ImageSaveListener. It also offers two
 * static geometry helpers. setListener must be called before either save method, because both
 * dereference the listener without a check.
 */
package app.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class AutoBackgroundSaver {

    private  ImageSaveListener listener;

    private Context context;

    public AutoBackgroundSaver(Context appContext) {
        context = appContext;
    }

    /**
     * 计算输出缩放比例：View较短边小于640时返回640与较短边的比值，否则返回1
     *
     * @param viewWidth  View的宽
     * @param viewHeight View的高
     * @return float
     */
    public static float calculateScaleFactor(int viewWidth, int viewHeight) {
        int standardLength = 640;
        float scaleFactor = 1f;
        // Example: a 320x480 view gives ratio 0.5 and a factor of 2, which brings its short side
        // up to 640. A short side of 0, or of 640 or more, leaves the factor at 1.
        float ratio = Math.min(viewWidth, viewHeight) / (1f * standardLength);
        if (ratio < 1 && ratio > 0) {
            scaleFactor = 1f / ratio;
        }
        android.util.Log.d("ImageUtils", "calculateOutputScaleFactor, viewWidth=" + viewWidth
                + ", viewHeight=" + viewHeight + ", ratio=" + scaleFactor);
        return scaleFactor;
    }

    public static Matrix createCenterCropMatrix(float srcWidth, float srcHeight, float dstWidth, float dstHeight) {
        // The larger source-to-destination ratio is taken so the scaled rectangle covers the
        // destination; 200x100 into 100x100 gives scale 2.
        float scale = Math.max(srcWidth / dstWidth, srcHeight / dstHeight);
        Matrix matrix = new Matrix();
        // The translation first centres a destination-sized rectangle inside the source, and the
        // scale then pivots around the source centre.
        matrix.postTranslate((srcWidth - dstWidth) / 2, (srcHeight - dstHeight) / 2);
        matrix.postScale(scale, scale, (srcWidth) / 2, (srcHeight) / 2);
        return matrix;
    }

    public void saveAutoBackground(Bitmap bitmap) {
        // Both save methods share this folder; mkdir creates only this one level, which works
        // because getFilesDir returns an existing directory.
        File f_auto = new File(context.getFilesDir(), "AutoBackground");
        if(!f_auto.exists()) {
            f_auto.mkdir();
        }
        // The fixed name means each call overwrites the previous auto.png.
        File f = new File(f_auto, "auto.png");
        try {
            FileOutputStream out = new FileOutputStream(f);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            // The callback runs only after the stream is closed; on an exception the trace is
            // printed and no callback is made.
            listener.onFileSaved(f.getPath());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void saveAutoCutBackground(Bitmap bitmap) {
        File f_auto = new File(context.getFilesDir(), "AutoBackground");
        if(!f_auto.exists()) {
            f_auto.mkdir();
        }
        // Same steps as saveAutoBackground but targets autoCut.png, so the two images are kept
        // side by side.
        File f = new File(f_auto, "autoCut.png");
        try {
            FileOutputStream out = new FileOutputStream(f);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            listener.onFileSaved(f.getPath());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void setListener(ImageSaveListener listener) {
        this.listener = listener;
    }
}
