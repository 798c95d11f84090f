package happybirthday.aibirthdaycake.aibirthdayphoto.frame.autoEraserFrame;

import utils.AsyncTemplateDownloader;
import utils.RewardAdManager;
import utils.StoragePaths;
import utils.StoragePermissions;

import Y2.g_2;
import Y2.m_2;
import Y2.v_2;
import Y2.w_2;

import app.gallery2.ContentAdapter;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.bumptech.glide.RequestBuilder;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import g.h_2;

import happybirthday.aibirthdaycake.aibirthdayphoto.frame.R;
import happybirthday.aibirthdaycake.aibirthdayphoto.frame.activity.DialogActivity;

import i1.j_2;

import j$.util.Objects;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import m8.J_2;

import model.BgRemoverItem;

import response.FrameItem;
import response.FrameListResponse;

/**
 * Lists frames of one category, downloads each frame's two layer images on demand, then opens the
 * photo picker and hands the chosen image to the editor. The static fields carry the current
 * selection so that helper classes can read it.
 */
public class AiBirthdayFrameListOnlineActivity extends DialogActivity  implements ContentAdapter.ItemClickListener {
    /**
     * Holds the most recently created instance. It is set in onCreate and never cleared.
     */
    static AiBirthdayFrameListOnlineActivity instance;
    public ArrayList<BgRemoverItem> bgRemoverItems;
    private Integer firstSize;
    private Integer secondSize;
    private ImageView frameImageView;
    private boolean isLandscape;

    private ImageView backButton;
    private RecyclerView recyclerView;
    private LinearLayout loadingContainer;
    private ContentAdapter adapter;
    String bgRemoveCategory = "baby_background";

    ApiService apiService;
    int itemCount = 0;
    private ShimmerFrameLayout shimmerLayout;
    private LinearLayout adContainer;
    /**
     * These are static, so a later click overwrites the selection for every reader, including a
     * pending picker result.
     */
    private static String upFileName = "", downFileName = "";
    private static String upFilePath = "", downFilePath = "";
    private static int position;
    g.c_2<h_2> pickerLauncher = p0(new h.e_2(), this::onImagePicked);

    public static AiBirthdayFrameListOnlineActivity getInstance() {
        return instance;
    }

    /**
     * Computed once from the parent's current size and then cached. If this runs before layout,
     * the cached value is 0.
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
     * The first size is the parent's short axis for the current orientation: width in portrait,
     * height in landscape.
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
     * Maps the cached sizes back to (width, height). In both orientations this gives the parent's
     * width and height; for example, a 1080x1920 parent gives (1080, 1920).
     */
    private Pair<Integer, Integer> getTargetSizes() {
        Integer firstSize = getFirstSize();
        Integer secondSize = getSecondSize();
        Integer width = this.isLandscape ? secondSize : firstSize;
        Integer height = this.isLandscape ? firstSize : secondSize;
        return new Pair(width, height);
    }

    private void showAdView(NativeAdView adView) {
        // Stops the shimmer animation before hiding it and swapping in the ad.
        this.shimmerLayout.d();
        this.shimmerLayout.setVisibility(8);
        this.adContainer.setVisibility(0);
        this.adContainer.removeAllViews();
        this.adContainer.addView(adView);
    }

    /**
     * Can run off the main thread, from the loader started in startLoading, so attaching the view
     * is posted to the ad container.
     */
    private void buildAdView(NativeAd nativeAd) {
        LayoutInflater inflater = (LayoutInflater)this.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        NativeAdView adView = (NativeAdView)inflater.inflate(R.layout.native_ad_layout, (ViewGroup)null);
        this.populateNativeAdView(nativeAd, adView);
        this.adContainer.post(() -> this.showAdView(adView));
    }

