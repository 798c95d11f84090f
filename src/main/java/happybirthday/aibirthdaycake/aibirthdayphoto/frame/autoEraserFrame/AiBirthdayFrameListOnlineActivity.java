/*
 * Shows a two-column grid of online frames fetched for a category, with a native ad above it, and
 * turns a tap into an edit session. A tap stores the frame's file names in static fields.
 * selectFrame then checks both frame images on disk and downloads any that are missing.
 * checkRewardThenOpen may play a reward ad before the photo picker opens. The picked image is
 * decoded by BitmapLaunchTarget, which reads the static paths and the measured frame area to start
 * the editor. A loading overlay covers each network or picker step and is hidden by the step that
 * finishes it.
 */
package happybirthday.aibirthdaycake.aibirthdayphoto.frame.autoEraserFrame;

import filters.AsyncTemplateDownloader;
import utils.RewardAdManager;
import filters.StoragePaths;
import filters.StoragePermissions;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;

import app.gallery2.ContentAdapter;

import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.ApiClient;
import api.ApiService;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import happybirthday.aibirthdaycake.aibirthdayphoto.frame.R;
import happybirthday.aibirthdaycake.aibirthdayphoto.frame.activity.DialogActivity;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.Objects;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import model.BgRemoverItem;

import response.FrameItem;
import response.FrameListResponse;

/**
 * Acts as its own ContentAdapter click listener, so grid taps arrive in onItemClick.
 */
public class AiBirthdayFrameListOnlineActivity extends DialogActivity  implements ContentAdapter.ItemClickListener {
    /**
     * Holds the most recently created instance. It is set in onCreate and cleared in onDestroy.
     */
    static AiBirthdayFrameListOnlineActivity instance;
    /**
     * Filled by loadOnlineFrames in server order; a grid position indexes straight into it, so
     * selectFrame and checkRewardThenOpen rely on the list matching what the adapter was built
     * from.
     */
    public ArrayList<BgRemoverItem> bgRemoverItems;
    /**
     * Lazily cached parent dimensions, where null means not yet read; which side of the parent
     * each holds depends on isLandscape, see getTargetSizes.
     */
    private Integer firstSize;
    private Integer secondSize;
    private ImageView frameImageView;
    private boolean isLandscape;

    private ImageView backButton;
    private RecyclerView recyclerView;
    private LinearLayout loadingContainer;
    private ContentAdapter adapter;
    /**
     * Category name passed to getFrameList; onCreate replaces this default.
     */
    String bgRemoveCategory = "baby_background";

