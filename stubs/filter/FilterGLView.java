// Stand-in for org.wysaid.view.ImageGLSurfaceView (CGE's GL image view, not served), under the name the code imports.
package filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain view without GL: it keeps the "@adjust name value" steps of its filter config and draws the
 * image through a colour matrix for brightness, contrast and saturation (other steps draw unchanged).
 * The surface counts as created once the view is attached to a window.
 */
public class FilterGLView extends View {

    public enum DisplayMode { DISPLAY_ASPECT_FIT }

    public interface BitmapCallback {
        void onBitmapReady(Bitmap bitmap);
    }

    public interface SurfaceCreatedCallback {
        void onSurfaceCreated();
    }

    private final List<String> names = new ArrayList<>();
    private final List<Float> values = new ArrayList<>();
    private float intensity = 1f;
    private Bitmap image;
    private boolean surfaceCreated;
    private SurfaceCreatedCallback surfaceCreatedCallback;

    public FilterGLView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The mode is ignored and onDraw always fits the image, unlike CGE's view, which also offers
     * fill modes.
     */
    public void setDisplayMode(DisplayMode mode) {
        invalidate();
    }

    public void setFilterWithConfig(String config) {
        names.clear();
        values.clear();
        String[] parts = config.trim().split("\\s+");
        for (int i = 0; i + 2 < parts.length; i++) {
            if (parts[i].equals("@adjust")) {
                names.add(parts[i + 1]);
                values.add(Float.parseFloat(parts[i + 2]));
                i += 2;
            }
        }
        invalidate();
    }

    /** Scales every step between its neutral value and its set value. */
    public void setFilterIntensity(float intensity) {
        this.intensity = intensity;
        invalidate();
    }

    /** Sets the value of the index-th step of the config. */
    public void setAdjustIntensity(float value, int index, boolean addUndo) {
        if (index >= 0 && index < values.size()) {
            values.set(index, value);
            invalidate();
        }
    }

    /** Null until the surface is created. */
    public Object getImageHandler() {
        // Returns the view itself once the surface exists, not a CGEImageHandler as CGE's view
        // does.
        return surfaceCreated ? this : null;
    }

    public void setImageBitmap(Bitmap bitmap) {
        image = bitmap;
        invalidate();
    }

    public void setSurfaceCreatedCallback(SurfaceCreatedCallback callback) {
        surfaceCreatedCallback = callback;
    }

    /** Hands over the filtered image at once, on the calling thread. */
    public void requestBitmap(BitmapCallback callback) {
        Bitmap result = null;
        if (image != null) {
            result = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
            new Canvas(result).drawBitmap(image, 0, 0, filterPaint());
        }
        callback.onBitmapReady(result);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        surfaceCreated = true;
        if (surfaceCreatedCallback != null) {
            surfaceCreatedCallback.onSurfaceCreated();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (image == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float scale = Math.min(getWidth() / (float) image.getWidth(), getHeight() / (float) image.getHeight());
        float w = image.getWidth() * scale;
        float h = image.getHeight() * scale;
        float left = (getWidth() - w) / 2;
        float top = (getHeight() - h) / 2;
        canvas.drawBitmap(image, null, new RectF(left, top, left + w, top + h), filterPaint());
    }

    private Paint filterPaint() {
        ColorMatrix matrix = new ColorMatrix();
        for (int i = 0; i < names.size(); i++) {
            String name = names.get(i);
            float neutral = name.equals("brightness") ? 0f : 1f;
            float v = neutral + (values.get(i) - neutral) * intensity;
            ColorMatrix step = new ColorMatrix();
            if (name.equals("brightness")) {
                float add = v * 255;
                step.set(new float[]{1, 0, 0, 0, add, 0, 1, 0, 0, add, 0, 0, 1, 0, add, 0, 0, 0, 1, 0});
            } else if (name.equals("contrast")) {
                float shift = 128 * (1 - v);
                step.set(new float[]{v, 0, 0, 0, shift, 0, v, 0, 0, shift, 0, 0, v, 0, shift, 0, 0, 0, 1, 0});
            } else if (name.equals("saturation")) {
                step.setSaturation(v);
            } else {
                continue;
            }
            matrix.postConcat(step);
        }
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        return paint;
    }
}
