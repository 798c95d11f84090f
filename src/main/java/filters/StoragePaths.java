package filters;

import android.content.Context;

import java.io.File;

/**
 * The folders AsyncTemplateDownloader saves into, one per layer kind named by a keyword in the URL,
 * so a caller finds a downloaded file at getXDir(context) + "/" + getFileName(url).
 */
public class StoragePaths {
    /** Told on the UI thread once the downloader has tried every URL. */
    public interface DownloadListener {
        void onDownloadComplete();
    }

    public static String getUpImageDir(Context context) {
        return folder(context, "up-image");
    }

    public static String getDownImageDir(Context context) {
        return folder(context, "down-image");
    }

    public static String getForegroundImageDir(Context context) {
        return folder(context, "fg-image");
    }

    public static String getBlankImageDir(Context context) {
        return folder(context, "blank-image");
    }

    /** The URL's last path segment, the name the downloader saves it under. */
    public static String getFileName(String url) {
        // Everything after the last slash, query included. split drops trailing empty parts, so a
        // URL ending in a slash gives the segment before it. URLs with the same last segment share
        // one file.
        String[] parts = url.split("/");
        return parts[parts.length - 1];
    }

    private static String folder(Context context, String name) {
        File folder = new File(context.getFilesDir(), name);
        // Runs on every call; the result is ignored, because mkdirs also returns false when the
        // folder already exists.
        folder.mkdirs();
        return folder.getAbsolutePath();
    }
}