    ApiService apiService;
    /**
     * Number of frames in the adapter, zero until setFramesAdapter fills the grid; the span lookup
     * uses it to tell frame cells from later positions.
     */
    int itemCount = 0;
    private ShimmerFrameLayout shimmerLayout;
    private LinearLayout adContainer;
    /**
     * Static, so they outlive one instance: onItemClick writes them, and selectFrame and
     * BitmapLaunchTarget read them later through the static getters.
     */
    private static String upFileName = "", downFileName = "";
    private static String upFilePath = "", downFilePath = "";
    private static int position;
    /**
     * Registered in a field initializer so the launcher exists before the activity starts, as the
     * Activity Result API requires; results go to onImagePicked.
     */
    ActivityResultLauncher<PickVisualMediaRequest> pickerLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), this::onImagePicked);

    /**
     * Returns null when no instance is alive.
     */
    public static AiBirthdayFrameListOnlineActivity getInstance() {
        return instance;
    }

    /**
     * Reads the parent's height in portrait or its width in landscape on the first call, then
     * returns the cached value.
     */
    private Integer getSecondSize() {
        if (secondSize == null) {
            if (isLandscape) {
                secondSize = ((View) frameImageView.getParent()).getWidth();
            } else {
                secondSize = ((View) frameImageView.getParent()).getHeight();
            }
        }
        return secondSize;
    }

    /**
     * Reads the parent's width in portrait or its height in landscape on the first call, then
     * returns the cached value.
     */
    private Integer getFirstSize() {
        if (firstSize == null) {
            if (isLandscape) {
                firstSize = ((View) frameImageView.getParent()).getHeight();
            } else {
                firstSize = ((View) frameImageView.getParent()).getWidth();
            }
        }
        return firstSize;
    }

    /**
     * Swaps the cached values back so the pair is always (parent width, parent height). Example: a
     * portrait parent of 1080x1500 gives first 1080 and second 1500, so the pair is (1080, 1500).
     * A landscape parent of 2000x900 gives first 900 and second 2000, so the pair is (2000, 900).
     */
    private Pair<Integer, Integer> getTargetSizes() {
        Integer firstSize = getFirstSize();
        Integer secondSize = getSecondSize();
        Integer width = this.isLandscape ? secondSize : firstSize;
        Integer height = this.isLandscape ? firstSize : secondSize;
        return new Pair(width, height);
    }

    /**
     * Runs on the UI thread through the post in buildAdView; replaces the shimmer placeholder with
     * the filled ad view, clearing any earlier view first.
     */
    private void showAdView(NativeAdView adView) {
        this.shimmerLayout.stopShimmer();
        this.shimmerLayout.setVisibility(View.GONE);
        this.adContainer.setVisibility(View.VISIBLE);
        this.adContainer.removeAllViews();
        this.adContainer.addView(adView);
    }

    /**
     * Called by the ad loader for each loaded ad; inflates the ad layout without a parent, fills
     * its assets, then posts the swap onto adContainer's queue.
     */
    private void buildAdView(NativeAd nativeAd) {
        LayoutInflater inflater = (LayoutInflater)this.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        NativeAdView adView = (NativeAdView)inflater.inflate(R.layout.native_ad_layout, null);
        this.populateNativeAdView(nativeAd, adView);
        this.adContainer.post(() -> this.showAdView(adView));
    }

    private void loadNativeAd() {
        // The loader is built with the ad unit value from getNativeAdUnitId. Video ads start
        // unmuted because the option is passed false.
        AdLoader.Builder builder = new AdLoader.Builder(this, getNativeAdUnitId(this));
        builder.forNativeAd((nativeAd) -> this.buildAdView(nativeAd));
        VideoOptions videoOptions = (new VideoOptions.Builder()).setStartMuted(false).build();
        builder.withNativeAdOptions((new com.google.android.gms.ads.nativead.NativeAdOptions.Builder()).setVideoOptions(videoOptions).build());
        // Successful loads go to buildAdView; failures go to AdLoadFailureListener, which hides
        // the shimmer instead.
        builder.withAdListener(new AdLoadFailureListener(this)).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Result of the photo picker; uri is null when the user leaves without choosing.
     */
    private void onImagePicked(Uri uri) {
        if (uri != null) {
            Log.d("PhotoPicker", "Selected URI: " + uri);


            // Decodes the image without disk or memory caching. BitmapLaunchTarget starts the
            // editor once the bitmap is ready, and the overlay shown by launchPicker stays up
            // until then.
            Glide.with(this).asBitmap().load(uri).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(new BitmapLaunchTarget(this,uri));
        } else {
            Log.d("PhotoPicker", "No media selected");
            // A cancelled pick closes this screen as well.
            finish();
            this.loadingContainer.setVisibility(View.GONE);
        }

    }

    /**
     * Each asset setter runs via post from populateNativeAdView, shows its view and copies one
     * value from the ad; requireNonNull makes a view missing from the layout fail at once.
     */
    private static void setHeadline(NativeAdView adView, NativeAd nativeAd) {
        View headlineView = adView.getHeadlineView();
        Objects.requireNonNull(headlineView);
        headlineView.setVisibility(View.VISIBLE);
        headlineView = adView.getHeadlineView();
        Objects.requireNonNull(headlineView);
        ((TextView)headlineView).setText(nativeAd.getHeadline());
    }

    private static void setBody(NativeAdView adView, NativeAd nativeAd) {
        View bodyView = adView.getBodyView();
        Objects.requireNonNull(bodyView);
        bodyView.setVisibility(View.VISIBLE);
        ((TextView)adView.getBodyView()).setText(nativeAd.getBody());
    }

    private static void setCallToAction(NativeAdView adView, NativeAd nativeAd) {
        View callToActionView = adView.getCallToActionView();
        Objects.requireNonNull(callToActionView);
        callToActionView.setVisibility(View.VISIBLE);
        ((Button)adView.getCallToActionView()).setText(nativeAd.getCallToAction());
    }

    private static void setIcon(NativeAdView adView, NativeAd nativeAd) {
        adView.getIconView().setVisibility(View.VISIBLE);
        ImageView iconView = (ImageView)adView.getIconView();
        Objects.requireNonNull(iconView);
        iconView.setImageDrawable(nativeAd.getIcon().getDrawable());
    }

    private static void setStarRating(NativeAdView adView, NativeAd nativeAd) {
        RatingBar starRatingView = (RatingBar)adView.getStarRatingView();
        Objects.requireNonNull(starRatingView);
        // getStarRating returns a Double, so it is narrowed to float for the RatingBar.
        starRatingView.setRating(nativeAd.getStarRating().floatValue());
        adView.getStarRatingView().setVisibility(View.VISIBLE);
    }

    private static void setNativeAdOnView(NativeAdView adView, NativeAd nativeAd) {
        adView.setNativeAd(nativeAd);
    }

    /**
     * Package-level accessors that let the listener and target classes reach this activity's
     * private state.
     */
    static LinearLayout getAdContainer(AiBirthdayFrameListOnlineActivity activity) {
        return activity.adContainer;
    }

    static LinearLayout getLoadingContainer(AiBirthdayFrameListOnlineActivity activity) {
        return activity.loadingContainer;
    }

    static ShimmerFrameLayout getShimmerLayout(AiBirthdayFrameListOnlineActivity activity) {
        return activity.shimmerLayout;
    }

    static Pair getTargetSizesOf(AiBirthdayFrameListOnlineActivity activity) {
        return activity.getTargetSizes();
    }

    static String getUpFilePath() {
        return upFilePath;
    }

    static int getPosition() {
        return position;
    }

    static String getDownFilePath() {
        return downFilePath;
    }

    /**
     * Resolves both frame files under their storage folders and publishes their absolute paths to
     * the static fields and the item. It then either downloads whatever is missing or goes on to
     * the reward check. The names come from the static fields set by onItemClick, so this must run
     * after that. Example: if only the down file is absent, missingFiles holds just downFileName
     * and only that one is fetched.
     */
    void selectFrame(int position) {
        String bgUp = StoragePaths.getUpImageDir(this);
        String bgDown = StoragePaths.getDownImageDir(this);

        final File fileUp = new File(bgUp, StoragePaths.getFileName(upFileName));
        final File fileDown = new File(bgDown, StoragePaths.getFileName(downFileName));


        upFilePath = fileUp.getAbsolutePath();
        downFilePath = fileDown.getAbsolutePath();

        final List<String> missingFiles = new ArrayList<>();

        if (!fileUp.exists()) missingFiles.add(upFileName);
        if (!fileDown.exists()) missingFiles.add(downFileName);

        BgRemoverItem item = bgRemoverItems.get(position);
        // Paths are saved on the item so FrameFileCheckCallback can recheck the same files after
        // the download.
        item.setUpImagePath(fileUp.getAbsolutePath());
        item.setDownImagePath(fileDown.getAbsolutePath());

        // Without a network, a dialog is shown, and the download runs only if the network is up
        // by the time the user confirms.
        if (!missingFiles.isEmpty()) {
            if (StoragePermissions.isNetworkAvailable(this)) {
                // Yahi actual download trigger karega
                downloadAssets(missingFiles, item, position);
            } else {
                super.showDialog(new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        if (StoragePermissions.isNetworkAvailable(AiBirthdayFrameListOnlineActivity.this)) {
                            if (isActivityUsable(AiBirthdayFrameListOnlineActivity.this)) {
                                // The dialog is dismissed only while the activity can still show
                                // UI, but the download below runs either way once the network is
                                // up.
                                dismissCurrentDialog();
                            }
                            // Dubara download trigger karo
                            downloadAssets(missingFiles, item, position);
                        }
                    }
                });
            }
        } else {
            checkRewardThenOpen(position);
        }
    }

    /**
     * Must run after setContentView and before setupBackButton and setupRecycler, which use these
     * views.
     */
    void bindViews()  {
        this.backButton = (ImageView)this.findViewById(R.id.back_button);
        this.loadingContainer = (LinearLayout)this.findViewById(R.id.loading_layout);
        this.frameImageView = (ImageView)this.findViewById(R.id.frame_image);
        this.recyclerView = (RecyclerView)this.findViewById(R.id.frames_recycler);
    }

    /**
     * Starts an asynchronous fetch of the frame list for bgRemoveCategory, showing the overlay
     * first. The list is reset first so a retry does not append to old entries. Both the success
     * and failure callbacks end in setFramesAdapter, which chooses between the grid and the retry
     * dialog.
     */
    void loadOnlineFrames() {
        Log.d("TAG", "getOnlineFrameList() called");
        this.loadingContainer.setVisibility(View.VISIBLE);

        bgRemoverItems = new ArrayList<BgRemoverItem>();

        this.apiService = ApiClient.getClient().create(ApiService.class);
        apiService.getFrameList(bgRemoveCategory).enqueue(new Callback<FrameListResponse>() {

            @Override
            public void onResponse(Call<FrameListResponse> call, Response<FrameListResponse> response) {
                Log.d("TAG", "onResponse() called");
                // A null body leaves the list empty, which setFramesAdapter treats the same as a
                // failure.
                if (response.body() != null) {
                    FrameListResponse bgRemoverResponse = response.body();

                    // Serialised only for logging.
                    String jsonData = new com.google.gson.Gson().toJson(bgRemoverResponse);
                    Log.d("TAG", "JSON RECEIVED = " + jsonData);

                    // Each frame becomes one item holding up, down and thumbnail image addresses
                    // built from its names with a .webp suffix, plus its id, type and title.
                    for (FrameItem frame : bgRemoverResponse.getFrames()) {
                        AiBirthdayFrameListOnlineActivity.this.bgRemoverItems.add(
                                new BgRemoverItem("http"+ "://cdn.example" + "/up"+"-"+"image/" + frame.getUpImageName()+ ".webp",
                                           "http"+ "://cdn.example" + "/down-image" + "/" + frame.getDownImageName() + ".webp",
                                        "http"+"://cdn.example" + "/bg-thumb-image" + "/" + frame.getThumbImageName() + ".webp",
                                        frame.getFrameId(), frame.getFrameType(), frame.getFrameTitle()));
                    }
                }

                AiBirthdayFrameListOnlineActivity.this.setFramesAdapter();
            }

            @Override
            public void onFailure(Call<FrameListResponse> call, Throwable t) {
                Log.d("TAG", "onFailure() called");
                Log.d("TAG", "onFailure() " + t.getMessage() + " ___ " + t.getCause());
                call.cancel();
                AiBirthdayFrameListOnlineActivity.this.setFramesAdapter();
            }
        });
    }

    @Override
    public void onItemClick(int position, String upFileName, String downFileName) {
        AiBirthdayFrameListOnlineActivity.position = position;
        AiBirthdayFrameListOnlineActivity.upFileName = upFileName;
        AiBirthdayFrameListOnlineActivity.downFileName = downFileName;
        selectFrame(position);
    }

    /**
     * Binds the ad views here rather than in bindViews; they are set before the loader's callbacks
     * can touch them. The ad request then starts on a new thread while the shimmer plays.
     */
    void startLoading()  {
        this.shimmerLayout = (ShimmerFrameLayout)this.findViewById(R.id.shimmer_layout);
        this.adContainer = (LinearLayout)this.findViewById(R.id.ad_container);
        this.shimmerLayout.setVisibility(View.VISIBLE);
        this.shimmerLayout.startShimmer();
        (new Thread(() -> this.loadNativeAd())).start();
    }

    /**
     * An item of type 1 goes through a reward ad when isOptionE returns true, and the picker opens
     * after that ad closes or fails to show. Any other type, or isOptionE returning false, opens
     * the picker straight away.
     */
    void checkRewardThenOpen(int position) {
        int isPremium = this.bgRemoverItems.get(position).getType();
        if (isPremium == 1 && isOptionE()) {
            RewardAdManager.getInstance().loadAd(this, new RewardAdManager.LoadCallback() {
                @Override
                public void onLoadFailed() {
                }

                @Override
                public void onLoaded() {
                    RewardAdManager.getInstance().showAd(AiBirthdayFrameListOnlineActivity.this, new RewardAdManager.ShowCallback() {
                        @Override
                        public void onAdClosed() {
                            AiBirthdayFrameListOnlineActivity.this.launchPicker();
                        }

                        @Override
                        public void onAdFailed() {
                            AiBirthdayFrameListOnlineActivity.this.launchPicker();
                        }
                    });
                }
            });
        } else {
            this.launchPicker();
        }

    }

    /**
     * Asks for images only. The overlay it shows is hidden by onImagePicked on cancel, or by
     * BitmapLaunchTarget once the editor starts.
     */
    void launchPicker() {
        PickVisualMediaRequest request = (new PickVisualMediaRequest.Builder()).setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build();
        this.pickerLauncher.launch(request);
        this.loadingContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Registers each asset view by id and attaches the media content. Headline, body, call to
     * action, icon and rating are then handled the same way: a null asset hides its view,
     * otherwise a setter is queued with post. Finally the ad itself is attached to the view
     * through post.
     */
    public void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        adView.setMediaView((MediaView)adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        MediaView mediaView = adView.getMediaView();
        Objects.requireNonNull(mediaView);
        MediaContent mediaContent = nativeAd.getMediaContent();
        Objects.requireNonNull(mediaContent);
        mediaView.setMediaContent(mediaContent);
        View assetView;
        if (nativeAd.getHeadline() == null) {
            assetView = adView.getHeadlineView();
            Objects.requireNonNull(assetView);
            assetView.setVisibility(View.GONE);
        } else {
            assetView = adView.getHeadlineView();
            Objects.requireNonNull(assetView);
            assetView.post(() -> setHeadline(adView, nativeAd));
        }

        if (nativeAd.getBody() == null) {
            assetView = adView.getBodyView();
            Objects.requireNonNull(assetView);
            assetView.setVisibility(View.GONE);
        } else {
            assetView = adView.getBodyView();
            Objects.requireNonNull(assetView);
            assetView.post(() -> setBody(adView, nativeAd));
        }

        if (nativeAd.getCallToAction() == null) {
            assetView = adView.getCallToActionView();
            Objects.requireNonNull(assetView);
            assetView.setVisibility(View.GONE);
        } else {
            assetView = adView.getCallToActionView();
            Objects.requireNonNull(assetView);
            assetView.post(() -> setCallToAction(adView, nativeAd));
        }

        if (nativeAd.getIcon() == null) {
            assetView = adView.getIconView();
            Objects.requireNonNull(assetView);
            assetView.setVisibility(View.GONE);
        } else {
            assetView = adView.getIconView();
            Objects.requireNonNull(assetView);
            assetView.post(() -> setIcon(adView, nativeAd));
        }

        if (nativeAd.getStarRating() == null) {
            assetView = adView.getStarRatingView();
            Objects.requireNonNull(assetView);
            assetView.setVisibility(View.GONE);
        } else {
            assetView = adView.getStarRatingView();
            Objects.requireNonNull(assetView);
            assetView.post(() -> setStarRating(adView, nativeAd));
        }

        adView.post(() -> setNativeAdOnView(adView, nativeAd));
        // Media content is read again for its video controller; when the ad has video, a lifecycle
        // callback is registered whose end handler only calls the default.
        mediaContent = nativeAd.getMediaContent();
        Objects.requireNonNull(mediaContent);
        VideoController videoController = mediaContent.getVideoController();
        if (videoController.hasVideoContent()) {
            videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });
        }

    }

    /**
     * Called from both network callbacks. A non-empty list builds the adapter and records
     * itemCount for the span lookup, while an empty or null list shows a retry dialog instead. In
     * both cases the overlay is hidden 700 ms later.
     */
    void setFramesAdapter() {
        Log.d("TAG", "setFramesAdaptor() called");

        // An empty or missing list shows a dialog whose confirm reloads, but only if the network
        // is up at that moment.
        if (bgRemoverItems == null || bgRemoverItems.isEmpty()) {
            super.showDialogWithFlag(new DialogActivity.ConfirmCallback() {
            @Override
            public void onConfirm() {
                if (StoragePermissions.isNetworkAvailable(AiBirthdayFrameListOnlineActivity.this)) {
                    if (isActivityUsable(AiBirthdayFrameListOnlineActivity.this)) {
                        dismissCurrentDialog();
                    }

                    // Both branches reload; if a load has filled the list meanwhile, nothing is
                    // fetched.
                    if (bgRemoverItems == null) {
                        loadOnlineFrames();
                    } else if (bgRemoverItems.isEmpty()) {
                        loadOnlineFrames();
                    }
                }

            }
        }, false);
        } else {
            adapter = new ContentAdapter(this, this, bgRemoverItems);
            itemCount = bgRemoverItems.size();
            recyclerView.setAdapter(adapter);

        }

        loadingContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                AiBirthdayFrameListOnlineActivity.getLoadingContainer(AiBirthdayFrameListOnlineActivity.this).setVisibility(View.GONE);
            }
        }, 700);
    }

    /**
     * The back arrow behaves like the system back action.
     */
    void setupBackButton() {
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AiBirthdayFrameListOnlineActivity.this.onBackPressed();
            }
        });
    }

    /**
     * Fetches only the listed names; FrameFileCheckCallback rechecks the item's files when the
     * downloader reports completion.
     */
    void downloadAssets(List<String> missingFiles, BgRemoverItem item, int position) {
        new AsyncTemplateDownloader(this, missingFiles, new FrameFileCheckCallback(this, item, position)).execute();

    }

    /**
     * Sets up a two-column grid and then starts the frame fetch, so the layout manager is in place
     * before any adapter arrives.
     */
    void setupRecycler() {

        // This must be set before any size getter runs, since they cache by orientation.
        isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        this.recyclerView.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Example with itemCount 6: positions 0 to 5 take one column each and position 6
                // or later takes both; while itemCount is 0 every position spans both.
                return position < itemCount ? 1 : 2;// here 2 is the number of span.
            }
        });

        this.recyclerView.setLayoutManager(layoutManager);

        this.loadOnlineFrames();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_frame_list_online);

        if (getIntent().hasExtra("bg_remove_cat")){
            this.bgRemoveCategory = getIntent().getStringExtra("bg_remove_cat");
        }
        this.bgRemoveCategory = "Birthday Layer";
        instance = this;
        this.bindViews();
        this.setupBackButton();
        this.setupRecycler();
        this.startLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }
}
