/*
 * Shows birthday GIFs in a two-column staggered grid next to a native ad slot. onCreate attaches
 * the grid to gifList, queues a Retrofit fetch, and then calls initAds, which may request an ad on
 * a new thread. Both fetch callbacks refill gifList in place or leave it alone, and then end in
 * refreshGifs. refreshGifs redraws the grid, or offers a retry dialog that fetches again if the
 * list is still empty. A delivered ad goes through loadAdView and populateAdView to showAdView,
 * which swaps the shimmer placeholder for the filled ad; GifsAdListener handles a failed load. The
 * static instance gives other code the live screen.
 */
package happybirthday.aibirthdaycake.aibirthdayphoto.frame.activity;

import filters.StoragePermissions;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;

import happybirthday.aibirthdaycake.aibirthdayphoto.frame.R;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.gallery.WishGifAdapter;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.Objects;

import java.util.ArrayList;
import java.util.List;

import happybirthday.aibirthdaycake.aibirthdayphoto.frame.network.models.wishGif.WishGif;
import happybirthday.aibirthdaycake.aibirthdayphoto.frame.network.models.wishGif.WishGifResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import api.ApiClient;
import api.ApiService;

public class HappyBirthdayGifsListActivity extends DialogActivity {
    private WishGifAdapter adapter;
    /**
     * This is the list handed to WishGifAdapter in onCreate. Fetches clear and refill it in place
     * and never replace it, and getGifs returns this same object.
     */
    private final List<WishGif> gifList = new ArrayList<>();
    /**
     * Reassigned to a new Retrofit service on every fetchGifs call.
     */
    ApiService apiService;
    /**
     * Made visible when a fetch starts and hidden 700 ms after refreshGifs runs.
     */
    private ProgressBar progressBar;
    /**
     * Animated while the ad loads. It is stopped and hidden by showAdView on success, by
     * GifsAdListener on failure, or at once by initAds when ads are off.
     */
    private ShimmerFrameLayout shimmerLayout;
    /**
     * showAdView empties this container before adding, so a newer ad view replaces an older one.
     */
    private LinearLayout adContainer;

    /**
     * Set in onCreate and cleared in onDestroy, so getInstance returns the most recently created
     * screen while it lives.
     */
    static HappyBirthdayGifsListActivity instance;
    /**
     * Holds the last ad delivered to loadAdView so that onDestroy can destroy it. A later ad
     * overwrites the reference to an earlier one.
     */
    private NativeAd nativeAd;


