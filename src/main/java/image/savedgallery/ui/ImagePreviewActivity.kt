/*
 * Shows a swipeable pager of photo URIs passed in through the launching intent, starting at a
 * given index, with floating buttons to delete the shown photo, share it to any app or share it to
 * WhatsApp, plus a banner ad when an ad id is supplied. Deleting first tries a direct content
 * resolver delete. If the system refuses with a SecurityException, it launches a system
 * confirmation through intentSenderLauncher, whose callback either retries the delete on Android
 * 10 or just drops the entry. Both paths remove the URI from photoUris, notify the pager adapter
 * and set photoDeleted, so leaving the screen returns RESULT_OK to the caller. The screen closes
 * itself once the list is empty.
 */
package image.savedgallery.ui

import android.Manifest
import android.app.AlertDialog
import android.app.RecoverableSecurityException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdSize
import app.ui.ads.AdViews
import app.ui.ads.PhotoImageView
import app.ui.ads.ShareTarget
import app.ui.ads.ShareTarget.SHARE_TO_ALL
import app.ui.ads.ShareTarget.SHARE_TO_WHATSAPP
import app.ui.binding.PagerFabBinding
import app.ui.toast.ToastHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import android.graphics.drawable.Drawable

class ImagePreviewActivity : AppCompatActivity() {

    private lateinit var binding: PagerFabBinding
    private var initialIndex = 0
    /**
     * Backing list of the pager adapter, so list positions equal pager item positions, and each
     * removal is paired with notifyItemRemoved at the same index.
     */
    private val photoUris = ArrayList<Uri>()
    private var adManagerAdId: String? = null
    private var adMobAdId: String? = null
    /**
     * Set from checkStoragePermission during onCreate and overwritten by the
     * storagePermissionLauncher callback.
     */
    private var hasStoragePermission = false
    /**
     * Becomes true after any successful removal and is read only by onBackPressed.
     */
    private var photoDeleted = false

    private lateinit var storagePermissionLauncher: ActivityResultLauncher<String>
    private lateinit var intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest>

