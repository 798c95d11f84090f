/*
 * A sticker overlay that the user can move, resize, rotate or delete inside a RelativeLayout
 * parent: an image plus delete, rotate, resize, drag and toggle buttons inflated from a layout.
 * Touch listeners on the image, the resize button and the rotate button change this view's own
 * LayoutParams margins, size and rotation, and the delete button removes the view from its parent.
 * Each gesture saves its starting state in shared fields on ACTION_DOWN and reads it on
 * ACTION_MOVE, so a move only makes sense after its own down. The static accessors give the
 * anonymous listeners access to that state, and while free is set every listener consumes touches
 * without acting.
 */
package happybirthday.aibirthdaycake.aibirthdayphoto.frame.autoEraserFrame.view;

import happybirthday.aibirthdaycake.aibirthdayphoto.frame.R;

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

public class StickerImageView extends RelativeLayout {
   /**
    * When true, the three touch listeners return true, consuming the event without moving
    * anything, and the delete click does nothing.
    */
   private boolean free = false;
   private boolean keepBackground;
   public LayoutInflater layoutInflater;
   private ImageView imageView;
   private Bitmap image;
   private Bitmap shadowBitmap;
   private Drawable drawable;
   private float opacity = 1.0f;
   private Activity activity;
   private int[] screenSize;
   private RelativeLayout frameLayout;
   private Button deleteButton;
   private Button rotateButton;
   private Button dragButton;
   private RelativeLayout parentLayout;
   /**
    * Margins saved when a resize starts; resizing shifts the frame from these so that its centre
    * stays put.
    */
   private int startLeftMargin;
   private int startTopMargin;
   private Button resizeButton;
   /**
    * Frame size saved when a resize starts; each move computes the new size from this base, not
    * from the previous move.
    */
   private int baseWidth;
   private int baseHeight;
   /**
    * Shared by three gestures with different meanings: for an image drag it is the finger minus
    * the margins, for a resize the raw down point, and for a rotation the down point relative to
    * the centre with y pointing up.
    */
   private int touchOffsetX;
   private int touchOffsetY;
   /**
    * Centre of the frame in parent coordinates, saved when a rotation starts.
    */
   private int centerX;
   private int centerY;
   /**
    * Rotation of the frame when a rotation gesture starts; each move sets the rotation to this
    * plus the swept angle.
    */
   private float rotationAngle;
   public Button toggleButton;

