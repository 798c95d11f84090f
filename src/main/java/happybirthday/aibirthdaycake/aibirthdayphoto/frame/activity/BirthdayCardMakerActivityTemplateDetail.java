/*
 * Lets the user place a picked photo into a mask-and-frame template, edit it, add text and image
 * stickers, and save the composed screen as a JPEG before opening a preview. onCreate launches the
 * photo picker at once. The picked image comes back through Glide targets and the segmentation or
 * crop callbacks, which set processedBitmap. Every later tool (filter, adjust, erase, flip,
 * editor) also replaces processedBitmap and then calls showTemplate, which rebuilds the canvas
 * from scratch: the photo goes into the mask slot and the frame is drawn on top. Stickers live in
 * a separate stickerLayer, so rebuilds leave them in place, while text styling is kept in static
 * fields shared by every text sticker.
 */
package happybirthday.aibirthdaycake.aibirthdayphoto.frame.activity;

import filters.ArtItem;
import filters.AdManager;
import filters.AsyncTemplateDownloader;
import utils.RewardAdManager;
import filters.StoragePaths;

import photoview.PhotoItemView;


import app.gallery.FrameAdapter;
import app.gallery.ThumbnailAdapter;
import app.gallery2.FontAdapter;
import app.gallery2.StickerAdapter;
import app.sticker.AutoBackgroundSaver;
import app.sticker.StickerAssets;
import app.sticker.TransparentDialogFragment;

import editor.EditActionListener;

import sticker.StyleManager;

import editor.ImageEditor;

import model.MaskFrameItem;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.media.MediaScannerConnection;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import happybirthday.aibirthdaycake.aibirthdayphoto.frame.R;
import happybirthday.aibirthdaycake.aibirthdayphoto.frame.autoEraserFrame.BirthdayPhotoEraseActivity;
import happybirthday.aibirthdaycake.aibirthdayphoto.frame.autoEraserFrame.view.ColorChangeListener;
import happybirthday.aibirthdaycake.aibirthdayphoto.frame.autoEraserFrame.view.ColorSeekBar;
import happybirthday.aibirthdaycake.aibirthdayphoto.frame.autoEraserFrame.view.StickerImageView;
import happybirthday.aibirthdaycake.aibirthdayphoto.frame.autoEraserFrame.view.StickerTextView;
import happybirthday.aibirthdaycake.aibirthdayphoto.frame.stickerview.AutoResizeTextView;
import happybirthday.aibirthdaycake.aibirthdayphoto.frame.template.AdjustImageActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;

import org.wysaid.nativePort.CGENativeLibrary;

public class BirthdayCardMakerActivityTemplateDetail extends DialogActivity implements ThumbnailAdapter.ThumbnailPickListener, PhotoItemView.OnImageClickListener, FrameAdapter.FrameSelectListener, EditActionListener, StyleManager.StyleListener, ImageEditor.EditorListener, StickerTextView.TextEditHost {
    /**
     * Source bitmap for the current filter, as handed to onSelect. The effect bar always refilters
     * this bitmap, so moving the bar never stacks one filter pass on another.
     */
    private static Bitmap selectedBitmap;
    /**
     * Filter command of the last chosen preset, passed unchanged to
     * CGENativeLibrary.filterImage_MultipleEffects.
     */
    private static String currentCommand = "";
    /**
     * Gradient rotation in degrees, taken from the angle bar. The gradient reset button restores
     * it to 150.
     */
    private static int gradientAngle = 150;
    /**
     * The text style fields from here down are static, so they hold the last value chosen in the
     * style sheet for every text sticker and outlive this activity instance.
     */
    private static int gradientEndColor = Color.MAGENTA;
    private static int gradientStartColor = Color.WHITE;
    /**
     * Starts at 255.0f, but the transparency listener stores progress / 255.0f here, so a progress
     * of 255 gives 1.0f and 128 gives about 0.502f.
     */
    private static float textOpacity = 255.0f;
    private static int textColor = Color.BLACK;
    /**
     * Template currently on screen. Each rebuild after an edit calls showTemplate(selectedItem).
     * It is set in onCreate from items and again in showTemplate.
     */
    private static MaskFrameItem selectedItem;
    /**
     * Set in onCreate and returned by getInstance, so other classes can reach the live activity.
     */
    static BirthdayCardMakerActivityTemplateDetail instance;
    private static Typeface textTypeface = Typeface.DEFAULT;
    private static int backgroundColor = Color.WHITE;
    private static int backgroundRadius = 20;
    private static int backgroundAlpha = 255;
    private static float strokeWidth = 6.0f;
    private static int strokeColor = Color.WHITE;
    private static int shadowColor = Color.WHITE;
    private static int glowColor = Color.WHITE;
    /**
     * Glow or shadow depth handed to setIntensityOffset. It is written by the depth bar and by the
     * glow reset.
     */
    private static int glowIntensity = 2;
    /**
     * Horizontal text shadow offset, stored as bar progress minus 50, so the range is centred on
     * zero.
     */
    private static int textXOffset = 1;
    private static int textYOffset = 1;
    /**
     * Kept as a field so the key listener and the dialog buttons, which are created before it
     * exists, can dismiss it or change it.
     */
    private androidx.appcompat.app.AlertDialog textEditDialog;
    private LinearLayout stickerButton;
    private RecyclerView stickerRecycler;
    private StyleManager styleManager;
    private LinearLayout eraseButton;
    private LinearLayout flipButton;
    private LinearLayout editorButton;
    private RelativeLayout captureLayout;
    private RelativeLayout rewardLockLayout;
    ImageView overlayImage;
    private TextView saveButton;
    /**
     * Drawing cache of captureLayout taken on save. The background writer compresses it to JPEG.
     */
    private Bitmap capturedBitmap;
    /**
     * Written on the save worker thread and read on the main thread after the post. It holds a
     * content Uri string on Android Q and newer, a file path on older versions, and null when the
     * save failed.
     */
    private String savedPath;
    private LinearLayout progressLayout;
    private LinearLayout toolPanel;
    private SeekBar effectSeekBar;
    private TransparentDialogFragment loadingDialog;
    /**
     * Main-looper handler, used to delay the interstitial after a save.
     */
    private Handler mainHandler;
    private RecyclerView thumbnailRecycler;
    private RecyclerView frameRecycler;
    private LinearLayout textButton;
    private RelativeLayout stickerLayer;
    private StickerTextView selectedTextView;
    /**
     * Templates that are neither hidden nor locked, copied in onCreate. templatePosition and the
     * thumbnail adapter both index this filtered list.
     */
    private ArrayList<MaskFrameItem> items = new ArrayList<>();
    /**
     * Ratio of the fitted view size to the frame image size, recomputed in setupPhotoView and used
     * to scale the slot's size and offset.
     */
    private float internalScale = 1.0f;
    /**
     * Output scale ratio last passed to setupPhotoView, which is fitScale.
     */
    private float outputScale = 1.0f;
    /**
     * Recomputed by AutoBackgroundSaver.calculateScaleFactor on every layout pass of
     * canvasContainer.
     */
    private float fitScale = 1.0f;
    /**
     * Filtered previews of a 150 by 150 thumbnail, rebuilt by loadThumbnails and handed to the
     * FrameAdapter.
     */
    public List<Bitmap> thumbnails = new ArrayList<>();
    /**
     * CGE asks this callback for named resources. They are read from the app's assets, and null is
     * returned when the asset cannot be opened.
     */
    public CGENativeLibrary.LoadImageCallback loadImageCallback = new CGENativeLibrary.LoadImageCallback() {
        @Override
        public Bitmap loadImage(String name, Object arg) {
            try (InputStream asset = BirthdayCardMakerActivityTemplateDetail.this.getAssets().open(name)) {
                return BitmapFactory.decodeStream(asset);
            } catch (IOException e) {
                return null;
            }
        }

        @Override
        public void loadImageOK(Bitmap bitmap, Object arg) {
            // Called once the library has finished with the loaded resource, so the bitmap is
            // recycled here to free its pixels.
            bitmap.recycle();
        }
    };
    /**
     * Incremented before each sticker is created, so stickers get the distinct ids 1, 2, 3 and so
     * on. finishAllEditing and the click handlers find stickers by these ids.
     */
    private int viewIdCounter = 0;
    /**
     * Gates the effect bar. Only onSelect sets it true, and each tool button and the back
     * confirmation clear it, so moving the bar after switching tools does nothing.
     */
    private boolean effectEnabled = false;
    /**
     * True until the first segmentation result arrives. While it is true, onExit closes the
     * screen, because no photo has been placed yet.
     */
    boolean firstLoad = true;
    /**
     * When true, the next segmentation result goes through the downscaling in onCropResult instead
     * of being used as it is.
     */
    boolean cropRequested = false;
    /**
     * The launchers are registered in the constructor because registerForActivityResult must be
     * called before the activity reaches the STARTED state.
     */
    ActivityResultLauncher<PickVisualMediaRequest> initialPicker;
    ActivityResultLauncher<PickVisualMediaRequest> replacePicker;
    ActivityResultLauncher<Intent> eraseLauncher;
    /**
     * Photo slot offset inside the frame image, in frame pixels. addPhotoItem multiplies it by
     * internalScale to get on-screen margins.
     */
    private int itemX;
    private int itemY;
    /**
     * Mask decoded at full size in showTemplate and given to each new PhotoItemView.
     */
    private Bitmap maskBitmap;
    private int viewWidth;
    private int viewHeight;
    private int imageWidth;
    private int imageHeight;
    private RelativeLayout canvasContainer;
    /**
     * Rebuilt as a fresh layout on every showTemplate call and placed centred in canvasContainer
     * at the fitted size.
     */
    private RelativeLayout canvasLayout;
    private Bitmap frameBitmap;
    /**
     * The user's current photo. Every tool reads it and replaces it, and showTemplate displays it
     * inside the mask slot.
     */
    private Bitmap processedBitmap;
    /**
     * Index into the filtered items list, read from the "templatePos" extra with a default of 0.
     */
    private int templatePosition;
    private LinearLayout replaceButton;
    private LinearLayout templateButton;
    private LinearLayout filterButton;
    private LinearLayout adjustButton;