    /**
     * Built on the first tap of the delete button and reused afterwards; "Yes" runs
     * deleteCurrentPhoto before dismissing.
     */
    private val deleteDialog: AlertDialog by lazy {
        AlertDialog.Builder(this)
            .setTitle("Delete")
            .setMessage("Are you sure to delete current photo")
            .setPositiveButton("Yes") { dialog, _ -> deleteCurrentPhoto(); dialog.dismiss() }
            .setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }
            .create()
    }

    /**
     * Converts the window width from pixels to dp for the adaptive banner, for example 1080 px at
     * density 2.75 gives 392.7, truncated to 392 dp.
     */
    private fun getAdSize(): AdSize {
        val adWidthPixels = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowManager.currentWindowMetrics.bounds.width()
        } else {
            val metrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(metrics)
            metrics.widthPixels
        }
        val density = resources.displayMetrics.density
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this@ImagePreviewActivity, adWidth)
    }

    /**
     * Valid only while photoUris is non-empty, since it indexes the list with the pager's current
     * item.
     */
    private val currentUri: Uri
        get() = photoUris[binding.pager.currentItem]

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PagerFabBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Without the "index" extra the pager starts at 0, and without the "data" extra photoUris
        // stays empty.
        initialIndex = intent.getIntExtra("index", 0)
        intent.getParcelableArrayListExtra<Uri>("data")?.let { photoUris.addAll(it) }
        adManagerAdId = intent.getStringExtra("ad_manager_ad_id")
        adMobAdId = intent.getStringExtra("ad_mob_ad_id")

        // Both launchers are registered here because AndroidX requires registration before the
        // activity reaches the started state.
        storagePermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) {
                hasStoragePermission = it
            }

        intentSenderLauncher =
            registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    // On Android 10 the granted access only lets the delete be retried
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                        deleteCurrentPhoto()
                    } else {
                        // The current item is read for both the list removal and the adapter
                        // notification before the pager moves to another page.
                        photoUris.removeAt(binding.pager.currentItem)
                        binding.pager.adapter?.notifyItemRemoved(binding.pager.currentItem)
                        photoDeleted = true
                        ToastHelper.showToast(this@ImagePreviewActivity, "Photo deleted")
                        // Goes through onBackPressed, which sets RESULT_OK because photoDeleted is
                        // already true.
                        if (photoUris.isEmpty()) onBackPressed()
                    }
                } else {
                    ToastHelper.showToast(this@ImagePreviewActivity, "Photo could not be delete")
                }
            }

        checkStoragePermission()

        binding.pager.adapter = object : RecyclerView.Adapter<PhotoViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PhotoViewHolder(PhotoImageView(applicationContext).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            })
            override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
                // Both callbacks return true, telling Glide the event is handled, so on success
                // the drawable is set by hand and on failure only the toast appears.
                Glide.with(applicationContext).load(photoUris[position]).listener(object : RequestListener<Drawable>{
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        ToastHelper.showToast(this@ImagePreviewActivity, "Photo could not be load")
                        return true
                    }
                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        holder.view.setImageDrawable(resource)
                        return true
                    }
                }).into(holder.view)
            }
            override fun getItemCount(): Int = photoUris.size
        }
        // Passing false jumps straight to the starting photo without a scroll animation.
        binding.pager.setCurrentItem(initialIndex, false)

        binding.fabSecond.setOnClickListener { shareCurrentPhoto(SHARE_TO_ALL) }
        binding.fabThird.setOnClickListener { shareCurrentPhoto(SHARE_TO_WHATSAPP) }
        binding.fabFirst.setOnClickListener { deleteDialog.show() }
        // Runs after the adapter is attached because loadBannerAd checks its item count.
        loadBannerAd()
    }

    override fun onBackPressed() {
        if (photoDeleted) setResult(RESULT_OK)
        super.onBackPressed()
    }

    private fun loadBannerAd() {
        binding.container.removeAllViews()
        // No banner is shown when there are no photos.
        if ((binding.pager.adapter?.itemCount ?: 0) == 0) return

        // An Ad Manager id wins over an AdMob id, and if both are null or blank the container
        // stays empty.
        when {
            !adManagerAdId.isNullOrBlank() -> {
                binding.container.addView(
                    AdViews.adManagerBanner(applicationContext, adManagerAdId!!, getAdSize())
                )
            }
            !adMobAdId.isNullOrBlank() -> {
                binding.container.addView(
                    AdViews.adMobBanner(applicationContext, adMobAdId!!, getAdSize())
                )
            }
        }
    }

    private fun deleteCurrentPhoto() {
        try {
            // Throws SecurityException when the app may not modify this media item, which sends
            // control to the system confirmation below.
            contentResolver.delete(currentUri, null, null)
            photoUris.removeAt(binding.pager.currentItem)
            binding.pager.adapter?.notifyItemRemoved(binding.pager.currentItem)
            photoDeleted = true
            if (photoUris.isEmpty()) onBackPressed()
        } catch (securityException: SecurityException) {
            // Ask the user to confirm the delete through the system
            val intentSender = when {
                // The system dialog performs the delete itself, so a RESULT_OK callback on these
                // versions only drops the entry from the list.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                    MediaStore.createDeleteRequest(contentResolver, listOf(currentUri)).intentSender
                }
                // Approving this action grants access without deleting, so the callback calls
                // deleteCurrentPhoto again to retry.
                Build.VERSION.SDK_INT == Build.VERSION_CODES.Q -> {
                    (securityException as? RecoverableSecurityException)?.userAction?.actionIntent?.intentSender
                }
                else -> null
            }
            // Below Android 10, or when the exception is not recoverable, nothing is launched and
            // the photo stays.
            if (intentSender != null) {
                intentSenderLauncher.launch(IntentSenderRequest.Builder(intentSender).build())
            }
        }
    }

    private fun shareCurrentPhoto(shareTarget: ShareTarget) {
        val sharingIntent = Intent(Intent.ACTION_SEND)
            .putExtra(Intent.EXTRA_STREAM, currentUri)
            .setType("image/*")

        when (shareTarget) {
            // The intent is left without a package, so the chooser offers every app that accepts
            // image sends.
            SHARE_TO_ALL -> {

            }
            SHARE_TO_WHATSAPP -> {
                // Prefers the regular WhatsApp package, then the business one, and falls back to
                // the regular package when neither is found.
                when {
                    isPackageInstalled("com.whatsapp") -> {
                        sharingIntent.setPackage("com.whatsapp")
                    }
                    isPackageInstalled("com.whatsapp.w4b") -> {
                        sharingIntent.setPackage("com.whatsapp.w4b")
                    }
                    else -> {
                        sharingIntent.setPackage("com.whatsapp")
                    }
                }
            }
        }
        startActivity(Intent.createChooser(sharingIntent, "Share with"))
    }

    private fun isPackageInstalled(packageName: String): Boolean {
        return try {
            // Only used as a presence check, since getPackageInfo throws NameNotFoundException for
            // packages the package manager cannot find.
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Runs once from onCreate and only reads the current grant, without asking the user.
     */
    private fun checkStoragePermission() {
        val sdkInt = Build.VERSION.SDK_INT
        // Above Android 10 the write permission is treated as granted
        hasStoragePermission = ContextCompat.checkSelfPermission(
            applicationContext,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED || sdkInt > Build.VERSION_CODES.Q
    }

    /**
     * Exposes the image view so onBindViewHolder can set the loaded drawable on it.
     */
    inner class PhotoViewHolder(val view: PhotoImageView) : RecyclerView.ViewHolder(view)
}
