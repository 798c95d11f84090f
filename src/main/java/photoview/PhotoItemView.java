package photoview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.sticker.AutoBackgroundSaver;

/**
 * The photo in a template's slot: centre-cropped to the slot, moved by one finger and zoomed by two,
 * and shown only where the template's mask is opaque.
 */
@SuppressLint("AppCompatCustomView")
public class PhotoItemView extends ImageView {

    public interface OnImageClickListener {
        void onImageClick(PhotoItemView view);

        void onImageTouch(PhotoItemView view);

        void onImageRelease(PhotoItemView view);
    }

    private final Bitmap mask;
    private final Paint maskPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Matrix matrix = new Matrix();
    private final int touchSlop;
    private OnImageClickListener listener;
    private float viewWidth, viewHeight;
    private float downX, downY, lastX, lastY, lastSpan;
    private boolean moved;

    public PhotoItemView(Context context, Bitmap mask) {
        super(context);
        this.mask = mask;
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setScaleType(ScaleType.MATRIX);
    }

    /** The slot's size, known before layout; the card is saved from the screen, so the output scale is not needed. */
    public void setSizeAndScale(float width, float height, float outputScale) {
        viewWidth = width;
        viewHeight = height;
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        this.listener = listener;
    }

    /** The card adds this view with these same params, so nothing is kept. */
    public void setOriginalLayoutParams(RelativeLayout.LayoutParams params) {
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        matrix.set(AutoBackgroundSaver.createCenterCropMatrix(viewWidth, viewHeight, bitmap.getWidth(), bitmap.getHeight()));
        setImageMatrix(matrix);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.onDraw(canvas);
        canvas.drawBitmap(mask, null, new Rect(0, 0, getWidth(), getHeight()), maskPaint);
        canvas.restoreToCount(layer);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // The focus and span of the fingers that stay down.
        int leaving = action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        int count = 0;
        float x = 0, y = 0, span = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i == leaving) continue;
            x += event.getX(i);
            y += event.getY(i);
            count++;
        }
        x /= count;
        y /= count;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i != leaving) span += (float) Math.hypot(event.getX(i) - x, event.getY(i) - y);
        }
        span /= count;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                moved = false;
                downX = x;
                downY = y;
                listener.onImageTouch(this);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                moved = true;
                break;
            case MotionEvent.ACTION_MOVE:
                matrix.postTranslate(x - lastX, y - lastY);
                if (count > 1 && lastSpan > 0) matrix.postScale(span / lastSpan, span / lastSpan, x, y);
                setImageMatrix(matrix);
                if (Math.hypot(x - downX, y - downY) > touchSlop) moved = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                listener.onImageRelease(this);
                if (!moved && action == MotionEvent.ACTION_UP) listener.onImageClick(this);
                break;
        }
        lastX = x;
        lastY = y;
        lastSpan = span;
        invalidate();
        return true;
    }
}
