package eraser;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.widget.ImageView;

import happybirthday.aibirthdaycake.aibirthdayphoto.frame.autoEraserFrame.BirthdayPhotoEraseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a picture and lets a finger erase it or paint the original back, drawn 1:1 at the
 * picture's size. MODE 0 ignores touches; 1 erases and 4 restores with the brush; 2 is a brush that
 * erases or restores as setEraseMode says; 3 (threshold) clears, or restores, every pixel whose
 * colour is within the threshold of the touched one. The brush works at offset pixels above the
 * finger. Each touch is one step that undo and redo move over.
 */
public class EraserImageView extends ImageView {

    public interface EraseActionListener {
        void onActionStart(int action);

        void onActionEnd(int action);
    }

    /** A brush stroke along points, or, when points is null, a threshold pass around color. */
    private static class Step {
        boolean erase;
        float radius;
        List<PointF> points;
        int color;
        int threshold;
    }

    private Bitmap original;
    private Bitmap bitmap;
    private Canvas canvas;
    private final List<Step> steps = new ArrayList<>();
    /** steps[0, applied) are on the bitmap; the ones after them can be redone. */
    private int applied;
    private Step current;

    private int MODE;
    private boolean editing;
    private boolean eraseMode = true;
    private boolean showPattern = true;
    /**
     * Pixels the brush sits above the finger, so the finger does not hide the spot being edited.
     */
    private int offset;
    private int radius = 20;
    private int threshold = 30;
    private float cursorX, cursorY;
    private boolean touching;

    private final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint restorePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ShaderOverlayView shaderView;
    private EraseActionListener actionListener;

    public EraserImageView(Context context) {
        super(context);
        for (Paint p : new Paint[]{erasePaint, restorePaint}) {
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeCap(Paint.Cap.ROUND);
            p.setStrokeJoin(Paint.Join.ROUND);
        }
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(3f);
        ringPaint.setColor(Color.RED);
    }