    private void loadNativeAd() {
        // The loader is built with the ad unit value from getConfigDescription. Video ads start
        // unmuted because the option is passed false.
        Y2.f_2.a_2 builder = new Y2.f_2.a_2(this, getConfigDescription(this));
        builder.b((nativeAd) -> this.buildAdView(nativeAd));
        w_2 videoOptions = (new w_2.a_2()).b(false).a();
        builder.d((new com.google.android.gms.ads.nativead.NativeAdOptions.Builder()).h(videoOptions).a());
        builder.c(new AdLoadFailureListener(this)).a().a(new g_2.a_2().g());
    }

    /**
     * A null uri means the picker was cancelled. The activity then finishes instead of staying on
     * the list.
     */
    private void onImagePicked(Uri uri) {
        if (uri != null) {
            Log.d("PhotoPicker", "Selected URI: " + uri);


            // Loads the picked image as a bitmap, skipping the disk and memory caches. The bitmap
            // itself is ignored; only its load callback triggers launching the editor.
            RequestBuilder request = (RequestBuilder)((RequestBuilder) Glide.w(this).g().O0(uri).j(j_2.b)).p0(true);
            request.G0(new BitmapLaunchTarget(this,uri));
        } else {
            Log.d("PhotoPicker", "No media selected");
            finish();
            this.loadingContainer.setVisibility(8);
        }

    }

    /**
     * The setters below run via post and assume the asset views were registered in
     * populateNativeAdView; requireNonNull throws otherwise.
     */
    private static void setHeadline(NativeAdView adView, NativeAd nativeAd) {
        View headlineView = adView.getHeadlineView();
        Objects.requireNonNull(headlineView);
        headlineView.setVisibility(0);
        headlineView = adView.getHeadlineView();
        Objects.requireNonNull(headlineView);
        ((TextView)headlineView).setText(nativeAd.c());
    }

    private static void setBody(NativeAdView adView, NativeAd nativeAd) {
        View bodyView = adView.getBodyView();
        Objects.requireNonNull(bodyView);
        bodyView.setVisibility(0);
        ((TextView)adView.getBodyView()).setText(nativeAd.a());
    }

    private static void setCallToAction(NativeAdView adView, NativeAd nativeAd) {
        View callToActionView = adView.getCallToActionView();
        Objects.requireNonNull(callToActionView);
        callToActionView.setVisibility(0);
        ((Button)adView.getCallToActionView()).setText(nativeAd.b());
    }

    private static void setIcon(NativeAdView adView, NativeAd nativeAd) {
        adView.getIconView().setVisibility(0);
        ImageView iconView = (ImageView)adView.getIconView();
        Objects.requireNonNull(iconView);
        iconView.setImageDrawable(nativeAd.d().a());
    }

    private static void setStarRating(NativeAdView adView, NativeAd nativeAd) {
        RatingBar starRatingView = (RatingBar)adView.getStarRatingView();
        Objects.requireNonNull(starRatingView);
        starRatingView.setRating(nativeAd.g().floatValue());
        adView.getStarRatingView().setVisibility(0);
    }