    private void loadNativeAd() {
        // The ad unit comes from DialogActivity.getNativeAdUnitId; this method runs on a
        // background thread started by initAds.
        AdLoader.Builder builder = new AdLoader.Builder(this, DialogActivity.getNativeAdUnitId(this));

        // Each loaded ad goes to loadAdView. A failed load goes instead to the GifsAdListener
        // attached below.
        builder.forNativeAd(nativeAd -> loadAdView(nativeAd));
        // setStartMuted(false) makes video creatives start with sound.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(false)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.withAdListener(new GifsAdListener(this)).build();
        // A default request with no extra parameters. The result arrives later through the
        // callbacks registered above, not as a return value.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Keeps the ad for onDestroy, inflates the ad layout, and fills it. The attach is posted to
     * adContainer so the container changes run on the UI thread.
     */
    private void loadAdView(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
        LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        NativeAdView layoutAd;
        // Inflated with no parent, so the view is detached until showAdView adds it. The cast
        // requires the layout's root to be a NativeAdView.
        layoutAd = (NativeAdView) inflater.inflate(R.layout.native_ad, null);

        populateAdView(nativeAd, layoutAd);

        adContainer.post(() -> showAdView(layoutAd));
    }

    /**
     * Runs through adContainer.post. It ends the placeholder, makes the container visible, and
     * leaves the new ad view as its only child.
     */
    private void showAdView(NativeAdView layoutAd) {
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
        adContainer.setVisibility(View.VISIBLE);
        adContainer.removeAllViews();
        adContainer.addView(layoutAd);
    }

    /**
     * First registers every asset view by id. For each of the five optional assets, it then either
     * hides the view now (the ad lacks that asset) or posts a runnable that fills the view and
     * makes it visible.
     */
    public void populateAdView(NativeAd nativeAd, NativeAdView adView) {
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_icon));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));

        // A missing media view or missing media content throws NullPointerException here, before
        // any optional asset is handled.
        Objects.requireNonNull(adView.getMediaView()).setMediaContent(Objects.requireNonNull(nativeAd.getMediaContent()));

        // Every optional asset follows this pattern: null means GONE at once, and a value means a
        // later post sets the content first and only then shows the view.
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

        // getStarRating returns a Double. For example, 4.5 arrives on the RatingBar as 4.5f
        // through floatValue.
        if (nativeAd.getStarRating() == null) {
            Objects.requireNonNull(adView.getStarRatingView()).setVisibility(View.GONE);
        } else {
            Objects.requireNonNull(adView.getStarRatingView())
                    .post(() -> populateStarRating(adView, nativeAd));
        }

        // setNativeAd registers the ad object with its view. Like the asset fills, it is deferred
        // through a post.
        adView.post(() -> bindNativeAd(adView, nativeAd));

        VideoController vc = Objects.requireNonNull(nativeAd.getMediaContent()).getVideoController();

        // For video media, registers a callbacks object that overrides nothing, so video events
        // reach no app code.
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            });
        }
    }

    /**
     * The populate helpers run only from the posts in populateAdView, and only for assets that
     * were non-null there. Their casts fix the view types: TextView for headline and body, Button,
     * ImageView and RatingBar for the rest.
     */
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

    private static void populateCallToAction(NativeAdView adView, NativeAd nativeAd) {
        // Ensure the call-to-action button is visible and populate it with the appropriate text.
        Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.VISIBLE);
        ((Button) Objects.requireNonNull(adView.getCallToActionView())).setText(nativeAd.getCallToAction());
    }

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
        // Here visibility is set after the value, so the bar appears with its rating already in
        // place.
        adView.getStarRatingView().setVisibility(View.VISIBLE);
    }

    /**
     * Called only through adView.post from populateAdView.
     */
    private static void bindNativeAd(NativeAdView adView, NativeAd nativeAd) {
        adView.setNativeAd(nativeAd);
    }

    /**
     * Runs after every fetch, on success or failure. A non-empty list only redraws the adapter. An
     * empty one opens a retry dialog that, once the network is available, dismisses itself
     * and fetches again.
     */
    private void refreshGifs() {
        // gifList is final and initialized at declaration, so this test only checks whether the
        // list is empty.
        if (gifList != null && !gifList.isEmpty()) {
            // After a successful fetch, onResponse has already notified the adapter once, so this
            // repeats that redraw.
            adapter.notifyDataSetChanged();
        } else {
            // Nothing loaded yet: let the user retry through the dialog.
            showDialogWithFlag(() -> {
                // If the device is still offline when the callback runs, nothing happens and the
                // dialog stays.
                if (StoragePermissions.isNetworkAvailable(this)) {
                    // If isActivityUsable(this) is false, the dialog is not dismissed, yet the
                    // refetch below still runs.
                    if (isActivityUsable(this)) {
                        dismissCurrentDialog();
                    }
                    // Both branches refetch only while the list is empty, so a list filled in the
                    // meantime is not loaded again.
                    if (getGifList() == null) {
                        fetchGifs();
                    } else {
                        if (getGifList().isEmpty()) {
                            fetchGifs();
                        }
                    }
                }
            }, false);
        }
        // Queued in both branches, so the spinner hides 700 ms after any fetch completes, success
        // or failure.
        progressBar.postDelayed(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.GONE);
            }
        }, 700);
    }

    /**
     * Null before the first onCreate and after that screen's onDestroy.
     */
    public static HappyBirthdayGifsListActivity getInstance() {
        return instance;
    }

    /**
     * Builds a fresh ApiService on each call. The result is only accepted when the status is
     * exactly "Success Response"; any other status or a failed response shows a toast.
     */
    void fetchGifs() {

        Log.d("TAG", "getOnlineFrameList() called");

        progressBar.setVisibility(View.VISIBLE);
        // Each call to create builds a new ApiService proxy from the client that
        // ApiClient.getClient returns.
        apiService = ApiClient.getClient().create(ApiService.class);
        Call<WishGifResponse> call = apiService.getWishGifs();
        // enqueue runs the request asynchronously. Retrofit on Android delivers onResponse and
        // onFailure on the main thread, which lets the callbacks touch views and show toasts
        // directly.
        call.enqueue(new Callback<WishGifResponse>() {
            @Override
            public void onResponse(Call<WishGifResponse> call, Response<WishGifResponse> response) {
                Log.d("TAG", "onResponse() called");

                // An HTTP error or a missing body shows the outer toast. A body with any other
                // status shows the inner one. In both cases gifList keeps its previous content.
                if (response.isSuccessful() && response.body() != null) {
                    WishGifResponse body = response.body();
                    // For example, status "Success Response" with 12 items clears the old entries,
                    // adds the 12 and redraws. A status of "success response" differs in case and
                    // is rejected.
                    if ("Success Response".equals(body.getStatus())) {
                        getGifList().clear();
                        getGifList().addAll(body.getGifList());
                        getAdapter().notifyDataSetChanged();
                    } else {
                        Toast.makeText(HappyBirthdayGifsListActivity.this, "Failed to fetch GIFs", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(HappyBirthdayGifsListActivity.this, "Failed to fetch GIFs", Toast.LENGTH_SHORT).show();
                }

                // Every response path ends here, so the spinner is always scheduled to hide and an
                // empty list always reaches the retry dialog.
                onFetchComplete();
            }

            @Override
            public void onFailure(Call<WishGifResponse> call, Throwable t) {
                Log.d("TAG", "onFailure() called");

                Log.d("TAG", "onFailure() " + t.getMessage() + " ___ " + t.getCause());

                call.cancel();

                // A failure leaves gifList untouched. On a first load the list is still empty, so
                // refreshGifs opens the retry dialog.
                onFetchComplete();
            }
        });
    }

    private void onFetchComplete() {
        refreshGifs();
    }

    private WishGifAdapter getAdapter() {
        return adapter;
    }

    private List<WishGif> getGifList() {
        return gifList;
    }

    /**
     * Package-level accessors, used by GifsAdListener to reach the ad views from its failure
     * callback.
     */
    LinearLayout getAdContainer() {
        return adContainer;
    }

    ShimmerFrameLayout getShimmerLayout() {
        return shimmerLayout;
    }

    /**
     * Must run after setContentView because it looks the ad views up by id. The shimmer starts
     * before the branch, so both outcomes begin with it running.
     */
    void initAds() {

        shimmerLayout = findViewById(R.id.shimmer_layout);
        adContainer = findViewById(R.id.ad_container);
        shimmerLayout.setVisibility(View.VISIBLE);
        shimmerLayout.startShimmer();

        // isOptionD comes from DialogActivity. When it returns false, no ad is requested and the
        // placeholder is stopped, hidden and emptied at once.
        if (isOptionD()) {
            // loadNativeAd runs on a new plain thread. The view changes it leads to go through
            // post calls.
            new Thread(this::loadNativeAd).start();
        } else {
            shimmerLayout.stopShimmer();
            shimmerLayout.setVisibility(View.GONE);
            adContainer.removeAllViews();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before every findViewById here and in initAds.
        setContentView(R.layout.activity_gifs_list);

        instance = this;

        // Assigned before fetchGifs, because fetchGifs makes it visible immediately.
        progressBar = findViewById(R.id.progress_bar);

        RecyclerView recyclerView = findViewById(R.id.gifs_recycler_view);
        // Two columns scrolling vertically. Cards keep their own heights, so the rows need not
        // line up.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is created and attached before fetchGifs, so the fetch callbacks find a
        // non-null adapter.
        adapter = new WishGifAdapter(this, gifList);
        recyclerView.setAdapter(adapter);
        fetchGifs();

        // The ad setup starts after the fetch is queued, and the two proceed independently.
        initAds();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // nativeAd is null when no ad arrived or ads were off.
        if (nativeAd != null) nativeAd.destroy();
        // Cleared only if it still points here, so a newer screen keeps its reference. For
        // example, A is created, then B, then A is destroyed: instance stays B.
        if (instance == this) instance = null;
    }

    /**
     * Returns the same list object that the fetches refill.
     */
    public List<WishGif> getGifs() {
        return gifList;
    }
}
