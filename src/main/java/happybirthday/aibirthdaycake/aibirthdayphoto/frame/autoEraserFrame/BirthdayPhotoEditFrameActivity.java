/*
 * Builds a birthday photo from a picked image by cutting out its foreground and layering it
 * between two frame images, then saving the result. onCreate reads the image URI and target size
 * from the intent, decodes the photo and hands it to ImageEditor. When the editor asks for
 * segmentation, the HMS analyzer extracts the foreground, AutoBackgroundSaver writes it to a file,
 * and onFileSaved loads that file into workingBitmap and the canvas view. Erase, adjust and flip
 * then replace workingBitmap, while text and image stickers sit in stickerLayout and the bottom
 * sheet restyles the selected text. Tapping the title captures topBar and writes a JPEG on a
 * worker thread, then opens the preview screen, with an interstitial first when one is loaded.
 */
package happybirthday.aibirthdaycake.aibirthdayphoto.frame.autoEraserFrame;

import app.gallery2.FontAdapter;
import app.gallery2.ImageAdapter;
import app.gallery2.StickerAdapter;

import editor.ImageEditor;

import filters.AdManager;
import filters.AsyncTemplateDownloader;
import helper.ImageOrientation;
import filters.StoragePermissions;
import utils.RewardAdManager;
import filters.StoragePaths;

import editor.EditActionListener;

import model.BgRemoverItem;

import sticker.StyleManager;

import app.sticker.ImageSaveListener;
import app.sticker.AutoBackgroundSaver;
import eraser.BitmapUtils;
import app.sticker.DismissListener;
import app.sticker.StickerAssets;
import app.sticker.TransparentDialogFragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.exifinterface.media.ExifInterface;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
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
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;

import happybirthday.aibirthdaycake.aibirthdayphoto.frame.R;
import happybirthday.aibirthdaycake.aibirthdayphoto.frame.activity.DialogActivity;
import happybirthday.aibirthdaycake.aibirthdayphoto.frame.activity.HappyBirthdayImagePreviewGallery;
import happybirthday.aibirthdaycake.aibirthdayphoto.frame.stickerview.AutoResizeTextView;
import happybirthday.aibirthdaycake.aibirthdayphoto.frame.autoEraserFrame.view.ColorSeekBar;
import happybirthday.aibirthdaycake.aibirthdayphoto.frame.autoEraserFrame.view.EditCanvasView;
import happybirthday.aibirthdaycake.aibirthdayphoto.frame.autoEraserFrame.view.ColorChangeListener;
import happybirthday.aibirthdaycake.aibirthdayphoto.frame.autoEraserFrame.view.StickerImageView;
import happybirthday.aibirthdaycake.aibirthdayphoto.frame.autoEraserFrame.view.StickerTextView;
import happybirthday.aibirthdaycake.aibirthdayphoto.frame.template.AdjustImageActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Implements several listener interfaces so the background adapter, sticker picker, image editor,
 * file saver, adjust screen and sticker views can all call back into this one activity. It extends
 * DialogActivity, which supplies the showDialog, dismissCurrentDialog, isActivityUsable,
 * isActivityReady and option checks used below.
 */