    /**
     * toggleMode picks the toggle button's visibility: 1 shows it, 2 hides it, and any other value leaves
     * the layout's default. The same rule is applied again on every touch down on the image.
     */
    public StickerImageView(final Activity activity, int toggleMode) {
        super(activity);
        this.activity = activity;
        this.screenSize = getScreenSizeInPixels();
        this.frameLayout = this;
        this.touchOffsetX = 0;
        this.touchOffsetY = 0;
        this.centerX = 0;
        this.centerY = 0;
        this.layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.layoutInflater.inflate(R.layout.sticker_layout, this, true);

        // Starts as a square half the screen width on each side, for example 540 by 540 on a
        // screen 1080 pixels wide.
        this.frameLayout.setLayoutParams(new LayoutParams(this.screenSize[0] / 2, this.screenSize[0] / 2));

        this.imageView = (ImageView) findViewById(R.id.stickerImage);
        // The tag holds the current tint colour, and setImage reads it back to reapply the tint.
        // The starting 0 is a fully transparent colour, which SRC_ATOP leaves the image unchanged
        // with.
        this.imageView.setTag(Integer.valueOf(0));
        this.deleteButton = findViewById(R.id.deleteButton);
        this.rotateButton = findViewById(R.id.rotateButton);
        this.resizeButton = findViewById(R.id.resizeButton);
        this.toggleButton = findViewById(R.id.toggleButton);
        this.dragButton = findViewById(R.id.dragButton);
        if (toggleMode == 1) {
            this.toggleButton.setVisibility(View.VISIBLE);
        } else if (toggleMode == 2) {
            this.toggleButton.setVisibility(View.INVISIBLE);
        }
       this.imageView.setOnTouchListener(new View.OnTouchListener() {
           final GestureDetector detector = new GestureDetector(StickerImageView.getActivity(StickerImageView.this), new GestureDetector.SimpleOnGestureListener() {
               public boolean onDoubleTap(MotionEvent motionEvent) {
                   return false;
               }
           });

            public boolean onTouch(View view, MotionEvent motionEvent) {
                // While free, the event is still consumed, so the parent does not get it.
                if (StickerImageView.isFree(StickerImageView.this)) {
                    return StickerImageView.isFree(StickerImageView.this);
                }
                // This cast needs the parent to be a RelativeLayout, because the view's
                // LayoutParams come from its parent.
                LayoutParams layoutParams = (LayoutParams) StickerImageView.getFrameLayout(StickerImageView.this).getLayoutParams();
                int action = motionEvent.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_MOVE) {
                        int rawX = (int) motionEvent.getRawX();
                        int rawY = (int) motionEvent.getRawY();
                        StickerImageView.this.parentLayout = (RelativeLayout) StickerImageView.this.getParent();
                        // Moves the left margin only while it stays above minus four fifths of the
                        // frame width and below seven eighths of the parent width. With a 540
                        // frame in a 1080 parent the range is -432 to 945, and a move outside it
                        // keeps the old margin on that axis only.
                        if (((float) rawX) - ((float) StickerImageView.getTouchOffsetX(StickerImageView.this)) > ((float) (-((StickerImageView.getFrameLayout(StickerImageView.this).getWidth() * 4) / 5))) && ((float) rawX) - ((float) StickerImageView.getTouchOffsetX(StickerImageView.this)) < ((float) (StickerImageView.getParentLayout(StickerImageView.this).getWidth() - (StickerImageView.getParentLayout(StickerImageView.this).getWidth() / 8)))) {
                            layoutParams.leftMargin = rawX - StickerImageView.getTouchOffsetX(StickerImageView.this);
                        }
                        // The same limits as the horizontal check, using the frame and parent
                        // heights.
                        if (((float) rawY) - ((float) StickerImageView.getTouchOffsetY(StickerImageView.this)) > ((float) (-((StickerImageView.getFrameLayout(StickerImageView.this).getHeight() * 4) / 5))) && ((float) rawY) - ((float) StickerImageView.getTouchOffsetY(StickerImageView.this)) < ((float) (StickerImageView.getParentLayout(StickerImageView.this).getHeight() - (StickerImageView.getParentLayout(StickerImageView.this).getHeight() / 8)))) {
                            layoutParams.topMargin = rawY - StickerImageView.getTouchOffsetY(StickerImageView.this);
                        }
                        // Large negative right and bottom margins are applied together with the
                        // new left and top margins on every move.
                        layoutParams.rightMargin = -1000;
                        layoutParams.bottomMargin = -1000;
                        StickerImageView.getFrameLayout(StickerImageView.this).setLayoutParams(layoutParams);
                    }
                } else {
                    // Down selects the sticker: it clicks the frame, applies the toggle visibility
                    // rule again and shows the other controls, which hideControls hides.
                    StickerImageView.getFrameLayout(StickerImageView.this).performClick();
                    if (toggleMode == 1) {
                        StickerImageView.this.toggleButton.setVisibility(View.VISIBLE);
                    } else if (toggleMode == 2) {
                        StickerImageView.this.toggleButton.setVisibility(View.INVISIBLE);
                    }
                    StickerImageView.getDeleteButton(StickerImageView.this).setVisibility(View.VISIBLE);
                    StickerImageView.getRotateButton(StickerImageView.this).setVisibility(View.VISIBLE);
                    StickerImageView.getResizeButton(StickerImageView.this).setVisibility(View.VISIBLE);
                    StickerImageView.getDragButton(StickerImageView.this).setVisibility(View.VISIBLE);
                    // Saves the finger's offset from the frame's top-left corner, so later moves
                    // set margin = raw - offset. A down at raw x 300 with a left margin of 200
                    // gives an offset of 100, and a move to 350 puts the margin at 250.
                    StickerImageView.setTouchOffsetX(StickerImageView.this, (int) (motionEvent.getRawX() - ((float) layoutParams.leftMargin)));
                    StickerImageView.setTouchOffsetY(StickerImageView.this, (int) (motionEvent.getRawY() - ((float) layoutParams.topMargin)));
                }
                StickerImageView.getFrameLayout(StickerImageView.this).invalidate();
                this.detector.onTouchEvent(motionEvent);
                // Returning true keeps the stream of MOVE events coming to this listener.
                return true;
            }
        });
       this.resizeButton.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (StickerImageView.isFree(StickerImageView.this)) {
                    return StickerImageView.isFree(StickerImageView.this);
                }
                int rawX = (int) motionEvent.getRawX();
                int rawY = (int) motionEvent.getRawY();
                LayoutParams layoutParams = (LayoutParams) StickerImageView.getFrameLayout(StickerImageView.this).getLayoutParams();
                int action = motionEvent.getAction();
                // Up, cancel and pointer up end the resize with a long click.
                if (action != MotionEvent.ACTION_DOWN) {
                    // Up, cancel and pointer up end the resize, and performLongClick lets a
                    // long-click listener on the frame react to it.
                    if (!(action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_POINTER_UP)) {
                        if (action == MotionEvent.ACTION_MOVE) {
                            float touchOffsetY = ((float) rawY) - ((float) StickerImageView.getTouchOffsetY(StickerImageView.this));
                            float touchOffsetX = ((float) rawX) - ((float) StickerImageView.getTouchOffsetX(StickerImageView.this));
                            // Angle of the drag vector from the down point, moved from atan2's
                            // range of -180 to 180 into 0 to 360.
                            float degrees = (float) Math.toDegrees(Math.atan2((double) touchOffsetY, (double) touchOffsetX));
                            if (degrees < 0.0f) {
                                degrees += 360.0f;
                            }
                            int dragX = rawX - StickerImageView.getTouchOffsetX(StickerImageView.this);
                            int dragY = rawY - StickerImageView.getTouchOffsetY(StickerImageView.this);
                            int dragYSquared = dragY * dragY;
                            // Splits the drag into parts along the frame's rotated axes: its
                            // length times the cosine and sine of the drag angle minus the frame's
                            // rotation. Unrotated, a drag of (30, 40) has length 50 and an angle
                            // near 53.13 degrees, which gives cos 30 and sin 40.
                            int cos = (int) (Math.sqrt((double) ((dragX * dragX) + dragYSquared)) * Math.cos(Math.toRadians((double) (degrees - StickerImageView.getFrameLayout(StickerImageView.this).getRotation()))));
                            int sin = (int) (Math.sqrt((double) ((dragX * dragX) + dragYSquared)) * Math.sin(Math.toRadians((double) (degrees - StickerImageView.getFrameLayout(StickerImageView.this).getRotation()))));
                            // Each part is doubled and each margin moves back by one part, so the
                            // frame grows on both sides around a fixed centre. With (30, 40), the
                            // width grows by 60, the height by 80, and the margins shift left 30
                            // and up 40.
                            int newWidth = StickerImageView.getBaseWidth(StickerImageView.this) + (cos * 2);
                            int newHeight = StickerImageView.getBaseHeight(StickerImageView.this) + (sin * 2);
                            // 150 pixels is the least size on each axis; a move that would shrink
                            // below it leaves that axis's size and margin unchanged.
                            if (newWidth > 150) {
                                layoutParams.width = newWidth;
                                layoutParams.leftMargin = (int) (((float) StickerImageView.getStartLeftMargin(StickerImageView.this)) - ((float) cos));
                            }
                            if (newHeight > 150) {
                                layoutParams.height = newHeight;
                                layoutParams.topMargin = (int) (((float) StickerImageView.getStartTopMargin(StickerImageView.this)) - ((float) sin));
                            }
                            StickerImageView.getFrameLayout(StickerImageView.this).setLayoutParams(layoutParams);
                        }
                    } else {
                        StickerImageView.getFrameLayout(StickerImageView.this).performLongClick();
                    }
                } else {
                    // Down saves the raw touch point, the frame size and the margins that each
                    // later move measures from.
                    StickerImageView.setTouchOffsetX(StickerImageView.this, rawX);
                    StickerImageView.setTouchOffsetY(StickerImageView.this, rawY);
                    StickerImageView.setBaseWidth(StickerImageView.this, StickerImageView.getFrameLayout(StickerImageView.this).getWidth());
                    StickerImageView.setBaseHeight(StickerImageView.this, StickerImageView.getFrameLayout(StickerImageView.this).getHeight());
                    StickerImageView.getFrameLayout(StickerImageView.this).getLocationOnScreen(new int[2]);
                    StickerImageView.setStartLeftMargin(StickerImageView.this, layoutParams.leftMargin);
                    StickerImageView.setStartTopMargin(StickerImageView.this, layoutParams.topMargin);
                }
                StickerImageView.getFrameLayout(StickerImageView.this).invalidate();
                return true;
            }
        });
        this.rotateButton.setOnTouchListener(new View.OnTouchListener() {
           public boolean onTouch(View view, MotionEvent motionEvent) {
               if (StickerImageView.isFree(StickerImageView.this)) {
                   return StickerImageView.isFree(StickerImageView.this);
               }
               LayoutParams layoutParams = (LayoutParams) StickerImageView.getFrameLayout(StickerImageView.this).getLayoutParams();
                StickerImageView.this.parentLayout = (RelativeLayout) StickerImageView.this.getParent();
                int[] parentLocation = new int[2];
               StickerImageView.getParentLayout(StickerImageView.this).getLocationOnScreen(parentLocation);
               // Turns raw screen coordinates into the parent's coordinates, the same space as the
               // margins used for the centre.
               int rawX = ((int) motionEvent.getRawX()) - parentLocation[0];
               int rawY = ((int) motionEvent.getRawY()) - parentLocation[1];
               int action = motionEvent.getAction();
               if (action != MotionEvent.ACTION_DOWN) {
                   if (action == MotionEvent.ACTION_MOVE) {
                       // Start angle minus current angle, both measured with y pointing up, so a
                       // clockwise finger sweep gives a positive change as setRotation expects.
                       // Starting straight right of the centre (0 degrees) and moving straight
                       // below it (-90 degrees) gives 90. The result is cut down to whole degrees.
                       int degrees = (int) (Math.toDegrees(Math.atan2((double) StickerImageView.getTouchOffsetY(StickerImageView.this), (double) StickerImageView.getTouchOffsetX(StickerImageView.this))) - Math.toDegrees(Math.atan2((double) (StickerImageView.getCenterY(StickerImageView.this) - rawY), (double) (rawX - StickerImageView.getCenterX(StickerImageView.this)))));
                       StickerImageView.getFrameLayout(StickerImageView.this).setLayerType(View.LAYER_TYPE_HARDWARE, null);
                       System.out.println("ANGLE_SET== " + Math.abs(StickerImageView.getFrameLayout(StickerImageView.this).getRotation()));
                       // The modulo keeps the rotation between -360 and 360 while the start angle
                       // plus the change keeps growing.
                       StickerImageView.getFrameLayout(StickerImageView.this).setRotation((StickerImageView.getRotationAngle(StickerImageView.this) + ((float) degrees)) % 360.0f);
                   }
               } else {
                   // Down saves the current rotation and the centre, which is the margins plus
                   // half the size (this and frameLayout are the same view). It also saves the
                   // start vector from that centre with y flipped, to match the atan2 call on
                   // move.
                   StickerImageView.setRotationAngle(StickerImageView.this, StickerImageView.getFrameLayout(StickerImageView.this).getRotation());
                   StickerImageView.setCenterX(StickerImageView.this, layoutParams.leftMargin + (StickerImageView.this.getWidth() / 2));
                   StickerImageView.setCenterY(StickerImageView.this, layoutParams.topMargin + (StickerImageView.this.getHeight() / 2));
                   StickerImageView.setTouchOffsetX(StickerImageView.this, rawX - StickerImageView.getCenterX(StickerImageView.this));
                   StickerImageView.setTouchOffsetY(StickerImageView.this, StickerImageView.getCenterY(StickerImageView.this) - rawY);
                   System.out.println("ANGLE_SET=== " + StickerImageView.getRotationAngle(StickerImageView.this));
               }
               StickerImageView.getFrameLayout(StickerImageView.this).invalidate();
               return true;
           }
       });
       
        this.deleteButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (!StickerImageView.isFree(StickerImageView.this)) {
                    StickerImageView.this.parentLayout = (RelativeLayout) StickerImageView.this.getParent();
                    // Clicks the parent before removing this view from it.
                    StickerImageView.getParentLayout(StickerImageView.this).performClick();
                    StickerImageView.getParentLayout(StickerImageView.this).removeView(StickerImageView.getFrameLayout(StickerImageView.this));
                }
            }
        });
    }

    /**
     * Static accessors through which the anonymous listeners in the constructor read and write
     * this view's gesture state.
     */
    static void setRotationAngle(StickerImageView view, float rotationAngle) {
        view.rotationAngle = rotationAngle;
    }

    static boolean isFree(StickerImageView view) {
        return view.free;
    }

    static Activity getActivity(StickerImageView view) {
        return view.activity;
    }

    static int getBaseHeight(StickerImageView view) {
        return view.baseHeight;
    }

    static int getBaseWidth(StickerImageView view) {
        return view.baseWidth;
    }

    static int getTouchOffsetX(StickerImageView view) {
        return view.touchOffsetX;
    }

    static int getTouchOffsetY(StickerImageView view) {
        return view.touchOffsetY;
    }

    static Button getDeleteButton(StickerImageView view) {
        return view.deleteButton;
    }

    /**
     * Reads the display size in pixels, width first and then height, through the activity, so the
     * activity field must be set before this is called, as the constructor does.
     */
    private int[] getScreenSizeInPixels() {
       int[] size = new int[2];
       DisplayMetrics displayMetrics = new DisplayMetrics();
       this.activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
       size[0] = displayMetrics.widthPixels;
       size[1] = displayMetrics.heightPixels;
       return size;
    }

    static Button getRotateButton(StickerImageView view) {
        return view.rotateButton;
    }

    static Button getDragButton(StickerImageView view) {
        return view.dragButton;
    }

    static Button getResizeButton(StickerImageView view) {
        return view.resizeButton;
    }

    static int getStartLeftMargin(StickerImageView view) {
        return view.startLeftMargin;
    }

    static int getStartTopMargin(StickerImageView view) {
        return view.startTopMargin;
    }

    static RelativeLayout getParentLayout(StickerImageView view) {
        return view.parentLayout;
    }

    static RelativeLayout getFrameLayout(StickerImageView view) {
        return view.frameLayout;
    }

    static int getCenterX(StickerImageView view) {
        return view.centerX;
    }

    static int getCenterY(StickerImageView view) {
        return view.centerY;
    }

    static float getRotationAngle(StickerImageView view) {
        return view.rotationAngle;
    }

    static void setBaseHeight(StickerImageView view, int baseHeight) {
        view.baseHeight = baseHeight;
    }

    static void setBaseWidth(StickerImageView view, int baseWidth) {
        view.baseWidth = baseWidth;
    }

    static void setTouchOffsetX(StickerImageView view, int touchOffsetX) {
        view.touchOffsetX = touchOffsetX;
    }

    static void setTouchOffsetY(StickerImageView view, int touchOffsetY) {
        view.touchOffsetY = touchOffsetY;
    }

    static void setStartLeftMargin(StickerImageView view, int startLeftMargin) {
        view.startLeftMargin = startLeftMargin;
    }

    static void setStartTopMargin(StickerImageView view, int startTopMargin) {
        view.startTopMargin = startTopMargin;
    }

    static void setCenterX(StickerImageView view, int centerX) {
        view.centerX = centerX;
    }

    static void setCenterY(StickerImageView view, int centerY) {
        view.centerY = centerY;
    }

    /**
     * Tints the current drawable with SRC_ATOP, which changes only the image's opaque pixels, and
     * stores the colour in the tag for setImage to reapply. An ImageView with no drawable fails
     * here.
     */
    public void setColor(int color) {
        this.imageView.getDrawable().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        this.imageView.setTag(Integer.valueOf(color));
    }

    /**
     * Hides all five controls; the next touch down on the image shows all except the toggle button
     * again, whose visibility follows the toggle mode.
     */
    public void hideControls() {
        this.toggleButton.setVisibility(View.INVISIBLE);
        this.deleteButton.setVisibility(View.INVISIBLE);
        this.rotateButton.setVisibility(View.INVISIBLE);
        this.resizeButton.setVisibility(View.INVISIBLE);
        this.dragButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Only the first bitmap is stored, together with its shadow. After that, this method shows the
     * stored image and not its argument, so setBitmapImage is the way to change the picture.
     */
    public void setImage(Bitmap bitmap) {
           if (this.image == null) {
               this.image = bitmap;
               this.shadowBitmap = createShadow(this.image);
           }
           if (this.keepBackground) {
               this.imageView.setImageBitmap(this.image);
           } else {
               this.imageView.setImageBitmap(this.image);
               this.imageView.setBackgroundResource(0);
           }
           // Opacity and tint are applied again after each image change, so they survive a change
           // of bitmap.
           this.imageView.setAlpha(this.opacity);
           setColor(((Integer) this.imageView.getTag()).intValue());
    }

    public Bitmap getBitmapImage() {
        return this.image;
    }

    /**
     * Replaces the stored image before calling setImage so the new bitmap is shown. The shadow
     * still comes from the first bitmap, because setImage builds it only when no image was stored.
     */
    public void setBitmapImage(Bitmap bitmap) {
        this.image = bitmap;
        setImage(bitmap);
    }

    /**
     * Returns the bitmap behind the displayed drawable, without the tint, which is set on the
     * drawable. It needs that drawable to be a BitmapDrawable, as setImageBitmap makes it.
     */
    public Bitmap getOriginalBitmap() {
        return ((BitmapDrawable) this.imageView.getDrawable()).getBitmap();
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    /**
     * Makes a bitmap of the same size that holds the source's alpha outline filled with a single
     * paint colour. extractAlpha can return a mask offset from the source, so the mask is drawn at
     * that offset, and it is recycled once drawn.
     */
    public Bitmap createShadow(Bitmap bitmap) {
       Bitmap shadow = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
       Canvas canvas = new Canvas(shadow);
       int[] offset = new int[2];
       Bitmap alphaMask = bitmap.extractAlpha(new Paint(), offset);
       Paint paint = new Paint();
        paint.setColor(-11184811);
       canvas.drawBitmap(Bitmap.createScaledBitmap(alphaMask, alphaMask.getWidth(), alphaMask.getHeight(), false), (float) offset[0], (float) offset[1], paint);
       alphaMask.recycle();
       return shadow;
    }

    /**
     * Reports the opacity the ImageView holds now, which setImage sets from the opacity field.
     */
    public float getmOpacity() {
        return this.imageView.getAlpha();
    }

     public interface OnDoubleTapListener {

    }

    public void setOnDoubleTapListener(OnDoubleTapListener onDoubleTapListener) {

    }
}