    public BirthdayCardMakerActivityTemplateDetail() {
        // A null uri means the user left the picker without choosing. onInitialPhotoPicked handles
        // that case.
        this.initialPicker = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> onInitialPhotoPicked(uri));
        this.replacePicker = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> onReplacePhotoPicked(uri));
        // Starts the erase screen. On success, its result names a cut-out image file.
        this.eraseLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // Cancelled erase sessions leave processedBitmap unchanged.
                if (result.getResultCode() == RESULT_OK) {
                    // The erase screen's cut-out file path. Glide loads it with disk and memory
                    // caching both off, so a file rewritten at the same path is read fresh.
                    String stringExtra = result.getData().getStringExtra("cut_out_image_file");
                    Glide.with(BirthdayCardMakerActivityTemplateDetail.this).asBitmap().load(stringExtra).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onLoadCleared(Drawable drawable) {
                        }

                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            // The cut-out replaces the current photo, and the canvas is rebuilt
                            // around it.
                            BirthdayCardMakerActivityTemplateDetail.this.processedBitmap = bitmap;
                            BirthdayCardMakerActivityTemplateDetail.this.showTemplate(BirthdayCardMakerActivityTemplateDetail.selectedItem);
                        }
                    });
                }
            }
        });
    }

    /**
     * Commits any open editing, then adds an image sticker with the next id on top of
     * stickerLayer. The type is passed on to StickerImageView; onStickerAdded uses 2.
     */
    private void addImageSticker(Bitmap bitmap, int type) {
        finishAllEditing();
        this.viewIdCounter++;
        final StickerImageView imageStickerView = new StickerImageView(this, type);
        imageStickerView.setBitmapImage(bitmap);
        this.stickerLayer.addView(imageStickerView);
        imageStickerView.setId(this.viewIdCounter);
        imageStickerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Moves the tapped sticker to the end of stickerLayer's child list, so it draws
                // above the others.
                imageStickerView.bringToFront();
                int childCount = BirthdayCardMakerActivityTemplateDetail.this.stickerLayer.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    if (BirthdayCardMakerActivityTemplateDetail.this.stickerLayer.getChildAt(i) instanceof StickerImageView) {
                        StickerImageView child = (StickerImageView) BirthdayCardMakerActivityTemplateDetail.this.findViewById(BirthdayCardMakerActivityTemplateDetail.this.stickerLayer.getChildAt(i).getId());
                    }
                }
                // Hides the controls of every image sticker and commits the text stickers.
                BirthdayCardMakerActivityTemplateDetail.this.finishAllEditing();
            }
        });
    }

    /**
     * Builds the photo slot. Its size is the mask image's pixel size times scale. For example, a
     * 600 by 800 mask at scale 0.5 gives a 300 by 400 view, and itemX 100 becomes a left margin of
     * 50.
     */
    private void addPhotoItem(float scale, float outputScaleRatio, MaskFrameItem item) {
        PhotoItemView photoItemView = new PhotoItemView(this, this.maskBitmap);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the mask file's header for its dimensions; no pixels are allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(item.getMaskPath(), options);
        float width = scale * options.outWidth;
        float height = scale * options.outHeight;
        photoItemView.setSizeAndScale(width, height, outputScaleRatio);
        photoItemView.setOnImageClickListener(this);
        // Both the view size and the margins are truncated to whole pixels, so a computed width of
        // 299.7 becomes 299.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) width, (int) height);
        layoutParams.leftMargin = (int) (this.itemX * scale);
        layoutParams.topMargin = (int) (this.itemY * scale);
        // The PhotoItemView keeps these params as its starting placement.
        photoItemView.setOriginalLayoutParams(layoutParams);
        this.canvasLayout.addView(photoItemView, layoutParams);
        // The slot shows processedBitmap, the user's edited photo, while the PhotoItemView was
        // built from maskBitmap, the decoded mask.
        photoItemView.setImageBitmap(this.processedBitmap);
        System.out.println("fhjgjkgh== addPhotoItemView, item.x=" + this.itemX + ", item.y=" + this.itemY + ", scale=" + scale);
    }

    /**
     * Commits any open editing, then adds a white text sticker with the next id. The text button
     * passes the placeholder "Double tap to edit", which showTextEditDialog shows as an empty
     * field.
     */
    private void addTextSticker(String text) {
        finishAllEditing();
        this.viewIdCounter++;
        final StickerTextView textStickerView = new StickerTextView(this, text);
        textStickerView.setColorText(Color.WHITE);
        textStickerView.setId(this.viewIdCounter);
        this.stickerLayer.addView(textStickerView);
        // bringToFront moves the tapped sticker to the end of the child list. The loop below
        // therefore ends with selectedTextView set to the tapped sticker, as the last
        // StickerTextView it visits.
        textStickerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                textStickerView.bringToFront();
                int childCount = BirthdayCardMakerActivityTemplateDetail.this.stickerLayer.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    if (BirthdayCardMakerActivityTemplateDetail.this.stickerLayer.getChildAt(i) instanceof StickerTextView) {
                        BirthdayCardMakerActivityTemplateDetail.this.selectedTextView = (StickerTextView) BirthdayCardMakerActivityTemplateDetail.this.findViewById(BirthdayCardMakerActivityTemplateDetail.this.stickerLayer.getChildAt(i).getId());
                        // For text stickers, the editIcon listener is replaced with one that
                        // opens the style sheet for selectedTextView.
                        BirthdayCardMakerActivityTemplateDetail.this.selectedTextView.editIcon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view2) {
                                BirthdayCardMakerActivityTemplateDetail.this.showStyleSheet();
                            }
                        });
                    }
                }
                BirthdayCardMakerActivityTemplateDetail.this.finishAllEditing();
            }
        });
    }

    /**
     * Exits early when the fitted size is zero. computeFitSize returns 0 by 0 while
     * canvasContainer has not been laid out yet, and in that case nothing is added to
     * canvasLayout.
     */
    private void setupPhotoView(int width, int height, float scaleRatio, Bitmap frame, Bitmap mask, MaskFrameItem item) {
        if (width < 1 || height < 1) {
            return;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        // Reads the frame's pixel size from its header only. That size, not the decoded frame
        // bitmap, drives the scale.
        BitmapFactory.decodeFile(item.getFramePath(), options);

        this.imageWidth = options.outWidth;
        this.imageHeight = options.outHeight;

        this.viewWidth = width;
        this.viewHeight = height;
        this.outputScale = scaleRatio;

        // Example: a 1080 by 1920 frame fitted into 540 by 960 gives max(2, 2) = 2 from
        // calculateScale, so internalScale is 0.5.
        this.internalScale = 1.0f / this.calculateScale(this.imageWidth, this.imageHeight, width, height);
        Log.d("fhjgjkgh==1", "NEW mImageWidth = " + this.imageWidth + "mImageHeight = " + this.imageHeight
                + " outputScaleRatio = " + scaleRatio + " mInternalScaleRatio = " + this.internalScale
                + " viewWidth = " + width + " viewHeight = " + height);

        // The photo slot is added before the frame view, which keeps the slot below the frame in
        // drawing order.
        this.addPhotoItem(this.internalScale, scaleRatio, item);

        ImageView imageView = new ImageView(this);
        imageView.setImageBitmap(frame);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The frame ImageView is added after the photo item, so it is drawn above it and only the
        // mask area of the photo shows through. It fills canvasLayout.
        this.canvasLayout.addView(imageView, lp);
    }


    /**
     * Returns the larger of the two shrink ratios, so dividing by it fits both dimensions inside
     * the destination. For example, 1000 by 2000 into 500 by 800 gives max(2, 2.5) = 2.5.
     */
    private float calculateScale(int srcWidth, int srcHeight, int dstWidth, int dstHeight) {
        return Math.max((float) srcWidth / (float) dstWidth, (float) srcHeight / (float) dstHeight);
    }

    /**
     * Fits a width and height inside canvasContainer while keeping their aspect ratio, and returns
     * {width, height}. For example, 1000 by 2000 in a 500 by 800 container gives a ratio of 2.5 on
     * height, so the result is {400, 800}.
     */
    private int[] computeFitSize(int width, int height) {
        int[] size = new int[2];
        float max = Math.max(((float) width) / ((float) this.getCanvasWidth()), ((float) height) / ((float) this.getCanvasHeight()));
        // When the width ratio is the larger one, or the two are equal, width fills the container
        // and height is scaled. Otherwise height fills.
        if (max == (((float) width) / ((float) this.getCanvasWidth())) ){
            size[0] = this.getCanvasWidth();
            size[1] = (int) (height / max);
        } else {
            size[0] = (int) (width / max);
            size[1] = this.getCanvasHeight();
        }
        return size;
    }

    /**
     * Rebuilds the whole canvas on every call: it makes a fresh canvasLayout, decodes the mask and
     * frame, fits them to the container, adds the photo slot and the frame, and then swaps the
     * result into canvasContainer. It needs processedBitmap to be set and both template files to
     * be present at the item's paths.
     */
    void showTemplate(MaskFrameItem item) {
        selectedItem = item;

        // Math.toIntExact throws ArithmeticException for coordinates outside the int range.
        this.itemX = Math.toIntExact(item.getX());
        this.itemY = Math.toIntExact(item.getY());

        canvasLayout = new RelativeLayout(this);

        BitmapFactory.Options opt = new BitmapFactory.Options();
        // The mask is decoded with its pixels, because PhotoItemView is built from the mask bitmap
        // and not just from its size.
        this.maskBitmap = BitmapFactory.decodeFile(item.getMaskPath(), opt);

        BitmapFactory.Options opt2 = new BitmapFactory.Options();
        // The frame path is set by prepareTemplate, which downloads the frame first when it is
        // missing.
        Bitmap bitmap = BitmapFactory.decodeFile(item.getFramePath(), opt2);
        this.frameBitmap = bitmap;

        // Fit the frame size into the canvas container
        int[] fitSize = this.computeFitSize(bitmap.getWidth(), bitmap.getHeight());
        this.setupPhotoView(fitSize[0], fitSize[1], this.fitScale, this.frameBitmap, maskBitmap, item);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                fitSize[0], fitSize[1]
        );
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // Drops the previous canvasLayout so rebuilds do not stack. Stickers are in stickerLayer,
        // so they stay.
        canvasContainer.removeAllViews();
        this.canvasContainer.addView(this.canvasLayout, layoutParams);
        // Hides the spinner that the pickers, the filter button and the save button turn on.
        this.progressLayout.setVisibility(View.GONE);
    }


    /**
     * Commits every text sticker and hides the controls on every image sticker. Text stickers left
     * empty after commit are removed. It runs before any sticker is added, on sticker taps, on
     * canvas taps and before saving.
     */
    private void finishAllEditing() {
        int childCount = this.stickerLayer.getChildCount();
        // Walked from the end, so removing an empty text sticker shifts no child still to come.
        for (int i = childCount - 1; i >= 0; i--) {
            if (this.stickerLayer.getChildAt(i) instanceof StickerTextView) {
                // Stickers are looked up by id through findViewById, which relies on the distinct
                // ids given out through viewIdCounter.
                final StickerTextView textStickerView = (StickerTextView) findViewById(this.stickerLayer.getChildAt(i).getId());
                textStickerView.applyText();
                if (textStickerView.textView.getText().toString().isEmpty()) {
                    this.stickerLayer.removeView(textStickerView);
                }
                // Called once for each text sticker; hideKeyboard ignores its own failures.
                this.hideKeyboard(this);
            } else if (this.stickerLayer.getChildAt(i) instanceof StickerImageView) {
                ((StickerImageView) findViewById(this.stickerLayer.getChildAt(i).getId())).hideControls();
            }
        }
    }

    /**
     * Converts the screen width from pixels to dp for the adaptive banner. For example, 1080 px at
     * density 3.0 gives 360 dp.
     */
    private AdSize getAdSize() {
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (((float) displayMetrics.widthPixels) / displayMetrics.density));
    }

    public static BirthdayCardMakerActivityTemplateDetail getInstance() {
        return instance;
    }

    /**
     * Both canvas getters return 0 until canvasContainer has been laid out.
     */
    private int getCanvasHeight() {
        return this.canvasContainer.getHeight();
    }

    private int getCanvasWidth() {
        return this.canvasContainer.getWidth();
    }

    /**
     * All eight radii (an x and a y value for each of the four corners) are the same, so this
     * draws a uniformly rounded, filled rectangle. Callers set the alpha afterwards through
     * getBackgroundColor().setAlpha.
     */
    private Drawable createRoundedBackground(int color, int radius) {
        ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(new float[]{(float) radius, (float) radius, (float) radius, (float) radius, (float) radius, (float) radius, (float) radius, (float) radius}, null, null));
        shapeDrawable.getPaint().setColor(color);
        shapeDrawable.getPaint().setStyle(Paint.Style.FILL);
        shapeDrawable.getPaint().setAntiAlias(true);
        // setFlags replaces every paint flag with this one.
        shapeDrawable.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
        return shapeDrawable;
    }

    /**
     * getCurrentFocus can be null when no view has focus. The catch swallows that exception and
     * any other, so the call then simply does nothing.
     */
    private void hideKeyboard(BirthdayCardMakerActivityTemplateDetail activity) {
        try {
            ((InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
        }
    }

    /**
     * On a chosen image, Glide decodes it uncached into StartBitmapTarget. With no image chosen,
     * the screen closes, since there is nothing to edit.
     */
    private void onInitialPhotoPicked(Uri uri) {
        if (uri != null) {
            Log.d("PhotoPicker", "1 Selected URI: " + uri);
            Glide.with(this).asBitmap().load(uri).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(new StartBitmapTarget(this));
            return;
        }
        Log.d("PhotoPicker", "No media selected");
        finish();
        progressLayout.setVisibility(View.GONE);
    }

    /**
     * On a chosen image, Glide decodes it uncached into EndBitmapTarget. With no image chosen,
     * only the spinner is hidden and the current photo stays, while the panels hidden by the
     * replace button stay hidden.
     */
    private void onReplacePhotoPicked(Uri uri) {
        if (uri != null) {
            Log.d("PhotoPicker", "2 Selected URI: " + uri);
            Glide.with(this).asBitmap().load(uri).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(new EndBitmapTarget(this));
            return;
        }
        Log.d("PhotoPicker", "No media selected");
        progressLayout.setVisibility(View.GONE);
    }

    /**
     * Called from the exit dialog's close button. super.onBackPressed skips this class's own
     * override, so the default back handling runs instead of opening the dialog again.
     */
    private void confirmBack(final AlertDialog alertDialog, View view) {
        this.effectEnabled = false;
        alertDialog.dismiss();
        super.onBackPressed();
    }

    /**
     * Closes the exit dialog and keeps the user on the editor.
     */
    private static void dismissDialog(AlertDialog alertDialog, View view) {
        alertDialog.dismiss();
    }

    /**
     * On a new single-thread executor, this refills thumbnails with every filter applied to a 150
     * by 150 center-cropped thumbnail of the bitmap. It then posts to the main thread to install a
     * FrameAdapter and hide the spinner.
     */
    private void loadThumbnails(final Bitmap bitmap) {
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                BirthdayCardMakerActivityTemplateDetail.this.thumbnails.clear();
                // The filters run on the small thumbnail, not the full photo. The full bitmap is
                // passed to the adapter separately.
                BirthdayCardMakerActivityTemplateDetail.this.thumbnails.addAll(ArtItem.applyAllFilters(ThumbnailUtils.extractThumbnail(bitmap, 150, 150)));
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // The adapter gets this activity as its listener, so tapping a preset
                        // calls onSelect.
                        BirthdayCardMakerActivityTemplateDetail.this.frameRecycler.setAdapter(new FrameAdapter(BirthdayCardMakerActivityTemplateDetail.this, BirthdayCardMakerActivityTemplateDetail.this, BirthdayCardMakerActivityTemplateDetail.this.thumbnails, Arrays.asList(ArtItem.lutPresets), bitmap));
                        BirthdayCardMakerActivityTemplateDetail.this.progressLayout.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    /**
     * Builds a vertical two-color gradient from the top of the text view to its height, mirrored
     * beyond that height, then rotates it by angle degrees about the origin. For example, 90 turns
     * it to run sideways.
     */
    private void applyTextGradient(int startColor, int endColor, int angle) {
        LinearGradient linearGradient = new LinearGradient(0.0f, 0.0f, 0.0f, (float) this.selectedTextView.getHeight(), new int[]{startColor, endColor}, null, Shader.TileMode.MIRROR);
        Matrix matrix = new Matrix();
        matrix.setRotate((float) angle);
        linearGradient.setLocalMatrix(matrix);
        this.selectedTextView.setTextShader(linearGradient);
    }

    /**
     * Always filters the given source bitmap and then rebuilds the canvas. The effect bar passes
     * progress / 100, so 40 gives an intensity of 0.4.
     */
    private void applyEffect(Bitmap bitmap, String command, float intensity) {
        this.processedBitmap = CGENativeLibrary.filterImage_MultipleEffects(bitmap, command, intensity);
        this.showTemplate(selectedItem);
    }

    /**
     * When an interstitial is loaded and isOptionC() is true, this shows a loading dialog and,
     * 2500 ms later, the ad. The preview opens once the ad is dismissed or fails to show.
     * Otherwise the preview opens at once. In every case the preview gets the path and the type
     * "mask_frame".
     */
    private void saveAndOpenPreview(String path) {
        if (AdManager.interstitialAd != null && isOptionC()) {
            loadingDialog.show(getSupportFragmentManager(), "loadingDialog");
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadingDialog.dismiss();
                    AdManager.interstitialAd.show(BirthdayCardMakerActivityTemplateDetail.this);
                    AdManager.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Clears the shared ad once it is on screen, so the same ad is not
                            // shown again.
                            AdManager.interstitialAd = null;
                            Log.d("TAG", "The ad was shown.");
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            Toast.makeText(BirthdayCardMakerActivityTemplateDetail.this.getApplicationContext(), "Save image successfully", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(BirthdayCardMakerActivityTemplateDetail.this, HappyBirthdayImagePreviewGallery.class);
                            intent.putExtra("path", path);
                            intent.putExtra("type", "mask_frame");
                            BirthdayCardMakerActivityTemplateDetail.this.startActivity(intent);
                            // Turns off the drawing cache that the save button turned on for the
                            // capture.
                            BirthdayCardMakerActivityTemplateDetail.this.captureLayout.setDrawingCacheEnabled(false);
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Toast.makeText(BirthdayCardMakerActivityTemplateDetail.this.getApplicationContext(), "Save image successfully", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(BirthdayCardMakerActivityTemplateDetail.this, HappyBirthdayImagePreviewGallery.class);
                            intent.putExtra("path", path);
                            intent.putExtra("type", "mask_frame");
                            BirthdayCardMakerActivityTemplateDetail.this.startActivity(intent);
                            BirthdayCardMakerActivityTemplateDetail.this.captureLayout.setDrawingCacheEnabled(false);
                            // After a dismissal, a new interstitial is requested for the next
                            // save.
                            AdManager.loadInterstitial(BirthdayCardMakerActivityTemplateDetail.this);
                        }
                    });
                }
            }, 2500L);
            return;
        }
        Toast.makeText(getApplicationContext(), "Save image successfully", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(this, HappyBirthdayImagePreviewGallery.class);
        intent.putExtra("path", path);
        intent.putExtra("type", "mask_frame");
        startActivity(intent);
        this.captureLayout.setDrawingCacheEnabled(false);
    }

    /**
     * Opens a bottom sheet of text style controls for selectedTextView. Each of the seven tabs
     * shows its own panel and hides the rest. The controls write the static style fields and apply
     * them at once. The sheet is opened from a text sticker's edit icon, which is wired up after a
     * tap has set selectedTextView.
     */
    private void showStyleSheet() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        View inflate = getLayoutInflater().inflate(R.layout.sticker_style_sheet_text, null);
        bottomSheetDialog.setContentView(inflate);
        // A light dim keeps the canvas visible behind the sheet.
        bottomSheetDialog.getWindow().setDimAmount(0.2f);
        final LinearLayout textColorOption = (LinearLayout) inflate.findViewById(R.id.text_color_option);
        LinearLayout fontOption = (LinearLayout) inflate.findViewById(R.id.font_option);
        LinearLayout backgroundOption = (LinearLayout) inflate.findViewById(R.id.background_option);
        LinearLayout gradientOption = (LinearLayout) inflate.findViewById(R.id.gradient_option);
        LinearLayout glowOption = (LinearLayout) inflate.findViewById(R.id.glow_option);
        LinearLayout shadowOption = (LinearLayout) inflate.findViewById(R.id.shadow_option);
        LinearLayout strokeOption = (LinearLayout) inflate.findViewById(R.id.stroke_option);
        final LinearLayout textColorLayout = (LinearLayout) inflate.findViewById(R.id.text_color_layout);
        SeekBar transparencySeekbarForText = (SeekBar) inflate.findViewById(R.id.transparency_Seekbar_for_text);
        ImageView resetTextColor = (ImageView) inflate.findViewById(R.id.reset_image_bg_color);
        ColorSeekBar textColorSeekBar = (ColorSeekBar) inflate.findViewById(R.id.color_text_seek_bar);
        final RecyclerView fontRecycler = (RecyclerView) inflate.findViewById(R.id.font_recycler);
        fontRecycler.setHasFixedSize(true);
        fontRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        final LinearLayout backgroundLayout = (LinearLayout) inflate.findViewById(R.id.background_layout);
        SeekBar radiusSeekBar = (SeekBar) inflate.findViewById(R.id.radius_text_seek_bar);
        SeekBar backgroundAlphaSeekBar = (SeekBar) inflate.findViewById(R.id.transparency_text_seek_bar);
        ImageView resetBackground = (ImageView) inflate.findViewById(R.id.reset_color_background);
        ColorSeekBar backgroundColorSeekBar = (ColorSeekBar) inflate.findViewById(R.id.color_text_bg_seek_bar);
        final LinearLayout gradientLayout = (LinearLayout) inflate.findViewById(R.id.gradient_layout);
        ImageView resetGradient = (ImageView) inflate.findViewById(R.id.reset_gradient);
        final ColorSeekBar gradientStartSeekBar = (ColorSeekBar) inflate.findViewById(R.id.color_text_gradient_seek_bar_start);
        final ColorSeekBar gradientEndSeekBar = (ColorSeekBar) inflate.findViewById(R.id.color_text_gradient_seek_bar_end);
        final SeekBar gradientAngleSeekBar = (SeekBar) inflate.findViewById(R.id.angle_map_gradient_text_seek_bar);
        final LinearLayout glowLayout = (LinearLayout) inflate.findViewById(R.id.glow_layout);
        ImageView resetGlow = (ImageView) inflate.findViewById(R.id.reset_image_bg_color_glow);
        ColorSeekBar glowColorSeekBar = (ColorSeekBar) inflate.findViewById(R.id.color_text_bg_seek_bar_glow);
        final SeekBar glowDepthSeekBar = (SeekBar) inflate.findViewById(R.id.depth_text_glow_seek_bar);
        final SeekBar xOffsetSeekBar = (SeekBar) inflate.findViewById(R.id.horizontal_position_text_seek_bar);
        final SeekBar yOffsetSeekBar = (SeekBar) inflate.findViewById(R.id.vertical_text_seek_bar);
        final LinearLayout shadowLayout = (LinearLayout) inflate.findViewById(R.id.shadow_layout);
        ImageView resetShadow = (ImageView) inflate.findViewById(R.id.reset_image_bg_color_shadow);
        ColorSeekBar shadowColorSeekBar = (ColorSeekBar) inflate.findViewById(R.id.color_text_bg_seek_bar_shadow);
        final LinearLayout strokeLayout = (LinearLayout) inflate.findViewById(R.id.stroke_layout);
        ImageView resetStroke = (ImageView) inflate.findViewById(R.id.reset_image_bg_color_stroke);
        ColorSeekBar strokeColorSeekBar = (ColorSeekBar) inflate.findViewById(R.id.color_text_bg_seek_bar_stroke);
        final SeekBar strokeSizeSeekBar = (SeekBar) inflate.findViewById(R.id.depth_text_glow_seekBar_stroke);
        // Every tab listener below follows this pattern: exactly one panel is made visible and the
        // other six are hidden.
        textColorOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textColorLayout.setVisibility(View.VISIBLE);
                fontRecycler.setVisibility(View.GONE);
                backgroundLayout.setVisibility(View.GONE);
                gradientLayout.setVisibility(View.GONE);
                glowLayout.setVisibility(View.GONE);
                shadowLayout.setVisibility(View.GONE);
                strokeLayout.setVisibility(View.GONE);
            }
        });
        fontOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textColorLayout.setVisibility(View.GONE);
                fontRecycler.setVisibility(View.VISIBLE);
                backgroundLayout.setVisibility(View.GONE);
                gradientLayout.setVisibility(View.GONE);
                glowLayout.setVisibility(View.GONE);
                shadowLayout.setVisibility(View.GONE);
                strokeLayout.setVisibility(View.GONE);
            }
        });
        backgroundOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textColorLayout.setVisibility(View.GONE);
                fontRecycler.setVisibility(View.GONE);
                backgroundLayout.setVisibility(View.VISIBLE);
                gradientLayout.setVisibility(View.GONE);
                glowLayout.setVisibility(View.GONE);
                shadowLayout.setVisibility(View.GONE);
                strokeLayout.setVisibility(View.GONE);
            }
        });
        gradientOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textColorLayout.setVisibility(View.GONE);
                fontRecycler.setVisibility(View.GONE);
                backgroundLayout.setVisibility(View.GONE);
                gradientLayout.setVisibility(View.VISIBLE);
                glowLayout.setVisibility(View.GONE);
                shadowLayout.setVisibility(View.GONE);
                strokeLayout.setVisibility(View.GONE);
            }
        });
        glowOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textColorLayout.setVisibility(View.GONE);
                fontRecycler.setVisibility(View.GONE);
                backgroundLayout.setVisibility(View.GONE);
                gradientLayout.setVisibility(View.GONE);
                glowLayout.setVisibility(View.VISIBLE);
                shadowLayout.setVisibility(View.GONE);
                strokeLayout.setVisibility(View.GONE);
            }
        });
        // The shadow tab also resets the offsets and the bars. setProgress fires a bar's listener
        // only when the value changes, so when the offset bars move to 50 their listeners set the
        // offsets to 50 - 50 = 0, overriding the 1 set just before.
        shadowOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textColorLayout.setVisibility(View.GONE);
                fontRecycler.setVisibility(View.GONE);
                backgroundLayout.setVisibility(View.GONE);
                gradientLayout.setVisibility(View.GONE);
                glowLayout.setVisibility(View.GONE);
                shadowLayout.setVisibility(View.VISIBLE);
                strokeLayout.setVisibility(View.GONE);
                selectedTextView.setXOffset(1);
                selectedTextView.setYOffset(1);
                glowDepthSeekBar.setProgress(1);
                xOffsetSeekBar.setProgress(50);
                yOffsetSeekBar.setProgress(50);
            }
        });
        strokeOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textColorLayout.setVisibility(View.GONE);
                fontRecycler.setVisibility(View.GONE);
                backgroundLayout.setVisibility(View.GONE);
                gradientLayout.setVisibility(View.GONE);
                glowLayout.setVisibility(View.GONE);
                shadowLayout.setVisibility(View.GONE);
                strokeLayout.setVisibility(View.VISIBLE);
            }
        });
        // The shader is cleared so the new solid color is not hidden by an earlier gradient.
        textColorSeekBar.setOnColorChangeListener(new ColorChangeListener() {
            @Override
            public void onColorChanged(int barPosition, int color) {
                BirthdayCardMakerActivityTemplateDetail.textColor = color;
                selectedTextView.setColorText(textColor);
                selectedTextView.setTextShader(null);
            }
        });
        // Resets only the sticker's color; the static textColor keeps its last value.
        resetTextColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedTextView.setColorText(Color.BLACK);
            }
        });
        transparencySeekbarForText.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                textOpacity = progress / 255.0f;
                selectedTextView.setOpacity(textOpacity);
            }
        });
        FontAdapter fontAdapter = new FontAdapter(this);
        fontAdapter.setSelectionListener(new FontAdapter.FontSelectListener() {
            @Override
            public void onFontSelected(Typeface typeface) {
                textTypeface = typeface;
              selectedTextView.setFont(textTypeface);
            }
        });
        fontRecycler.setAdapter(fontAdapter);
        // Each change builds a new rounded background with the current radius and then reapplies
        // the stored alpha, so color, radius and alpha stay in step.
        backgroundColorSeekBar.setOnColorChangeListener(new ColorChangeListener() {
            @Override
            public void onColorChanged(int barPosition, int color) {
                BirthdayCardMakerActivityTemplateDetail.backgroundColor = color;
                selectedTextView.setBackgroundColor(createRoundedBackground(backgroundColor, backgroundRadius));
                selectedTextView.getBackgroundColor().setAlpha(backgroundAlpha);
            }
        });
        resetBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A transparent fill removes the visible background but keeps the rounded drawable
                // in place.
                BirthdayCardMakerActivityTemplateDetail.backgroundColor = Color.TRANSPARENT;
                selectedTextView.setBackgroundColor(createRoundedBackground(backgroundColor, backgroundRadius));
            }
        });
        backgroundAlphaSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // The drawable is rebuilt first, so the alpha set below lands on the new drawable.
                selectedTextView.setBackgroundColor(createRoundedBackground(backgroundColor, backgroundRadius));
                BirthdayCardMakerActivityTemplateDetail.backgroundAlpha = bar.getProgress();
                selectedTextView.getBackgroundColor().setAlpha(backgroundAlpha);
            }
        });
        radiusSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // The bar's progress is used directly as the corner radius in pixels.
                BirthdayCardMakerActivityTemplateDetail.backgroundRadius = progress;
                selectedTextView.setBackgroundColor(createRoundedBackground(backgroundColor, backgroundRadius));
                selectedTextView.getBackgroundColor().setAlpha(backgroundAlpha);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        resetGradient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // Removes the gradient and restores the static angle to 150, but the angle bar keeps
              // its position.
              selectedTextView.setTextShader(null);
              gradientAngle = 150;
            }
        });
        // The bar is set from the static angle before its listener is attached, so reopening the
        // sheet shows the last angle without reapplying a gradient.
        gradientAngleSeekBar.setProgress(gradientAngle);
        gradientAngleSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                gradientAngle = progress;
                applyTextGradient(gradientStartColor, gradientEndColor, gradientAngle);
            }
        });
        gradientStartSeekBar.setOnColorChangeListener(new ColorChangeListener() {
            @Override
            public void onColorChanged(int barPosition, int color) {
                BirthdayCardMakerActivityTemplateDetail.gradientStartColor = color;
                applyTextGradient(gradientStartColor, gradientEndColor, gradientAngle);
            }
        });
        gradientEndSeekBar.setOnColorChangeListener(new ColorChangeListener() {
            @Override
            public void onColorChanged(int barPosition, int color) {
                BirthdayCardMakerActivityTemplateDetail.gradientEndColor = color;
                applyTextGradient(gradientStartColor, gradientEndColor, gradientAngle);
            }
        });
        resetGlow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setProgress(4) fires the depth listener when the value changes. The lines below
                // then set depth 4 and a transparent glow explicitly in either case.
                glowDepthSeekBar.setProgress(4);
                glowColor = Color.TRANSPARENT;
                glowIntensity = 4;
                selectedTextView.setShadowColor(glowColor);
                selectedTextView.setIntensityOffset(glowIntensity);
            }
        });
        glowColorSeekBar.setOnColorChangeListener(new ColorChangeListener() {
            @Override
            public void onColorChanged(int barPosition, int color) {
                // Glow and shadow both write the sticker's shadow color, so picking one replaces
                // the other.
                BirthdayCardMakerActivityTemplateDetail.glowColor = color;
                selectedTextView.setShadowColor(glowColor);
                selectedTextView.setIntensityOffset(glowIntensity);
            }
        });
        glowDepthSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // The depth bar is shared with the shadow tab, which resets it to 1.
                glowIntensity = progress;
                System.out.println("hghghh== " + glowIntensity);
              selectedTextView.setIntensityOffset(glowIntensity);
            }
        });
        // Offsets are centred: progress 50 means no shift
        xOffsetSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Example: progress 80 gives an offset of 30, and progress 0 gives -50.
                textXOffset = bar.getProgress();
                textXOffset = textXOffset - 50;
                selectedTextView.setXOffset(textXOffset);
            }
        });
        yOffsetSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Same centring as the horizontal bar: progress 50 gives 0.
                textYOffset = bar.getProgress();
                textYOffset = textYOffset - 50;
                selectedTextView.setYOffset(textYOffset);
            }
        });
        shadowColorSeekBar.setOnColorChangeListener(new ColorChangeListener() {
            @Override
            public void onColorChanged(int barPosition, int color) {
                // Sets depth 8 and offsets of 1, then resets the bars. Each bar whose value
                // changes fires its listener, so depth becomes 1 and the offsets become 0 when
                // those bars were elsewhere.
                BirthdayCardMakerActivityTemplateDetail.shadowColor = color;
                selectedTextView.setIntensityOffset(8);
                selectedTextView.setShadowColor(shadowColor);
                selectedTextView.setXOffset(1);
                selectedTextView.setYOffset(1);
                glowDepthSeekBar.setProgress(1);
                xOffsetSeekBar.setProgress(50);
              yOffsetSeekBar.setProgress(50);
            }
        });
        resetShadow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears both the outer and the inner shadow and drops the depth to 1.
                BirthdayCardMakerActivityTemplateDetail.shadowColor = Color.TRANSPARENT;
                selectedTextView.setShadowColor(shadowColor);
                selectedTextView.setInnerShadowColor(shadowColor);
                selectedTextView.setIntensityOffset(1);
            }
        });
        resetStroke.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedTextView.setStrokeSize(0.0f);
                selectedTextView.setStrokeColor(Color.TRANSPARENT);
                // The size bar is reset to 6, and that triggers its listener, which sets the
                // stroke size back to 6 after the setStrokeSize(0) above. The stroke colour is
                // transparent, so no stroke is visible.
                strokeSizeSeekBar.setProgress(6);
                strokeWidth = 6.0f;
            }
        });
        strokeColorSeekBar.setOnColorChangeListener(new ColorChangeListener() {
            @Override
            public void onColorChanged(int barPosition, int color) {
                // The current width is applied first, so a stroke that was reset to size 0 shows
                // again when a new color is picked.
                selectedTextView.setStrokeSize(strokeWidth);
                BirthdayCardMakerActivityTemplateDetail.strokeColor = color;
                selectedTextView.setStrokeColor(strokeColor);
            }
        });
        // Set before the listener is attached, so every opening shows 6 without changing the
        // sticker, even if the static strokeWidth differs.
        strokeSizeSeekBar.setProgress(6);
        strokeSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // The bar progress is used directly as the stroke width in pixels.
                strokeWidth = bar.getProgress();
              selectedTextView.setStrokeSize(strokeWidth);
            }
        });
        bottomSheetDialog.show();
    }

    /**
     * Opens a text dialog for the given sticker text. The placeholder "Double tap to edit" is
     * shown as an empty field. Add rejects empty input with a toast and leaves the dialog open,
     * and Cancel closes it without changing the text. Touching outside the dialog does not close
     * it.
     */
    public void showTextEditDialog(final AutoResizeTextView autoResizeTextView) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                // A completed, non-cancelled back release is consumed, so back never closes this
                // dialog. It only makes the dialog non-cancelable.
                if (keyCode != KeyEvent.KEYCODE_BACK || keyEvent.getAction() != KeyEvent.ACTION_UP || keyEvent.isCanceled()) {
                    return false;
                }
                BirthdayCardMakerActivityTemplateDetail.this.textEditDialog.setCancelable(false);
                return true;
            }
        });
        View inflate = getLayoutInflater().inflate(R.layout.dialog_edit_text, null);
        CardView cancelButton = (CardView) inflate.findViewById(R.id.cancel_button);
        CardView addButton = (CardView) inflate.findViewById(R.id.add_button);
        EditText editText = (EditText) inflate.findViewById(R.id.edittext);
        builder.setView(inflate);
        this.textEditDialog = builder.create();
        this.textEditDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.textEditDialog.setCanceledOnTouchOutside(false);
        this.textEditDialog.show();
        // The placeholder check is an exact string match, so text edited to anything else is kept
        // as it is.
        if (autoResizeTextView.getText().toString().equals("Double tap to edit")) {
            editText.setText("");
        } else {
            editText.setText(autoResizeTextView.getText().toString());
        }
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BirthdayCardMakerActivityTemplateDetail.this.textEditDialog.dismiss();
            }
        });
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (editText.getText().toString().isEmpty()) {
                    Toast.makeText(BirthdayCardMakerActivityTemplateDetail.this, "Enter Text", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The dialog's text replaces the sticker text only after the empty check above.
                autoResizeTextView.setText(editText.getText().toString());
                BirthdayCardMakerActivityTemplateDetail.this.textEditDialog.dismiss();
            }
        });
    }

    /**
     * When isOptionE() is true, this asks for confirmation and then shows a rewarded ad. The lock
     * overlay is hidden whether the ad closes or fails, each with its own message, and declining
     * leaves the lock in place. Otherwise the lock is hidden at once.
     */
    void unlockTemplate() {
        if (isOptionE()) {
            RewardAdManager.getInstance().showConfirm(this, new RewardAdManager.ConfirmCallback() {
                @Override
                public void onAccept() {
                    RewardAdManager.getInstance().showAd(BirthdayCardMakerActivityTemplateDetail.this, new RewardAdManager.ShowCallback() {
                        @Override
                        public void onAdClosed() {
                            rewardLockLayout.setVisibility(View.GONE);
                            Toast.makeText(BirthdayCardMakerActivityTemplateDetail.this, R.string.reward_success_message, Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onAdFailed() {
                            rewardLockLayout.setVisibility(View.GONE);
                            Toast.makeText(BirthdayCardMakerActivityTemplateDetail.this, R.string.unlock_message, Toast.LENGTH_LONG).show();
                        }
                    });
                }

                @Override
                public void onSkip() {
                }
            }, getString(R.string.unlock_dialog_title), getString(R.string.unlock_dialog_message));
        } else {
            rewardLockLayout.setVisibility(View.GONE);
            Toast.makeText(this, R.string.unlock_message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * An edited bitmap from the editor callback replaces the current photo, and the canvas is
     * rebuilt.
     */
    @Override
    public void onBitmapUpdated(Bitmap bitmap) {
        this.processedBitmap = bitmap;
        this.showTemplate(selectedItem);
    }

    /**
     * Leaving the editor hides the spinner. Before any photo has been placed, it also closes the
     * screen.
     */
    @Override
    public void onExit() {
        progressLayout.setVisibility(View.GONE);
        if (firstLoad) {
            finish();
        }
    }

    /**
     * Looks for the frame and mask under their local folders, named after their URLs, and queues
     * any that are missing for download. The item's paths are set before either branch, so
     * showTemplate can decode the files later. When both are present, the template loads at once.
     */
    void prepareTemplate(MaskFrameItem item) {
        String folderPathFrame = StoragePaths.getForegroundImageDir(this);
        String folderPathMask = StoragePaths.getBlankImageDir(this);
        File frameFile = new File(folderPathFrame, StoragePaths.getFileName(item.getFrameUrl()));
        File maskFile = new File(folderPathMask, StoragePaths.getFileName(item.getMaskUrl()));
        List<String> list = new ArrayList<>();
        if (!frameFile.exists()) {
            list.add(item.getFrameUrl());
        }
        if (!maskFile.exists()) {
            list.add(item.getMaskUrl());
        }
        item.setFramePath(frameFile.getAbsolutePath());
        item.setMaskPath(maskFile.getAbsolutePath());
        if (!list.isEmpty()) {
            // The URLs go to the downloader's constructor, so execute gets no arguments.
            // FileCheckCallbackHolder receives the result when the download is done.
            new AsyncTemplateDownloader(this, list, new FileCheckCallbackHolder(this, frameFile, maskFile, item, item)).execute(new String[0]);
        } else {
            loadTemplate(item);
        }
    }

    /**
     * Templates of type 1 first load a rewarded ad through LoadCallback when isOptionE() is true.
     * Every other case shows the template directly.
     */
    void loadTemplate(MaskFrameItem item) {
        if (item.getType() == 1) {
            if (isOptionE()) {
                RewardAdManager.getInstance().loadAd(this, new LoadCallback(this, item));
                return;
            } else {
                showTemplate(item);
                return;
            }
        }
        showTemplate(item);
    }

    /**
     * Downscales tall images by their height. For example, 3000 by 4000 is at least 3000 tall and
     * becomes 1000 by 1333; 1500 by 2400 is at least 2000 tall and becomes 750 by 1200. Integer
     * division truncates, and scaling uses no filtering. A null result shows a toast and closes
     * the screen.
     */
    void onCropResult(Bitmap bitmap) {
        if (bitmap != null) {
            if (bitmap.getHeight() >= 3000) {
                this.processedBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 3, bitmap.getHeight() / 3, false);
                this.showTemplate(selectedItem);
                return;
            } else if (bitmap.getHeight() >= 2000) {
                this.processedBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2, false);
                this.showTemplate(selectedItem);
                return;
            } else {
                this.processedBitmap = bitmap;
                this.showTemplate(selectedItem);
                return;
            }
        }
        Toast.makeText(this, "Crop image failed, Please try again.", Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Stores the preset's source and command, then moves the bar to 100. If the bar was elsewhere,
     * its listener already applies the effect at 1.0 because the flag and command are set just
     * above. The explicit call covers a bar that is already at 100.
     */
    @Override
    public void onSelect(Bitmap bitmap, ArtItem.ArtItemLabel artItemLabel) {
        this.effectEnabled = true;
        selectedBitmap = bitmap;
        currentCommand = artItemLabel.getCommand();
        this.effectSeekBar.setProgress(100);
        this.applyEffect(selectedBitmap, currentCommand, 1.0f);
    }

    /**
     * The slot ignores taps, touches and releases.
     */
    @Override
    public void onImageClick(PhotoItemView photoItemView) {

    }

    @Override
    public void onImageSegmentation(Bitmap bitmap) {
        // The first picked photo (or a requested crop) is downscaled before use
        if (this.firstLoad || this.cropRequested) {
            this.firstLoad = false;
            this.cropRequested = false;
            onCropResult(bitmap);
        } else {
            // Later results replace the photo at full size, without the downscaling applied to the
            // first photo.
            this.processedBitmap = bitmap;
            showTemplate(selectedItem);
        }
    }

    /**
     * Stickers chosen in the StyleManager sheet arrive here and are added as image stickers of
     * type 2.
     */
    @Override
    public void onStickerAdded(Bitmap bitmap) {
        this.addImageSticker(bitmap, 2);
    }

    /**
     * A template tapped in the thumbnail strip is prepared, and downloaded first if needed, before
     * it is shown.
     */
    @Override
    public void onPick(MaskFrameItem item) {
        this.prepareTemplate(item);
    }

    /**
     * Replaces the default back action with an exit dialog that holds a banner ad. The dialog
     * cannot be cancelled, so only its two buttons close it: close leaves through confirmBack, and
     * cancel stays.
     */
    @Override
    public void onBackPressed() {
        final View inflate = LayoutInflater.from(this).inflate(R.layout.home_exit_dialog, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(inflate);
        final AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        AdView adView = (AdView) inflate.findViewById(R.id.adview_home_nativead_dialog);
        adView.loadAd(new AdRequest.Builder().build());
        dialog.show();
        AppCompatButton closeButton = (AppCompatButton) inflate.findViewById(R.id.bt_close_dialog_isshowgallery);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BirthdayCardMakerActivityTemplateDetail.this.confirmBack(dialog, view);
            }
        });
        AppCompatButton cancelButton = (AppCompatButton) inflate.findViewById(R.id.btncancel_dialog_isshowgallery);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              BirthdayCardMakerActivityTemplateDetail.dismissDialog(dialog, view);
            }
        });
    }

    /**
     * Order matters here. instance, the loading dialog, the handler and the CGE callback are set
     * up first. The picker is launched before setupUI, but its result arrives after onCreate
     * returns, so the views exist by the time it comes back.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_edit_masked_frame);
        instance = this;
        this.loadingDialog = TransparentDialogFragment.newInstance(false).setContext(this);
        this.mainHandler = new Handler(Looper.getMainLooper());

        // From here on, CGE filters load their named resources through loadImageCallback.
        CGENativeLibrary.setLoadImageCallback(loadImageCallback, null);

        progressLayout = findViewById(R.id.progress_layout);

        // Get position from intent
        templatePosition = getIntent().getIntExtra("templatePos", 0);

        // When isOptionB() is true, a shimmer placeholder runs until the adaptive banner loads or
        // fails. Either way the shimmer is stopped and hidden, and a failed banner's container is
        // hidden too.
        if (isOptionB()){
            ShimmerFrameLayout shimmerContainer = findViewById(R.id.shimmer_home);
            final LinearLayout adContainer = findViewById(R.id.banner_ad_container_shimmer);
            shimmerContainer.setVisibility(View.VISIBLE);
            shimmerContainer.startShimmer();
            final AdSize adSize = getAdSize();

            final BaseAdView bannerAdView = new AdView(this);
            bannerAdView.setAdSize(adSize);
            bannerAdView.setAdUnitId(getBannerAdUnitId());
            AdRequest adRequest = new AdRequest.Builder().build();
            adContainer.addView(bannerAdView);
            bannerAdView.loadAd(adRequest);

            bannerAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    shimmerContainer.stopShimmer();
                    shimmerContainer.setVisibility(View.GONE);
                    adContainer.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    adContainer.setVisibility(View.GONE);
                    shimmerContainer.stopShimmer();
                    shimmerContainer.setVisibility(View.GONE);
                }
            });
        }


        // The spinner stays on until a photo has been placed or the picker returns nothing.
        progressLayout.setVisibility(View.VISIBLE);
        PickVisualMediaRequest pickRequest = new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build();
        initialPicker.launch(pickRequest);

        // Copies the visible, unlocked templates from the online template screen when that screen
        // is alive. items.get throws IndexOutOfBoundsException when templatePosition is not below
        // the filtered count. Without that screen, selectedItem keeps its earlier static value.
        if (HappyBirthdayOnlineTemplateActivity.getInstance() != null) {
            ArrayList<MaskFrameItem> templates = HappyBirthdayOnlineTemplateActivity.getInstance().templates;
            if (templates != null && !templates.isEmpty()) {
                for (int i = 0; i < templates.size(); i++) {
                    if (!templates.get(i).isHidden() && !templates.get(i).isLocked()) {
                        items.add(templates.get(i));
                    }
                }
                // Set selected template at position
                selectedItem = items.get(templatePosition);
            }
        }
        setupUI();
    }

    @Override
    public void onImageTouch(PhotoItemView photoItemView) {

    }

    @Override
    public void onImageRelease(PhotoItemView photoItemView) {

    }


    /**
     * Binds the views and wires every tool. Each tool button clears effectEnabled and shows at
     * most one of the thumbnail strip, the filter panel and the sticker strip.
     */
    private void setupUI() {
        canvasContainer = findViewById(R.id.canvas_container);
        stickerLayer = findViewById(R.id.sticker_layer);
        toolPanel = findViewById(R.id.tool_panel);

        thumbnailRecycler = findViewById(R.id.thumbnail_recycler);
        thumbnailRecycler.setHasFixedSize(true);
        thumbnailRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        frameRecycler = findViewById(R.id.frame_recycler);
        frameRecycler.setHasFixedSize(true);
        frameRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        stickerRecycler = findViewById(R.id.sticker_recycler);
        stickerRecycler.setHasFixedSize(true);
        stickerRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        styleManager = new StyleManager();
        styleManager.init(this);
        StickerAdapter stickerAdapter = new StickerAdapter(this);
        stickerRecycler.setAdapter(stickerAdapter);

        // Category positions 0 to 7 each load a list of sticker asset paths into the StyleManager
        // and show it. Any other position is ignored.
        stickerAdapter.setListener(new StickerAdapter.StickerClickListener() {
            @Override
            public void onStickerClick(int position) {
                if (position == 0) {
                    styleManager.setStickerList(StickerAssets.getHoliStickerPaths());
                    styleManager.show(getSupportFragmentManager(), styleManager.getTag());
                } else if (position == 1) {
                    styleManager.setStickerList(StickerAssets.getTextStickerPaths());
                    styleManager.show(getSupportFragmentManager(), styleManager.getTag());
                } else if (position == 2) {
                    styleManager.setStickerList(StickerAssets.getHeardStickerPaths());
                    styleManager.show(getSupportFragmentManager(), styleManager.getTag());
                } else if (position == 3) {
                    styleManager.setStickerList(StickerAssets.getTieStickerPaths());
                    styleManager.show(getSupportFragmentManager(), styleManager.getTag());
                } else if (position == 4) {
                    styleManager.setStickerList(StickerAssets.getGiddyStickerPaths());
                    styleManager.show(getSupportFragmentManager(), styleManager.getTag());
                } else if (position == 5) {
                    styleManager.setStickerList(StickerAssets.getDiademStickerPaths());
                    styleManager.show(getSupportFragmentManager(), styleManager.getTag());
                } else if (position == 6) {
                    styleManager.setStickerList(StickerAssets.getEyeStickerPaths());
                    styleManager.show(getSupportFragmentManager(), styleManager.getTag());
                } else if (position == 7) {
                    styleManager.setStickerList(StickerAssets.getGlassesStickerPaths());
                    styleManager.show(getSupportFragmentManager(), styleManager.getTag());
                }
            }
        });

        saveButton = findViewById(R.id.save_button);
        rewardLockLayout = findViewById(R.id.reward_lock_layout);
        overlayImage = findViewById(R.id.overlay_image);
        captureLayout = findViewById(R.id.capture_layout);

        replaceButton = findViewById(R.id.replace_button);
        templateButton = findViewById(R.id.template_button);
        filterButton = findViewById(R.id.filter_button);
        adjustButton = findViewById(R.id.adjust_button);
        textButton = findViewById(R.id.text_button);
        stickerButton = findViewById(R.id.sticker_button);
        eraseButton = findViewById(R.id.erase_button);
        flipButton = findViewById(R.id.flip_button);
        editorButton = findViewById(R.id.editor_button);
        effectSeekBar = findViewById(R.id.effect_seekbar);

        // The listener is never removed, so fitScale is recomputed on every layout pass of the
        // container.
        canvasContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                fitScale = AutoBackgroundSaver.calculateScaleFactor(canvasContainer.getWidth(), canvasContainer.getHeight());
            }
        });

        // The strip shows the filtered items with templatePosition marked, and taps come back
        // through onPick.
        thumbnailRecycler.setAdapter(new ThumbnailAdapter(this, items, templatePosition, this));

        findViewById(R.id.back_view_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Hides the panels and shows the spinner, then picks a new photo. The result goes to
        // onReplacePhotoPicked.
        replaceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                effectEnabled = false;
                progressLayout.setVisibility(View.VISIBLE);
                thumbnailRecycler.setVisibility(View.GONE);
                toolPanel.setVisibility(View.GONE);
                stickerRecycler.setVisibility(View.GONE);

                PickVisualMediaRequest pickRequest = new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build();
                replacePicker.launch(pickRequest);
            }
        });

        editorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current photo is handed to ImageEditor, with this activity as the listener
                // for its results.
                ImageEditor.applyBitmap(BirthdayCardMakerActivityTemplateDetail.this, BirthdayCardMakerActivityTemplateDetail.this, processedBitmap);
            }
        });

        templateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                effectEnabled = false;
                thumbnailRecycler.setVisibility(View.VISIBLE);
                toolPanel.setVisibility(View.GONE);
                stickerRecycler.setVisibility(View.GONE);
            }
        });

        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                effectEnabled = false;
                thumbnailRecycler.setVisibility(View.GONE);
                toolPanel.setVisibility(View.VISIBLE);
                stickerRecycler.setVisibility(View.GONE);
                progressLayout.setVisibility(View.VISIBLE);
                // Previews are built from the current photo, which includes any edits made so far.
                loadThumbnails(processedBitmap);
            }
        });
        effectSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Ignored until a preset has been chosen in onSelect, and ignored again after any
                // tool button clears the flag.
                if (effectEnabled) {
                    applyEffect(selectedBitmap, currentCommand, progress / 100.0f);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        adjustButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                effectEnabled = false;
                thumbnailRecycler.setVisibility(View.GONE);
                toolPanel.setVisibility(View.GONE);
                stickerRecycler.setVisibility(View.GONE);
                Intent intent = new Intent(BirthdayCardMakerActivityTemplateDetail.this, AdjustImageActivity.class);
                intent.putExtra("bgremover", false);
                // AdjustImageActivity receives the photo and this activity through a static setter
                // before it starts; the "bgremover" extra is false.
                AdjustImageActivity.setSourceData(processedBitmap, BirthdayCardMakerActivityTemplateDetail.this);
                startActivity(intent);
            }
        });

        textButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                effectEnabled = false;
                thumbnailRecycler.setVisibility(View.GONE);
                toolPanel.setVisibility(View.GONE);
                stickerRecycler.setVisibility(View.GONE);
                addTextSticker("Double tap to edit");
            }
        });

        stickerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                effectEnabled = false;
                thumbnailRecycler.setVisibility(View.GONE);
                toolPanel.setVisibility(View.GONE);
                stickerRecycler.setVisibility(View.VISIBLE);
            }
        });

        eraseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                effectEnabled = false;
                thumbnailRecycler.setVisibility(View.GONE);
                toolPanel.setVisibility(View.GONE);
                stickerRecycler.setVisibility(View.GONE);
                Intent intent = new Intent(BirthdayCardMakerActivityTemplateDetail.this, BirthdayPhotoEraseActivity.class);
                // The erase screen reads its source from a static setter. The result comes back
                // through eraseLauncher.
                BirthdayPhotoEraseActivity.setSourceBitmap(processedBitmap);
                eraseLauncher.launch(intent);
            }
        });

        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                effectEnabled = false;
                Matrix matrix = new Matrix();
                // A scale of -1 on x mirrors the photo horizontally. createBitmap returns a new
                // mirrored bitmap with filtering on, and the canvas is rebuilt around it.
                matrix.preScale(-1.0f, 1.0f);
                processedBitmap = Bitmap.createBitmap(processedBitmap, 0, 0, processedBitmap.getWidth(), processedBitmap.getHeight(), matrix, true);
                showTemplate(selectedItem);
            }
        });
        captureLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping outside the stickers commits text and hides sticker controls.
                finishAllEditing();
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order matters for the capture: editing is committed so handles and placeholder
                // stickers are gone, the overlay is hidden, and a white background makes any
                // transparent areas white in the JPEG. Only then is the drawing cache taken.
                finishAllEditing();
                overlayImage.setVisibility(View.GONE);
                captureLayout.setBackground(new ColorDrawable(Color.WHITE));
                captureLayout.setDrawingCacheEnabled(true);
                captureLayout.buildDrawingCache();
                capturedBitmap = captureLayout.getDrawingCache();

                // The lock and overlay are shown again only after the capture, so they are not
                // part of the saved image.
                rewardLockLayout.setVisibility(View.VISIBLE);
                overlayImage.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.VISIBLE);

                Executors.newSingleThreadExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        // The timestamp becomes part of the file name, for example autoBg_
                        // followed by day, month, year and time.
                        String timeStamp = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault()).format(new Date());
                        savedPath = null;

                        // On Android Q and newer, the image is inserted through MediaStore under
                        // Pictures and the app's folder name. Older versions write a file there
                        // directly and then ask the media scanner to index it.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            String folderPath = Environment.DIRECTORY_PICTURES + "/"
                                    + BirthdayCardMakerActivityTemplateDetail.this.getResources().getString(R.string.folder_name);
                            ContentValues values = new ContentValues();
                            values.put(MediaStore.MediaColumns.DISPLAY_NAME, "autoBg_" + timeStamp + ".jpg");
                            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                            values.put(MediaStore.MediaColumns.RELATIVE_PATH, folderPath);

                            Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                            // If the insert returns null or a write fails, savedPath stays null
                            // and no preview opens.
                            if (uri != null) {
                                // try-with-resources also closes the stream, which covers a
                                // failure before the explicit close.
                                try (OutputStream outputStream = getContentResolver().openOutputStream(uri)) {
                                    capturedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                                    outputStream.flush();
                                    outputStream.close();
                                    savedPath = uri.toString();
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            String sdCard = Environment.getExternalStorageDirectory().getAbsolutePath();
                            File storageDir = new File(sdCard, Environment.DIRECTORY_PICTURES);
                            File folder = new File(storageDir, BirthdayCardMakerActivityTemplateDetail.this.getResources().getString(R.string.folder_name));
                            if (!folder.exists()) {
                                // mkdir creates only the last folder level, so the Pictures
                                // directory must already exist.
                                folder.mkdir();
                            }

                            File imageFile = new File(folder, "autoBg_" + timeStamp + ".jpg");
                            try (OutputStream fOut = new FileOutputStream(imageFile)) {
                                capturedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                                fOut.flush();
                                fOut.close();
                                savedPath = imageFile.getPath();
                                // The scan makes the new file visible to gallery apps without
                                // waiting for the system to find it.
                                MediaScannerConnection.scanFile(getApplicationContext(), new String[]{imageFile.getPath()}, null, null);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                        // Back on the main thread, this hides the spinner, reports failure or
                        // opens the preview, and then rebuilds the canvas.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                progressLayout.setVisibility(View.GONE);
                                if (savedPath == null) {
                                    Toast.makeText(BirthdayCardMakerActivityTemplateDetail.this, "Save image failed, Please try again.", Toast.LENGTH_SHORT).show();
                                } else {
                                    saveAndOpenPreview(savedPath);
                                }
                                showTemplate(selectedItem);
                            }
                        });
                    }
                });
            }
        });
        rewardLockLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the lock overlay, which is shown after each save, starts the unlock
                // flow.
                unlockTemplate();
            }
        });
    }
}
