package happybirthday.aibirthdaycake.aibirthdayphoto.frame.autoEraserFrame.view;

import android.app.Activity;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import happybirthday.aibirthdaycake.aibirthdayphoto.frame.R;
import happybirthday.aibirthdaycake.aibirthdayphoto.frame.stickerview.AutoResizeTextView;

/**
 * Text sticker. Dragging the text moves it, the corner handles resize it about its centre (each
 * side at least 150 px) and rotate it, delete removes it, and the edit handle is wired by the host.
 * A double tap on the text asks the host activity to edit it.
 */
public class StickerTextView extends RelativeLayout {

    /** The activities holding text stickers edit the text in a dialog of their own. */
    public interface TextEditHost {
        void showTextEditDialog(AutoResizeTextView textView);
    }

    public AutoResizeTextView textView;
    public Button editIcon;
    private final Button deleteButton;
    private final Button rotateButton;
    private final Button resizeButton;
    private int downX;
    private int downY;
    private int baseWidth;
    private int baseHeight;
    private int startLeftMargin;
    private int startTopMargin;
    private float startRotation;

    public StickerTextView(final Activity activity, String text) {
        super(activity);
        LayoutInflater.from(activity).inflate(R.layout.sticker_text_layout, this, true);
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        setLayoutParams(new LayoutParams(screenWidth / 2, screenWidth / 4));
        textView = findViewById(R.id.stickerText);
        textView.setText(text);
        editIcon = findViewById(R.id.editButton);
        deleteButton = findViewById(R.id.deleteButton);
        rotateButton = findViewById(R.id.rotateButton);
        resizeButton = findViewById(R.id.resizeButton);

        final GestureDetector detector = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                ((TextEditHost) activity).showTextEditDialog(textView);
                return true;
            }
        });
        textView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                LayoutParams params = (LayoutParams) getLayoutParams();
                RelativeLayout parent = (RelativeLayout) getParent();
                int rawX = (int) event.getRawX();
                int rawY = (int) event.getRawY();
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // The host's click deselects every sticker; this one then shows its handles.
                    performClick();
                    setControlsVisibility(View.VISIBLE);
                    downX = rawX - params.leftMargin;
                    downY = rawY - params.topMargin;
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // As StickerImageView: up to four fifths may leave the parent to the left or
                    // top, and the last eighth of the parent stays free to the right or bottom.
                    int left = rawX - downX;
                    int top = rawY - downY;
                    if (left > -(getWidth() * 4 / 5) && left < parent.getWidth() - parent.getWidth() / 8) {
                        params.leftMargin = left;
                    }
                    if (top > -(getHeight() * 4 / 5) && top < parent.getHeight() - parent.getHeight() / 8) {
                        params.topMargin = top;
                    }
                    params.rightMargin = -1000;
                    params.bottomMargin = -1000;
                    setLayoutParams(params);
                }
                detector.onTouchEvent(event);
                return true;
            }
        });
        resizeButton.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                LayoutParams params = (LayoutParams) getLayoutParams();
                int rawX = (int) event.getRawX();
                int rawY = (int) event.getRawY();
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    downX = rawX;
                    downY = rawY;
                    baseWidth = getWidth();
                    baseHeight = getHeight();
                    startLeftMargin = params.leftMargin;
                    startTopMargin = params.topMargin;
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // The drag is taken along the sticker's own (rotated) axes and applied to both
                    // sides, so the sticker grows about its centre.
                    double angle = Math.toRadians(getRotation());
                    int dx = rawX - downX;
                    int dy = rawY - downY;
                    int grow = (int) (dx * Math.cos(angle) + dy * Math.sin(angle));
                    int growY = (int) (dy * Math.cos(angle) - dx * Math.sin(angle));
                    if (baseWidth + grow * 2 > 150) {
                        params.width = baseWidth + grow * 2;
                        params.leftMargin = startLeftMargin - grow;
                    }
                    if (baseHeight + growY * 2 > 150) {
                        params.height = baseHeight + growY * 2;
                        params.topMargin = startTopMargin - growY;
                    }
                    setLayoutParams(params);
                }
                return true;
            }
        });
        rotateButton.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                LayoutParams params = (LayoutParams) getLayoutParams();
                int[] parentOnScreen = new int[2];
                ((View) getParent()).getLocationOnScreen(parentOnScreen);
                // Angle of the finger about the sticker's centre, in the parent's coordinates.
                float angle = (float) Math.toDegrees(Math.atan2(
                        event.getRawY() - parentOnScreen[1] - params.topMargin - getHeight() / 2f,
                        event.getRawX() - parentOnScreen[0] - params.leftMargin - getWidth() / 2f));
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    startRotation = getRotation() - angle;
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    setRotation((startRotation + angle) % 360f);
                }
                return true;
            }
        });
        deleteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                RelativeLayout parent = (RelativeLayout) getParent();
                parent.performClick();
                parent.removeView(StickerTextView.this);
            }
        });
    }

    private void setControlsVisibility(int visibility) {
        editIcon.setVisibility(visibility);
        deleteButton.setVisibility(visibility);
        rotateButton.setVisibility(visibility);
        resizeButton.setVisibility(visibility);
    }

    /** Ends editing: the text keeps what it holds, loses focus, and the handles hide. */
    public void applyText() {
        textView.clearFocus();
        setControlsVisibility(View.INVISIBLE);
    }

    public void setColorText(int color) {
        textView.setTextColor(color);
    }

    public void setTextShader(Shader shader) {
        textView.getPaint().setShader(shader);
        textView.invalidate();
    }

    public void setOpacity(float opacity) {
        textView.setAlpha(opacity);
    }

    public void setFont(Typeface typeface) {
        textView.setTypeface(typeface);
    }

    public void setBackgroundColor(Drawable drawable) {
        textView.setBackground(drawable);
    }

    public Drawable getBackgroundColor() {
        return textView.getBackground();
    }

    public void setXOffset(int x) {
        textView.setShadowLayer(textView.getShadowRadius(), x, textView.getShadowDy(), textView.getShadowColor());
    }

    public void setYOffset(int y) {
        textView.setShadowLayer(textView.getShadowRadius(), textView.getShadowDx(), y, textView.getShadowColor());
    }

    public void setShadowColor(int color) {
        textView.setShadowLayer(textView.getShadowRadius(), textView.getShadowDx(), textView.getShadowDy(), color);
    }

    /** The shadow's blur radius; 0 removes the shadow. */
    public void setIntensityOffset(int intensity) {
        textView.setShadowLayer(intensity, textView.getShadowDx(), textView.getShadowDy(), textView.getShadowColor());
    }

    public void setInnerShadowColor(int color) {
        textView.setInnerShadowColor(color);
    }

    public void setStrokeSize(float size) {
        textView.setStrokeSize(size);
    }

    public void setStrokeColor(int color) {
        textView.setStrokeColor(color);
    }
}
