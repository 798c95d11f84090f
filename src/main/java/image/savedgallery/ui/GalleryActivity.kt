/*
 * Shows a three-column grid of the images or videos under one directory, once the storage or
 * media-read permissions that apply to the running Android version are granted, and shows a native
 * ad below the grid. onCreate reads the launch extras, starts collecting the view model's list,
 * registers both result launchers, builds the adapter and then calls requestPermissions. Once
 * every permission is present, loadMedia asks the view model to query, and each list it emits is
 * submitted to the adapter. The adapter's commit callback switches between the grid and the empty
 * view and starts loading an ad. Tapping an item opens a preview holding the whole current list,
 * and an OK result reloads the list; if permissions are refused, a button opens the app settings
 * and onResume checks again on return.
 */
package image.savedgallery.ui

import adapter.ImageAdapter
import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.binding.ListScreenBinding
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import image.savedgallery.MediaType
import image.savedgallery.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.ViewUtils
import image.savedgallery.ui2.GalleryViewModel

class GalleryActivity : AppCompatActivity() {

    companion object {
        @JvmStatic
        @JvmOverloads
        fun createIntent(context: Context, dirPath: String,
                         adManagerAdId: String? = null, adMobAdId: String? = null,
                         adMobNativeId: String? = null): Intent {


            return Intent(context, GalleryActivity::class.java)
                .putExtra("dir_path", dirPath)
                .putExtra("media_type", MediaType.IMAGE)
                .putExtra("ad_manager_ad_id", adManagerAdId)
                .putExtra("ad_mob_ad_id", adMobAdId)
                .putExtra("ad_mob_native_id", adMobNativeId)

        }
    }

    /**
     * Inflated in onCreate before any view is touched; every other method reaches views through
     * it.
     */
    private lateinit var binding: ListScreenBinding
    /**
     * Normalised in onCreate to end with "/", so "DCIM/Saved" becomes "DCIM/Saved/"; stays null
     * when the extra is absent and is passed on as relativePath.
     */
    private var dirPath: String? = null
    /**
     * Set by a cast in onCreate; a missing "media_type" extra makes that cast of null fail,
     * because the type is non-null.
     */
    private lateinit var mediaType: MediaType

    private var adManagerAdId: String? = null
    private var adMobAdId: String? = null

    // ad mob native ad id
    private var adMobNativeId: String? = null


    /**
     * Each flag is also true when its permission does not apply to the running SDK, so loading
     * only needs all three to be true.
     */
    private var hasReadStoragePermission = false
    private var hasWriteStoragePermission = false
    private var hasReadMediaPermission = false
    /**
     * Both launchers are registered in onCreate before requestPermissions can use
     * permissionLauncher, as activity result registration must happen before the activity is
     * started.
     */
    private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    private lateinit var imageAdapter: ImageAdapter

    /**
     * Set only when the settings screen is opened, so onResume re-runs the permission check only
     * on return from settings and not on every resume.
     */
    private var awaitingSettingsReturn = false


    /**
     * Both views are looked up in loadNativeAd, and stay null until an ad load starts.
     */
    private var shimmerLayout: ShimmerFrameLayout?= null
    private var nativeAdContainer: LinearLayout ?= null
    /**
     * Keeps the ad currently on screen so it can be destroyed when a newer one replaces it and in
     * onDestroy.
     */
    private var nativeAd: NativeAd? = null

    /**
     * Handed to the adapter as its item-click callback.
     */
    private val openMediaAt: (Int) -> Unit = { position -> openPreview(position) }
    /**
     * Passes a copy of the adapter's current list plus the tapped index, so the preview pages
     * through the same order as the grid; any media type other than IMAGE or VIDEO throws.
     */
    private fun openPreview(position: Int) {
        val intent = when (mediaType) {
            MediaType.IMAGE -> Intent(applicationContext, ImagePreviewActivity::class.java)
            MediaType.VIDEO -> Intent(applicationContext, VideoPreviewActivity::class.java)
            else -> throw IllegalArgumentException("Media type not provided")
        }.putExtra("index", position)
            .putParcelableArrayListExtra("data", ArrayList(imageAdapter.currentList))
            .putExtra("ad_manager_ad_id", adManagerAdId)
            .putExtra("ad_mob_ad_id", adMobAdId)

        // Launched through resultLauncher so that onPreviewResult can reload the grid when the
        // preview finishes with RESULT_OK.
        resultLauncher.launch(intent)
    }

