/*
 * Sets up a category grid and a native ad slot backed by a shimmer placeholder. onCreate inflates
 * the layout, then calls findViews, setupBackButton, setupContent and initAds in that order,
 * because each later step uses views found by an earlier one. The ad is requested on a new thread.
 * A delivered ad passes through loadAdView and populateAdView to showAdView, and
 * TemplateAdListener handles a failed load through the two static accessors. Taps reach
 * openCategory, which falls back to a retry dialog while offline.
 */
package happybirthday.aibirthdaycake.aibirthdayphoto.frame.activity;

import filters.StoragePermissions;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;

import happybirthday.aibirthdaycake.aibirthdayphoto.frame.R;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.ColorCardAdapter;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Arrays;

import data.ColorItem;

/**
 * Shows the ColorItem categories in a two-column grid. Tapping one opens
 * HappyBirthdayOnlineTemplateActivity for that category once the network is available.
 */
public class HappyBirthdayTemplateTypeListActivity extends DialogActivity {

    private RecyclerView recyclerView;
    private ImageView backButton;
    /**
     * Stays null when ColorItem.values() is empty, because setupCategories then attaches no
     * adapter.
     */
    private ColorCardAdapter adapter;
    /**
     * Rebuilt as a new list on each setupCategories call. It holds the items of ColorItem.values()
     * in the order that array gives them.
     */
    ArrayList<ColorItem> categories;
    /**
     * Stopped and hidden either by showAdView or by TemplateAdListener. Until one of them runs, it
     * keeps animating.
     */
    private ShimmerFrameLayout shimmerLayout;
    private LinearLayout adContainer;


