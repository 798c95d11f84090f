/*
 * A sticker overlay that the user can drag, resize, rotate and delete inside a parent
 * RelativeLayout. It inflates its own layout, and touch listeners on the image, the resize handle
 * and the rotate handle rewrite its RelativeLayout margins, size and rotation. The drag, resize
 * and rotate handlers share offsetX and offsetY as scratch state. Each handler sets them on
 * ACTION_DOWN and reads them on ACTION_MOVE, so a gesture depends on its own down event having run
 * first. While free is true, every touch handler ignores input and delete does nothing. setImage
 * shows the bitmap, builds a shadow, and reapplies the opacity and the tint stored in the image
 * view's tag.
 */
package sticker;

import app.R;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * The view positions itself through its own RelativeLayout.LayoutParams, so it must be added to a
 * RelativeLayout parent; getParent() is cast to that type.
 */
public class StickerView extends RelativeLayout {

    public LayoutInflater inflater;
    public Button optionButton;
    private boolean borderless;
    /**
     * Margins captured when a resize starts, so each move is measured from the start of the
     * gesture rather than compounding.
     */
    private int initialTop;
    private int initialLeft;
    /**
     * Alpha applied to the image view on every setImage call.
     */
    private float opacity = 1.0F;
    private Bitmap bitmapImage;
    private Drawable originalDrawable;
    /**
     * When true, touches on the image and both handles are consumed without effect, and delete is
     * skipped.
     */
    private boolean free = false;
    private int[] screenSize;
    private ImageView imageView;
    private Activity activity;

    private RelativeLayout container;
    private Button deleteButton;
    private Button rotateButton;
    private Button resizeButton;
    private Button extraButton;
    private RelativeLayout infoPanel;
    private Bitmap shadowBitmap;
    private RelativeLayout parentLayout;
    /**
     * Shared by all three gestures: a grab offset for drag, the start point for resize, and the
     * start vector from the centre for rotate.
     */
    private int offsetX;
    private int offsetY;
    private int baseWidth;
    private int baseHeight;
    /**
     * Sticker centre in parent coordinates, fixed for the duration of one rotate gesture.
     */
    private int centerX;
    private int centerY;
    /**
     * Rotation at the start of a rotate gesture, to which the swept angle is added.
     */
    private float angle;

    public StickerView(final Activity act, final int toolMode) {
        super(act);
        this.activity = act;
        // activity must be assigned before this call, because getScreenSizeInPixels reads it.
        screenSize = getScreenSizeInPixels();
        container = this;
        offsetX = 0;
        offsetY = 0;
        centerX = 0;
        centerY = 0;
        inflater = (LayoutInflater) act.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.sticker_layout, this, true);

        // Starts square at half the screen width; a 1080-pixel-wide screen gives a 540 by 540
        // sticker.
        container.setLayoutParams(new RelativeLayout.LayoutParams(screenSize[0] / 2, screenSize[0] / 2));

        imageView = (ImageView) findViewById(R.id.stickerImage);
        // setImage casts this tag to Integer to reapply the tint, so it needs an Integer before
        // the first setImage call.
        imageView.setTag(0);
        infoPanel = (RelativeLayout) findViewById(R.id.infoPanel);
        deleteButton = (Button) findViewById(R.id.deleteButton);
        rotateButton = (Button) findViewById(R.id.rotateButton);
        resizeButton = (Button) findViewById(R.id.resizeButton);
        optionButton = (Button) findViewById(R.id.optionButton);
        extraButton = (Button) findViewById(R.id.extraButton);

        // Mode 1 shows the option button and mode 2 hides it; any other mode leaves the layout's
        // default visibility.
        if (toolMode == 1) {
            optionButton.setVisibility(View.VISIBLE);
        } else if (toolMode == 2) {
            optionButton.setVisibility(View.GONE);
        }

