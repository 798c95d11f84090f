/*
 * Shows a saved birthday image full size with view, share and delete actions, plus a two-column
 * grid of more templates for starting another design. The launching intent's "path" extra is the
 * image. Its "type" extra picks whether the grid lists background-remover items or mask-frame
 * templates, copied from the lists of other activities that are still alive. Tapping a grid item
 * finds its asset files in local storage, downloads any that are missing, may put premium items
 * behind a rewarded ad, and then opens either the photo picker and frame editor or the template
 * detail screen. Static fields carry the chosen item's index and asset names from the click to the
 * picker result. A banner ad and a native ad load alongside, each replacing a shimmer placeholder.
 */
package happybirthday.aibirthdaycake.aibirthdayphoto.frame.activity;

import filters.AsyncTemplateDownloader;
import utils.RewardAdManager;
import filters.StoragePaths;
import filters.StoragePermissions;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;

import adapter.MaskFrameAdapter;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.RecoverableSecurityException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Pair;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dialog.ImageViewerDialog;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import app.gallery2.ContentAdapter;

import happybirthday.aibirthdaycake.aibirthdayphoto.frame.autoEraserFrame.AiBirthdayFrameListOnlineActivity;
import happybirthday.aibirthdaycake.aibirthdayphoto.frame.autoEraserFrame.BirthdayPhotoEditFrameActivity;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.Objects;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import model.BgRemoverItem;
import model.MaskFrameItem;

import happybirthday.aibirthdaycake.aibirthdayphoto.frame.R;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Extends DialogActivity, from which it uses showDialog, dismissCurrentDialog, isActivityUsable,
 * the isOptionB and isOptionE switches and the ad unit ids. Screen state lives in the instance
 * fields below, except the static ones, which outlive the instance and are read by
 * PreviewImageTarget after the picker returns.
 */
public class HappyBirthdayImagePreviewGallery extends DialogActivity {

    private ImageView previewImageView;
    private ImageView backButton;
    private ImageView deleteButton;
    private LinearLayout shareButton;
    private LinearLayout whatsappButton;
    private LinearLayout facebookButton;
    private LinearLayout instagramButton;
    private RecyclerView recyclerView;
    private AppCompatTextView titleText;
    private ShimmerFrameLayout adShimmer;
    private LinearLayout adContainer;
    private ImageView previewContainer;

    private LinearLayout progressLayout;
    /**
     * True when the activity was created in landscape. The cached-size getters read it to decide
     * which parent dimension goes into which field.
     */
    private boolean landscape;
    /**
     * The image that is shown and acted on. On Android 10 and later, share and delete parse it as
     * a content URI string. On older versions it is treated as a file path and turned into a
     * MediaStore URI through getMediaUri.
     */
    private String imagePath;
    /**
     * Asset names set by the background-remover list click and turned into files by
     * prepareBgRemoverFrame. Being static, they keep the last chosen values across instances of
     * this activity.
     */
    private static String upImageName = "";
    private static String downImageName = "";
    /**
     * Absolute local paths of the two background-remover assets, filled by prepareBgRemoverFrame
     * and put into the editor intent by PreviewImageTarget.
     */
    private static String upImagePath = "";
    private static String downImagePath = "";
    private MaskFrameAdapter maskFrameAdapter;
    /**
     * Grid contents in background-remover mode: the non-hidden items of
     * AiBirthdayFrameListOnlineActivity, in their source order. Positions handed to the click
     * handlers index this list.
     */
    ArrayList<BgRemoverItem> bgRemoverItems;
    /**
     * Grid contents in mask-frame mode: templates that are neither hidden nor locked. It is only
     * built when the intent type is mask_frame, so it stays null otherwise.
     */
    ArrayList<MaskFrameItem> maskFrameItems;
    ContentAdapter bgRemoverAdapter;
    /**
     * Null until first read, then fixed for the life of the activity. See getCachedWidth for how
     * the axes are swapped.
     */
    private Integer cachedWidth;
    private Integer cachedHeight;
    /**
     * Index of the last clicked background-remover item. It is static so PreviewImageTarget can
     * send it to the editor after the picker round trip.
     */
    private static int position;

