/*
 * Lets the user erase or restore parts of a photo that was handed in through the static
 * setSourceBitmap before launch, and returns the saved cut-out's file path as the activity result.
 * onCreate binds the views and seek-bar listeners, measures the usable area, and loads the first
 * template preview. It then calls prepareSourceBitmap and setupEraserView in that order, because
 * the second depends on the bitmaps and crop size the first stores. Tool buttons switch the
 * EraserImageView's mode and which slider panel is shown, and the template button cycles six
 * background drawables. Saving undoes the padding and screen fitting, combines the edit with the
 * unpadded photo through BitmapUtils.applyMask, and hands the result to AutoBackgroundSaver, whose
 * callback onFileSaved finishes the activity.
 */
package happybirthday.aibirthdaycake.aibirthdayphoto.frame.autoEraserFrame;

import eraser.BitmapUtils;
import eraser.EraserImageView;
import eraser.ShaderOverlayView;
import happybirthday.aibirthdaycake.aibirthdayphoto.frame.R;
import app.sticker.AutoBackgroundSaver;
import app.sticker.ImageSaveListener;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

public class BirthdayPhotoEraseActivity extends AppCompatActivity implements ImageSaveListener {

    private ImageView backButton, previewImage, previewOverlay, saveButton;
    private RelativeLayout editorContainer;
    private RelativeLayout canvasContainer;
    private ImageView toggleImage;
    private ImageView undoButton;
    private ImageView redoButton;
    private SeekBar offsetSeekBar;
    private SeekBar radiusSeekBar;
    private SeekBar thresholdSeekBar;

    private LinearLayout offsetButton;
    private LinearLayout radiusButton;
    private LinearLayout eraseButton;
    private LinearLayout restoreButton;
    private LinearLayout templateButton;
    private LinearLayout offsetPanel;

    private RelativeLayout toolContainer;
    private LinearLayout radiusPanel;
    private LinearLayout thresholdPanel;
    private RelativeLayout eraseModeButton;
    private RelativeLayout restoreModeButton;
    private SeekBar restoreOffsetSeekBar;
    private SeekBar eraseOffsetSeekBar;
    private RelativeLayout sliderPanel;
    private EraserImageView eraserView;

    /**
     * Full-size bitmap of the current template, reloaded unscaled each time the template changes;
     * it is public and static, so it outlives this activity instance.
     */
    public static Bitmap templateBitmap;
    private int screenWidth;
    private int screenHeight;
    private Context context;
    /**
     * Which of the six templates is shown, from 1 to 6. It is static, so onCreate resets it to 1
     * to keep a new screen from starting on a template left over from an earlier visit.
     */
    private static int templateIndex = 1;
    /**
     * Copy of the photo after fitting to the screen area but before padding; createPatternOverlay
     * and the save step read it, so it must keep the unpadded size cropWidth by cropHeight.
     */
    private Bitmap originalBitmap;

    /**
     * Width and height of the fitted photo before padding. The save step uses them to rebuild the
     * padded size and then cut the padding back off.
     */
    private static int cropWidth;
    private static int cropHeight;
    /**
     * Photo to edit. It must be set through setSourceBitmap before the activity starts, because
     * prepareSourceBitmap reads its width at once and a null here would throw.
     */
    private static Bitmap sourceBitmap;
    /**
     * Holds each intermediate stage of the saved image in turn; its final value is the masked
     * bitmap passed to the saver.
     */
    private Bitmap croppedBitmap;
    /**
     * Repeating shader built from the padded, screen-fitted photo; it is public and static, so it
     * stays available outside this instance.
     */
    public static BitmapShader patternShader;
    /**
     * Padded, screen-fitted bitmap handed to the eraser view. setupEraserView recycles it, so it
     * must not be drawn or read after setup.
     */
    private Bitmap workingBitmap = null;

