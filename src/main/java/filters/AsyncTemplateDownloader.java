/*
 * Downloads a list of template files one after another on a background thread while a
 * non-cancelable progress dialog is shown, then notifies the listener. Each file is saved in a
 * directory picked by a keyword in its URL and is named after the URL's last path segment. A
 * failed download is logged and the remaining ones still run. The listener is called in every case
 * once the loop ends.
 */
package filters;

import happybirthday.aibirthdaycake.aibirthdayphoto.frame.R;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class AsyncTemplateDownloader extends AsyncTask<String, Integer, Void> {
    private Context context;
    private List<String> urls;

    private int totalCount;
    /**
     * Counts only the downloads that finished without an exception; totalCount holds how many were
     * requested.
     */
    private AtomicInteger completedCount;
    private ProgressDialog progressDialog;
    private StoragePaths.DownloadListener callback;
    /**
     * Set again for each file, from the URL being downloaded.
     */
    private String targetDirectory;

    public AsyncTemplateDownloader(Context context, List<String> urls, StoragePaths.DownloadListener callback) {
        this.context = context;
        this.urls = urls;
        this.totalCount = urls.size();
        this.completedCount = new AtomicInteger(0);
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle(context.getString(R.string.download_title));
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    protected Void doInBackground(String... strings) {
        for (String url : urls) {
            downloadFile(url);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        progressDialog.dismiss();
        // Called on the UI thread after every URL has been tried, whether or not any download
        // failed.
        callback.onDownloadComplete();
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        // Only the superclass is called, so the published percentages leave the dialog's fixed
        // message unchanged.
        super.onProgressUpdate(values);
    }

    private void downloadFile(String fileUrl) {
        File outputFile = null;
        try {
            URL url = new URL(fileUrl);
            URLConnection connection = url.openConnection();
            connection.connect();

            int fileLength = connection.getContentLength();
            InputStream inputStream = new BufferedInputStream(connection.getInputStream());
            targetDirectory=resolveDirectory(fileUrl);
            String outputFileName = extractFileName(fileUrl);

            outputFile = new File(targetDirectory+ "/" + outputFileName);
            // Both streams are closed however the copy ends.
            try (inputStream; OutputStream outputStream = new FileOutputStream(outputFile)) {
                byte[] buffer = new byte[1024];
                long total = 0;
                int count;

                while ((count = inputStream.read(buffer)) != -1) {
                    total += count;
                    // Percentage of bytes read so far; for example, 512 of 2048 bytes gives 25.
                    publishProgress((int) (total * 100 / fileLength));
                    outputStream.write(buffer, 0, count);
                }

                outputStream.flush();
            }

            // Reached only when the copy and both stream closes succeeded.
            completedCount.incrementAndGet();
        } catch (Exception e) {
            Log.e("Download Error", "Error downloading file: " + e.getMessage());
            // A file cut short is removed, so callers do not take it for a downloaded one.
            if (outputFile != null) outputFile.delete();
        }
    }

    private String extractFileName(String url) {
        String[] parts = url.split("/");
        // For example, a URL ending in /fg-image/a.webp yields a.webp.
        return parts[parts.length - 1];
    }

    private String resolveDirectory(String url) {

        // The keywords are tested in this order and the first match wins; with no match, the empty
        // string makes the output path begin at the root.
        if(url.contains("up-image")){
            return StoragePaths.getUpImageDir(context);
        }else if(url.contains("down-image")){
            return StoragePaths.getDownImageDir(context);
        }else if(url.contains("fg-image")){
            return StoragePaths.getForegroundImageDir(context);
        }else if(url.contains("blank-image")){
            return StoragePaths.getBlankImageDir(context);
        }else
        return "";
    }
}
