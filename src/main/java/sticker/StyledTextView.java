/*
 * Draws an editable text in up to three passes: an outline in strokeColor behind the text, the
 * normal TextView drawing with its drop shadow, and then an inner-blurred copy in innerShadowColor
 * on top. Each setter stores its value and invalidates, so onDraw runs again. Both extra passes
 * reuse the view's own TextPaint and layout. onDraw therefore puts back the style, shader, mask
 * filter and shadow layer it changed.
 */
package sticker;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Text field that draws an outline (stroke) under its text and an inner shadow over it. The drop
 * shadow is TextView's own shadow layer.
 */
public class StyledTextView extends AppCompatEditText {
    /**
     * A value of zero or less turns the outline pass off.
     */
    private float strokeSize;
    private int strokeColor;
    /**
     * A fully transparent colour (alpha 0), which is the default, turns the inner shadow pass off.
     */
    private int innerShadowColor;

    public StyledTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setStrokeSize(float size) {
        strokeSize = size;
        invalidate();
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
        invalidate();
    }

    public void setInnerShadowColor(int color) {
        innerShadowColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        TextPaint paint = getPaint();
        // Kept so the shader, which drawLayout clears to draw a flat colour, can be restored after
        // each extra pass.
        Shader shader = paint.getShader();
        if (strokeSize > 0 && layout != null) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeSize);
            drawLayout(canvas, layout, paint, strokeColor);
            // Set back to FILL before super.onDraw, so the normal text is filled and not stroked.
            paint.setStyle(Paint.Style.FILL);
            paint.setShader(shader);
        }
        super.onDraw(canvas);
        if (Color.alpha(innerShadowColor) != 0 && layout != null) {
            // The shadow layer is cleared so the inner pass draws no second drop shadow. The blur
            // radius is at least 1, so a view with no shadow set (radius 0) still gets a blur of
            // 1.
            paint.clearShadowLayer();
            paint.setMaskFilter(new BlurMaskFilter(Math.max(1f, getShadowRadius()), BlurMaskFilter.Blur.INNER));
            drawLayout(canvas, layout, paint, innerShadowColor);
            paint.setMaskFilter(null);
            paint.setShader(shader);
            // Rebuilds the drop shadow from the view's own shadow values for the next normal draw.
            paint.setShadowLayer(getShadowRadius(), getShadowDx(), getShadowDy(), getShadowColor());
        }
    }

    /** Draws the text once more in one colour, where TextView draws it (after padding and gravity). */
    private void drawLayout(Canvas canvas, Layout layout, TextPaint paint, int color) {
        paint.setShader(null);
        paint.setColor(color);
        canvas.save();
        // Offsetting by the total padding places the copy exactly over the text TextView draws.
        canvas.translate(getTotalPaddingLeft(), getTotalPaddingTop());
        layout.draw(canvas);
        canvas.restore();
    }
}
