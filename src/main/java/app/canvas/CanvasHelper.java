/*
 * Passes calls straight through to Canvas.saveLayerAlpha and declares a callback for drawing onto
 * a given Canvas.
 */
package app.canvas;

import android.graphics.Canvas;

public class CanvasHelper {
    public interface CanvasPainter {
        void draw(Canvas canvas);
    }

    public static int saveLayerAlpha(Canvas canvas, float left, float top, float right, float bottom, int alpha) {
        return canvas.saveLayerAlpha(left, top, right, bottom, alpha);
    }
}
