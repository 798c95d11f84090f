/*
 * Shows the wish GIFs in a swipeable pager that opens at the index passed in the "POSITION" extra,
 * with buttons to save or share the GIF on the current page. Both actions fetch the GIF over HTTP
 * on one background thread. Every UI step goes back to the main thread through mainHandler: the
 * progress dialog is shown first, then progress and one outcome follow, and each outcome closes
 * the dialog. The GIF list comes from HappyBirthdayGifsListActivity's instance, so a pager index
 * points into that list.
 */
package happybirthday.aibirthdaycake.aibirthdayphoto.frame.activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;

import happybirthday.aibirthdaycake.aibirthdayphoto.frame.R;

import app.gallery.ShapeGifAdapter;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdView;

import happybirthday.aibirthdaycake.aibirthdayphoto.frame.network.models.wishGif.WishGif;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BirthdayGifFullScreen extends DialogActivity {
    /**
     * Its current item is the index used to pick the GIF for a download, a share and the retry
     * after a permission grant.
     */
    private ViewPager2 viewPager;
    /**
     * Single-thread executor, so downloads and shares run one at a time in click order; created in
     * onCreate and shut down in onDestroy.
     */
    private ExecutorService downloadExecutor;
    /**
     * Bound to the main looper so code on the download thread can reach views, dialogs and toasts.
     */
    private Handler mainHandler;
    /**
     * Built once in initProgressDialog and reused for every download and share.
     */
    private AlertDialog progressDialog;
    private ProgressBar progressBar;

    /**
     * The clicked view is unused; the GIF is chosen by the pager's current page.
     */
    private void shareCurrentGif(List<WishGif> gifs, View view) {
        shareGif(gifs.get(viewPager.getCurrentItem()).getName());
    }

    private void startShareChooser(Intent intent) {
        hideProgressDialog();
        startActivity(Intent.createChooser(intent, "Share GIF"));
    }

    private void showShareError() {
        hideProgressDialog();
        Toast.makeText(this, "Error sharing GIF", Toast.LENGTH_SHORT).show();
    }

    /**
     * Runs on the download thread: streams the GIF into destinationFile, then builds an
     * ACTION_SEND intent for it. Success and IOException each post one outcome to the main thread,
     * and both outcomes close the progress dialog.
     */
    private void downloadForShare(String gifName, File destinationFile) {
        try {
            URL url = new URL("http://frame.gifhost.example/gif/" + gifName + ".gif");
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.connect();

            try (InputStream inputStream = connection.getInputStream();
                 FileOutputStream fileOutputStream = new FileOutputStream(destinationFile)) {
                byte[] buffer = new byte[1024];
                int bytesRead;
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    fileOutputStream.write(buffer, 0, bytesRead);
                }
            }

            // The authority is the package name plus ".provider" and must match a FileProvider
            // declared with that authority, or getUriForFile cannot map the file.
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", destinationFile);
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setDataAndType(uri, "image/gif");
            // Lets the receiving app read the content URI without holding a storage permission.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            // Adds a message with a store link built from this app's package name.
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Hey!" + "\n" + "Try This app " + "'" + "" + "'" + " at" + "\n" + "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName() + "\n" + "Birthday wishes shared with you.." + "\n");
            mainHandler.post(() -> startShareChooser(shareIntent));
        } catch (IOException e) {
            e.printStackTrace();
            mainHandler.post(() -> showShareError());
        }
    }

    private void displayProgressDialog() {
        progressDialog.show();
    }

    private void showAlreadyDownloaded() {
        hideProgressDialog();
        Toast.makeText(this, "GIF already downloaded!", Toast.LENGTH_SHORT).show();
    }

    private void setDownloadProgress(int progress) {
        progressBar.setProgress(progress);
    }

    private void showDownloadComplete() {
        hideProgressDialog();
        Toast.makeText(this, "Download completed!", Toast.LENGTH_SHORT).show();
    }

    private void showDownloadFailed() {
        hideProgressDialog();
        Toast.makeText(this, "Download failed!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Runs on the download thread: saves the GIF as <name>.gif under Pictures/DownloadedGIFs,
     * posting progress and one outcome toast to the main thread. Every outcome, including any
     * exception caught at the end, closes the progress dialog.
     */
    private void downloadToGallery(String gifName) {
        try {
            File storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "DownloadedGIFs");
            if (!storageDir.exists()) {
                storageDir.mkdirs();
            }
            File file = new File(storageDir, gifName + ".gif");
            // Rejects a name whose resolved path leaves the folder before anything is written.
            if (!isInsideFolder(storageDir, file)) {
                mainHandler.post(() -> showDownloadFailed());
                return;
            }
            // A file with the same name counts as already saved, and nothing is fetched.
            if (file.exists()) {
                mainHandler.post(() -> showAlreadyDownloaded());
                return;
            }

            URL url = new URL("http://frame.gifhost.example/gif/" + gifName + ".gif");
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.setDoOutput(false);
            try (InputStream inputStream = urlConnection.getInputStream();
                 FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                byte[] buffer = new byte[1024];
                int bufferLength;
                // Read once before the loop; it is -1 when the server sends no length.
                int totalLength = urlConnection.getContentLength();
                long total = 0;
                while ((bufferLength = inputStream.read(buffer)) != -1) {
                    total += bufferLength;
                    fileOutputStream.write(buffer, 0, bufferLength);
                    // A length of -1 (not sent) leaves the bar at 0 until the download ends.
                    int progress = totalLength > 0 ? (int) (total * 100 / totalLength) : 0;
                    // Example: with a length of 2048, the first 1024-byte chunk gives 1024 * 100 /
                    // 2048 = 50. Because total is a long, the product stays a long even for large
                    // files.
                    mainHandler.post(() -> setDownloadProgress(progress));
                }
            } catch (IOException e) {
                // A download cut short leaves no partial file to be taken for a finished one.
                file.delete();
                throw e;
            }

            mainHandler.post(() -> showDownloadComplete());
            // Asks the media scanner to index the new file so gallery apps can list it; this runs
            // on the download thread after the completion toast is posted.
            scanMediaFile(file);
        } catch (Exception e) {
            e.printStackTrace();
            mainHandler.post(() -> showDownloadFailed());
        }
    }

    /**
     * Compares canonical paths, so "." and ".." segments and symlinks are resolved first; throws
     * IOException if a path cannot be resolved.
     */
    private static boolean isInsideFolder(File folder, File file) throws IOException {
        // The trailing separator stops a sibling such as DownloadedGIFs2 from matching. Example:
        // the name "../a" resolves to Pictures/a.gif, which lacks the prefix, so the method
        // returns false.
        String base = folder.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(base);
    }

    private void scanMediaFile(File file) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        sendBroadcast(intent);
    }

    /**
     * From Android Q on, the GIF downloads without asking. On older versions
     * WRITE_EXTERNAL_STORAGE is needed; if it is missing it is requested, and the download resumes
     * in onRequestPermissionsResult.
     */
    private void checkStoragePermissionAndSave(String gifName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            downloadGif(gifName);
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // Request code 100 is the value onRequestPermissionsResult checks.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
            } else {
                downloadGif(gifName);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The name from the first click is not kept, so the GIF is looked up again from
                // the current page.
                int currentPosition = viewPager.getCurrentItem();
                downloadGif(HappyBirthdayGifsListActivity.getInstance().getGifs().get(currentPosition).getName());
            } else {
                Toast.makeText(this, "Permission denied. Cannot download the GIF.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void shareGif(String gifName) {
        // Every share writes the same cache file, so each share replaces the previous GIF.
        File destinationFile = new File(getExternalCacheDir(), "shared_gif.gif");
        showProgressDialog();
        // The show is posted before the task is queued, so on the main queue it runs before any
        // outcome that hides it.
        downloadExecutor.execute(() -> downloadForShare(gifName, destinationFile));
    }

    private void showProgressDialog() {
        mainHandler.post(() -> displayProgressDialog());
    }

    private void downloadGif(String gifName) {
        showProgressDialog();
        downloadExecutor.submit(() -> downloadToGallery(gifName));
    }

    private void hideProgressDialog() {
        // Posted even when the caller is already on the main thread, so the dismiss runs after
        // messages already queued.
        mainHandler.post(() -> dismissDialog());
    }

    private AdSize getBannerAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts the screen width to dp for the adaptive banner. Example: 1080 px at density
        // 2.75 gives 392.7, which is truncated to 392.
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void initProgressDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_progress, null);
        progressBar = dialogView.findViewById(R.id.progress_bar);
        builder.setView(dialogView);
        // Not cancelable, so a back press or an outside touch cannot close it; only dismissDialog
        // does.
        builder.setCancelable(false);
        progressDialog = builder.create();
    }

    private void dismissDialog() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private void downloadCurrentGif(List<WishGif> gifs, View view) {
        checkStoragePermissionAndSave(gifs.get(viewPager.getCurrentItem()).getName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gif_full_screen);
        List<WishGif> gifs = HappyBirthdayGifsListActivity.getInstance().getGifs();

        // Defaults to the first GIF when no position is passed.
        int position = getIntent().getIntExtra("POSITION", 0);

        viewPager = findViewById(R.id.view_pager);
        RelativeLayout downloadButton = findViewById(R.id.download_button);
        RelativeLayout shareButton = findViewById(R.id.share_button);

        ShapeGifAdapter gifAdapter = new ShapeGifAdapter(gifs);
        viewPager.setAdapter(gifAdapter);
        viewPager.setCurrentItem(position);

        // Set up before the listeners below, since every click path uses them.
        downloadExecutor = Executors.newSingleThreadExecutor();
        mainHandler = new Handler(Looper.getMainLooper());
        initProgressDialog();

        downloadButton.setOnClickListener((View v) -> downloadCurrentGif(gifs, v));

        shareButton.setOnClickListener((View v) -> shareCurrentGif(gifs, v));
        loadBannerAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // shutdown accepts no new tasks but lets running and queued downloads finish.
        downloadExecutor.shutdown();
    }

    void loadBannerAd() {
        // Without option B no ad views are changed.
        if (!isOptionB()) return;

        final ShimmerFrameLayout containerShimmer = findViewById(R.id.shimmer_container);
        final LinearLayout adContainer = findViewById(R.id.ad_container);

        // The shimmer placeholder stays until the listener reports a result.
        containerShimmer.setVisibility(View.VISIBLE);
        containerShimmer.startShimmer();

        AdSize adSize = getBannerAdSize();
        BaseAdView adView = new AdView(this);
        adView.setAdSize(adSize);
        adView.setAdUnitId(getBannerAdUnitId());

        AdRequest adRequest = new AdRequest.Builder().build();
        adContainer.addView(adView);
        adView.loadAd(adRequest);

        // On success the shimmer gives way to the ad container; on failure both are hidden, so the
        // slot collapses.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                containerShimmer.stopShimmer();
                containerShimmer.setVisibility(View.GONE);
                adContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                adContainer.setVisibility(View.GONE);
                containerShimmer.stopShimmer();
                containerShimmer.setVisibility(View.GONE);
            }
        });
    }
}
