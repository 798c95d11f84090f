/*
 * Draws a black-to-white hue gradient sized to the view and a thumb circle at the last touched x.
 * Each DOWN or MOVE clamps x to the view's width, redraws, and reports x with the colour from
 * colorAt. colorAt blends the same stops evenly across the width, so the reported colour follows
 * what the bar shows.
 */
package happybirthday.aibirthdaycake.aibirthdayphoto.frame.autoEraserFrame.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal bar of colours from black through the hues to white. Touching or moving along it
 * reports the position (px from the left edge) and the colour under the finger.
 */
public class ColorSeekBar extends View {
    private static final int[] COLORS = {Color.BLACK, Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN,
            Color.BLUE, Color.MAGENTA, Color.WHITE};
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ColorChangeListener listener;
    private int position;

    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbPaint.setStyle(Paint.Style.STROKE);
        thumbPaint.setStrokeWidth(4);
        thumbPaint.setColor(Color.DKGRAY);
    }

    public void setOnColorChangeListener(ColorChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // With null positions, LinearGradient spaces the stops evenly. Rebuilding the gradient on
        // each size change keeps it spanning the full width.
        barPaint.setShader(new LinearGradient(0, 0, w, 0, COLORS, null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int h = getHeight();
        // The bar fills the middle half of the height. The thumb's radius, h/2 - 2, keeps its 4 px
        // stroke inside the view vertically.
        canvas.drawRect(0, h / 4f, getWidth(), h * 3 / 4f, barPaint);
        canvas.drawCircle(position, h / 2f, h / 2f - 2, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            position = Math.max(0, Math.min(getWidth(), (int) event.getX()));
            invalidate();
            if (listener != null) {
                listener.onColorChanged(position, colorAt(position));
            }
        }
        // Returning true for all events keeps MOVE events coming after DOWN.
        return true;
    }

    /** The colour the gradient shows at x, blended between its two nearest stops. */
    private int colorAt(int x) {
        // There are seven segments between eight stops. With width 700 and x = 250, f = 2.5, so i
        // = 2 (yellow) and t = 0.5. Blending yellow with green gives rgb(128, 255, 0). Using
        // max(1, width) avoids dividing by zero before layout.
        float f = (COLORS.length - 1) * x / (float) Math.max(1, getWidth());
        // At x = width, f = 7, and clamping i to 6 gives t = 1 and pure white.
        int i = Math.min((int) f, COLORS.length - 2);
        float t = f - i;
        int a = COLORS[i];
        int b = COLORS[i + 1];
        return Color.rgb(Math.round(Color.red(a) + (Color.red(b) - Color.red(a)) * t),
                Math.round(Color.green(a) + (Color.green(b) - Color.green(a)) * t),
                Math.round(Color.blue(a) + (Color.blue(b) - Color.blue(a)) * t));
    }
}