    @Override
    @SuppressLint("SetTextI18n")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.happy_birthday_activity_image_preview_gallery);
        // Both ad loads start before the other views are looked up. They find their own containers
        // by id, and startAdLoading also sets the adShimmer and adContainer fields that the ad
        // callbacks use.
        loadBannerAd();
        startAdLoading();

        Configuration configuration = getResources().getConfiguration();
        // Orientation is read once here and feeds the preview size sent to the editor.
        landscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE;

        previewImageView = findViewById(R.id.imagePreview);

        backButton = findViewById(R.id.backButton);
        deleteButton = findViewById(R.id.deleteButton);
        shareButton = findViewById(R.id.share_btn);
        whatsappButton = findViewById(R.id.whatsappButton);
        instagramButton = findViewById(R.id.instagramButton);
        facebookButton = findViewById(R.id.facebookButton);
        recyclerView = findViewById(R.id.recyclerView);
        progressLayout = findViewById(R.id.progressLayout);
        previewContainer = findViewById(R.id.previewContainer);

        titleText = findViewById(R.id.titleText);
        titleText.setText(R.string.created_image);

        Intent intent = getIntent();
        imagePath = intent.getStringExtra("path");
        System.out.println("PREVIEW_IMAGE== " + imagePath);
        // With no type extra, or with any value other than the two checked, no list is built and
        // the grid stays empty.
        if (intent.hasExtra("type")) {
            if (intent.getStringExtra("type").equals("bg_remover")) loadBgRemoverItems();
            else if (intent.getStringExtra("type").equals("mask_frame")) loadMaskFrameItems();
        }

        // Glide takes the string as either a file path or a content URI, so the same call works on
        // both sides of the Android 10 split in how imagePath is read.
        Glide.with(getApplicationContext()).load(imagePath).into(previewImageView);

        previewImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFile(imagePath);
            }
        });

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On Android 10 and later a delete can be refused for media this app does not own.
                // The confirm handler then catches the RecoverableSecurityException and asks the
                // user through the system prompt. The answer comes back to onActivityResult with
                // request code 100.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    AlertDialog alertDialog = new AlertDialog.Builder(HappyBirthdayImagePreviewGallery.this)
                            .setTitle("Delete")
                            .setMessage("Do you want to Delete this Image")
                            .setPositiveButton("Delete", (dialog, which) -> {
                                // deleteImage closes the screen itself when it succeeds, so
                                // nothing follows it here.
                                try {
                                    deleteImage();
                                } catch (SecurityException e) {

                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                        throw new RuntimeException(e.getMessage(), e);
                                    }

                                    // Only the recoverable kind carries a user action to prompt
                                    // for. Any other SecurityException is rethrown unchecked.
                                    if (!(e instanceof RecoverableSecurityException)) {
                                        throw new RuntimeException(e.getMessage(), e);
                                    }


                                    RecoverableSecurityException recoverableSecurityException =
                                            (RecoverableSecurityException) e;

                                    IntentSender requestDelete = recoverableSecurityException
                                            .getUserAction()
                                            .getActionIntent()
                                            .getIntentSender();

                                    try {
                                        // Request code 100 must match the check in
                                        // onActivityResult, which runs deleteImage again once the
                                        // user approves.
                                        startIntentSenderForResult(requestDelete, 100,
                                                null, 0, 0, 0, null);
                                    } catch (IntentSender.SendIntentException err) {
                                        err.printStackTrace();
                                    }
                                }

                            })
                            .setNegativeButton("Cancel", (dialogInterface, i) -> dialogInterface.dismiss())
                            .create();
                    alertDialog.show();
                } else {
                    // Before Android 10 the delete goes through getMediaUri and the older storage
                    // model, so no recoverable exception is handled on this path.
                    AlertDialog alertDialog = new AlertDialog.Builder(HappyBirthdayImagePreviewGallery.this)
                            .setTitle("Delete")
                            .setMessage("Do you want to Delete this Image")
                            .setPositiveButton("Delete", (dialog, which) -> {
                                deleteImage();
                            })
                            .setNegativeButton("Cancel", (dialogInterface, i) -> dialogInterface.dismiss())
                            .create();

                    alertDialog.show();
                }

            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startShareIntent();
            }
        });
        whatsappButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tries the consumer messaging package first, then its business package. If
                // neither is found, the intent is still aimed at the consumer package name.
                if (isPackageInstalled("com.whatsapp")) shareImageToPackage("com.whatsapp"
                        , "Whatsapp");
                else if (isPackageInstalled("com.whatsapp.w4b"))shareImageToPackage("com" + ".whatsapp.w4b"
                        , "Whatsapp");
                else shareImageToPackage("com.whatsapp", "Whatsapp");
            }
        });
        instagramButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareImageToPackage("com.instagram.android", "Instagram");
            }
        });
        facebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareImageToPackage("com.facebook.katana", "Facebook");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The user granted the delete request raised by a RecoverableSecurityException
        if (requestCode == 100 && resultCode == RESULT_OK) {
            deleteImage();
        }
    }

    private void loadBgRemoverItems() {
        bgRemoverItems = new ArrayList<>();
        // A fixed size lets the grid skip re-measuring itself as a whole when its items change.
        recyclerView.setHasFixedSize(true);

        int spanCount = 2;
        GridLayoutManager layoutManager = new GridLayoutManager(this, spanCount);
        recyclerView.setLayoutManager(layoutManager);
        // The source list is read from the other activity's live instance. If that instance is
        // gone, no adapter is set and the grid stays empty.
        if (AiBirthdayFrameListOnlineActivity.getInstance() != null) {
            AiBirthdayFrameListOnlineActivity instance = AiBirthdayFrameListOnlineActivity.getInstance();
            ArrayList<BgRemoverItem> items = instance.bgRemoverItems;
            if (items != null && !items.isEmpty()) {
                // Hidden items are skipped, so an item's index in bgRemoverItems can differ from
                // its index in the source list. Example: if source item 1 is hidden, source item 2
                // lands at position 1 here.
                for (int i = 0; i < items.size(); i++)
                    if (!items.get(i).isHidden()) bgRemoverItems.add(items.get(i));
            }
            bgRemoverAdapter = new ContentAdapter(this, new ContentAdapter.ItemClickListener() {
                @Override
                public void onItemClick(int position, String upFileName, String downFileName) {
                    // The click values go into static fields first, because prepareBgRemoverFrame
                    // reads the names from there, not from its argument.
                    HappyBirthdayImagePreviewGallery.position = position;
                    upImageName = upFileName;
                    downImageName = downFileName;
                    prepareBgRemoverFrame(position);
                }
            }, bgRemoverItems);

            recyclerView.setAdapter(bgRemoverAdapter);
        }
    }

    private void loadMaskFrameItems() {
        maskFrameItems = new ArrayList<>();
        recyclerView.setHasFixedSize(true);

        int spanCount = 2;
        GridLayoutManager layoutManager = new GridLayoutManager(this, spanCount);
        recyclerView.setLayoutManager(layoutManager);
        // Same pattern as the background-remover list, but the source is
        // HappyBirthdayOnlineTemplateActivity.templates. The local variable shadows the field,
        // which is why the writes below use an explicit this.
        HappyBirthdayOnlineTemplateActivity instance = HappyBirthdayOnlineTemplateActivity.getInstance();
        if (instance != null) {
            ArrayList<MaskFrameItem> maskFrameItems;
            maskFrameItems = instance.templates;
            if (maskFrameItems != null && !maskFrameItems.isEmpty()) {
                for (int i = 0; i < maskFrameItems.size(); i++) {
                    // Hidden and locked templates are left out, so list positions differ from
                    // positions in templates.
                    if (!maskFrameItems.get(i).isHidden() && !maskFrameItems.get(i).isLocked())
                        this.maskFrameItems.add(maskFrameItems.get(i));
                }
                // The adapter is only created when at least one template survived the filter.
                if (this.maskFrameItems != null && !this.maskFrameItems.isEmpty()) {
                    maskFrameAdapter = new MaskFrameAdapter(this, this.maskFrameItems,
                            new MaskFrameAdapter.MaskFrameListener() {
                                @Override
                                public void onMaskFrameClick(MaskFrameItem item, int position) {
                                    ArrayList<MaskFrameItem> currentItems =
                                            HappyBirthdayImagePreviewGallery.this.maskFrameItems;
                                    // Re-reads the field when the click arrives and ignores the
                                    // click if it holds no templates.
                                    if (currentItems == null || currentItems.isEmpty()) {
                                        return;
                                    }
                                    prepareMaskFrame(item, position);
                                }

                                @Override
                                public void onSlotChanged(int position) {
                                }
                            });
                    recyclerView.setAdapter(maskFrameAdapter);
                }
            }
        }

    }

    private void deleteImage() {
        // The branch matches how imagePath is read: a content URI string on Android 10 and later,
        // a file path before that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) getContentResolver().delete(Uri.parse(imagePath), null, null);
        else {
            Uri mediaUri = getMediaUri(getApplicationContext(), new File(imagePath));
            System.out.println("PAHTHH== " + imagePath + " == " + mediaUri);
            // getMediaUri may insert a new row when the file is not indexed yet, so a delete of an
            // unindexed file first creates its entry. A file gone from disk and index has none.
            if (mediaUri != null) getContentResolver().delete(mediaUri, null, null);
        }
        // Scanning the path afterwards lets the media index drop or refresh its entry for the
        // file. The screen then closes after the toast.
        MediaScannerConnection.scanFile(getApplicationContext(),
                new String[]{imagePath},
                null,
                null);

        Toast.makeText(this, "Deleted", Toast.LENGTH_SHORT).show();
        onBackPressed();
    }

    /**
     * Converts the display width from pixels to density-independent pixels for the adaptive
     * banner. Example: 1080 px at density 2.625 gives 411 dp after the cast truncates.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Finds the MediaStore row whose DATA column equals the file's absolute path and returns its
     * content URI. For example, id 42 gives the external images collection URI with /42 appended.
     * When no row matches but the file exists, it inserts a new row and returns that row's URI.
     * When neither holds, it returns null. This screen uses it to share or delete a file path
     * before Android 10.
     */
    static public Uri getMediaUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media
                        .EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.ImageColumns._ID},
                MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);

        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID));
            cursor.close();
            Uri baseUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            // The cursor is closed on both branches before returning.
            if (cursor != null) cursor.close();
            if (imageFile.exists()) {
                Uri uri = null;
                // On Android 10 and later the inserted row gets the file's name, a JPEG MIME type
                // and a new random folder under DCIM. It is created as pending and then marked not
                // pending.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ContentResolver resolver = context.getContentResolver();
                    Uri picCollection =
                            MediaStore.Images.Media.getContentUri("external_primary");
                    ContentValues picDetail = new ContentValues();
                    picDetail.put(MediaStore.Images.Media.DISPLAY_NAME,
                            imageFile.getName());
                    picDetail.put(MediaStore.Images.Media.MIME_TYPE, "image/jpg");
                    picDetail.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/" + UUID.randomUUID());
                    picDetail.put(MediaStore.Images.Media.IS_PENDING, 1);
                    uri = resolver.insert(picCollection, picDetail);

                    // The same ContentValues object is reused. Clearing it leaves only IS_PENDING
                    // 0 for the update.
                    picDetail.clear();
                    picDetail.put(MediaStore.Images.Media.IS_PENDING, 0);
                    resolver.update(picCollection, picDetail, null, null);
                } else {
                    // Before Android 10 the row is keyed directly by the file path in the DATA
                    // column.
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.DATA, filePath);
                    uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                }
                return uri;
            } else {
                return null;
            }
        }
    }

    /**
     * Measures the preview container's parent once and caches the result. In portrait the fields
     * are stored swapped: this one holds the parent's height and getCachedHeight holds its width,
     * and getPreviewSize swaps them back. A read before layout caches 0, and that 0 is kept.
     */
    private Integer getCachedWidth() {
        if (cachedWidth == null) {
            if (landscape) {
                cachedWidth = ((View) previewContainer.getParent()).getWidth();
            } else {
                cachedWidth = ((View) previewContainer.getParent()).getHeight();
            }
        }
        return cachedWidth;
    }

    private Integer getCachedHeight() {
        if (cachedHeight == null) {
            if (landscape) {
                cachedHeight = ((View) previewContainer.getParent()).getHeight();
            } else {
                cachedHeight = ((View) previewContainer.getParent()).getWidth();
            }
        }
        return cachedHeight;
    }

    /**
     * Returns (parent width, parent height) in both orientations. Example in portrait with a
     * 1080x1920 parent: cachedWidth is 1920 and cachedHeight is 1080, so width = h = 1080 and
     * height = w = 1920. In landscape neither side swaps.
     */
    private Pair<Integer, Integer> getPreviewSize() {
        int h = getCachedHeight();
        int w = getCachedWidth();
        int width = landscape ? w : h;
        int height = !landscape ? w : h;
        return new Pair<>(width, height);
    }

    /**
     * Maps a template's frame and mask to files named after their URLs, in the foreground and
     * blank image folders. The absolute paths are stored on the item before any download, so
     * MaskFrameDownloadCallback checks the same files afterwards. Missing entries are collected as
     * URLs, so zero, one or two files are fetched.
     */
    void prepareMaskFrame(MaskFrameItem item, int position) {
        String frameDir = StoragePaths.getForegroundImageDir(this);
        String maskDir = StoragePaths.getBlankImageDir(this);
        File frameFile = new File(frameDir, StoragePaths.getFileName(item.getFrameUrl()));
        File maskFile = new File(maskDir, StoragePaths.getFileName(item.getMaskUrl()));

        List<String> missing = new ArrayList<>();
        if (!frameFile.exists()) {
            missing.add(item.getFrameUrl());
        }
        if (!maskFile.exists()) {
            missing.add(item.getMaskUrl());
        }
        item.setFramePath(frameFile.getAbsolutePath());
        item.setMaskPath(maskFile.getAbsolutePath());
        // With nothing missing, the click goes ahead at once. Otherwise the download needs a
        // network, and offline the user gets a confirm dialog.
        if (!missing.isEmpty()) {
            if (StoragePermissions.isNetworkAvailable(HappyBirthdayImagePreviewGallery.this)) {
                downloadMaskFrameFiles(missing, item, position);
            } else {
                // The download starts only if the network is up by the time the user confirms.
                // Otherwise nothing happens and the dialog stays up.
                showDialog(new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        if (StoragePermissions.isNetworkAvailable(HappyBirthdayImagePreviewGallery.this)) {
                            if (isActivityUsable(HappyBirthdayImagePreviewGallery.this)) {
                                dismissCurrentDialog();
                            }
                            HappyBirthdayImagePreviewGallery.this.downloadMaskFrameFiles(missing, item, position);
                        }
                    }
                });
            }
        } else {
            handleMaskFrameClick(position);
        }
    }

    /**
     * Uses the static upImageName and downImageName set by the list click, not values stored on the
     * item. position indexes the filtered bgRemoverItems.
     */
    void prepareBgRemoverFrame(int position) {
        String upDir = StoragePaths.getUpImageDir(this);
        String downDir = StoragePaths.getDownImageDir(this);
        // Asset names become file names through getFileName, the same helper used for mask frames,
        // in the up and down image folders.
        File upFile = new File(upDir, StoragePaths.getFileName(upImageName));
        File downFile = new File(downDir, StoragePaths.getFileName(downImageName));
        // The static paths are written before any download, so PreviewImageTarget later sends
        // these locations whether or not the files were just fetched.
        upImagePath = upFile.getAbsolutePath();
        downImagePath = downFile.getAbsolutePath();
        List<String> missing = new ArrayList<>();
        if (!upFile.exists()) {
            missing.add(upImageName);
        }
        if (!downFile.exists()) {
            missing.add(downImageName);
        }
        // position is an index into the filtered list of non-hidden items, not into the source
        // activity's bgRemoverItems.
        BgRemoverItem item = bgRemoverItems.get(position);
        // BgRemoverDownloadCallback checks the paths stored on the item once the download
        // finishes.
        item.setUpImagePath(upFile.getAbsolutePath());
        item.setDownImagePath(downFile.getAbsolutePath());
        if (!missing.isEmpty()) {
            if (StoragePermissions.isNetworkAvailable(this)) {
                downloadBgRemoverFiles(missing, item, position);
            } else {
                showDialog(new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        if (StoragePermissions.isNetworkAvailable(HappyBirthdayImagePreviewGallery.this)) {
                            if (isActivityUsable(HappyBirthdayImagePreviewGallery.this)) {
                                dismissCurrentDialog();
                            }
                            downloadBgRemoverFiles(missing, item, position);
                        }
                    }
                });
            }
        } else {
            handleBgRemoverClick(position);
        }
    }

    /**
     * Asks PackageManager for the package; a NameNotFoundException counts as not installed.
     */
    private boolean isPackageInstalled(String packageName) {
        try {
            PackageManager packageManager = getPackageManager();
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void openFile(String filePath) {
        ImageViewerDialog.show(getSupportFragmentManager(), filePath);
    }

    /**
     * Both branches build the same chooser, with text that includes a store link for this app's
     * package. Only the stream URI differs, following the Android 10 split described at imagePath.
     */
    private void startShareIntent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Hey!\nTry This" +
                    " app " + "'" + "" + "'" + " at\n" +
                    "https://play.google" + ".com/store/apps/details?id=" + getApplicationContext()
                    .getPackageName() + "\n" + "This Photo Frame shared with you..\n");

            System.out.println("Share path== " + imagePath);
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(imagePath));
            startActivity(Intent.createChooser(shareIntent, "Share Image Using"));
        } else {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Hey!\nTry This" +
                    " app " + "'" + "" + "'" + " at\n" +
                    "https://play.google" + ".com/store/apps/details?id=" + getApplicationContext()
                    .getPackageName() + "\n" + "This Photo Frame shared with you..\n");

            System.out.println("Share path== " + imagePath);
            shareIntent.putExtra(Intent.EXTRA_STREAM, getMediaUri(getApplicationContext(),
                    new File(imagePath)));
            startActivity(Intent.createChooser(shareIntent, "Share Image Using"));
        }
    }

    /**
     * Targets one app by setting the package on the intent before wrapping it in a chooser. Before
     * Android 10, an exception while looking up the MediaStore URI is logged to Crashlytics and
     * the share is dropped.
     */
    private void shareImageToPackage(String packageName, String name) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(imagePath));
        else {
            try {
                shareIntent.putExtra(Intent.EXTRA_STREAM, getMediaUri(getApplicationContext(),
                        new File(imagePath)));
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().log("setStatus ERROR : " + Objects.requireNonNull(e.getMessage()));
                return;
            }
        }
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Hey!\nTry This" +
                " app " + "'" + "" + "'" + " at\n" +
                "https://play.google" + ".com/store/apps/details?id=" + getApplicationContext()
                .getPackageName() + "\n" + "This Photo Frame shared with you..\n");
        shareIntent.setPackage(packageName);
        startActivity(Intent.createChooser(shareIntent, "Share with"));
    }

    /**
     * Receives the photo-picker result. A picked image is decoded as a bitmap with disk and memory
     * caching off, and PreviewImageTarget carries on to the editor. A cancelled picker closes this
     * screen.
     */
    private void onImagePicked(Uri uri) {
        if (uri != null) {
            Log.d("PhotoPicker", "Selected URI: " + uri);
            Glide.with(this).asBitmap().load(uri).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(new PreviewImageTarget(uri));
        } else {
            Log.d("PhotoPicker", "No media selected");
            finish();
            progressLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Registered as a field initializer so it exists before the activity starts, which the
     * activity result API requires. openEditor launches it.
     */
    ActivityResultLauncher<PickVisualMediaRequest> imagePickerLauncher =
            registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> {
                onImagePicked(uri);
            });

    /**
     * Shows an adaptive banner only when isOptionB is on. The shimmer runs until the load either
     * succeeds, which shows the banner row, or fails, which hides both.
     */
    void loadBannerAd() {
        if (!isOptionB()) {
            return;
        }
        ShimmerFrameLayout shimmer = findViewById(R.id.shimmerContainer);
        LinearLayout mAdViewLayout = findViewById(R.id.adViewLayout);
        shimmer.setVisibility(View.VISIBLE);
        shimmer.startShimmer();

        AdSize adSize = getAdSize();
        // Set the adaptive ad size on the ad view.
        AdView adView = new AdView(this);
        adView.setAdSize(adSize);
        adView.setAdUnitId(getBannerAdUnitId());

        // Start loading the ad in the background.
        AdRequest adRequest =
                new AdRequest.Builder().build();
        mAdViewLayout.addView(adView);
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                shimmer.stopShimmer();
                shimmer.setVisibility(View.GONE);
                mAdViewLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Code to be executed when an ad request fails.
                mAdViewLayout.setVisibility(View.GONE);
                shimmer.stopShimmer();
                shimmer.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Native ad path: the request is built on a background thread, populateAdView inflates the ad
     * layout, and showAdView swaps it in through adContainer.post. AdFailureListener stops the
     * shimmer and clears the container on failure.
     */
    void startAdLoading() {
        adShimmer = findViewById(R.id.shimmerViewContainer_smallLarge);
        adContainer = findViewById(R.id.adContainer);
        adShimmer.setVisibility(View.VISIBLE);
        adShimmer.startShimmer();
        new Thread(this::loadNativeAdAsync).start();
    }

    private void loadNativeAdAsync() {
        // The ad unit id comes from DialogActivity, and each loaded ad is handed to
        // populateAdView.
        AdLoader.Builder builder = new AdLoader.Builder(this, DialogActivity.getNativeAdUnitId(this));
        builder.forNativeAd(this::populateAdView);
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(false)
                .build();
        builder.withNativeAdOptions(new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build()
        );
        builder.withAdListener(new AdFailureListener()).build().loadAd(new AdRequest.Builder().build());
    }

    private void populateAdView(NativeAd nativeAd) {
        LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        NativeAdView adContentView = (NativeAdView) inflater.inflate(R.layout.reg_ad_unified, null);
        bindNativeAdViews(nativeAd, adContentView);
        // Posting to the container runs the swap on its UI thread.
        adContainer.post(() -> showAdView(adContentView));
    }

    private void showAdView(NativeAdView adContentView) {
        adShimmer.stopShimmer();
        adShimmer.setVisibility(View.GONE);
        adContainer.setVisibility(View.VISIBLE);
        // Clearing first keeps a single native ad in the container even if several load.
        adContainer.removeAllViews();
        adContainer.addView(adContentView);
    }

    private static void setHeadlineText(NativeAdView adView, NativeAd nativeAd) {
        Objects.requireNonNull(adView.getHeadlineView()).setVisibility(View.VISIBLE);
        ((TextView) Objects.requireNonNull(adView.getHeadlineView())).setText(nativeAd.getHeadline());
    }

    private static void setBodyText(NativeAdView adView, NativeAd nativeAd) {
        Objects.requireNonNull(adView.getBodyView()).setVisibility(View.VISIBLE);
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
    }

    private static void setCallToActionText(NativeAdView adView, NativeAd nativeAd) {
        Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.VISIBLE);
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
    }

    private static void setIconImage(NativeAdView adView, NativeAd nativeAd) {
        adView.getIconView().setVisibility(View.VISIBLE);
        ((ImageView) Objects.requireNonNull(adView.getIconView())).setImageDrawable(nativeAd.getIcon().getDrawable());
    }

    private static void setStarRating(NativeAdView adView, NativeAd nativeAd) {
        ((RatingBar) Objects.requireNonNull(adView.getStarRatingView()))
                .setRating(nativeAd.getStarRating().floatValue());
        adView.getStarRatingView().setVisibility(View.VISIBLE);
    }

    private static void setNativeAdToView(NativeAdView adView, NativeAd nativeAd) {
        adView.setNativeAd(nativeAd);
    }

    /**
     * Registers each asset view with the NativeAdView by id. It then hides the views whose asset
     * is null and fills the others through posted setters, and attaches the ad itself by post as
     * well. The media content must be non-null, or requireNonNull throws.
     */
    public void bindNativeAdViews(NativeAd nativeAd, NativeAdView adView) {
        adView.setMediaView(adView.findViewById(R.id.media_view));
        adView.setHeadlineView(adView.findViewById(R.id.primary));
        adView.setBodyView(adView.findViewById(R.id.body));
        adView.setCallToActionView(adView.findViewById(R.id.cta));
        adView.setIconView(adView.findViewById(R.id.icon));
        adView.setStarRatingView(adView.findViewById(R.id.rating_secondary));

        Objects.requireNonNull(adView.getMediaView()).setMediaContent(Objects.requireNonNull(nativeAd.getMediaContent()));
        if (nativeAd.getHeadline() == null) {
            Objects.requireNonNull(adView.getHeadlineView()).setVisibility(View.GONE);
        } else {
            Objects.requireNonNull(adView.getHeadlineView()).post(() -> setHeadlineText(adView, nativeAd));
        }
        if (nativeAd.getBody() == null) {
            Objects.requireNonNull(adView.getBodyView()).setVisibility(View.GONE);
        } else {
            Objects.requireNonNull(adView.getBodyView()).post(() -> setBodyText(adView, nativeAd));
        }
        if (nativeAd.getCallToAction() == null) {
            Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.GONE);
        } else {
            Objects.requireNonNull(adView.getCallToActionView()).post(() -> setCallToActionText(adView, nativeAd));
        }
        if (nativeAd.getIcon() == null) {
            Objects.requireNonNull(adView.getIconView()).setVisibility(View.GONE);
        } else {
            Objects.requireNonNull(adView.getIconView()).post(() -> setIconImage(adView, nativeAd));
        }
        if (nativeAd.getStarRating() == null) {
            Objects.requireNonNull(adView.getStarRatingView()).setVisibility(View.GONE);
        } else {
            Objects.requireNonNull(adView.getStarRatingView()).post(() -> setStarRating(adView, nativeAd));
        }
        adView.post(() -> setNativeAdToView(adView, nativeAd));

        VideoController vc = Objects.requireNonNull(nativeAd.getMediaContent()).getVideoController();
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });
        }
    }

    /**
     * Glide target for the picked image. The bitmap is not forwarded; its arrival triggers
     * building the editor intent from the static selection, the preview size and the picked URI.
     */
    class PreviewImageTarget extends CustomTarget<Bitmap> {
        private final Uri uri;

        PreviewImageTarget(Uri uri) {
            this.uri = uri;
        }

        @Override
        public void onResourceReady(Bitmap resource,
                      Transition<? super Bitmap> transition) {
            System.out.println("IMAGEURI==== " + uri);
            Pair<Integer, Integer> target = HappyBirthdayImagePreviewGallery.this.getPreviewSize();
            int targetWidth = target.first;
            int targetHeight = target.second;
            Intent intent = new Intent(HappyBirthdayImagePreviewGallery.this, BirthdayPhotoEditFrameActivity.class);
            intent.putExtra("position", HappyBirthdayImagePreviewGallery.position);
            intent.putExtra("dImage", HappyBirthdayImagePreviewGallery.upImagePath);
            intent.putExtra("uImage", HappyBirthdayImagePreviewGallery.downImagePath);
            intent.putExtra("targetWidth", targetWidth);
            intent.putExtra("targetHeight", targetHeight);
            intent.putExtra("imageUri", uri.toString());
            // Any open editor is finished first so only the new one remains, and this screen
            // closes before launching it.
            if (BirthdayPhotoEditFrameActivity.getInstance() != null) BirthdayPhotoEditFrameActivity.getInstance().finish();
            HappyBirthdayImagePreviewGallery.this.progressLayout.setVisibility(View.GONE);
            HappyBirthdayImagePreviewGallery.this.finish();
            HappyBirthdayImagePreviewGallery.this.startActivity(intent);

        }

        @Override
        public void onLoadCleared(Drawable placeholder) {
        }
    }

    /**
     * Downloads the listed URLs with AsyncTemplateDownloader. BgRemoverDownloadCallback resumes
     * the click for the same item and position when it finishes.
     */
    void downloadBgRemoverFiles(List<String> filesToDownload, BgRemoverItem item, int position) {
        new AsyncTemplateDownloader(
                this,
                filesToDownload,
                new BgRemoverDownloadCallback(item, position)
        ).execute();
    }

    class BgRemoverDownloadCallback implements StoragePaths.DownloadListener {
        private final BgRemoverItem item;
        private final int position;

        BgRemoverDownloadCallback(BgRemoverItem item, int position) {
            this.item = item;
            this.position = position;
        }

        /**
         * Success is judged by both files being on disk, not by a result from the downloader. If
         * either is still absent, a dialog offers a retry.
         */
        @Override
        public void onDownloadComplete() {
            File upFile = new File(item.getUpImagePath());
            File downFile = new File(item.getDownImagePath());
            if (upFile.exists() && downFile.exists()) {
                handleBgRemoverClick(position);
            } else showDialog(new BgRemoverPermissionCallback());
        }

        class BgRemoverPermissionCallback implements ConfirmCallback {

            @Override
            public void onConfirm() {
                if (StoragePermissions.isNetworkAvailable(HappyBirthdayImagePreviewGallery.this)) {
                    if (isActivityUsable(HappyBirthdayImagePreviewGallery.this)) {
                        dismissCurrentDialog();
                    }
                    // A retry re-enters prepareBgRemoverFrame, which works out again what is
                    // missing from the current static names.
                    prepareBgRemoverFrame(position);
                }
            }
        }
    }

    /**
     * Type 1 items are premium. With isOptionE on, a rewarded ad must load first, and closing it
     * or failing to show it both open the picker. If the ad fails to load, onLoadFailed does
     * nothing and the picker does not open.
     */
    void handleBgRemoverClick(int position) {
        BgRemoverItem item = bgRemoverItems.get(position);
        if (item.getType() == 1) {
            if (isOptionE()) {
                RewardAdManager.getInstance().loadAd(this, new RewardAdManager.LoadCallback() {
                    @Override
                    public void onLoadFailed() {
                    }

                    @Override
                    public void onLoaded() {
                        RewardAdManager.getInstance().showAd(
                                HappyBirthdayImagePreviewGallery.this,
                                new RewardAdManager.ShowCallback() {
                                    @Override
                                    public void onAdClosed() {
                                        HappyBirthdayImagePreviewGallery.this.openEditor();
                                    }

                                    @Override
                                    public void onAdFailed() {
                                        HappyBirthdayImagePreviewGallery.this.openEditor();
                                    }
                                }
                        );
                    }
                });
            } else {
                openEditor();
            }
        } else {
            openEditor();
        }
    }

    /**
     * Launches the image-only system picker and shows the progress overlay until onImagePicked or
     * PreviewImageTarget hides it.
     */
    void openEditor() {
        PickVisualMediaRequest request =
                new PickVisualMediaRequest.Builder()
                        .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                        .build();
        imagePickerLauncher.launch(request);
        progressLayout.setVisibility(View.VISIBLE);
    }

    void downloadMaskFrameFiles(List<String> filesToDownload, MaskFrameItem item, int position) {
        new AsyncTemplateDownloader(
                this,
                filesToDownload,
                new MaskFrameDownloadCallback(item, position)
        ).execute();
    }

    /**
     * Template version of BgRemoverDownloadCallback, checking the frame and mask paths set by
     * prepareMaskFrame.
     */
    class MaskFrameDownloadCallback implements StoragePaths.DownloadListener {
        private final MaskFrameItem item;
        private final int position;

        MaskFrameDownloadCallback(MaskFrameItem item, int position) {
            this.item = item;
            this.position = position;
        }

        @Override
        public void onDownloadComplete() {
            File frameFile = new File(item.getFramePath());
            File maskFile = new File(item.getMaskPath());
            if (frameFile.exists() && maskFile.exists()) {
                handleMaskFrameClick(position);
            } else {
                showDialog(new MaskFramePermissionCallback());
            }
        }

        class MaskFramePermissionCallback implements ConfirmCallback {

            @Override
            public void onConfirm() {
                if (StoragePermissions.isNetworkAvailable(HappyBirthdayImagePreviewGallery.this)) {
                    if (isActivityUsable(HappyBirthdayImagePreviewGallery.this)) {
                        dismissCurrentDialog();
                    }
                    // A retry runs prepareMaskFrame again with the same item, so any file still
                    // missing is requested again.
                    prepareMaskFrame(item, position);
                }
            }
        }
    }

    /**
     * Same premium gate as handleBgRemoverClick, but through PremiumCallback. position indexes the
     * filtered maskFrameItems.
     */
    void handleMaskFrameClick(int position) {
        MaskFrameItem item = maskFrameItems.get(position);
        if (item.getType() == 1) {
            if (isOptionE()) {
                RewardAdManager.getInstance().loadAd(this, new PremiumCallback(position));
            } else {
                openTemplateDetail(position);
            }
        } else {
            openTemplateDetail(position);
        }
    }

    /**
     * Finishes any open template-detail screen and this one, then opens a new detail screen with
     * the filtered-list position as templatePos.
     */
    void openTemplateDetail(int position) {
        if (BirthdayCardMakerActivityTemplateDetail.getInstance() != null) {
            BirthdayCardMakerActivityTemplateDetail.getInstance().finish();
        }
        finish();
        Intent intent = new Intent(this, BirthdayCardMakerActivityTemplateDetail.class);
        intent.putExtra("templatePos", position);
        startActivity(intent);
    }

    /**
     * Premium template gate: either ad outcome opens the detail. onLoadFailed does nothing, so
     * the template does not open.
     */
    class PremiumCallback implements RewardAdManager.LoadCallback {
        private final int position;

        PremiumCallback(int position) {
            this.position = position;
        }

        @Override
        public void onLoadFailed() {
        }

        @Override
        public void onLoaded() {
            RewardAdManager.getInstance().showAd(
                    HappyBirthdayImagePreviewGallery.this,
                    new PremiumRewardCallback()
            );
        }

        class PremiumRewardCallback implements RewardAdManager.ShowCallback {
            @Override
            public void onAdClosed() {
                HappyBirthdayImagePreviewGallery.this.openTemplateDetail(position);
            }

            @Override
            public void onAdFailed() {
                HappyBirthdayImagePreviewGallery.this.openTemplateDetail(position);
            }
        }
    }

    /**
     * Failure handler for the native ad: stops the shimmer and leaves the container empty.
     */
    class AdFailureListener extends AdListener {
        @Override
        public void onAdFailedToLoad(LoadAdError adError) {
            super.onAdFailedToLoad(adError);
            adShimmer.stopShimmer();
            adShimmer.setVisibility(View.GONE);
            adContainer.removeAllViews();
        }
    }
}
