/*
 * Runs AsyncTemplateDownloader against a local web server and checks where its files land. A layer
 * the host has is written to the up or down folder from StoragePaths, under the URL's last
 * segment. A URL the host lacks leaves no file, and so does a download cut short when the host
 * drops the connection. The download helper waits for the finish callback by idling the main
 * looper.
 */
package filters;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import happybirthday.aibirthdaycake.aibirthdayphoto.frame.activity.BirthdayGifFullScreenTest;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import webhost.LocalWebServer;

@RunWith(RobolectricTestRunner.class)
public class AsyncTemplateDownloaderTest {
    @Test
    public void layersLandWhereTheCallersLookAndAMissingOneStaysMissing() throws Exception {
        // Started first so the downloader's requests have a host to reach.
        LocalWebServer.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The frame list's URLs (AiBirthdayFrameListOnlineActivity): one name, two layers, and one the host lacks.
        String up = "http://cdn.example/up-image/frame1.webp";
        String down = "http://cdn.example/down-image/frame1.webp";
        String gone = "http://cdn.example/down-image/missing.webp";
        download(activity, up, down, gone);

        // The callers' check: the file in the folder for its layer, under the URL's last segment.
        File upFile = new File(StoragePaths.getUpImageDir(activity), StoragePaths.getFileName(up));
        File downFile = new File(StoragePaths.getDownImageDir(activity), StoragePaths.getFileName(down));
        // The saved up layer must match the stub file byte for byte.
        assertArrayEquals(Files.readAllBytes(new File("stubs/web/cdn.example/up-image/frame1.webp").toPath()), Files.readAllBytes(upFile.toPath()));
        assertTrue(downFile.exists());
        assertFalse(new File(StoragePaths.getDownImageDir(activity), StoragePaths.getFileName(gone)).exists());

        // The host drops the connection partway: no cut-short layer is left to be taken for a downloaded one.
        String cut = "http://cdn.example/up-image/cut.webp";
        // For this download, a host that drops the connection after four bytes takes the place of
        // the web server. The finally block starts the web server again even if the download
        // fails.
        try (ServerSocket host = BirthdayGifFullScreenTest.hostThatDropsAfterFourBytes(2)) {
            download(activity, cut);
        } finally {
            LocalWebServer.start();
        }
        // No file exists under the cut URL's name, so a partial download cannot pass the callers'
        // existence check.
        assertFalse(new File(StoragePaths.getUpImageDir(activity), StoragePaths.getFileName(cut)).exists());
    }

    private static void download(Activity activity, String... urls) throws Exception {
        boolean[] done = {false};
        // The finish callback only sets the flag, and the loop below watches that flag.
        new AsyncTemplateDownloader(activity, Arrays.asList(urls), () -> done[0] = true).execute();
        // Waits up to 1500 rounds of 20 ms, about 30 seconds, and idles the main looper each round
        // so a callback posted there can run.
        for (int i = 0; i < 1500 && !done[0]; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // Fails the test if the callback did not arrive within that time.
        assertTrue(done[0]);
    }
}
