package eraser;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.View;

/**
 * Lies over the editing area. While a stroke is drawn it shows, in a circle at its top-left corner,
 * the picture around the brush magnified twice, with the brush outline at the centre.
 */
public class ShaderOverlayView extends View {

    private static final float ZOOM = 2f;

    private final Paint loupePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    private boolean showing;
    private float brushRadius;

    public ShaderOverlayView(Context context) {
        super(context);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(3f);
        ringPaint.setColor(Color.RED);
    }

    private float loupeRadius() {
        // A sixth of the shorter side: a view 600 px wide or high gives radius 100, centred at
        // 100,100.
        return Math.min(getWidth(), getHeight()) / 6f;
    }

    /** Centres the loupe on point x, y of bitmap. */
    public void show(Bitmap bitmap, float x, float y, float radius) {
        float size = loupeRadius();
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        matrix.setScale(ZOOM, ZOOM);
        // Puts bitmap point x, y at the loupe centre: with size 100 and x 50, 50*2 + 100 - 100 =
        // 100.
        matrix.postTranslate(size - x * ZOOM, size - y * ZOOM);
        shader.setLocalMatrix(matrix);
        loupePaint.setShader(shader);
        // Doubled to match the magnified picture.
        brushRadius = radius * ZOOM;
        showing = true;
        invalidate();
    }

    public void hide() {
        showing = false;
        // The paint stops holding the bitmap once the stroke ends.
        loupePaint.setShader(null);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (showing) {
            float size = loupeRadius();
            canvas.drawCircle(size, size, size, loupePaint);
            // Brush outline first, then the loupe's border.
            canvas.drawCircle(size, size, brushRadius, ringPaint);
            canvas.drawCircle(size, size, size, ringPaint);
        }
    }
}