        imageView.setOnTouchListener(new View.OnTouchListener() {
            private final GestureDetector gestureDetector = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    return false;
                }
            });

            public boolean onTouch(View view, MotionEvent event) {
                // Returning true still consumes the event, so nothing beneath the sticker receives
                // it while it is free.
                if (free) {
                    return free;
                }
                RelativeLayout.LayoutParams layParams = (RelativeLayout.LayoutParams) container.getLayoutParams();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        container.performClick();
                        if (toolMode == 1) {
                            optionButton.setVisibility(View.VISIBLE);
                        } else if (toolMode == 2) {
                            optionButton.setVisibility(View.GONE);
                        }
                        deleteButton.setVisibility(View.VISIBLE);
                        rotateButton.setVisibility(View.VISIBLE);
                        resizeButton.setVisibility(View.VISIBLE);
                        extraButton.setVisibility(View.VISIBLE);
                        // Stores where the finger sits relative to the top-left margin so the
                        // sticker doesn't jump under it. For example, raw x 400 with leftMargin
                        // 300 gives offset 100, and a move to 450 sets leftMargin 350.
                        offsetX = (int) (event.getRawX() - layParams.leftMargin);
                        offsetY = (int) (event.getRawY() - layParams.topMargin);
                        break;

                    case MotionEvent.ACTION_MOVE:
                        int newX = (int) event.getRawX();
                        int newY = (int) event.getRawY();
                        parentLayout = (RelativeLayout) getParent();
                        // A new left margin is accepted only above minus four fifths of the
                        // sticker width and below seven eighths of the parent width. With width
                        // 500 and parent 1000, it must lie between -400 and 875, so part of the
                        // sticker always stays reachable.
                        if (newX - offsetX > -(container.getWidth() * 4 / 5) && newX - offsetX < (parentLayout.getWidth() - parentLayout.getWidth() / 8)) {
                            layParams.leftMargin = newX - offsetX;
                        }
                        if (newY - offsetY > -(container.getHeight() * 4 / 5) && newY - offsetY < (parentLayout.getHeight() - parentLayout.getHeight() / 8)) {
                            layParams.topMargin = newY - offsetY;
                        }
                        // Large negative right and bottom margins stop those margins from
                        // constraining the size as the sticker moves past the parent's right or
                        // bottom edge.
                        layParams.rightMargin = -1000;
                        layParams.bottomMargin = -1000;

                        container.setLayoutParams(layParams);
                        break;
                }
                container.invalidate();
                gestureDetector.onTouchEvent(event);
                return true;
            }

        });

        resizeButton.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent event) {
                if (free) {
                    return free;
                }
                int x = (int) event.getRawX();
                int y = (int) event.getRawY();
                RelativeLayout.LayoutParams layParams = (RelativeLayout.LayoutParams) container.getLayoutParams();
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        // Records the raw start point, the current size and the margins; every
                        // move is computed from these.
                        offsetX = x;
                        offsetY = y;
                        baseWidth = container.getWidth();
                        baseHeight = container.getHeight();
                        int[] location = new int[2];
                        container.getLocationOnScreen(location);
                        initialLeft = layParams.leftMargin;
                        initialTop = layParams.topMargin;
                        break;

                    case MotionEvent.ACTION_MOVE:
                        // Drag direction in degrees, normalised into 0 to 360 so it can be
                        // compared with the view's rotation.
                        float angleV = (float) Math.toDegrees(Math.atan2(y - offsetY, x - offsetX));
                        if (angleV < 0) {
                            angleV += 360;
                        }
                        int ofX = x - offsetX;
                        int ofY = y - offsetY;
                        // Project the drag onto the sticker's rotated axes
                        int projectedX = (int) (Math.sqrt((ofX * ofX) + (ofY * ofY)) * Math.cos(Math.toRadians(angleV - container.getRotation())));
                        int projectedY = (int) (Math.sqrt((ofX * ofX) + (ofY * ofY)) * Math.sin(Math.toRadians(angleV - container.getRotation())));
                        // The size grows by twice the projected drag, and the margin shifts back
                        // by that drag, so the centre stays put. For example, base 300 and projectedX 20
                        // give width 340 and leftMargin initialLeft - 20.
                        int newWidthV = baseWidth + (2 * projectedX);
                        int newHeightV = baseHeight + (2 * projectedY);
                        // Below 150 pixels that axis keeps its last size and margin. For example,
                        // base 200 with projectedY -30 gives 140, which is ignored.
                        if (newWidthV > 150) {
                            layParams.width = newWidthV;
                            layParams.leftMargin = (int) (initialLeft - (float) projectedX);
                        }
                        if (newHeightV > 150) {
                            layParams.height = newHeightV;
                            layParams.topMargin = (int) (initialTop - (float) projectedY);
                        }
                        container.setLayoutParams(layParams);
                        break;
                    // Up, pointer up and cancel all fire a long click on the sticker, which lets
                    // listeners react when a resize ends.
                    case MotionEvent.ACTION_UP:
                        container.performLongClick();
                        break;
                    case MotionEvent.ACTION_POINTER_UP:
                        container.performLongClick();
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        container.performLongClick();
                        break;
                }
                container.invalidate();
                return true;
            }
        });

        rotateButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // The info panel is hidden on every touch of the rotate handle, even when the
                // sticker is free.
                infoPanel.setVisibility(View.GONE);
                if (free) {
                    return free;
                }
                RelativeLayout.LayoutParams layParams = (RelativeLayout.LayoutParams) container.getLayoutParams();
                parentLayout = (RelativeLayout) getParent();

                int[] location = new int[2];
                parentLayout.getLocationOnScreen(location);

                // Converted to the parent's coordinates so they are comparable with the margins
                // used to find the centre.
                int xV = ((int) event.getRawX()) - location[0];
                int yV = ((int) event.getRawY()) - location[1];

                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        angle = container.getRotation();
                        centerX = layParams.leftMargin + getWidth() / 2;
                        centerY = layParams.topMargin + getHeight() / 2;
                        offsetX = xV - centerX;
                        // The y difference is taken as centre minus touch, so atan2 gives
                        // counter-clockwise angles as on a maths plot.
                        offsetY = centerY - yV;
                        System.out.println("ANGLE_SET=== " + angle);
                        break;

                    case MotionEvent.ACTION_MOVE:
                        int dy = centerY - yV;
                        int dx = xV - centerX;
                        // Subtracting the current angle from the start angle makes clockwise drags
                        // positive, matching View rotation. For example, grabbing straight above
                        // the centre (90) and dragging to its right (0) gives newAngle 90, a
                        // clockwise quarter turn.
                        double initialAngleV = Math.toDegrees(Math.atan2(offsetY, offsetX));
                        double currentAngleV = Math.toDegrees(Math.atan2(dy, dx));
                        int newAngle = (int) (initialAngleV - currentAngleV);
                        container.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                        System.out.println("ANGLE_SET== " + Math.abs(container.getRotation()));
                        // The info panel is shown only at right angles
                        int newAngV = (int) Math.abs(container.getRotation());
                        if (newAngV == 0) {
                            infoPanel.setVisibility(View.VISIBLE);
                        } else if (newAngV == 90) {
                            infoPanel.setVisibility(View.VISIBLE);
                        } else if (newAngV == 270) {
                            infoPanel.setVisibility(View.VISIBLE);
                        } else if (newAngV == 180) {
                            infoPanel.setVisibility(View.VISIBLE);
                        } else {
                            infoPanel.setVisibility(View.GONE);
                        }
                        // Java's remainder keeps the sign of the sum, so the result stays within
                        // -360 to 360. For example, 350 + 20 gives 10 and -350 - 20 gives -10.
                        container.setRotation((angle + newAngle) % 360);
                        break;
                }
                container.invalidate();
                return true;
            }
        });

        deleteButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!free) {
                    parentLayout = (RelativeLayout) getParent();
                    // The parent is clicked before the sticker is removed, so its click handling
                    // runs while the sticker is still attached.
                    parentLayout.performClick();
                    parentLayout.removeView(container);
                }
            }
        });

    }

    /**
     * Returns width then height of the default display in pixels.
     */
    private int[] getScreenSizeInPixels() {
        int[] s = new int[2];
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        s[0] = displayMetrics.widthPixels;
        s[1] = displayMetrics.heightPixels;
        return s;
    }

    /**
     * INVISIBLE keeps the handles' layout space, so hiding them doesn't shift the image. A touch
     * on the image makes them visible again.
     */
    public void hideButtons() {
        optionButton.setVisibility(View.INVISIBLE);
        deleteButton.setVisibility(View.INVISIBLE);
        rotateButton.setVisibility(View.INVISIBLE);
        resizeButton.setVisibility(View.INVISIBLE);
        extraButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Extracts the alpha mask and draws it in opaque grey at the offset that extractAlpha reports.
     * The result is a same-size grey silhouette; the mask is recycled once drawn.
     */
    public Bitmap createShadow(Bitmap bitmap) {
        Bitmap resultBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultBitmap);
        int[] offset = new int[2];
        Bitmap bm = bitmap.extractAlpha(new Paint(), offset);
        Paint paint = new Paint();
        paint.setColor(0xff555555);
        canvas.drawBitmap(Bitmap.createScaledBitmap(bm, bm.getWidth(), bm.getHeight(), false), offset[0], offset[1], paint);
        bm.recycle();
        return resultBitmap;
    }

    public Bitmap getBitmapImage() {
        return bitmapImage;
    }

    /**
     * Valid only after setImage, which is the only place originalDrawable is assigned.
     */
    public Bitmap getOriginalBitmap() {
        BitmapDrawable drawable = ((BitmapDrawable) originalDrawable);
        Bitmap bitmap = drawable.getBitmap();
        return bitmap;
    }

    /**
     * Reads the image view's current alpha rather than the opacity field.
     */
    public float getmOpacity() {
        return imageView.getAlpha();
    }

    /**
     * Because the field is set first, setImage's null check fails and no shadow is built on this
     * path.
     */
    public void setBitmapImage(Bitmap bitmapImage) {
        this.bitmapImage = bitmapImage;
        this.setImage(this.bitmapImage);
    }

    public void setColor(int color) {
        // SRC_ATOP tints only the opaque pixels. The colour is kept in the tag so setImage can
        // reapply it.
        imageView.getDrawable().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        imageView.setTag(color);
    }

    public void setFree(boolean isFree) {
        this.free = isFree;
    }

    public void setImage(Bitmap bitmap) {
        // Only the first bitmap is adopted. Later calls redisplay the stored bitmap and ignore the
        // argument.
        if (bitmapImage == null) {
            this.bitmapImage = bitmap;
            this.shadowBitmap = createShadow(this.bitmapImage);
        }
        // Both branches show the same bitmap; only the bordered branch clears the background.
        if (borderless) {
            imageView.setImageBitmap(bitmapImage);
        } else {
            imageView.setImageBitmap(bitmapImage);
            imageView.setBackgroundResource(0);
        }
        // Captured so getOriginalBitmap can return the displayed bitmap.
        originalDrawable = imageView.getDrawable();
        imageView.setAlpha(opacity);
        setColor((Integer) imageView.getTag());
    }

    public void setOnDoubleTapListener(OnDoubleTapListener l) {
    }

    public interface OnDoubleTapListener {

    }

}