    // --- AD mob related code ---
    private fun populateHeadline(adView: NativeAdView, nativeAd: NativeAd){
        // Like the other populate helpers, this is posted from populateNativeAdView and relies on
        // the asset views already being assigned there.
        adView.headlineView!!.visibility = View.VISIBLE
        (adView.headlineView as TextView).text = nativeAd.headline
    }

    private fun populateBody(adView: NativeAdView, nativeAd: NativeAd){
        adView.bodyView!!.visibility = View.VISIBLE
        (adView.bodyView as TextView).text = nativeAd.body
    }

    private fun populateCallToAction(adView: NativeAdView, nativeAd: NativeAd){
        adView.callToActionView!!.visibility = View.VISIBLE
        (adView.callToActionView as Button).text = nativeAd.callToAction
    }

    private fun populateIcon(adView: NativeAdView, nativeAd: NativeAd){
        adView.iconView!!.visibility = View.VISIBLE
        (adView.iconView as ImageView).setImageDrawable(nativeAd.icon!!.drawable)
    }

    /**
     * The rating is set before the view is made visible; the !! fails if the ad has no star
     * rating, which populateNativeAdView checks before posting this.
     */
    private fun populateStarRating(adView: NativeAdView, nativeAd: NativeAd){
        (adView.starRatingView!! as RatingBar).rating = nativeAd.starRating!!.toFloat()
        adView.starRatingView!!.visibility = View.VISIBLE
    }

    /**
     * setNativeAd registers the ad with its view so the ad SDK can handle impressions and clicks
     * on it.
     */
    private fun attachNativeAd(adView: NativeAdView, nativeAd: NativeAd){
        adView.setNativeAd(nativeAd)
    }


    /**
     * The actions panel holding the settings button is hidden here and in the empty state; only
     * onPermissionsResult shows it.
     */
    private fun showGridContent() {
        ViewUtils.show(binding.recyclerView)
        ViewUtils.hide(binding.actions.root)
        ViewUtils.hide(binding.stats.root)
    }

    private fun showEmptyContent() {
        ViewUtils.hide(binding.recyclerView)
        ViewUtils.hide(binding.actions.root)
        ViewUtils.show(binding.stats.root)
    }


