package happybirthday.aibirthdaycake.aibirthdayphoto.frame.autoEraserFrame.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import app.sticker.DismissListener;

/**
 * The frame editor's photo canvas: the photo fits the view, one finger moves it and two fingers zoom
 * it. While a finger is down it shows a border (showBorder) and thirds guides (showGuides), so the
 * saved picture holds neither. A tap tells the DismissListener.
 */
@SuppressLint("AppCompatCustomView")
public class EditCanvasView extends ImageView {
    public boolean showBorder;
    public boolean showGuides;
    private final DismissListener dismissListener;
    private final ScaleGestureDetector scaleDetector;
    private final Paint linePaint = new Paint();
    private final int touchSlop;
    private boolean touching;
    private boolean moved;
    private int lastCount;
    private float downX, downY, lastX, lastY;

    public EditCanvasView(Context context, DismissListener dismissListener) {
        super(context);
        this.dismissListener = dismissListener;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        linePaint.setColor(Color.WHITE);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                setScaleX(getScaleX() * detector.getScaleFactor());
                setScaleY(getScaleY() * detector.getScaleFactor());
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                moved = false;
                downX = lastX = event.getRawX();
                downY = lastY = event.getRawY();
                lastCount = 1;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // A move starts again from the next one-finger event.
                moved = true;
                lastCount = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 1 && lastCount == 1) {
                    setTranslationX(getTranslationX() + event.getRawX() - lastX);
                    setTranslationY(getTranslationY() + event.getRawY() - lastY);
                }
                lastX = event.getRawX();
                lastY = event.getRawY();
                lastCount = event.getPointerCount();
                if (Math.hypot(lastX - downX, lastY - downY) > touchSlop) moved = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                if (!moved && event.getActionMasked() == MotionEvent.ACTION_UP) dismissListener.onDismissed();
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!touching) return;
        int w = getWidth(), h = getHeight();
        if (showBorder) canvas.drawRect(0, 0, w, h, linePaint);
        if (showGuides) {
            for (int i = 1; i < 3; i++) {
                canvas.drawLine(w * i / 3f, 0, w * i / 3f, h, linePaint);
                canvas.drawLine(0, h * i / 3f, w, h * i / 3f, linePaint);
            }
        }
    }
}