public class BirthdayPhotoEditFrameActivity extends DialogActivity
        implements ImageAdapter.ImageSelectListener, ImageSaveListener, StyleManager.StyleListener, DismissListener, ImageEditor.EditorListener, EditActionListener, StickerTextView.TextEditHost {
    /**
     * Static reference to the current screen, set in onCreate, cleared in onDestroy and returned
     * by getInstance.
     */
    static BirthdayPhotoEditFrameActivity instance;

    /**
     * The text-style values are static, so they outlive a single screen and every instance shares
     * them. The style sheet overwrites them as the user changes a control, and reads some back
     * when it builds a later change, such as the background radius and alpha or the two gradient
     * colours and angle.
     */
    private static Typeface fontTypeface = Typeface.DEFAULT;
    private static float strokeWidth = 6;
    private static int strokeColor = Color.WHITE;
    private static int innerShadowColor = Color.WHITE;
    private static int shadowColor = Color.WHITE;
    private static int intensityOffset = 2;
    private static int xOffset = 1;
    private static int yOffset = 1;
    private static int gradientAngle = 150;
    private static int gradientEndColor = Color.MAGENTA;
    private static int gradientStartColor = Color.WHITE;
    private static int backgroundColor = Color.WHITE;
    private static int backgroundRadius = 20;
    private static int backgroundAlpha = 255;
    /**
     * Starts at 255. After the first opacity change it holds progress / 255, so a progress of 128
     * stores about 0.502, and that fraction is what reaches the selected text.
     */
    private static float textOpacity = 255;
    private static int textColor = Color.BLACK;
    private static int bgGradientStart = Color.WHITE;
    private static int bgGradientEnd = Color.WHITE;
    private static int bgGradientAngle = 150;
    /**
     * Static path of the most recent cut-out file. It is written both when the erase screen
     * returns a file and when the saver reports one.
     */
    private static String cutoutPath = "";

    private LinearLayout fontPanel;
    private LinearLayout backgroundPanel;
    private ColorSeekBar solidColorBar;
    private ImageView swatchImage;
    private ColorSeekBar gradientStartBar;
    private ColorSeekBar gradientEndBar;
    private SeekBar gradientAngleBar;
    private StyleManager frameManager;
    private RecyclerView bgItemRecycler;
    private LinearLayoutManager linearLayoutManager;
    private ImageView backgroundImage;
    private ImageView previewImage, backImage;
    /**
     * All three come from intent extras and default to 0 when absent. position picks the
     * background item that the list starts on and scrolls to; the width and height set the size
     * the picked photo is decoded or scaled to.
     */
    private int position, targetWidth, targetHeight;
    /**
     * imageUri is the photo to edit. dImage is drawn into backgroundImage, the bottom layer, and
     * uImage into previewImage, the top layer. Both frame paths are read once in onCreate.
     */
    private String imageUri, dImage, uImage;
    private ImageAdapter imageAdapter;
    private RelativeLayout adContainer;
    private RecyclerView fontListView;
    private EditCanvasView canvasView;
    private Handler mainHandler;
    private LinearLayout exportButton, pickImageButton;
    private TransparentDialogFragment adHelper;
    ImageView loadingIndicator;
    private StickerTextView selectedText;
    private RelativeLayout stickerLayout;
    private RelativeLayout topBar;
    private RelativeLayout previewTopBar;
    private LinearLayout progressPanel;
    private TextView titleText;
    /**
     * Drawing cache of topBar taken on the main thread when saving starts, then read by the worker
     * thread that compresses it into a JPEG.
     */
    private Bitmap capturedBitmap;
    /**
     * Written by the save worker and read on the main thread through the runnable that the worker
     * posts once it has finished writing.
     */
    private String exportedPath;
    private MLImageSegmentationAnalyzer segmentationAnalyzer;
    private LinearLayout fontButton, fontDoneButton, backgroundButton, adjustButton, textButton, stickerButton, eraseButton, flipButton;
    private ConstraintLayout rootLayout;
    /**
     * Registered while the field is initialised, since AndroidX requires result launchers to be
     * registered before the activity reaches STARTED. On RESULT_OK it reads the
     * "cut_out_image_file" extra and decodes that file with both Glide caches bypassed, so each
     * result is read from disk afresh and not taken from an earlier cached decode.
     */
    ActivityResultLauncher<Intent> eraseLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    String path = result.getData().getStringExtra("cut_out_image_file");
                    cutoutPath = path;
                    Glide.with(this)
                            .asBitmap()
                            .load(path)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .into(new CustomTarget<Bitmap>() {
                                // Sets workingBitmap and the canvas together, so flip, erase,
                                // adjust and the editor button all act on the bitmap the user is
                                // looking at.
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    workingBitmap = resource;
                                    canvasView.setImageBitmap(resource);
                                }

                                @Override
                                public void onLoadCleared(Drawable placeholder) {}
                            });
                }
            }
    );
    /**
     * Stays true while the first photo is loading, so onExit closes the screen if the editor
     * finishes without a segmentation. onImageSegmentation sets it to false, after which onExit
     * only hides the progress panel.
     */
    Boolean exitOnDismiss = true;
    Boolean isLoading = false;
    /**
     * PickVisualMedia hands back a null Uri when the user leaves the picker without choosing;
     * onPhotoPicked handles both cases.
     */
    ActivityResultLauncher<PickVisualMediaRequest> pickImageLauncher = registerForActivityResult(
            new ActivityResultContracts.PickVisualMedia(),
            uri -> onPhotoPicked(uri)
    );
    private androidx.appcompat.app.AlertDialog editDialog;
    private FrameLayout previewContainer;
    /**
     * Incremented before each new sticker, so stickers get the ids 1, 2, 3 and so on. deselectAll
     * and the click handlers look each child up again by this id.
     */
    private int idCounter = 0;
    /**
     * Null until the first cut-out has loaded. Export, adjust, erase and flip each return early
     * while it is null.
     */
    private Bitmap workingBitmap = null;

    /**
     * Returns the screen that onCreate registered, or null once that screen has been destroyed.
     */
    public static BirthdayPhotoEditFrameActivity getInstance() {
        return instance;
    }
    /**
     * Holds only the non-hidden items copied from the list screen, so adapter positions index into
     * this filtered list and not into the source list.
     */
    ArrayList<BgRemoverItem> bgRemoverItems = new ArrayList<>();

    /**
     * Commits every text sticker and hides the image-sticker controls whenever a dismiss callback
     * arrives.
     */
    @Override
    public void onDismissed() {
        deselectAll();
    }

    /**
     * Replaces the working image with a bitmap handed back through the editor interfaces, for
     * example by the adjust screen, which receives this activity through setSourceData.
     */
    @Override
    public void onBitmapUpdated(Bitmap newBitmap) {
        workingBitmap = newBitmap;
        canvasView.setImageBitmap(newBitmap);
    }

    /**
     * Always hides the progress panel, but only closes the screen while exitOnDismiss is still
     * true, that is, before any segmentation has been requested.
     */
    @Override
    public void onExit() {
        progressPanel.setVisibility(View.GONE);
        if (exitOnDismiss) finish();
    }

    /**
     * Clears exitOnDismiss before segmentation starts, so a later onExit hides the panel without
     * closing the screen.
     */
    @Override
    public void onImageSegmentation(Bitmap resultBitmap) {
        exitOnDismiss = false;
        segmentForeground(resultBitmap);
    }

    /**
     * Called by AutoBackgroundSaver, which exportBitmap registers with setListener(this). It
     * records the saved path and loads it with Glide, caches bypassed, into workingBitmap and the
     * canvas, just as an erase result is loaded.
     */
    @Override
    public void onFileSaved(String filePath) {
        cutoutPath = filePath;
        Glide.with(this)
                .asBitmap()
                .load(filePath)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        workingBitmap = resource;
                        canvasView.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {}
                });
    }

    /**
     * Passes this activity twice, once as the context and once as the EditorListener that receives
     * the editor's results.
     */
    void openImageEditor(Bitmap bitmap) {
        ImageEditor.applyBitmap(this, this, bitmap);
    }

    /**
     * Adds a new image sticker on top of the others. Before adding, it commits the current text
     * stickers. A tap brings the sticker to the front and then runs deselectAll, which hides the
     * controls of every image sticker, this one included.
     */
    private void addImageLayer(Bitmap bitmap, int overlayType) {
        deselectAll();
        idCounter++;
        StickerImageView stickerView = new StickerImageView(this, 2);
        stickerView.setBitmapImage(bitmap);
        stickerLayout.addView(stickerView);
        stickerView.setId(idCounter);
        stickerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stickerView.bringToFront();
                int childCount = stickerLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View view = stickerLayout.getChildAt(i);
                    if (view instanceof StickerImageView) {
                        StickerImageView iv = findViewById(stickerLayout.getChildAt(i).getId());
                    }
                }
                deselectAll();
            }
        });
    }

    /**
     * Adds a text sticker in white. A tap brings it to the front, which moves it to the end of
     * stickerLayout's child list, and then walks all the text stickers. Because each one
     * overwrites selectedText, the tapped sticker is the one left selected. For example, children
     * [A text, B image, C text] become [B, C, A] after tapping A, and the loop ends on A. Each
     * visited sticker's edit icon opens the style sheet.
     */
    private void insertTextLayer(String content) {
        deselectAll();
        idCounter++;

        StickerTextView textView = new StickerTextView(this, content);
        textView.setColorText(Color.WHITE);
        textView.setId(idCounter);
        stickerLayout.addView(textView);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textView.bringToFront();
                int count = stickerLayout.getChildCount();
                for (int i = 0; i < count; i++) {

                    if ((stickerLayout.getChildAt(i) instanceof StickerTextView)) {

                        selectedText = findViewById(stickerLayout.getChildAt(i).getId());

                        selectedText.editIcon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showStyleSheet();
                            }
                        });
                    }
                }
                // Runs after selection, so the tapped text is also committed through applyText,
                // and is removed if its text is empty.
                deselectAll();
            }
        });
    }

    /**
     * Commits every text sticker and hides the controls of every image sticker. The keyboard is
     * hidden once for each text child that is visited.
     */
    private void deselectAll() {
        int childCount = stickerLayout.getChildCount();
        // Walked from the end, so removing a child does not shift the ones still to come.
        for (int i = childCount - 1; i >= 0; i--) {
            View view = stickerLayout.getChildAt(i);
            if (view instanceof StickerTextView) {
                // Looks the child up again through the id that idCounter gave it, so that child
                // must carry a unique id.
                StickerTextView t = findViewById(stickerLayout.getChildAt(i).getId());
                t.applyText();
                // Text stickers left empty are removed
                if (t.textView.getText().toString().isEmpty()) {
                    stickerLayout.removeView(t);
                }
                hideKeyboard(this);
            } else if (view instanceof StickerImageView) {
                StickerImageView iv = findViewById(stickerLayout.getChildAt(i).getId());
                iv.hideControls();
            }
        }
    }

    /**
     * Works out the local file for the item's image in the up directory and for its mask in the
     * down directory, each named from its URL. Only the missing files are queued, so an item whose
     * image exists but whose mask does not downloads one URL. Both paths are stored on the item
     * before any download, so that bindBgItem can later read them.
     */
    void downloadItemIfNeeded(BgRemoverItem item, int position) {
        String destinationDir = StoragePaths.getUpImageDir(this);
        String maskDir = StoragePaths.getDownImageDir(this);
        File destinationFile = new File(destinationDir, StoragePaths.getFileName(item.getImageUrl()));
        File maskFile = new File(maskDir, StoragePaths.getFileName(item.getMaskUrl()));

        List<String> urlList = new ArrayList<>();
        if (!destinationFile.exists()) {
            urlList.add(item.getImageUrl());
        }
        if (!maskFile.exists()) {
            urlList.add(item.getMaskUrl());
        }

        item.setUpImagePath(destinationFile.getAbsolutePath());
        item.setDownImagePath(maskFile.getAbsolutePath());

        // When both files are already on disk, the item is applied at once. Offline, a dialog is
        // shown whose confirm button retries only if a network has become available; otherwise the
        // tap does nothing.
        if (!urlList.isEmpty()) {
            if (StoragePermissions.isNetworkAvailable(this)) {
                downloadFiles(urlList, item, position);
            } else {
                showDialog(new DialogActivity.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        if (StoragePermissions.isNetworkAvailable(BirthdayPhotoEditFrameActivity.this)) {
                            if (isActivityUsable(BirthdayPhotoEditFrameActivity.this)) {
                                dismissCurrentDialog();
                            }
                            downloadFiles(urlList, item, position);
                        }
                    }
                });
            }
        } else {
            handleItemChosen(item, position);
        }
    }

    /**
     * Runs the download in AsyncTemplateDownloader. Completion is reported to a FileCheckCallback
     * that carries the same item and position.
     */
    void downloadFiles(List<String> list, BgRemoverItem item, int position) {
        new AsyncTemplateDownloader(this, list, new FileCheckCallback(this, item, position)).execute();
    }

    /**
     * Items of type 1 go through the rewarded-ad path when option E is on, with
     * PermissionRequestCallback as the callback. Every other case applies the item straight away.
     */
    void handleItemChosen(BgRemoverItem item, int position) {
        if (item.getType().intValue() == 1) {
            if (isOptionE()) {
                RewardAdManager.getInstance().loadAd(this, new PermissionRequestCallback(this, item, position));
            } else {
                bindBgItem(item, position);
            }
        } else {
            bindBgItem(item, position);
        }
    }

    /**
     * With option E, a confirm dialog offers a rewarded ad. Skip does nothing. After the ad is
     * shown, closing it hides the ad banner with one message, and a failure hides it with another.
     * Without option E, the banner is hidden and the failure message is shown.
     */
    void checkRewardAd() {
        if (isOptionE()) {
            RewardAdManager.getInstance().showConfirm(this, new RewardAdManager.ConfirmCallback() {
                @Override
                public void onSkip() {
                }

                @Override
                public void onAccept() {
                    RewardAdManager.getInstance().showAd(BirthdayPhotoEditFrameActivity.this, new RewardAdManager.ShowCallback() {
                        @Override
                        public void onAdClosed() {
                            adContainer.setVisibility(View.GONE);
                            Toast.makeText(BirthdayPhotoEditFrameActivity.this, R.string.birthday_photo_string17, Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onAdFailed() {
                            adContainer.setVisibility(View.GONE);
                            Toast.makeText(BirthdayPhotoEditFrameActivity.this, R.string.birthday_photo_string18, Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }, getString(R.string.birthday_photo_string15), getString(R.string.birthday_photo_string16));
        } else {
            adContainer.setVisibility(View.GONE);
            Toast.makeText(this, R.string.birthday_photo_string18, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Scrolls the background list to the chosen item, then shows both frame layers and loads the
     * item's two stored files into them. The scroller spends 100 / densityDpi milliseconds per
     * pixel, so at 480 dpi a 1000-pixel scroll takes about 208 ms.
     */
    void bindBgItem(BgRemoverItem item, int position) {
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(this) {
            @Override
            protected int getVerticalSnapPreference() {
                return SNAP_TO_START;
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return 100f / displayMetrics.densityDpi;
            }
        };
        smoothScroller.setTargetPosition(position);
        linearLayoutManager.startSmoothScroll(smoothScroller);
        // The solid-colour and gradient bars hide both layers, so choosing an item makes them
        // visible again.
        previewImage.setVisibility(View.VISIBLE);
        backgroundImage.setVisibility(View.VISIBLE);

        // The up image goes into the bottom layer and the down image into the top layer, with
        // caches bypassed as for the cut-out.
        Glide.with(this).load(item.getUpImagePath()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(backgroundImage);
        Glide.with(this).load(item.getDownImagePath()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(previewImage);
    }

    /**
     * Runs the HMS image-segmentation analyzer on the bitmap that the editor hands over. A
     * non-null result's foreground is passed to exportBitmap, while a null result or a failed task
     * only shows a short "Fail" toast.
     */
    private void segmentForeground(Bitmap bitmap) {
        // Create an analyzer.
        MLImageSegmentationSetting setting = new MLImageSegmentationSetting.Factory()
                .setExact(true).setAnalyzerType(0)
                .setScene(0)
                .create();

        // The analyzer is kept in a field; the previous run's one is stopped before it is replaced.
        if (segmentationAnalyzer != null) {
            try {
                segmentationAnalyzer.stop();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        segmentationAnalyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(setting);

        MLFrame frame = new MLFrame.Creator().setBitmap(bitmap).create();
        // The analysis runs asynchronously; its result arrives only through the listeners attached
        // below.
        Task<MLImageSegmentation> task = segmentationAnalyzer.asyncAnalyseFrame(frame);

        task.addOnSuccessListener(new OnSuccessListener<MLImageSegmentation>() {
                    @Override
                    public void onSuccess(MLImageSegmentation mlImageSegmentationResults) {
                        if (mlImageSegmentationResults != null) {
                            Bitmap foreground = mlImageSegmentationResults.getForeground();
                            exportBitmap(foreground);
                        } else {
                            Toast.makeText(BirthdayPhotoEditFrameActivity.this, "Fail", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Toast.makeText(BirthdayPhotoEditFrameActivity.this, "Fail", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * A non-null URI is decoded by Glide into a BitmapLoadTarget that receives this activity and
     * the URI. A null URI means nothing was picked, and the screen closes.
     */
    private void onPhotoPicked(Uri uri) {
        if (uri != null) {
            Log.d("PhotoPicker", "Selected URI: " + uri);
            Glide.with(this).asBitmap()
                    .load(uri)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(new BitmapLoadTarget(this, uri));
        } else {
            Log.d("PhotoPicker", "No media selected");
            finish();
            progressPanel.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the default back action with a confirm dialog that carries a banner ad. The dialog
     * cannot be cancelled, so the back key and outside taps do not close it; only its two buttons
     * do.
     */
    @Override
    public void onBackPressed() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.exit_ad_layout, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        AdView bannerAd = dialogView.findViewById(R.id.exit_banner_ad);
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);
        dialog.show();
        AppCompatButton btnExit, cancelBtn;
        cancelBtn = dialogView.findViewById(R.id.dialog_cancel_button);
        btnExit = dialogView.findViewById(R.id.dialog_exit_button);

        btnExit.setOnClickListener(view -> onExitConfirmed(dialog, view));

        cancelBtn.setOnClickListener(view -> dismissDialog(dialog, view));

    }

    /**
     * Calls the superclass back handling directly. Going through this class's override would open
     * the confirm dialog a second time.
     */
    private void onExitConfirmed(AlertDialog dialog, View view) {
        dialog.dismiss();
        super.onBackPressed();
    }

    /**
     * Cancel only closes the dialog and leaves the screen open.
     */
    private static void dismissDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * The order here matters. The intent extras, including the target size, are read and the views
     * bound before loadPickedImage opens the editor. The three preview layers are added before any
     * image loads into them.
     */
    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_birthday_online_frame_edit);
        instance = BirthdayPhotoEditFrameActivity.this;
        adHelper = TransparentDialogFragment.newInstance(false).setContext(this);
        mainHandler = new Handler(Looper.getMainLooper());
        Intent intent = getIntent();
        // With option D, an adaptive banner loads behind a shimmer placeholder. On success the
        // shimmer stops and the banner shows; on failure both are hidden.
        if (isOptionD()) {
            ShimmerFrameLayout loadingContainer = findViewById(R.id.shimmer_ads_container);
            LinearLayout shimmer = findViewById(R.id.shimmer_layout_ad);
            loadingContainer.setVisibility(View.VISIBLE);
            loadingContainer.startShimmer();
            AdSize adSize = getAdaptiveSize();
            BaseAdView adView = new AdView(this);
            adView.setAdSize(adSize);
            adView.setAdUnitId(getBannerAdUnitId());
            AdRequest adRequest = new AdRequest.Builder().build();
            shimmer.addView(adView);
            adView.loadAd(adRequest);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    loadingContainer.stopShimmer();
                    loadingContainer.setVisibility(View.GONE);
                    shimmer.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    shimmer.setVisibility(View.GONE);
                    loadingContainer.stopShimmer();
                    loadingContainer.setVisibility(View.GONE);
                }
            });
        }
        imageUri = intent.getStringExtra("imageUri");
        position = intent.getIntExtra("position", 0);
        dImage = intent.getStringExtra("dImage");
        uImage = intent.getStringExtra("uImage");
        targetWidth = intent.getIntExtra("targetWidth", 0);
        targetHeight = intent.getIntExtra("targetHeight", 0);
        backImage = findViewById(R.id.backBtn);
        rootLayout = findViewById(R.id.rootLayout);
        stickerLayout = findViewById(R.id.stickerLayout);
        pickImageButton = findViewById(R.id.pickImageButton);
        fontButton = findViewById(R.id.fontButton);
        fontDoneButton = findViewById(R.id.fontDoneButton);
        backgroundButton = findViewById(R.id.backgroundButton);
        adjustButton = findViewById(R.id.adjustButton);
        textButton = findViewById(R.id.textButton);
        stickerButton = findViewById(R.id.stickerButton);
        eraseButton = findViewById(R.id.eraseButton);
        flipButton = findViewById(R.id.flipButton);
        exportButton = findViewById(R.id.exportButton);
        topBar = findViewById(R.id.topBar);
        previewTopBar = findViewById(R.id.previewTopBar);
        progressPanel = findViewById(R.id.progressPanel);

        titleText = findViewById(R.id.titleText);
        adContainer = findViewById(R.id.adContainer);
        loadingIndicator = findViewById(R.id.loadingIndicator);
        swatchImage = findViewById(R.id.swatchImage);
        previewContainer = findViewById(R.id.previewContainer);

        // bottom layer
        backgroundImage = new ImageView(this);
        canvasView = new EditCanvasView(this, this);
        // Turns on the border and guide drawing on the canvas view for this screen.
        canvasView.showBorder = true;
        canvasView.showGuides = true;
        // top layer
        previewImage = new ImageView(this);
        // FrameLayout draws its children in the order they are added, so the frame background sits
        // at the back, the editable cut-out in the middle, and the overlay frame on top.
        previewContainer.addView(backgroundImage);
        previewContainer.addView(canvasView);
        previewContainer.addView(previewImage);

        fontPanel = findViewById(R.id.fontPanel);
        backgroundPanel = findViewById(R.id.backgroundPanel);
        solidColorBar = findViewById(R.id.solidColorBar);
        gradientStartBar = findViewById(R.id.gradientStartBar);
        gradientEndBar = findViewById(R.id.gradientEndBar);
        gradientAngleBar = findViewById(R.id.gradientAngleBar);
        fontListView = findViewById(R.id.fontListView);
        fontListView.setHasFixedSize(true);
        fontListView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        bgItemRecycler = findViewById(R.id.bgItemRecycler);
        bgItemRecycler.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        bgItemRecycler.setLayoutManager(linearLayoutManager);

        Glide.with(this).load(dImage).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(backgroundImage);
        Glide.with(this).load(uImage).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(previewImage);
        // The panel stays up until onExit runs or the segmentation result is handed to
        // exportBitmap.
        progressPanel.setVisibility(View.VISIBLE);
        exitOnDismiss = true;
        loadPickedImage(Uri.parse(imageUri));
        // The sticker picker sheet is created once here and reused; each category tap only swaps
        // its list before showing it.
        frameManager = new StyleManager();
        frameManager.init(this);
        // The background list is filled only when the list screen is still alive, and it keeps
        // items whose isHidden is false. Without that screen, no adapter is set.
        if (AiBirthdayFrameListOnlineActivity.getInstance() != null) {
            List<BgRemoverItem> items = AiBirthdayFrameListOnlineActivity.getInstance().bgRemoverItems;
            if (items != null && !items.isEmpty()) {
                for (int i = 0; i < items.size(); i++) {
                    if (!items.get(i).isHidden()) {
                        bgRemoverItems.add(items.get(i));
                    }
                }
            }
            // The adapter is given the starting position from the intent, which the smooth scroll
            // below also targets.
            imageAdapter = new ImageAdapter(this, bgRemoverItems, position);
            bgItemRecycler.setAdapter(imageAdapter);
        }

        // Each of the list positions 0 to 7 loads one sticker set into the picker sheet and shows
        // it. Any other position does nothing.
        StickerAdapter stickerAdapter = new StickerAdapter(this);
        fontListView.setAdapter(stickerAdapter);
        stickerAdapter.setListener(new StickerAdapter.StickerClickListener() {
            @Override
            public void onStickerClick(int position) {
                if (position == 0) {
                    frameManager.setStickerList(StickerAssets.getHoliStickerPaths());
                    frameManager.show(getSupportFragmentManager(), frameManager.getTag());
                } else if (position == 1) {
                    frameManager.setStickerList(StickerAssets.getTextStickerPaths());
                    frameManager.show(getSupportFragmentManager(), frameManager.getTag());
                } else if (position == 2) {
                    frameManager.setStickerList(StickerAssets.getHeardStickerPaths());
                    frameManager.show(getSupportFragmentManager(), frameManager.getTag());
                } else if (position == 3) {
                    frameManager.setStickerList(StickerAssets.getTieStickerPaths());
                    frameManager.show(getSupportFragmentManager(), frameManager.getTag());
                } else if (position == 4) {
                    frameManager.setStickerList(StickerAssets.getGiddyStickerPaths());
                    frameManager.show(getSupportFragmentManager(), frameManager.getTag());
                } else if (position == 5) {
                    frameManager.setStickerList(StickerAssets.getDiademStickerPaths());
                    frameManager.show(getSupportFragmentManager(), frameManager.getTag());
                } else if (position == 6) {
                    frameManager.setStickerList(StickerAssets.getEyeStickerPaths());
                    frameManager.show(getSupportFragmentManager(), frameManager.getTag());
                } else if (position == 7) {
                    frameManager.setStickerList(StickerAssets.getGlassesStickerPaths());
                    frameManager.show(getSupportFragmentManager(), frameManager.getTag());
                }
            }
        });


        // Scrolls the background list to the starting item, in the same way and at the same speed
        // as bindBgItem.
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(this) {
            @Override
            protected int getVerticalSnapPreference() {
                return SNAP_TO_START;
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return 100f / displayMetrics.densityDpi;
            }
        };
        smoothScroller.setTargetPosition(position);
        linearLayoutManager.startSmoothScroll(smoothScroller);

        // A solid colour only fills the swatch with a 100 by 100 bitmap and hides both frame
        // layers. The colour itself is not stored.
        solidColorBar.setOnColorChangeListener(new ColorChangeListener() {
            @Override
            public void onColorChanged(int colorBarPosition, int color) {
                swatchImage.setImageResource(0);
                swatchImage.setImageBitmap(createColorBitmap(color));
                previewImage.setVisibility(View.GONE);
                backgroundImage.setVisibility(View.GONE);
            }
        });
        // Each gradient control stores its own value and then redraws the swatch using the other
        // two stored values, so the swatch always reflects all three.
        gradientStartBar.setOnColorChangeListener(new ColorChangeListener() {
            @Override
            public void onColorChanged(int colorBarPosition, int color) {
                bgGradientStart = color;
                swatchImage.setImageResource(0);
                swatchImage.setImageBitmap(createGradientBitmap(bgGradientStart, bgGradientEnd, bgGradientAngle));
                previewImage.setVisibility(View.GONE);
                backgroundImage.setVisibility(View.GONE);
            }
        });
        gradientEndBar.setOnColorChangeListener(new ColorChangeListener() {
            @Override
            public void onColorChanged(int colorBarPosition, int color) {
                bgGradientEnd = color;
                swatchImage.setImageResource(0);
                swatchImage.setImageBitmap(createGradientBitmap(bgGradientStart, bgGradientEnd, bgGradientAngle));
                previewImage.setVisibility(View.GONE);
                backgroundImage.setVisibility(View.GONE);
            }
        });
        gradientAngleBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int angle, boolean fromUser) {
                // The bar's progress is used directly as the rotation in degrees for
                // createGradientBitmap.
                bgGradientAngle = angle;
                swatchImage.setImageResource(0);
                swatchImage.setImageBitmap(createGradientBitmap(bgGradientStart, bgGradientEnd, bgGradientAngle));
                previewImage.setVisibility(View.GONE);
                backgroundImage.setVisibility(View.GONE);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // The progress panel is shown while the picker is open; onPhotoPicked or the editor's
        // callbacks take it away again.
        pickImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PickVisualMediaRequest request = new PickVisualMediaRequest.Builder()
                        .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                        .build();
                pickImageLauncher.launch(request);
                progressPanel.setVisibility(View.VISIBLE);
            }
        });

        // Each of these bottom buttons shows at most one of four panels and hides the rest: this
        // one shows the background list, the next shows fontPanel, the background button shows
        // backgroundPanel, and the sticker button shows the sticker category list.
        fontButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bgItemRecycler.setVisibility(View.VISIBLE);
                fontPanel.setVisibility(View.GONE);
                backgroundPanel.setVisibility(View.GONE);
                fontListView.setVisibility(View.GONE);

            }
        });
        // Sends the current working bitmap back through ImageEditor, so further edits begin from
        // the image on screen.
        exportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing to edit before the cut-out has loaded, or after segmentation failed.
                if (workingBitmap == null) return;
                openImageEditor(workingBitmap);
            }
        });

        fontDoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bgItemRecycler.setVisibility(View.GONE);
                fontPanel.setVisibility(View.VISIBLE);
                backgroundPanel.setVisibility(View.GONE);
                fontListView.setVisibility(View.GONE);
            }
        });

        backgroundButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bgItemRecycler.setVisibility(View.GONE);
                fontPanel.setVisibility(View.GONE);
                backgroundPanel.setVisibility(View.VISIBLE);
                fontListView.setVisibility(View.GONE);
            }
        });

        // All panels are hidden before the null check, so they close even when there is no image
        // yet. The bitmap and this activity are passed through the static setSourceData before the
        // screen starts, along with the "bgremover" flag.
        adjustButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bgItemRecycler.setVisibility(View.GONE);
                fontPanel.setVisibility(View.GONE);
                backgroundPanel.setVisibility(View.GONE);
                fontListView.setVisibility(View.GONE);
                if (workingBitmap == null) return;
                Intent intent = new Intent(BirthdayPhotoEditFrameActivity.this, AdjustImageActivity.class);
                intent.putExtra("bgremover", true);
                AdjustImageActivity.setSourceData(workingBitmap, BirthdayPhotoEditFrameActivity.this);
                startActivity(intent);
            }
        });

        textButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The placeholder text is recognised by showTextEditDialog, which opens with an
                // empty field in its place.
                insertTextLayer("Double tap to edit");

            }
        });
        stickerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fontListView.setVisibility(View.VISIBLE);
                bgItemRecycler.setVisibility(View.GONE);
                fontPanel.setVisibility(View.GONE);
                backgroundPanel.setVisibility(View.GONE);
            }
        });
        // The bitmap is passed through a static setter before launch; the cut-out file comes back
        // through eraseLauncher.
        eraseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (workingBitmap == null) return;
                Intent intent = new Intent(BirthdayPhotoEditFrameActivity.this, BirthdayPhotoEraseActivity.class);
                BirthdayPhotoEraseActivity.setSourceBitmap(workingBitmap);
                intent.putExtra("isFromSpiral", true);
                eraseLauncher.launch(intent);
            }
        });
        // preScale(-1, 1) mirrors the image across its vertical axis, and createBitmap returns a
        // new bitmap of the same size. In a 400-pixel-wide image, the pixel in column 0 ends up in
        // column 399.
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (workingBitmap == null) return;
                Matrix matrix = new Matrix();
                matrix.preScale(-1.0f, 1.0f);

                workingBitmap = Bitmap.createBitmap(workingBitmap, 0, 0, workingBitmap.getWidth(), workingBitmap.getHeight(), matrix, true);
                canvasView.setImageBitmap(workingBitmap);
            }
        });

        // Tapping the ad banner runs the rewarded-ad confirm flow.
        adContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkRewardAd();
            }
        });

        titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Committing the stickers first takes away edit controls and the keyboard, and
                // removes empty texts, before the view is captured.
                deselectAll();
                loadingIndicator.setVisibility(View.GONE);
                // Gives the captured view an opaque black background. That black is what fills any
                // transparent areas, since JPEG holds no alpha.
                topBar.setBackground(new ColorDrawable(Color.BLACK));
                // Capture the edited frame from the drawing cache
                topBar.setDrawingCacheEnabled(true);
                topBar.buildDrawingCache();
                capturedBitmap = topBar.getDrawingCache();
                adContainer.setVisibility(View.VISIBLE);
                loadingIndicator.setVisibility(View.VISIBLE);
                progressPanel.setVisibility(View.VISIBLE);
                // A new single-thread executor is created for each save. Calling shutdown straight
                // after execute lets the queued task finish and then ends the thread.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // Stays null unless this save's write succeeds.
                        exportedPath = null;
                        // The file name is "autoBg_" followed by the day, month, year, hours,
                        // minutes and seconds. Two saves within the same second therefore get the
                        // same name, and on the pre-Q path the second one overwrites the first.
                        String timeStamp = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault()).format(new Date());

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            // On Android Q and later, the image goes into the shared MediaStore
                            // under Pictures, in a folder named by an app string resource.
                            String relativeLocation = Environment.DIRECTORY_PICTURES + "/" + getResources().getString(R.string.birthday_photo_string4);

                            ContentValues contentValues = new ContentValues();
                            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, "autoBg" + "_" + timeStamp + ".jpg");
                            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, relativeLocation);

                            // insert can return null, and then nothing is written and exportedPath
                            // stays null.
                            Uri imageUri = BirthdayPhotoEditFrameActivity.this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

                            if (imageUri != null) {
                                // try-with-resources closes the stream even when compress or flush
                                // throws.
                                try (OutputStream fos = BirthdayPhotoEditFrameActivity.this.getContentResolver().openOutputStream(imageUri)) {
                                    // compress reports a failed write (storage full) by returning false.
                                    boolean written = capturedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                    fos.flush();
                                    // exportedPath is set only after a successful write.
                                    if (written) exportedPath = imageUri.toString();
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            // Before Q, the file is written directly under external storage
                            // Pictures/<app folder>. mkdir creates only that last folder.
                            String rootPic = Environment.getExternalStorageDirectory().getAbsolutePath();
                            File pictureDir = new File(rootPic, Environment.DIRECTORY_PICTURES);
                            File myFile = new File(pictureDir, getResources().getString(R.string.birthday_photo_string4));
                            if (!myFile.exists()) {
                                myFile.mkdir();
                            }
                            File file = new File(myFile, "autoBg_" + timeStamp + ".jpg");
                            try (OutputStream fos = new FileOutputStream(file)) {
                                boolean written = capturedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.flush();
                                if (written) exportedPath = file.getPath();
                                // Asks the media scanner to index the new file so that gallery
                                // apps can see it.
                                MediaScannerConnection.scanFile(getApplicationContext(), new String[]{file.getPath()}, null, null);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // The result is posted to the main looper, since views and toasts must be
                        // touched on the main thread. A null path reports failure; otherwise the
                        // path goes to openPreviewAfterAd.
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                progressPanel.setVisibility(View.GONE);
                                if (exportedPath == null) {
                                    Toast.makeText(getApplicationContext(), "Image not saved", Toast.LENGTH_SHORT).show();
                                } else {
                                    openPreviewAfterAd(exportedPath);
                                }
                            }
                        });
                    }
                });
                executor.shutdown();

            }
        });

        previewContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the preview area only shows a short toast.
                Toast.makeText(BirthdayPhotoEditFrameActivity.this, "Click", Toast.LENGTH_SHORT).show();
            }
        });

        // The back icon uses the same confirm dialog as the system back key.
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Clears the static reference only if it still points to this screen, so a newer screen that
     * has already registered itself is not cleared.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Edits a sticker's text in a dialog with a transparent window. The key listener consumes the
     * back key on release and passes all other keys through. The field opens empty when the
     * sticker still shows the placeholder. OK rejects empty input with a toast and keeps the
     * dialog open; otherwise it writes the text and closes the dialog.
     */
    public void showTextEditDialog(AutoResizeTextView textView) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this)
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP || event.isCanceled()) {
                            return false;
                        }
                        // editDialog is assigned before show, so it is already set by the time a
                        // key event can reach this listener.
                        editDialog.setCancelable(false);
                        return true;
                    }
                });

        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.edittextlayout, null);
        CardView btnCancel, btnOk;
        btnCancel = dialogView.findViewById(R.id.cardno);
        btnOk = dialogView.findViewById(R.id.cardyes);
        EditText editText = dialogView.findViewById(R.id.edt);
        builder.setView(dialogView);

        editDialog = builder.create();
        editDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        editDialog.setCanceledOnTouchOutside(false);
        editDialog.show();
        if (textView.getText().toString().equals("Double tap to edit")) {
            editText.setText("");
        } else {
            editText.setText(textView.getText().toString());

        }
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editDialog.dismiss();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (editText.getText().toString().isEmpty()) {
                    Toast.makeText(BirthdayPhotoEditFrameActivity.this, "Enter Text", Toast.LENGTH_SHORT).show();
                } else {
                    textView.setText(editText.getText().toString());
                    editDialog.dismiss();
                }
            }
        });
    }

    /**
     * Tapping a background item downloads its files if needed and then applies it.
     */
    @Override
    public void onItemSelected(BgRemoverItem item, int position) {
        downloadItemIfNeeded(item, position);
    }

    /**
     * The sticker picker passes its bitmap here, and it becomes a new image sticker.
     */
    @Override
    public void onStickerAdded(Bitmap bitmap) {
        addImageLayer(bitmap, 2);
    }

    /**
     * RoundRectShape takes eight values, an x and y radius for each of the four corners, so a
     * radius of 20 gives every corner a 20 by 20 pixel curve. The shape is filled with the given
     * colour.
     */
    private Drawable buildRoundedDrawable(int color, int radius) {
        float[] radii = {radius, radius, radius, radius, radius, radius, radius, radius};

        // Create a shape with rounded corners
        RoundRectShape roundRectShape = new RoundRectShape(radii, null, null);

        // Use ShapeDrawable to create a shape drawable based on the shape
        ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
        shapeDrawable.getPaint().setColor(color);
        shapeDrawable.getPaint().setStyle(Paint.Style.FILL);
        shapeDrawable.getPaint().setAntiAlias(true);
        shapeDrawable.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);

        return shapeDrawable;
    }

    /**
     * Draws a swatch 100 pixels square. The gradient runs from y 0 to y 100 (width and height are
     * equal), and the matrix then rotates it about the origin. With MIRROR tiling, colours reflect
     * back beyond that length. At angle 0 the start colour is at the top and the end colour at the
     * bottom. At angle 90 the axis maps to x 0 to -100, so the mirrored gradient runs from the
     * start colour at the left edge to the end colour at the right edge.
     */
    private Bitmap createGradientBitmap(int startColor, int endColor, int angle) {
        int width = 100;
        int height = 100;
        Bitmap gradient = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(gradient);
        Paint p = new Paint();

        Shader shader = new LinearGradient(0, 0, 0, width, new int[]{startColor, endColor},
                null, Shader.TileMode.MIRROR);
        Matrix matrix = new Matrix();
        matrix.setRotate(angle);

        shader.setLocalMatrix(matrix);

        p.setShader(shader);

        canvas.drawRect(0, 0, width, height, p);
        return gradient;
    }

    /**
     * A 100 by 100 swatch filled entirely with one colour.
     */
    private Bitmap createColorBitmap(int color) {
        int width = 100;
        int height = 100;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint p = new Paint();
        p.setColor(color);
        canvas.drawRect(0, 0, width, height, p);
        return bitmap;
    }

    /**
     * When an interstitial is loaded and the screen can still show it, a transparent loading
     * dialog appears for 2500 ms, and then the ad is shown. Dismissing the ad, or failing to show
     * it, opens the preview with the saved path and type "bg_remover"; only the dismiss path
     * releases the ad. Without an ad, the preview opens at once.
     */
    private void openPreviewAfterAd(String exportedPath) {
        if (AdManager.interstitialAd != null && isActivityReady(this)) {
            adHelper.show(getSupportFragmentManager(), "loadingDialog");
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    adHelper.dismiss();

                    AdManager.interstitialAd.show(BirthdayPhotoEditFrameActivity.this);

                    AdManager.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when the ad is dismissed.
                            Toast.makeText(getApplicationContext(), "Save image successfully", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(BirthdayPhotoEditFrameActivity.this, HappyBirthdayImagePreviewGallery.class);
                            intent.putExtra("path", exportedPath);
                            intent.putExtra("type", "bg_remover");
                            startActivity(intent);
                            // Turns off the drawing cache that the save step turned on for topBar.
                            topBar.setDrawingCacheEnabled(false);
                            AdManager.releaseAd(BirthdayPhotoEditFrameActivity.this);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when there is an error while showing the ad.
                            Toast.makeText(getApplicationContext(), "Save image successfully", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(BirthdayPhotoEditFrameActivity.this, HappyBirthdayImagePreviewGallery.class);
                            intent.putExtra("path", exportedPath);
                            intent.putExtra("type", "bg_remover");
                            startActivity(intent);
                            topBar.setDrawingCacheEnabled(false);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when the ad is displayed on the screen.
                            AdManager.interstitialAd = null;
                            Log.d("TAG", "The ad was shown.");
                        }
                    });
                }
            }, 2500);
        } else {
            Toast.makeText(getApplicationContext(), "Save image successfully", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(BirthdayPhotoEditFrameActivity.this, HappyBirthdayImagePreviewGallery.class);
            intent.putExtra("path", exportedPath);
            intent.putExtra("type", "bg_remover");
            startActivity(intent);
            topBar.setDrawingCacheEnabled(false);
        }
    }

    /**
     * On Q and later, the full bitmap is decoded through MediaStore, rotated by the EXIF
     * orientation read from a second stream, scaled to the target size and then handed to the
     * editor. Before Q, BitmapUtils decodes the image straight to the target size, and no EXIF
     * step is taken here.
     */
    private void loadPickedImage(Uri uri) {
        Bitmap output;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try (InputStream exifStream = getContentResolver().openInputStream(uri)) {
                output = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                ExifInterface exifInterface = new ExifInterface(exifStream);
                // ORIENTATION_NORMAL is the value used when the image has no orientation tag.
                output = ImageOrientation.rotateBitmap(output, exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL));
                openImageEditor(BitmapUtils.scaleBitmap(output, targetWidth, targetHeight));
            } catch (IOException e) {
                e.printStackTrace();
                // As when the editor is closed without an image: the panel goes, and on the first
                // photo the screen closes.
                onExit();
            }
        } else {
            output = BitmapUtils.decodeBitmap(this, uri, targetWidth, targetHeight);
            openImageEditor(output);
        }
    }

    /**
     * Hands the foreground bitmap to the saver, which reports the written file through
     * onFileSaved. The progress panel is hidden as soon as saveAutoBackground returns.
     */
    private void exportBitmap(Bitmap bitmap) {
        AutoBackgroundSaver autoBackgroundSaver = new AutoBackgroundSaver(getApplicationContext());
        autoBackgroundSaver.setListener(this);
        autoBackgroundSaver.saveAutoBackground(bitmap);
        progressPanel.setVisibility(View.GONE);
    }

    /**
     * Builds a new style sheet from a fresh inflate every time it opens. Each tab shows one of
     * seven panels, and every control edits selectedText. selectedText is set in the text-sticker
     * tap just before the edit icon is tied to this method. Because the style values are static,
     * the stroke width, radius, alpha and gradient settings carry over between sheets and
     * stickers.
     */
    private void showStyleSheet() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        @SuppressLint("InflateParams") View contentView = getLayoutInflater().inflate(R.layout.birthday_photo_bottom_style_sheet, null);
        bottomSheetDialog.setContentView(contentView);
        bottomSheetDialog.getWindow().setDimAmount(0.2f);

        // findViewById on contentView searches only the sheet, so ids that also exist in the
        // activity layout here refer to the sheet's own views.
        LinearLayout colorTab = contentView.findViewById(R.id.fontDoneButton);
        LinearLayout fontTab = contentView.findViewById(R.id.fontTab);
        LinearLayout backgroundTab = contentView.findViewById(R.id.backgroundTab);
        LinearLayout gradientTab = contentView.findViewById(R.id.backgroundButton);
        LinearLayout shadowTab = contentView.findViewById(R.id.shadowTab);
        LinearLayout innerShadowTab = contentView.findViewById(R.id.innerShadowTab);
        LinearLayout strokeTab = contentView.findViewById(R.id.strokeTab);

        LinearLayout colorLayout = contentView.findViewById(R.id.colorLayout);
        SeekBar opacitySeekBar = contentView.findViewById(R.id.opacitySeekBar);
        ImageView noColorButton = contentView.findViewById(R.id.noColorButton);
        ColorSeekBar colorBarField = contentView.findViewById(R.id.solidColorBar);

        RecyclerView fontRecycler = contentView.findViewById(R.id.fontRecycler);
        fontRecycler.setHasFixedSize(true);
        fontRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        LinearLayout backgroundLayout = contentView.findViewById(R.id.backgroundLayout);
        SeekBar backgroundRadiusFilter = contentView.findViewById(R.id.backgroundRadiusFilter);
        SeekBar backgroundOpacityFilter = contentView.findViewById(R.id.backgroundOpacityFilter);
        ImageView noBackgroundIcon = contentView.findViewById(R.id.noBackgroundIcon);
        ColorSeekBar backgroundColorSeekBar = contentView.findViewById(R.id.backgroundColorSeekBar);

        LinearLayout gradientLayout = contentView.findViewById(R.id.gradientLayout);
        ImageView gradientNoColorIcon = contentView.findViewById(R.id.gradientNoColorIcon);
        ColorSeekBar colorSeekBarStartGradient = contentView.findViewById(R.id.colorSeekBarStartGradient);
        ColorSeekBar colorSeekBarEndGradient = contentView.findViewById(R.id.colorSeekBarEndGradient);
        SeekBar gradientAngleFilter = contentView.findViewById(R.id.gradientAngleBar);

        LinearLayout shadowLayout = contentView.findViewById(R.id.shadowLayout);
        ImageView removeShadowButton = contentView.findViewById(R.id.removeShadowButton);
        ColorSeekBar colorBarShadow = contentView.findViewById(R.id.colorBarShadow);
        SeekBar intensityBar = contentView.findViewById(R.id.intensityBar);
        SeekBar xBar = contentView.findViewById(R.id.seekBarX);
        SeekBar yBar = contentView.findViewById(R.id.seekBarY);

        LinearLayout innerShadowLayout = contentView.findViewById(R.id.innerShadowLayout);
        ImageView removeInnerShadowButton = contentView.findViewById(R.id.removeInnerShadowButton);
        ColorSeekBar colorFilterSeekBar = contentView.findViewById(R.id.colorFilterSeekBar);

        LinearLayout strokeLayout = contentView.findViewById(R.id.strokeLayout);
        ImageView borderNoColorIcon = contentView.findViewById(R.id.borderNoColorIcon);
        ColorSeekBar borderColorSeekBar = contentView.findViewById(R.id.borderColorSeekBar);
        SeekBar borderThicknessSeekBar = contentView.findViewById(R.id.borderSeekBar);

        colorTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                colorLayout.setVisibility(View.VISIBLE);
                fontRecycler.setVisibility(View.GONE);
                backgroundLayout.setVisibility(View.GONE);
                gradientLayout.setVisibility(View.GONE);
                shadowLayout.setVisibility(View.GONE);
                innerShadowLayout.setVisibility(View.GONE);
                strokeLayout.setVisibility(View.GONE);
            }
        });

        fontTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                colorLayout.setVisibility(View.GONE);
                fontRecycler.setVisibility(View.VISIBLE);
                backgroundLayout.setVisibility(View.GONE);
                gradientLayout.setVisibility(View.GONE);
                shadowLayout.setVisibility(View.GONE);
                innerShadowLayout.setVisibility(View.GONE);
                strokeLayout.setVisibility(View.GONE);
            }
        });

        backgroundTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                colorLayout.setVisibility(View.GONE);
                fontRecycler.setVisibility(View.GONE);
                backgroundLayout.setVisibility(View.VISIBLE);
                gradientLayout.setVisibility(View.GONE);
                shadowLayout.setVisibility(View.GONE);
                innerShadowLayout.setVisibility(View.GONE);
                strokeLayout.setVisibility(View.GONE);
            }
        });

        gradientTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                colorLayout.setVisibility(View.GONE);
                fontRecycler.setVisibility(View.GONE);
                backgroundLayout.setVisibility(View.GONE);
                gradientLayout.setVisibility(View.VISIBLE);
                shadowLayout.setVisibility(View.GONE);
                innerShadowLayout.setVisibility(View.GONE);
                strokeLayout.setVisibility(View.GONE);
            }
        });

        shadowTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                colorLayout.setVisibility(View.GONE);
                fontRecycler.setVisibility(View.GONE);
                backgroundLayout.setVisibility(View.GONE);
                gradientLayout.setVisibility(View.GONE);
                shadowLayout.setVisibility(View.VISIBLE);
                innerShadowLayout.setVisibility(View.GONE);
                strokeLayout.setVisibility(View.GONE);
            }
        });

        innerShadowTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                colorLayout.setVisibility(View.GONE);
                fontRecycler.setVisibility(View.GONE);
                backgroundLayout.setVisibility(View.GONE);
                gradientLayout.setVisibility(View.GONE);
                shadowLayout.setVisibility(View.GONE);
                innerShadowLayout.setVisibility(View.VISIBLE);
                strokeLayout.setVisibility(View.GONE);
                // The offsets are set to 1 before the bars move. If a bar's progress actually
                // changes, its listener then replaces that offset with progress minus 50, which is
                // 0 at 50.
                selectedText.setXOffset(1);
                selectedText.setYOffset(1);
                intensityBar.setProgress(1);
                xBar.setProgress(50);
                yBar.setProgress(50);
            }
        });

        strokeTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                colorLayout.setVisibility(View.GONE);
                fontRecycler.setVisibility(View.GONE);
                backgroundLayout.setVisibility(View.GONE);
                gradientLayout.setVisibility(View.GONE);
                shadowLayout.setVisibility(View.GONE);
                innerShadowLayout.setVisibility(View.GONE);
                strokeLayout.setVisibility(View.VISIBLE);
            }
        });

        colorBarField.setOnColorChangeListener(new ColorChangeListener() {
            @Override
            public void onColorChanged(int colorBarPosition, int color) {
                // Picking a solid colour also removes any gradient shader, so the plain colour is
                // what shows.
                textColor = color;
                selectedText.setColorText(textColor);
                selectedText.setTextShader(null);
            }
        });

        noColorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resets the text to black without changing the stored textColor.
                selectedText.setColorText(Color.BLACK);
            }
        });

        opacitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Update the text opacity based on the SeekBar progress (ranging from 0 to 255)
                textOpacity = progress / 255.0f;

                // Apply the opacity to the selected text
                selectedText.setOpacity(textOpacity);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        FontAdapter adapter = new FontAdapter(this);
        adapter.setSelectionListener(new FontAdapter.FontSelectListener() {
            @Override
            public void onFontSelected(Typeface typeface) {
                fontTypeface = typeface;
                selectedText.setFont(fontTypeface);
            }
        });
        fontRecycler.setAdapter(adapter);

        // Each background change rebuilds the rounded drawable from the stored colour and radius
        // and then applies the stored alpha, so all three settings stay combined.
        backgroundColorSeekBar.setOnColorChangeListener(new ColorChangeListener() {
            @Override
            public void onColorChanged(int colorBarPosition, int color) {
                backgroundColor = color;
                selectedText.setBackgroundColor(buildRoundedDrawable(backgroundColor, backgroundRadius));
                selectedText.getBackgroundColor().setAlpha(backgroundAlpha);
            }
        });

        noBackgroundIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the colour is stored as transparent here. The stored alpha is not reapplied
                // to the new drawable.
                backgroundColor = Color.TRANSPARENT;
                selectedText.setBackgroundColor(buildRoundedDrawable(backgroundColor, backgroundRadius));
            }
        });

        backgroundOpacityFilter.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                selectedText.setBackgroundColor(buildRoundedDrawable(backgroundColor, backgroundRadius));
                // SeekBar progress is used directly as a Drawable alpha from 0 to 255, where 0 is
                // fully clear.
                backgroundAlpha = seekBar.getProgress();
                selectedText.getBackgroundColor().setAlpha(backgroundAlpha);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        backgroundRadiusFilter.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The progress value becomes the corner radius in pixels for buildRoundedDrawable.
                backgroundRadius = progress;
                selectedText.setBackgroundColor(buildRoundedDrawable(backgroundColor, backgroundRadius));
                selectedText.getBackgroundColor().setAlpha(backgroundAlpha);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        gradientNoColorIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes the gradient and stores the default angle of 150, but the angle bar
                // keeps its current position.
                selectedText.setTextShader(null);
                gradientAngle = 150;
            }
        });

        // The stored angle is set before the listener is attached, so opening the sheet does not
        // itself apply a gradient.
        gradientAngleFilter.setProgress(gradientAngle);
        gradientAngleFilter.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                gradientAngle = progress;
                applyGradientToText(gradientStartColor, gradientEndColor, gradientAngle);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        colorSeekBarStartGradient.setOnColorChangeListener(new ColorChangeListener() {
            @Override
            public void onColorChanged(int colorBarPosition, int color) {
                // Each gradient control stores its value and reapplies all three stored values to
                // the selected text.
                gradientStartColor = color;
                applyGradientToText(gradientStartColor, gradientEndColor, gradientAngle);
            }
        });

        colorSeekBarEndGradient.setOnColorChangeListener(new ColorChangeListener() {
            @Override
            public void onColorChanged(int colorBarPosition, int color) {
                gradientEndColor = color;
                applyGradientToText(gradientStartColor, gradientEndColor, gradientAngle);
            }
        });

        removeShadowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting the bar calls its listener whenever the progress changes; the lines
                // below then store and apply intensity 4 directly, whatever the bar did.
                intensityBar.setProgress(4);
                shadowColor = Color.TRANSPARENT;
                intensityOffset = 4;
                selectedText.setShadowColor(shadowColor);
                selectedText.setIntensityOffset(intensityOffset);
            }
        });

        colorBarShadow.setOnColorChangeListener(new ColorChangeListener() {
            @Override
            public void onColorChanged(int colorBarPosition, int color) {
                // Applies the stored intensity together with the colour, so a new shadow appears
                // at the current strength.
                shadowColor = color;
                selectedText.setShadowColor(shadowColor);
                selectedText.setIntensityOffset(intensityOffset);
            }
        });

        intensityBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The intensity is the bar's raw progress, with no scaling.
                intensityOffset = progress;
                System.out.println("hghghh== " + intensityOffset);
                selectedText.setIntensityOffset(intensityOffset);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // The offset bars are centred at 50, so their progress is shifted to a signed offset
        xBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // For example, progress 80 gives an offset of 30 and progress 20 gives an offset
                // of -30.
                xOffset = seekBar.getProgress();
                xOffset = xOffset - 50;
                selectedText.setXOffset(xOffset);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        yBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                yOffset = seekBar.getProgress();
                yOffset = yOffset - 50;
                selectedText.setYOffset(yOffset);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        colorFilterSeekBar.setOnColorChangeListener(new ColorChangeListener() {
            @Override
            public void onColorChanged(int colorBarPosition, int color) {
                innerShadowColor = color;
                // Picking an inner-shadow colour moves the bars to their reset positions, then
                // forces intensity 8 and a one-pixel offset, which the bars' listeners would
                // otherwise overwrite.
                selectedText.setShadowColor(innerShadowColor);
                intensityBar.setProgress(1);
                xBar.setProgress(50);
                yBar.setProgress(50);
                selectedText.setIntensityOffset(8);
                selectedText.setXOffset(1);
                selectedText.setYOffset(1);
            }
        });
        removeInnerShadowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears both the shadow colour and the inner-shadow colour and sets intensity 1.
                innerShadowColor = Color.TRANSPARENT;
                selectedText.setShadowColor(innerShadowColor);
                selectedText.setInnerShadowColor(innerShadowColor);
                selectedText.setIntensityOffset(1);
            }
        });

        borderNoColorIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Turns the border off and puts the thickness bar and stored width back to 6, so
                // the next border colour picked draws at width 6.
                selectedText.setStrokeSize(0);
                selectedText.setStrokeColor(Color.TRANSPARENT);
                borderThicknessSeekBar.setProgress(6);
                strokeWidth = 6;
            }
        });

        borderColorSeekBar.setOnColorChangeListener(new ColorChangeListener() {
            @Override
            public void onColorChanged(int colorBarPosition, int color) {
                // Applies the stored width before the colour, so a border that was turned off
                // appears again at the current thickness.
                selectedText.setStrokeSize(strokeWidth);
                strokeColor = color;
                selectedText.setStrokeColor(strokeColor);
            }
        });

        // Set before the listener is attached, so opening the sheet does not change the text's
        // stroke.
        borderThicknessSeekBar.setProgress(6);
        borderThicknessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is used directly as the stroke size.
                strokeWidth = seekBar.getProgress();
                selectedText.setStrokeSize(strokeWidth);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        bottomSheetDialog.show();
    }

    /**
     * Builds a vertical gradient over the selected text's current height, rotates it about the
     * origin by the angle, mirrors it beyond that length, and installs it as the text shader.
     */
    private void applyGradientToText(int startColor, int endColor, int angle) {
        Shader shader = new LinearGradient(0, 0, 0, selectedText.getHeight(), new int[]{startColor, endColor},
                null, Shader.TileMode.MIRROR);
        Matrix matrix = new Matrix();
        matrix.setRotate(angle);
        shader.setLocalMatrix(matrix);
        selectedText.setTextShader(shader);
    }

    /**
     * Static entry to the private loader, for code that holds a reference to this activity.
     */
    static void pickImage(BirthdayPhotoEditFrameActivity activity, Uri uri) {
        activity.loadPickedImage(uri);
    }

    /**
     * getCurrentFocus returns null when nothing has focus. The catch then swallows the resulting
     * exception, like any other here, so the call simply does nothing.
     */
    private void hideKeyboard(BirthdayPhotoEditFrameActivity activity) {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception ignored) {
        }
    }

    /**
     * Converts the screen width from pixels to dp for the adaptive banner. For example, 1080
     * pixels at density 2.75 gives 392 dp.
     */
    private AdSize getAdaptiveSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        // Use the width to get the adaptive ad size.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
}