    /**
     * Advances the template in the order 1, 2, 3, 4, 5, 6 and back to 1, loading a screen-fitted
     * copy for the preview and a full-size copy into templateBitmap. An index outside 1 to 6
     * matches no branch, so nothing changes.
     */
    private void cycleTemplate() {
        if (templateIndex == 1) {
            templateIndex = 2;
            // The preview is cleared first so the view no longer holds the old bitmap while the
            // next one is being decoded.
            previewImage.setImageBitmap(null);
            previewImage.setImageBitmap(BitmapUtils.loadScaledBitmap(context, R.drawable.template_2, screenWidth, screenHeight));
            templateBitmap = BitmapUtils.loadBitmap(context, R.drawable.template_2);
        } else if (templateIndex == 2) {
            templateIndex = 3;
            previewImage.setImageBitmap(null);
            previewImage.setImageBitmap(BitmapUtils.loadScaledBitmap(context, R.drawable.template_3, screenWidth, screenHeight));
            templateBitmap = BitmapUtils.loadBitmap(context, R.drawable.template_3);
        } else if (templateIndex == 3) {
            templateIndex = 4;
            previewImage.setImageBitmap(null);
            previewImage.setImageBitmap(BitmapUtils.loadScaledBitmap(context, R.drawable.template_4, screenWidth, screenHeight));
            templateBitmap = BitmapUtils.loadBitmap(context, R.drawable.template_4);
        } else if (templateIndex == 4) {
            templateIndex = 5;
            previewImage.setImageBitmap(null);
            previewImage.setImageBitmap(BitmapUtils.loadScaledBitmap(context, R.drawable.template_5, screenWidth, screenHeight));
            templateBitmap = BitmapUtils.loadBitmap(context, R.drawable.template_5);
        } else if (templateIndex == 5) {
            templateIndex = 6;
            previewImage.setImageBitmap(null);
            previewImage.setImageBitmap(BitmapUtils.loadScaledBitmap(context, R.drawable.template_6, screenWidth, screenHeight));
            templateBitmap = BitmapUtils.loadBitmap(context, R.drawable.template_6);
        } else if (templateIndex == 6) {
            templateIndex = 1;
            previewImage.setImageBitmap(null);
            previewImage.setImageBitmap(BitmapUtils.loadScaledBitmap(context, R.drawable.template_1, screenWidth, screenHeight));
            templateBitmap = BitmapUtils.loadBitmap(context, R.drawable.template_1);
        }
    }

    /**
     * Turns the photo into the padded working bitmap and records the unpadded copy and its size.
     * Steps: fit to the screen area, copy as originalBitmap, add a transparent border of 42 dp on
     * every side, then fit again if the border pushed it past the screen area.
     */
    private void prepareSourceBitmap(Bitmap sourceBitmap) {
        int paddingDIP;

        workingBitmap = sourceBitmap;

        // Given the first two tests, this guard can pass only when both sides are strictly smaller
        // than the area. The unconditional call after it scales the bitmap in every case anyway.
        if (workingBitmap.getWidth() <= screenWidth
                && workingBitmap.getHeight() <= screenHeight
                && (workingBitmap.getWidth() > screenWidth
                || workingBitmap.getHeight() > screenHeight
                || workingBitmap.getWidth() < screenWidth
                && workingBitmap.getHeight() < screenHeight)) {
            workingBitmap = BitmapUtils.scaleBitmap(workingBitmap, screenWidth, screenHeight);
        }
        workingBitmap = BitmapUtils.scaleBitmap(workingBitmap, screenWidth, screenHeight);
        // Everything below depends on scaling having produced a bitmap; on null, originalBitmap
        // and the crop size are left as they were.
        if (workingBitmap != null) {
            // A mutable copy is kept, so later edits to the working bitmap never touch the pixels
            // used for the overlay and the final mask.
            originalBitmap = workingBitmap.copy(workingBitmap.getConfig(), true);
            paddingDIP = BitmapUtils.dipToPx(context, 42);
            cropWidth = workingBitmap.getWidth();
            cropHeight = workingBitmap.getHeight();
            // Example with the padding at 100 px: a fitted photo of 1080 by 1350 becomes a 1280 by
            // 1550 canvas, with the photo drawn at (100, 100) and a fully transparent border
            // around it.
            Bitmap newBmp = Bitmap.createBitmap(
                    workingBitmap.getWidth() + paddingDIP + paddingDIP,
                    workingBitmap.getHeight() + paddingDIP + paddingDIP,
                    workingBitmap.getConfig()
            );
            Canvas canvas = new Canvas(newBmp);
            canvas.drawColor(0x00000000);

            canvas.drawBitmap(workingBitmap, paddingDIP, paddingDIP, null);
            workingBitmap = newBmp;
            // Rescales when the padded bitmap overflows either side, or when it is smaller on
            // both. In the example, 1280 is wider than a 1080 screen, so it is scaled again. A
            // bitmap that fits one side exactly and is smaller on the other is kept as is.
            if (workingBitmap.getWidth() > screenWidth
                    || workingBitmap.getHeight() > screenHeight
                    || workingBitmap.getWidth() < screenWidth
                    && workingBitmap.getHeight() < screenHeight) {
                workingBitmap = BitmapUtils.scaleBitmap(workingBitmap, screenWidth, screenHeight);
            }
        }
    }

