package eraser;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * Bitmap helpers for the eraser screen: decoding drawables, fitting a bitmap into a box, dip
 * conversion and laying an erased mask over the picture it came from.
 */
public class BitmapUtils {

    /**
     * Null when the resource cannot be decoded.
     */
    public static Bitmap loadBitmap(Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }

    public static Bitmap loadScaledBitmap(Context context, int resId, int maxWidth, int maxHeight) {
        return scaleBitmap(loadBitmap(context, resId), maxWidth, maxHeight);
    }

    /**
     * Scales the bitmap up or down, keeping its aspect ratio, to the largest size that fits in
     * maxWidth by maxHeight. The side that limits the scale gets exactly its bound.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int maxWidth, int maxHeight) {
        // A 400x200 bitmap fitted into 100x100 gets widthRatio 0.25 and heightRatio 0.5, so the
        // result is 100x50.
        float widthRatio = maxWidth / (float) bitmap.getWidth();
        float heightRatio = maxHeight / (float) bitmap.getHeight();
        int width = maxWidth;
        int height = maxHeight;
        if (widthRatio < heightRatio) {
            // Clamped to 1..maxHeight, so rounding can neither pass the bound nor give an empty
            // bitmap.
            height = Math.min(maxHeight, Math.max(1, Math.round(bitmap.getHeight() * widthRatio)));
        } else {
            width = Math.min(maxWidth, Math.max(1, Math.round(bitmap.getWidth() * heightRatio)));
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** The picture at uri, fitted into maxWidth by maxHeight; null when it cannot be read. */
    public static Bitmap decodeBitmap(Context context, Uri uri, int maxWidth, int maxHeight) {
        // A missing file throws FileNotFoundException, an IOException, so it also gives null.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return scaleBitmap(BitmapFactory.decodeStream(in), maxWidth, maxHeight);
        } catch (IOException e) {
            return null;
        }
    }

    public static int dipToPx(Context context, int dip) {
        // The int widens to float, so both methods round the same value the same way.
        return dipToPxFloat(context, dip);
    }

    /** Rounds to the nearest pixel, exactly as dipToPx does for the same value. */
    public static int dipToPxFloat(Context context, float dip) {
        // At density 2.625, 10 dip is 26.25 px and rounds to 26.
        return Math.round(dip * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Returns a copy of picture that keeps, at each pixel, only as much of it as the mask's alpha
     * there. The mask is stretched to the picture's size.
     */
    public static Bitmap applyMask(Bitmap picture, Bitmap mask) {
        Bitmap result = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // The picture is drawn first; DST_IN then keeps it only where the mask has alpha.
        canvas.drawBitmap(picture, 0, 0, null);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        // Stretched over the whole result with filtering, so a mask of another size still lines
        // up.
        canvas.drawBitmap(mask, null, new Rect(0, 0, result.getWidth(), result.getHeight()), paint);
        return result;
    }
}