    /**
     * Example: on Android 13 with nothing granted, read storage counts as granted (T or above) and
     * so does write (R or above), so only READ_MEDIA_IMAGES is requested. On Android 9 with
     * nothing granted, WRITE_EXTERNAL_STORAGE and READ_EXTERNAL_STORAGE are requested, and
     * READ_MEDIA_IMAGES counts as granted. An empty request list loads the media at once.
     */
    private fun requestPermissions() {
        val readGranted = ContextCompat.checkSelfPermission(
            applicationContext,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
        val readImagesGranted = ContextCompat.checkSelfPermission(
            applicationContext,
            Manifest.permission.READ_MEDIA_IMAGES
        ) == PackageManager.PERMISSION_GRANTED
        val writeGranted = ContextCompat.checkSelfPermission(
            applicationContext,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
        // Despite its name this is also true on R itself, so write permission is never requested
        // from Android 11 upward.
        val isAboveAndroidR = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

        // From Android 13 (T) upward READ_MEDIA_IMAGES replaces READ_EXTERNAL_STORAGE, so only the
        // one that applies to the running version is requested; the other is counted as granted.
        hasReadStoragePermission = readGranted || Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
        hasReadMediaPermission = readImagesGranted || Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
        hasWriteStoragePermission = writeGranted || isAboveAndroidR

        val permissionToRequest = mutableListOf<String>()

        if (!hasWriteStoragePermission) {
            permissionToRequest.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        if (!hasReadMediaPermission) {
            permissionToRequest.add(Manifest.permission.READ_MEDIA_IMAGES)
        }
        if (!hasReadStoragePermission) {
            permissionToRequest.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        if (permissionToRequest.isNotEmpty()) {
            permissionLauncher.launch(permissionToRequest.toTypedArray())
        } else {
            loadMedia()
        }
    }

    /**
     * The progress bar shown here is hidden by the observer when the list arrives; for any other
     * media type nothing will arrive, so it is hidden at once.
     */
    private fun loadMedia() {
        ViewUtils.show(binding.progressBar)
        when (mediaType) {
            MediaType.IMAGE -> viewModel.loadImages(contentResolver = contentResolver, relativePath = dirPath)
            MediaType.VIDEO -> viewModel.loadVideos(contentResolver = contentResolver, relativePath = dirPath)
            else -> ViewUtils.hide(binding.progressBar)
        }

    }


    /**
     * Created lazily on first access and scoped to this activity, so it outlives configuration
     * changes.
     */
    private val viewModel: GalleryViewModel by viewModels()

    /**
     * Binds each asset view by its id in native_ad_view, hides the optional assets the ad lacks
     * and fills the present ones in posted runnables. The !! on mediaContent throws for an ad
     * without media content.
     */
    fun populateNativeAdView(nativeAd: NativeAd, adView: NativeAdView) {
        Log.d("NATIVE", "populateSmallNativeAdView() called")

        // Set the media view.
        adView.mediaView = adView.findViewById<MediaView>(R.id.ad_media)

        // Set other ad assets.
        adView.headlineView = adView.findViewById<View>(R.id.ad_headline)
        adView.bodyView = adView.findViewById<View>(R.id.ad_body)
        adView.callToActionView = adView.findViewById<View>(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById<View>(R.id.ad_icon)
        adView.starRatingView = adView.findViewById<View>(R.id.ad_stars)

        adView.mediaView!!.mediaContent = nativeAd.mediaContent!!

        // These assets aren't guaranteed to be in every native ad, so check
        // before trying to display them.

        if (nativeAd.headline == null) {
            adView.headlineView!!.visibility = View.GONE
        } else {
            adView.headlineView!!.post(Runnable {
                populateHeadline(adView, nativeAd)
            })
        }

        if (nativeAd.body == null) {
            adView.bodyView!!.visibility = View.GONE
        } else {
            adView.bodyView!!.post(Runnable {
                populateBody(adView, nativeAd)
            })
        }

        if (nativeAd.callToAction == null) {
            adView.callToActionView!!.visibility = View.GONE
        } else {
            adView.callToActionView!!.post(Runnable {
                populateCallToAction(adView, nativeAd)
            })
        }

        if (nativeAd.icon == null) {
            adView.iconView!!.visibility = View.GONE
        } else {
            adView.iconView!!.post(Runnable {
                populateIcon(adView, nativeAd)
            })
        }

        if (nativeAd.starRating == null) {
            adView.starRatingView!!.visibility = View.GONE
        } else {
            adView.starRatingView!!.post(Runnable {
                populateStarRating(adView, nativeAd)
            })
        }

        adView.post(Runnable {
            attachNativeAd(adView, nativeAd)
        })


        // ===== for manage video =====
        // The video controller comes from the media content of the native ad.
        val vc: VideoController? = nativeAd.mediaContent!!.videoController

        // Lifecycle callbacks are registered only when the ad really carries video; onVideoEnd
        // just defers to the base class.
        if (vc != null && vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(object : VideoController.VideoLifecycleCallbacks() {
                override fun onVideoEnd() {
                    super.onVideoEnd()
                }
            })
        }
    }


    /**
     * Order matters: the extras must be read before mediaType picks the observer and the adapter,
     * and both launchers must exist before requestPermissions may launch one.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ListScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar.toolbar)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)

        intent?.let {
            // Only a slash is appended; an empty string becomes "/".
            dirPath = it.getStringExtra("dir_path")?.let { path -> if (path.endsWith("/")) path else "$path/" }
            mediaType = it.getSerializableExtra("media_type") as MediaType
            adManagerAdId = it.getStringExtra("ad_manager_ad_id")
            adMobAdId = it.getStringExtra("ad_mob_ad_id")

            adMobNativeId = it.getStringExtra("ad_mob_native_id")

        }

        //create a new RequestConfiguration Builder and add test device id
        RequestConfiguration.Builder()
            .setTestDeviceIds(listOf<String>("B329F3749D3155BAC99FCF03E8332EF6"))

        // Collection starts here, before any load is requested, and follows the lifecycle from
        // then on.
        when (mediaType) {
            MediaType.IMAGE -> observeImage()
            MediaType.VIDEO -> {
                observeVideo()
            }
            else -> {}
        }
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                onPreviewResult(result)
            }
        permissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
                onPermissionsResult(result)
            }

        binding.recyclerView.setHasFixedSize(true)
        // Three columns per row.
        val gridLayoutManager = GridLayoutManager(applicationContext, 3)
        binding.recyclerView.layoutManager = gridLayoutManager
        // Uri.compareTo compares string forms, so the same Uri counts as both the same item and
        // unchanged content, and only additions, removals and moves are diffed.
        val DIFF_CALL_BACK = object : DiffUtil.ItemCallback<Uri>() {
            override fun areItemsTheSame(oldItem: Uri, newItem: Uri): Boolean {
                return oldItem.compareTo(newItem) == 0
            }

            override fun areContentsTheSame(oldItem: Uri, newItem: Uri): Boolean {
                return oldItem.compareTo(newItem) == 0
            }
        }
        val DIFF_CONFIG = AsyncDifferConfig.Builder<Uri>(DIFF_CALL_BACK).build()
        // The adapter gets the media type, the async diff config and the click callback that opens
        // the preview.
        imageAdapter = ImageAdapter(mediaType, DIFF_CONFIG, openMediaAt)
        binding.recyclerView.adapter = imageAdapter
        requestPermissions()
    }


    /**
     * repeatOnLifecycle stops collecting below STARTED and resumes on return. submitList's
     * callback runs after the diff is committed, so refreshListState reads the new currentList.
     */
    private fun observeImage() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.images.collect { list ->

                    withContext(Dispatchers.Main) {
                        ViewUtils.hide(binding.progressBar)
                        Log.d(
                            "GalleryActivity",
                            "Collect list with size ${list.size}"
                        )
                        imageAdapter.submitList(list) {
                            refreshListState()
                        }

                    }
                }
            }
        }
    }

    /**
     * Mirrors observeImage for the view model's video list.
     */
    private fun observeVideo() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.videos.collect { list ->
                    withContext(Dispatchers.Main) {
                        ViewUtils.hide(binding.progressBar)
                        Log.d(
                            "GalleryActivity",
                            "Collect list with size ${list.size}"
                        )
                        imageAdapter.submitList(list) {
                            refreshListState()
                        }
                    }
                }
            }
        }
    }

    /**
     * The Up arrow closes this screen instead of navigating to a parent.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Resetting the flag first makes sure one return from settings triggers a single re-check.
     */
    override fun onResume() {
        super.onResume()
        if (awaitingSettingsReturn) {
            awaitingSettingsReturn = false
            requestPermissions()
        }
    }

    /**
     * The ad is released before the activity's own teardown.
     */
    override fun onDestroy() {
        nativeAd?.destroy()
        super.onDestroy()
    }

    /**
     * The early return keeps the !! in startAdLoading from failing. This runs after every list
     * commit, so each reload requests a fresh ad, and the previous one is destroyed when the new
     * one arrives.
     */
    fun loadNativeAd() {
        if (adMobNativeId == null) return
        // ---> ad mob native ad <---
        shimmerLayout = findViewById(R.id.shimmer_container)
        nativeAdContainer = findViewById(R.id.native_ad_container)

        // Show the shimmer placeholder while the ad loads
        shimmerLayout?.visibility = View.VISIBLE
        shimmerLayout?.startShimmer()

        // Run on a background thread
        Thread {
            startAdLoading()
        }.start()
    }

    /**
     * Called from the adapter's commit callback, so the empty or grid state always matches what
     * was just submitted.
     */
    private fun refreshListState() {
        if (imageAdapter.currentList.isNotEmpty()) {
            showGridContent()
        } else {
            showEmptyContent()
        }
        loadNativeAd()
    }

    // ------ Ad loading logic ------
    private fun startAdLoading() {
        // adMobNativeId is non-null here because loadNativeAd returned early otherwise.
        val builder = AdLoader.Builder(applicationContext, adMobNativeId!!)
        // Inflate ad mob native ad container
        builder.forNativeAd { loadedAd ->
            // The ad shown before this one is released as it is replaced.
            nativeAd?.destroy()
            // Replacing the field after destroying the old ad keeps at most one live ad referenced
            // here.
            nativeAd = loadedAd
            // Inflated without a parent; it is attached only when showAdContainer adds it to the
            // container.
            val inflater =
                applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = inflater.inflate(
                R.layout.native_ad_view, null
            ) as NativeAdView

            // Call the populateNativeAdView method
            populateNativeAdView(loadedAd, view)
            // post makes the container changes run on the main thread.
            nativeAdContainer?.post(Runnable {
                showAdContainer(
                    view
                )
            })
        }
        // for VideoOptions
        val videoOptions = VideoOptions.Builder()
            .setStartMuted(false)
            .build()

        // configure the native ad options with the video options
        val adOptions = NativeAdOptions.Builder()
            .setVideoOptions(videoOptions)
            .build()

        builder.withNativeAdOptions(adOptions)

        // On failure, the shimmer is stopped and hidden and the container emptied, so neither a
        // placeholder nor an old ad stays on screen.
        val adLoader = builder.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                Log.d("NATIVE", "onAdFailedToLoad() called" + loadAdError.message)

                // hide the shimmer placeholder and clear the ad container
                shimmerLayout?.stopShimmer()
                shimmerLayout?.visibility = View.GONE
                nativeAdContainer?.removeAllViews()


            }
        }).build()

        val adRequest: AdRequest = AdRequest.Builder().build()
        adLoader.loadAd(adRequest)
    }

    /**
     * Emptying the container before adding keeps only one ad view in it.
     */
    private fun showAdContainer(adView: NativeAdView) {
        shimmerLayout?.stopShimmer()
        shimmerLayout?.visibility = View.GONE
        nativeAdContainer?.visibility = View.VISIBLE
        nativeAdContainer?.removeAllViews()
        nativeAdContainer?.addView(adView)
    }

    /**
     * Only RESULT_OK reloads; any other result leaves the grid as it was.
     */
    private fun onPreviewResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            loadMedia()
        }
    }

    /**
     * The map holds only the permissions that were requested, and absent keys keep their earlier
     * value. Example: on Android 13 only READ_MEDIA_IMAGES comes back, so the other two stay true.
     * Any false value hides the progress bar and shows the panel whose button opens settings.
     */
    private fun onPermissionsResult(permissionStatusMap: Map<String, Boolean>) {
        hasReadStoragePermission =
            permissionStatusMap[Manifest.permission.READ_EXTERNAL_STORAGE] ?: hasReadStoragePermission
        hasWriteStoragePermission =
            permissionStatusMap[Manifest.permission.WRITE_EXTERNAL_STORAGE] ?: hasWriteStoragePermission
        hasReadMediaPermission =
            permissionStatusMap[Manifest.permission.READ_MEDIA_IMAGES] ?: hasReadMediaPermission
        if (!(hasReadStoragePermission && hasWriteStoragePermission && hasReadMediaPermission)) {
            ViewUtils.hide(binding.progressBar)
            ViewUtils.show(binding.actions.root)

            binding.actions.button.setOnClickListener(this::openAppSettings)
        } else {
            loadMedia()
        }
    }

    /**
     * Sets the flag before leaving, then opens this app's details screen by package URI; onResume
     * runs the permission check again when the user returns.
     */
    private fun openAppSettings(view: View?) {
        awaitingSettingsReturn = true
        startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(
                Uri.fromParts("package", packageName, null)
            )
        )
    }


}