    private static void setNativeAdOnView(NativeAdView adView, NativeAd nativeAd) {
        adView.setNativeAd(nativeAd);
    }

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
     * Resolves the local paths of the selected frame's two layers from the static file names. It
     * downloads any that are missing, or goes straight to the reward check when both exist.
     */
    void selectFrame(int position) {
        String bgUp = StoragePaths.getUpImageDir(this);
        String bgDown = StoragePaths.getDownImageDir(this);

        final File fileUp = new File(bgUp, StoragePaths.getFileName(upFileName));
        final File fileDown = new File(bgDown, StoragePaths.getFileName(downFileName));


        // Stored before the existence check, so the editor later receives these paths even when
        // they came from a download.
        upFilePath = fileUp.getAbsolutePath();
        downFilePath = fileDown.getAbsolutePath();

        final List<String> missingFiles = new ArrayList<>();

        if (!fileUp.exists()) missingFiles.add(upFileName);
        if (!fileDown.exists()) missingFiles.add(downFileName);

        BgRemoverItem item = bgRemoverItems.get(position);
        item.setUpImagePath(fileUp.getAbsolutePath());
        item.setDownImagePath(fileDown.getAbsolutePath());

        // Without storage permission, a dialog is shown, and the download runs only if permission
        // is granted by the time the user confirms.
        if (!missingFiles.isEmpty()) {
            if (StoragePermissions.isGranted(this)) {
                // Yahi actual download trigger karega
                downloadAssets(missingFiles, item, position);
            } else {
                super.showDialog(new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        if (StoragePermissions.isGranted(AiBirthdayFrameListOnlineActivity.this)) {
                            if (isActivityUsable(AiBirthdayFrameListOnlineActivity.this)) {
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

    void bindViews()  {
        this.backButton = (ImageView)this.findViewById(R.id.back_button);
        this.loadingContainer = (LinearLayout)this.findViewById(R.id.loading_layout);
        this.frameImageView = (ImageView)this.findViewById(R.id.frame_image);
        this.recyclerView = (RecyclerView)this.findViewById(R.id.frames_recycler);
    }

    /**
     * Replaces the item list before the request. A null body or a failed call leaves it empty, and
     * setFramesAdapter then shows the retry dialog.
     */
    void loadOnlineFrames() {
        Log.d("TAG", "getOnlineFrameList() called");
        this.loadingContainer.setVisibility(View.VISIBLE);

        bgRemoverItems = new ArrayList<BgRemoverItem>();

        this.apiService = ApiClient.getClient().b(ApiService.class);
        apiService.getFrameList(bgRemoveCategory).P0(new m8.f_2<FrameListResponse>() {

            @Override
            public void a(m8.d_2<FrameListResponse> call, J_2<FrameListResponse> response) {
                Log.d("TAG", "onResponse() called");
                if (response.a() != null) {
                    FrameListResponse bgRemoverResponse = response.a();

                    String jsonData = new com.google.gson.Gson().r(bgRemoverResponse);
                    Log.d("TAG", "JSON RECEIVED = " + jsonData);

                    // Each frame is turned into absolute CDN URLs for the up, down and thumbnail
                    // images. All three images are expected in webp format.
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
            public void b(m8.d_2<FrameListResponse> call, Throwable t) {
                Log.d("TAG", "onFailure() called");
                Log.d("TAG", "onFailure() " + t.getMessage() + " ___ " + t.getCause());
                // Both failure and success end in setFramesAdapter, so the loading UI is always
                // resolved.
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

    void startLoading()  {
        this.shimmerLayout = (ShimmerFrameLayout)this.findViewById(R.id.shimmer_layout);
        this.adContainer = (LinearLayout)this.findViewById(R.id.ad_container);
        this.shimmerLayout.setVisibility(View.VISIBLE);
        // The ad is requested on a new thread. The results are marshalled back in buildAdView.
        this.shimmerLayout.c();
        (new Thread(() -> this.loadNativeAd())).start();
    }

    /**
     * Premium items (premium == 1) show a rewarded ad when isOptionE holds. The picker opens
     * whether the ad closes or fails to show. If the ad fails to load, nothing further happens.
     */
    void checkRewardThenOpen(int position) {
        int isPremium = this.bgRemoverItems.get(position).getPremium();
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

    void launchPicker() {
        h_2 request = (new h_2.a_2()).b(h.e_2.c_2.a).a();
        this.pickerLauncher.a(request);
        // The loading overlay stays visible until BitmapLaunchTarget hides it or a cancelled pick
        // finishes the activity.
        this.loadingContainer.setVisibility(0);
    }

    /**
     * Each asset view is registered first. Then each asset is shown via post when present, or
     * hidden when absent. setNativeAd is also posted so it runs after the assets are filled.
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
        m_2 mediaContent = nativeAd.e();
        Objects.requireNonNull(mediaContent);
        mediaView.setMediaContent((m_2)mediaContent);
        View assetView;
        if (nativeAd.c() == null) {
            assetView = adView.getHeadlineView();
            Objects.requireNonNull(assetView);
            assetView.setVisibility(8);
        } else {
            assetView = adView.getHeadlineView();
            Objects.requireNonNull(assetView);
            assetView.post(() -> setHeadline(adView, nativeAd));
        }

        if (nativeAd.a() == null) {
            assetView = adView.getBodyView();
            Objects.requireNonNull(assetView);
            assetView.setVisibility(8);
        } else {
            assetView = adView.getBodyView();
            Objects.requireNonNull(assetView);
            assetView.post(() -> setBody(adView, nativeAd));
        }

        if (nativeAd.b() == null) {
            assetView = adView.getCallToActionView();
            Objects.requireNonNull(assetView);
            assetView.setVisibility(8);
        } else {
            assetView = adView.getCallToActionView();
            Objects.requireNonNull(assetView);
            assetView.post(() -> setCallToAction(adView, nativeAd));
        }

        if (nativeAd.d() == null) {
            assetView = adView.getIconView();
            Objects.requireNonNull(assetView);
            assetView.setVisibility(8);
        } else {
            assetView = adView.getIconView();
            Objects.requireNonNull(assetView);
            assetView.post(() -> setIcon(adView, nativeAd));
        }

        if (nativeAd.g() == null) {
            assetView = adView.getStarRatingView();
            Objects.requireNonNull(assetView);
            assetView.setVisibility(8);
        } else {
            assetView = adView.getStarRatingView();
            Objects.requireNonNull(assetView);
            assetView.post(() -> setStarRating(adView, nativeAd));
        }

        adView.post(() -> setNativeAdOnView(adView, nativeAd));
        mediaContent = nativeAd.e();
        Objects.requireNonNull(mediaContent);
        v_2 videoController = ((m_2)mediaContent).getVideoController();
        if (videoController.a()) {
            videoController.b(new v_2.a_2() {
                @Override
                public void a() {
                    super.a();
                }
            });
        }

    }

    void setFramesAdapter() {
        Log.d("TAG", "setFramesAdaptor() called");

        // An empty or missing list shows a dialog whose confirm reloads, but only if storage
        // permission is granted at that moment.
        if (bgRemoverItems == null || bgRemoverItems.isEmpty()) {
            super.showDialogWithFlag(new DialogActivity.ConfirmCallback() {
            @Override
            public void onConfirm() {
                if (StoragePermissions.isGranted(AiBirthdayFrameListOnlineActivity.this)) {
                    if (isActivityUsable(AiBirthdayFrameListOnlineActivity.this)) {
                        dismissCurrentDialog();
                    }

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
            // itemCount drives the span lookup in setupRecycler, so it must match the adapter's
            // data.
            itemCount = bgRemoverItems.size();
            recyclerView.setAdapter(adapter);

        }

        // The overlay is hidden 700 ms later in both branches.
        loadingContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                AiBirthdayFrameListOnlineActivity.getLoadingContainer(AiBirthdayFrameListOnlineActivity.this).setVisibility(8);
            }
        }, 700);
    }

    void setupBackButton() {
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AiBirthdayFrameListOnlineActivity.this.onBackPressed();
            }
        });
    }

    void downloadAssets(List<String> missingFiles, BgRemoverItem item, int position) {
        new AsyncTemplateDownloader(this, missingFiles, new FrameFileCheckCallback(this, item, position)).execute();

    }

    void setupRecycler() {

        // Orientation value 2 is landscape. This must be set before any size getter runs, since
        // they cache by orientation.
        isLandscape = getResources().getConfiguration().orientation == 2;
        this.recyclerView.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.f3(new GridLayoutManager.c_2() {
            @Override
            public int f(int position) {
                // Frame cells take one of two columns. Any position at or after itemCount, such as
                // a trailing footer, spans the full row.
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

        // The intent extra is read, but it is then unconditionally replaced with "Birthday Layer".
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
}