    /** Keeps copies of bm (the caller may recycle it): the original, and the one that is edited. */
    @Override
    public void setImageBitmap(Bitmap bm) {
        original = bm.copy(Bitmap.Config.ARGB_8888, false);
        // Mutable, because canvas draws every step on it.
        bitmap = bm.copy(Bitmap.Config.ARGB_8888, true);
        canvas = new Canvas(bitmap);
        // Restore strokes paint the original's pixels at the same spot, since both bitmaps share
        // one size.
        restorePaint.setShader(new BitmapShader(original, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // A new picture drops all undo and redo history.
        steps.clear();
        applied = 0;
        super.setImageBitmap(bitmap);
    }

    public void setMODE(int mode) {
        MODE = mode;
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
    }

    public void setEraseMode(boolean erase) {
        eraseMode = erase;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getOffset() {
        return offset;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    public boolean isPatternVisible() {
        return showPattern;
    }

    public void setShowPattern(boolean show) {
        showPattern = show;
    }

    public void setShaderView(ShaderOverlayView view) {
        shaderView = view;
    }

    public void setActionListener(EraseActionListener listener) {
        actionListener = listener;
    }

    /** Gives the last threshold pass, if it is the latest step, the current threshold. */
    public void applyThreshold() {
        // A null points list marks a threshold pass. Changing it needs a full rebuild, since
        // pixels the old threshold cleared must come back.
        if (applied > 0 && steps.get(applied - 1).points == null) {
            steps.get(applied - 1).threshold = threshold;
            redraw();
        }
    }

    public void undo() {
        if (applied > 0) {
            // The step stays in the list for redo. The picture is rebuilt from the original,
            // because a drawn step cannot be taken off in place.
            applied--;
            redraw();
        }
    }

    public void redo() {
        if (applied < steps.size()) {
            // Only this step is drawn, since the bitmap already holds every step before it.
            apply(steps.get(applied++), 0);
            invalidate();
        }
    }

    /** A copy of the edited picture, at the size it was given. */
    public Bitmap getFinalBitmap() {
        return bitmap == null ? null : bitmap.copy(Bitmap.Config.ARGB_8888, false);
    }

    private void redraw() {
        // Cleared first; otherwise the original would blend with the old edits wherever it is not
        // opaque.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        canvas.drawBitmap(original, 0, 0, null);
        for (int i = 0; i < applied; i++) {
            apply(steps.get(i), 0);
        }
        invalidate();
    }

    /** Draws a step on the bitmap; for a stroke, from its point number from on. */
    private void apply(Step step, int from) {
        // Matches against the original's colours, not the edited ones, so a restore pass can bring
        // back erased pixels. With threshold 30 and touched colour 200,100,50, a pixel 225,80,50
        // matches, because no channel differs by more than 30. Fully transparent original pixels
        // never match.
        if (step.points == null) {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            // Two arrays of w*h ints: a 2000x2000 picture takes 16 MB each.
            int[] pixels = new int[w * h];
            int[] originals = new int[w * h];
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
            original.getPixels(originals, 0, w, 0, 0, w, h);
            for (int i = 0; i < pixels.length; i++) {
                int c = originals[i];
                if (Color.alpha(c) != 0
                        && Math.abs(Color.red(c) - Color.red(step.color)) <= step.threshold
                        && Math.abs(Color.green(c) - Color.green(step.color)) <= step.threshold
                        && Math.abs(Color.blue(c) - Color.blue(step.color)) <= step.threshold) {
                    pixels[i] = step.erase ? Color.TRANSPARENT : c;
                }
            }
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
            return;
        }
        Paint paint = step.erase ? erasePaint : restorePaint;
        // The width is the diameter, so radius 20 paints a 40 px line.
        paint.setStrokeWidth(step.radius * 2);
        // The first point is drawn as a dot, so a tap without movement still marks the picture.
        if (from == 0) {
            canvas.drawPoint(step.points.get(0).x, step.points.get(0).y, paint);
        }
        // Draws only the segments from point from on; each move then adds just its new segment,
        // and the round caps join the segments.
        for (int i = Math.max(from, 1); i < step.points.size(); i++) {
            PointF a = step.points.get(i - 1);
            PointF b = step.points.get(i);
            canvas.drawLine(a.x, a.y, b.x, b.y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false passes the touch to the views underneath.
        if (!editing || MODE == 0 || bitmap == null) {
            return false;
        }
        cursorX = event.getX();
        cursorY = event.getY() - offset;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (actionListener != null) {
                    actionListener.onActionStart(MODE);
                }
                // Starting a new step drops the undone ones, so redo can no longer bring them
                // back.
                while (steps.size() > applied) {
                    steps.remove(steps.size() - 1);
                }
                current = new Step();
                // MODE 1 always erases, 4 always restores, and any other mode follows eraseMode.
                current.erase = MODE == 1 || MODE != 4 && eraseMode;
                if (MODE == 3) {
                    // Clamped, so a touch beyond the picture samples its nearest edge pixel.
                    int x = Math.max(0, Math.min(bitmap.getWidth() - 1, (int) cursorX));
                    int y = Math.max(0, Math.min(bitmap.getHeight() - 1, (int) cursorY));
                    // Read from the original, so tapping an erased spot still picks the colour
                    // that was there.
                    current.color = original.getPixel(x, y);
                    current.threshold = threshold;
                } else {
                    current.radius = radius;
                    current.points = new ArrayList<>();
                    current.points.add(new PointF(cursorX, cursorY));
                }
                steps.add(current);
                // Drawn at once, so the threshold pass or the first dot shows on touch down.
                apply(current, 0);
                applied++;
                touching = true;
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves only extend brush strokes; a threshold pass has no points.
                if (current != null && current.points != null) {
                    current.points.add(new PointF(cursorX, cursorY));
                    apply(current, current.points.size() - 1);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (actionListener != null) {
                    actionListener.onActionEnd(MODE);
                }
                // Moves after the touch ends, and before a new down, are ignored.
                current = null;
                touching = false;
                break;
        }
        if (shaderView != null) {
            if (touching) {
                // The loupe is centred on the brush point, not under the finger.
                shaderView.show(bitmap, cursorX, cursorY, radius);
            } else {
                shaderView.hide();
            }
        }
        invalidate();
        return true;
    }

    /** The pattern is the chosen template, drawn behind the picture. */
    @Override
    protected void onDraw(Canvas c) {
        // Drawn before the picture, stretched to the view, so it shows through the erased pixels.
        Bitmap template = BirthdayPhotoEraseActivity.templateBitmap;
        if (showPattern && template != null) {
            c.drawBitmap(template, null, new Rect(0, 0, getWidth(), getHeight()), null);
        }
        super.onDraw(c);
        if (touching) {
            // The ring marks the brush at the offset point.
            c.drawCircle(cursorX, cursorY, radius, ringPaint);
        }
    }
}