    /**
     * Like the other populate helpers, this runs only from a post in populateAdView, after its
     * asset was found non-null. The cast requires the view to be a Button.
     */
    private static void populateCallToAction(NativeAdView adView, NativeAd nativeAd) {
        // Ensure the call-to-action button is visible and populate it with the appropriate text.
        Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.VISIBLE);
        ((Button) Objects.requireNonNull(adView.getCallToActionView())).setText(nativeAd.getCallToAction());
    }

    /**
     * getIcon was checked non-null before this was posted, so getDrawable is called on a present
     * image.
     */
    private static void populateIcon(NativeAdView adView, NativeAd nativeAd) {
        // Ensure the icon view is visible and populate it with the appropriate image.
        adView.getIconView().setVisibility(View.VISIBLE);
        ((ImageView) Objects.requireNonNull(adView.getIconView()))
                .setImageDrawable(nativeAd.getIcon().getDrawable());
    }

    private static void populateStarRating(NativeAdView adView, NativeAd nativeAd) {
        // Ensure the rating bar is visible and populate it with the appropriate rating.
        ((RatingBar) Objects.requireNonNull(adView.getStarRatingView()))
                .setRating(nativeAd.getStarRating().floatValue());
        // Visibility comes after the rating, so the bar appears with its value set.
        adView.getStarRatingView().setVisibility(View.VISIBLE);
    }

    private static void bindNativeAd(NativeAdView adView, NativeAd nativeAd) {
        adView.setNativeAd(nativeAd);
    }

    /**
     * Static accessors take the activity explicitly. TemplateAdListener uses them to reach these
     * private fields from its failure callback.
     */
    static LinearLayout getAdContainer(HappyBirthdayTemplateTypeListActivity typeListActivity) {
        return typeListActivity.adContainer;
    }

    static ShimmerFrameLayout getShimmerLayout(HappyBirthdayTemplateTypeListActivity typeListActivity) {
        return typeListActivity.shimmerLayout;
    }

    /**
     * Runs through adContainer.post. It ends the placeholder and leaves the new ad view as the
     * container's only child.
     */
    private void showAdView(NativeAdView layoutAd) {
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
        adContainer.setVisibility(View.VISIBLE);
        adContainer.removeAllViews();
        adContainer.addView(layoutAd);
    }

    /**
     * The ad object is passed on to populateAdView but not stored in a field of this class.
     */
    private void loadAdView(NativeAd nativeAd) {
        LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        NativeAdView layoutAd;
        // A null parent leaves the view detached until showAdView adds it. The layout root must be
        // a NativeAdView for the cast to succeed.
        layoutAd = (NativeAdView) inflater.inflate(R.layout.native_ad, null);

        populateAdView(nativeAd, layoutAd);

        adContainer.post(() -> showAdView(layoutAd));
    }

    private void loadNativeAd() {
        AdLoader.Builder builder = new AdLoader.Builder(this, DialogActivity.getNativeAdUnitId(this));

        // A delivered ad goes to loadAdView. A failed load goes to the TemplateAdListener attached
        // below.
        builder.forNativeAd(nativeAd -> loadAdView(nativeAd));
        // Video creatives start with sound.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(false)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.withAdListener(new TemplateAdListener(this)).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Uses the same asset logic as the gifs screen: absent assets are hidden now, present ones are
     * filled and shown by posted runnables, and the ad is bound through a post.
     */
    public void populateAdView(NativeAd nativeAd, NativeAdView adView) {
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_icon));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));

        // A missing media view or missing media content throws NullPointerException before any
        // optional asset is handled.
        Objects.requireNonNull(adView.getMediaView()).setMediaContent(Objects.requireNonNull(nativeAd.getMediaContent()));

        if (nativeAd.getHeadline() == null) {
            Objects.requireNonNull(adView.getHeadlineView()).setVisibility(View.GONE);
        } else {
            Objects.requireNonNull(adView.getHeadlineView())
                    .post(() -> populateHeadline(adView, nativeAd));
        }

        if (nativeAd.getBody() == null) {
            Objects.requireNonNull(adView.getBodyView()).setVisibility(View.GONE);
        } else {
            Objects.requireNonNull(adView.getBodyView())
                    .post(() -> populateBody(adView, nativeAd));
        }

        if (nativeAd.getCallToAction() == null) {
            Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.GONE);
        } else {
            Objects.requireNonNull(adView.getCallToActionView())
                    .post(() -> populateCallToAction(adView, nativeAd));
        }

        if (nativeAd.getIcon() == null) {
            Objects.requireNonNull(adView.getIconView()).setVisibility(View.GONE);
        } else {
            Objects.requireNonNull(adView.getIconView())
                    .post(() -> populateIcon(adView, nativeAd));
        }

        // A rating of 4.0 arrives as a Double and is shown as 4.0f.
        if (nativeAd.getStarRating() == null) {
            Objects.requireNonNull(adView.getStarRatingView()).setVisibility(View.GONE);
        } else {
            Objects.requireNonNull(adView.getStarRatingView())
                    .post(() -> populateStarRating(adView, nativeAd));
        }

        adView.post(() -> bindNativeAd(adView, nativeAd));

        VideoController vc = Objects.requireNonNull(nativeAd.getMediaContent()).getVideoController();

        // For video media, registers a callbacks object that overrides nothing.
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            });
        }
    }

    private static void populateHeadline(NativeAdView adView, NativeAd nativeAd) {
        // Ensure the headline view is visible and populate it with data.
        Objects.requireNonNull(adView.getHeadlineView()).setVisibility(View.VISIBLE);
        ((TextView) Objects.requireNonNull(adView.getHeadlineView())).setText(nativeAd.getHeadline());
    }

    private static void populateBody(NativeAdView adView, NativeAd nativeAd) {
        // Ensure the body view is visible and populate it with data.
        Objects.requireNonNull(adView.getBodyView()).setVisibility(View.VISIBLE);
        ((TextView) Objects.requireNonNull(adView.getBodyView())).setText(nativeAd.getBody());
    }

    /**
     * There is no option check here, so a load is always attempted. The shimmer keeps running
     * until showAdView or TemplateAdListener stops it.
     */
    void initAds() {
        shimmerLayout = findViewById(R.id.shimmer_layout);
        adContainer = findViewById(R.id.ad_container);
        shimmerLayout.setVisibility(View.VISIBLE);
        shimmerLayout.startShimmer();
        new Thread(this::loadNativeAd).start();
    }

    void setupCategories() {

        // A new list on every call, so calling this again does not duplicate items.
        categories = new ArrayList<>();
        // Tells RecyclerView that item changes do not change its own size, so it can skip resizing
        // itself on updates.
        recyclerView.setHasFixedSize(true);
        // Two spans: for example, 5 items fill three rows, and the last row holds one card.
        RecyclerView.LayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);


        ColorItem[] colorItems = ColorItem.values();
        // With an empty array no adapter is attached and the grid stays blank.
        if (colorItems != null && colorItems.length > 0) {
            categories.addAll(Arrays.asList(colorItems));

            if (categories != null && !categories.isEmpty()) {
                adapter = new ColorCardAdapter(this, categories, new ColorCardAdapter.ColorItemClickListener() {
                    @Override
                    public void onItemClick(ColorItem colorItem, int position) {
                        // Only the tapped item's category string is passed on.
                        openCategory(colorItem.getCategory());
                    }
                });

                recyclerView.setAdapter(adapter);
            }
        }
    }

    void setupBackButton() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The on-screen back button does what a system back press does.
                onBackPressed();
            }
        });
    }

    void setupContent() {
        setupCategories();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must precede findViews, which looks views up in this layout.
        setContentView(R.layout.activity_template_type_list);

        // findViews must run first, because setupBackButton and setupContent use the views it
        // assigns.
        findViews();
        setupBackButton();
        setupContent();
        initAds();
    }

    /**
     * Looks up only the back button and the grid. initAds finds the ad views later.
     */
    void findViews() {

        backButton = findViewById(R.id.back_button);
        recyclerView = findViewById(R.id.templates_recycler_view);
    }

    /**
     * Passes the category under the extra key "mask_frm_cat". Without a network it opens a dialog
     * whose callback checks again and only navigates once the network is available.
     */
    void openCategory(String category) {

        if (StoragePermissions.isNetworkAvailable(this)) {

            // Online, the screen opens at once. The offline path below builds the same intent.
            Intent intent = new Intent(this, HappyBirthdayOnlineTemplateActivity.class);
            intent.putExtra("mask_frm_cat", category);
            startActivity(intent);

        } else {

            // showDialog takes only the callback, without the boolean the gifs screen passes to
            // showDialogWithFlag.
            showDialog(() -> {
                // If the device is still offline, the callback does nothing and the dialog stays
                // open.
                if (StoragePermissions.isNetworkAvailable(this)) {
                    // Navigation still happens when isActivityUsable(this) is false, but then the
                    // dialog is not dismissed.
                    if (isActivityUsable(this)) {
                        dismissCurrentDialog();
                    }
                    Intent intent = new Intent(this, HappyBirthdayOnlineTemplateActivity.class);
                    intent.putExtra("mask_frm_cat", category);
                    startActivity(intent);
                }
            });
        }
    }
}