    /**
     * Creates the eraser view and the tinted preview overlay from workingBitmap, sets the starting
     * slider values, and puts both views into the editor container. It must run after
     * prepareSourceBitmap, because it reads workingBitmap, originalBitmap and the crop size.
     */
    private void setupEraserView() {
        this.eraserView = new EraserImageView(this);
        this.previewOverlay = new ImageView(this);

        eraserView.setImageBitmap(workingBitmap);
        // createPatternOverlay also stores patternShader as a side effect, so it has to run before
        // the shader view is attached.
        this.previewOverlay.setImageBitmap(this.createPatternOverlay(workingBitmap));

        // Editing is off and the mode is 0 until one of the tool buttons is pressed.
        this.eraserView.setEditing(false);
        this.eraserView.setMODE(0);
        eraserView.invalidate();

        // onCreate attaches the listeners before this runs, so these calls reach them whenever the
        // value changes. Offset 225 gives setOffset(75) and radius 18 gives setRadius(20). The
        // threshold listener acts only on stopTracking, so its starting value of 20 is not applied
        // until the user drags it.
        offsetSeekBar.setProgress(225);
        radiusSeekBar.setProgress(18);
        thresholdSeekBar.setProgress(20);

        ShaderOverlayView shaderView = new ShaderOverlayView(this);
        shaderView.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));

        canvasContainer.addView(shaderView);
        this.eraserView.setShaderView(shaderView);

        // Clearing the container and resetting its scale means a repeated setup starts from an
        // empty, unscaled container.
        this.editorContainer.removeAllViews();
        this.editorContainer.setScaleX(1);
        this.editorContainer.setScaleY(1);
        // Child order sets drawing order, so the overlay goes in first and the eraser view draws
        // on top of it.
        this.editorContainer.addView(this.previewOverlay);
        this.editorContainer.addView(this.eraserView);

        canvasContainer.setLayoutParams(canvasContainer.getLayoutParams());
        eraserView.invalidate();

        previewOverlay.setVisibility(View.GONE);

        workingBitmap.recycle();

        eraserView.setActionListener(new EraserImageView.EraseActionListener() {
            @Override
            public void onActionStart(int action) {
            }

            @Override
            public void onActionEnd(int action) {
            }
        });
    }

    public static void setSourceBitmap(Bitmap bmp) {
        sourceBitmap = bmp;
    }

    /**
     * Builds two padded bitmaps of cropWidth plus twice the padding, each with originalBitmap
     * drawn at the padding offset. The first also gets a translucent green rectangle over exactly
     * the photo area, is fitted to the screen area, and is returned for the preview overlay. The
     * second stays untinted, is fitted to the screen area, and becomes the repeating
     * patternShader. base supplies only the pixel config.
     */
    public Bitmap createPatternOverlay(Bitmap base) {
        Paint p = new Paint();
        p.setColor(Color.GREEN);
        // Alpha 80 out of 255 leaves the green at roughly a third opacity, so the photo stays
        // visible beneath the tint.
        p.setAlpha(80);

        int paddingDip = BitmapUtils.dipToPx(this, 42);
        Bitmap bmp = Bitmap.createBitmap(
                cropWidth + paddingDip + paddingDip,
                cropHeight + paddingDip + paddingDip,
                base.getConfig()
        );
        Canvas canvas = new Canvas(bmp);
        canvas.drawColor(0x00000000);
        canvas.drawBitmap(originalBitmap, paddingDip, paddingDip, null);
        canvas.drawRect(paddingDip, paddingDip,
                cropWidth + paddingDip,
                cropHeight + paddingDip, p);

        Bitmap patternBitmap = Bitmap.createBitmap(
                cropWidth + paddingDip + paddingDip,
                cropHeight + paddingDip + paddingDip,
                base.getConfig()
        );
        Canvas patternCanvas = new Canvas(patternBitmap);
        patternCanvas.drawColor(0x00000000);
        patternCanvas.drawBitmap(originalBitmap, paddingDip, paddingDip, null);

        patternShader = new BitmapShader(
                BitmapUtils.scaleBitmap(patternBitmap, screenWidth, screenHeight),
                Shader.TileMode.REPEAT,
                Shader.TileMode.REPEAT
        );

        bmp = BitmapUtils.scaleBitmap(bmp, screenWidth, screenHeight);
        return bmp;
    }

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.erase_activity);
        this.context = this;
        backButton = (ImageView) this.findViewById(R.id.back_button);
        previewImage = (ImageView) this.findViewById(R.id.preview_image);
        editorContainer = (RelativeLayout) this.findViewById(R.id.editor_container);
        toggleImage = (ImageView) this.findViewById(R.id.toggle_image);
        undoButton = (ImageView) this.findViewById(R.id.undo_button);
        redoButton = (ImageView) this.findViewById(R.id.redo_button);
        saveButton = (ImageView) this.findViewById(R.id.save_button);
        sliderPanel = (RelativeLayout) this.findViewById(R.id.slider_panel);
        toolContainer = (RelativeLayout) this.findViewById(R.id.tool_container);
        canvasContainer = (RelativeLayout) this.findViewById(R.id.canvas_container);
        eraseModeButton = (RelativeLayout) this.findViewById(R.id.erase_mode_button);
        restoreModeButton = (RelativeLayout) this.findViewById(R.id.restore_mode_button);
        offsetSeekBar = (SeekBar) this.findViewById(R.id.offset_seek_bar);
        restoreOffsetSeekBar = (SeekBar) this.findViewById(R.id.restore_offset_seek_bar);
        eraseOffsetSeekBar = (SeekBar) this.findViewById(R.id.erase_offset_seek_bar);

        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                BirthdayPhotoEraseActivity.this.onBackPressed();
            }
        });
        // One listener serves all three offset bars, so any of them sets the same eraser offset.
        // The bar's progress maps to an offset of progress minus 150; for example, 150 gives an
        // offset of 0 and 225 gives 75.
        OnSeekBarChangeListener offsetSeekListener = new OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar s) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar s) {
            }

            @Override
            public void onProgressChanged(SeekBar s, int p, boolean fromUser) {
                // The null check covers progress events that arrive before setupEraserView has
                // created the view.
                if (eraserView != null) {
                    eraserView.setOffset(p - 150);
                    BirthdayPhotoEraseActivity.this.eraserView.invalidate();
                }
            }
        };
        offsetSeekBar.setOnSeekBarChangeListener(offsetSeekListener);
        restoreOffsetSeekBar.setOnSeekBarChangeListener(offsetSeekListener);
        eraseOffsetSeekBar.setOnSeekBarChangeListener(offsetSeekListener);
        this.radiusSeekBar = (SeekBar) this.findViewById(R.id.radius_seek_bar);
        this.radiusSeekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar s) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar s) {
            }

            @Override
            public void onProgressChanged(SeekBar s, int p, boolean fromUser) {
                if (BirthdayPhotoEraseActivity.this.eraserView != null) {
                    // Radius is progress plus 2, so the smallest radius the bar can give is 2.
                    BirthdayPhotoEraseActivity.this.eraserView.setRadius(p + 2);
                    BirthdayPhotoEraseActivity.this.eraserView.invalidate();
                }
            }
        });
        this.thresholdSeekBar = (SeekBar) this.findViewById(R.id.threshold_seek_bar);
        this.thresholdSeekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar s, int p, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar s) {
            }

            // The threshold is applied only when the drag ends, as progress plus 10, so a single
            // recalculation runs per drag instead of one per step.
            @Override
            public void onStopTrackingTouch(SeekBar s) {
                if (BirthdayPhotoEraseActivity.this.eraserView != null) {
                    BirthdayPhotoEraseActivity.this.eraserView.setThreshold(s.getProgress() + 10);
                    BirthdayPhotoEraseActivity.this.eraserView.applyThreshold();
                }
            }
        });
        this.offsetPanel = (LinearLayout) this.findViewById(R.id.offset_panel);
        this.radiusPanel = (LinearLayout) this.findViewById(R.id.radius_panel);
        this.thresholdPanel = (LinearLayout) this.findViewById(R.id.threshold_panel);
        this.offsetButton = (LinearLayout) this.findViewById(R.id.offset_button);
        this.radiusButton = (LinearLayout) this.findViewById(R.id.radius_button);
        this.eraseButton = (LinearLayout) this.findViewById(R.id.erase_button);
        this.restoreButton = (LinearLayout) this.findViewById(R.id.restore_button);
        this.templateButton = (LinearLayout) this.findViewById(R.id.template_button);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        this.screenWidth = displayMetrics.widthPixels;
        // The fitting area is the full display width and the display height minus 120 dp. Every
        // scale call in this class fits to this area.
        this.screenHeight = displayMetrics.heightPixels - BitmapUtils.dipToPx(this, 120);
        System.out.println("CHECK_WIDTH=== " + this.screenWidth + " === " + this.screenHeight);
        templateIndex = 1;
        this.previewImage.setImageBitmap(BitmapUtils.loadScaledBitmap(this.context, R.drawable.template_1, this.screenWidth, this.screenHeight));
        templateBitmap = BitmapUtils.loadBitmap(this.context, R.drawable.template_1);
        prepareSourceBitmap(sourceBitmap);
        setupEraserView();
        // Switches to mode 2 and shows only the radius panel. Before the panel appears, the
        // restore offset bar is synced to the current offset with the plus 150 mapping, so it does
        // not jump.
        offsetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BirthdayPhotoEraseActivity.this.restoreOffsetSeekBar.setProgress(eraserView.getOffset() + 150);
                BirthdayPhotoEraseActivity.this.offsetPanel.setVisibility(View.GONE);
                BirthdayPhotoEraseActivity.this.radiusPanel.setVisibility(View.VISIBLE);
                BirthdayPhotoEraseActivity.this.thresholdPanel.setVisibility(View.GONE);
                BirthdayPhotoEraseActivity.this.previewOverlay.setVisibility(View.GONE);
                BirthdayPhotoEraseActivity.this.eraserView.setEditing(true);
                BirthdayPhotoEraseActivity.this.eraserView.setMODE(2);
                BirthdayPhotoEraseActivity.this.eraserView.invalidate();
            }
        });
        // Switches to mode 3 and shows the threshold panel and the slider panel, after syncing the
        // erase offset bar to the current offset.
        this.radiusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BirthdayPhotoEraseActivity.this.sliderPanel.setVisibility(View.VISIBLE);
                BirthdayPhotoEraseActivity.this.eraseOffsetSeekBar.setProgress(eraserView.getOffset() + 150);
                BirthdayPhotoEraseActivity.this.offsetPanel.setVisibility(View.GONE);
                BirthdayPhotoEraseActivity.this.radiusPanel.setVisibility(View.GONE);
                BirthdayPhotoEraseActivity.this.thresholdPanel.setVisibility(View.VISIBLE);
                BirthdayPhotoEraseActivity.this.previewOverlay.setVisibility(View.GONE);
                BirthdayPhotoEraseActivity.this.eraserView.setEditing(true);
                BirthdayPhotoEraseActivity.this.eraserView.setMODE(3);
                BirthdayPhotoEraseActivity.this.eraserView.invalidate();
            }
        });
        // Switches to mode 1 with the offset panel showing and the tinted overlay hidden.
        this.eraseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BirthdayPhotoEraseActivity.this.offsetSeekBar.setProgress(eraserView.getOffset() + 150);
                BirthdayPhotoEraseActivity.this.offsetPanel.setVisibility(View.VISIBLE);
                BirthdayPhotoEraseActivity.this.radiusPanel.setVisibility(View.GONE);
                BirthdayPhotoEraseActivity.this.thresholdPanel.setVisibility(View.GONE);
                BirthdayPhotoEraseActivity.this.previewOverlay.setVisibility(View.GONE);
                BirthdayPhotoEraseActivity.this.eraserView.setEditing(true);
                BirthdayPhotoEraseActivity.this.eraserView.setMODE(1);
                BirthdayPhotoEraseActivity.this.eraserView.invalidate();
            }
        });
        // Switches to mode 4. This is the only mode that makes the tinted overlay visible, so the
        // original photo shows through beneath the eraser view.
        this.restoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BirthdayPhotoEraseActivity.this.offsetSeekBar.setProgress(eraserView.getOffset() + 150);
                BirthdayPhotoEraseActivity.this.offsetPanel.setVisibility(View.VISIBLE);
                BirthdayPhotoEraseActivity.this.radiusPanel.setVisibility(View.GONE);
                BirthdayPhotoEraseActivity.this.thresholdPanel.setVisibility(View.GONE);
                BirthdayPhotoEraseActivity.this.previewOverlay.setVisibility(View.VISIBLE);
                BirthdayPhotoEraseActivity.this.eraserView.setEditing(true);
                BirthdayPhotoEraseActivity.this.eraserView.setMODE(4);
                BirthdayPhotoEraseActivity.this.eraserView.invalidate();
            }
        });
        this.templateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BirthdayPhotoEraseActivity.this.cycleTemplate();
            }
        });
        // Flips the eraser view's pattern display and swaps the toggle icon to match its new
        // state.
        this.toggleImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (eraserView == null) {
                    return;
                }
                if (BirthdayPhotoEraseActivity.this.eraserView.isPatternVisible()) {
                    BirthdayPhotoEraseActivity.this.eraserView.setShowPattern(false);
                    BirthdayPhotoEraseActivity.this.eraserView.invalidate();
                    BirthdayPhotoEraseActivity.this.toggleImage.setImageResource(R.drawable.pattern_hidden_icon);
                    return;
                }
                BirthdayPhotoEraseActivity.this.eraserView.setShowPattern(true);
                BirthdayPhotoEraseActivity.this.toggleImage.setImageResource(R.drawable.pattern_shown_icon);
                BirthdayPhotoEraseActivity.this.eraserView.invalidate();
            }
        });
        this.undoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BirthdayPhotoEraseActivity.this.eraserView.undo();
            }
        });
        this.redoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BirthdayPhotoEraseActivity.this.eraserView.redo();
            }
        });
        // The two mode buttons below both reveal the slider panel; they differ only in the flag
        // passed to setEraseMode.
        this.eraseModeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BirthdayPhotoEraseActivity.this.sliderPanel.setVisibility(View.VISIBLE);
                eraserView.setEraseMode(true);
            }
        });
        this.restoreModeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BirthdayPhotoEraseActivity.this.sliderPanel.setVisibility(View.VISIBLE);
                BirthdayPhotoEraseActivity.this.eraserView.setEraseMode(false);
            }
        });
        // Writes the edit as a cut-out. It clears any previous autoCut.png in the internal
        // AutoBackground folder, then maps the eraser's bitmap back to the photo's own size and
        // passes it on to be saved. If the eraser returns no bitmap, the old file is still deleted
        // and nothing is saved.
        this.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                File folder = new File(getFilesDir(), "AutoBackground");
                if (!folder.exists()) {
                    folder.mkdir();
                }

                File autoCutFile = new File(folder, "autoCut.png");
                if (autoCutFile.exists()) {
                    autoCutFile.delete();
                }
                Bitmap finalBitmap = eraserView.getFinalBitmap();
                croppedBitmap = finalBitmap;
                if (finalBitmap != null) {
                    // Example with the padding at 100 px and a crop size of 1080 by 1350: the
                    // bitmap is scaled to 1280 by 1550, and a 1080 by 1350 region is cut out
                    // starting at (100, 100). This reverses the padding added in
                    // prepareSourceBitmap.
                    int dpPadding = BitmapUtils.dipToPxFloat(BirthdayPhotoEraseActivity.this, 42.0F);
                    int scaledWidth = cropWidth + dpPadding + dpPadding;
                    int scaledHeight = cropHeight + dpPadding + dpPadding;
                    Bitmap scaled = BitmapUtils.scaleBitmap(
                            croppedBitmap,
                            scaledWidth,
                            scaledHeight
                    );
                    croppedBitmap = scaled;

                    int xOffset = dpPadding;
                    int yOffset = dpPadding;
                    // The width and height come from the scaled bitmap's actual size, so the cut
                    // stays inside it even if the scaling did not land exactly on the requested
                    // size.
                    int width = scaled.getWidth() - (dpPadding + dpPadding);
                    int height = croppedBitmap.getHeight() - (dpPadding + dpPadding);

                    Bitmap cropped = Bitmap.createBitmap(scaled, xOffset, yOffset, width, height);
                    croppedBitmap = cropped;
                    // A final exact resize to cropWidth by cropHeight makes the result the same
                    // size as originalBitmap before the two are combined.
                    Bitmap scaledAgain = Bitmap.createScaledBitmap(
                            cropped,
                            cropWidth,
                            cropHeight,
                            true
                    );
                    croppedBitmap = scaledAgain;

                    croppedBitmap = BitmapUtils.applyMask(originalBitmap, scaledAgain);

                    AutoBackgroundSaver autoBackgroundSaver = new AutoBackgroundSaver(getApplicationContext());
                    // This activity is the listener, so the save finishes in onFileSaved.
                    autoBackgroundSaver.setListener(BirthdayPhotoEraseActivity.this);
                    autoBackgroundSaver.saveAutoCutBackground(croppedBitmap);
                }
            }
        });
    }

    @Override
    public void onFileSaved(String filePath) {
        Intent intent = getIntent();
        intent.putExtra("cut_out_image_file", filePath);
        setResult(RESULT_OK, intent);
        finish();
    }

}
