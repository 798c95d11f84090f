/*
 * Robolectric tests for the full-screen GIF pager, opened from the list by tapping a card. Each
 * test compares saved or shared files byte for byte with the files the local web server serves.
 * The download test switches between the shipped folder, an empty folder and a raw socket that
 * cuts the body short. This checks the completed, already-downloaded and failed messages, and that
 * a failed download does not block a later full one.
 */
package happybirthday.aibirthdaycake.aibirthdayphoto.frame.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import happybirthday.aibirthdaycake.aibirthdayphoto.frame.R;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import webhost.LocalWebServer;

@RunWith(RobolectricTestRunner.class)
public class BirthdayGifFullScreenTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Runs before and after each test, so a test that stops the server or points it at another
     * folder leaves the next test the shipped files.
     */
    @Before
    @After
    public void serveTheShippedHosts() throws Exception {
        LocalWebServer.start();
    }

    /** Opens the list and taps the card at the position, as the user does. */
    private static BirthdayGifFullScreen open(int position) throws Exception {
        HappyBirthdayGifsListActivity list = HappyBirthdayGifsListActivityTest.openList();
        RecyclerView grid = list.findViewById(R.id.gifs_recycler_view);
        // The started intent, not a hand-built one, opens the pager, so the position is passed
        // just as the list passes it.
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent started = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(BirthdayGifFullScreen.class, started).setup().get();
    }

    private static byte[] served(String name) throws Exception {
        // The expected bytes are the file on disk under the host's folder that the server sends.
        return Files.readAllBytes(new File(LocalWebServer.DEFAULT_FOLDER, "frame.gifhost.example/gif/" + name + ".gif").toPath());
    }

    /**
     * Takes the web host's place on port 80 (stopped first) for the next connections: each gets the
     * first four bytes of a body, then is closed.
     */
    public static ServerSocket hostThatDropsAfterFourBytes(int connections) throws IOException {
        // The server is stopped first to free port 80 for this socket; `connections` is also the
        // socket's backlog.
        LocalWebServer.stop();
        ServerSocket host = new ServerSocket(80, connections, InetAddress.getByName("127.0.0.1"));
        new Thread(() -> {
            for (int i = 0; i < connections; i++) {
                try (Socket s = host.accept()) {
                    // Reads one chunk of the request without parsing it, only so the client gets
                    // its answer after sending.
                    s.getInputStream().read(new byte[4096]);
                    // The chunked body announces one 4-byte chunk and never sends the terminating
                    // zero-size chunk, so closing the socket leaves the client with a truncated
                    // body.
                    s.getOutputStream().write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n4\r\nGIF8\r\n".getBytes());
                } catch (IOException ignored) {
                }
            }
        }).start();
        // Closing the returned socket, as the test does with try-with-resources, also ends any
        // pending accept.
        return host;
    }

    @Test
    public void downloadSavesTheGifOnceAndTellsWhenItIsMissing() throws Exception {
        BirthdayGifFullScreen screen = open(1);
        // Position 1 in the list is the balloons GIF, which is saved under
        // Pictures/DownloadedGIFs.
        screen.findViewById(R.id.download_button).performClick();
        HappyBirthdayGifsListActivityTest.waitUntil(() -> "Download completed!".equals(ShadowToast.getTextOfLatestToast()));
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "DownloadedGIFs/balloons.gif");
        assertArrayEquals(served("balloons"), Files.readAllBytes(saved.toPath()));

        screen.findViewById(R.id.download_button).performClick();
        HappyBirthdayGifsListActivityTest.waitUntil(() -> "GIF already downloaded!".equals(ShadowToast.getTextOfLatestToast()));

        // The next GIF is not on the file host.
        LocalWebServer.start(tmp.newFolder());
        ((ViewPager2) screen.findViewById(R.id.view_pager)).setCurrentItem(2);
        screen.findViewById(R.id.download_button).performClick();
        HappyBirthdayGifsListActivityTest.waitUntil(() -> "Download failed!".equals(ShadowToast.getTextOfLatestToast()));

        // The host drops the connection partway; a retry then saves the whole GIF.
        int toasts = ShadowToast.shownToastCount();
        try (ServerSocket host = hostThatDropsAfterFourBytes(1)) {
            screen.findViewById(R.id.download_button).performClick();
            HappyBirthdayGifsListActivityTest.waitUntil(() -> ShadowToast.shownToastCount() == toasts + 1);
        }
        assertEquals("Download failed!", ShadowToast.getTextOfLatestToast());
        LocalWebServer.start();
        // After the cut-short attempt, a retry against the real server must not report the GIF as
        // already downloaded; it must write the whole file.
        screen.findViewById(R.id.download_button).performClick();
        HappyBirthdayGifsListActivityTest.waitUntil(() -> "Download completed!".equals(ShadowToast.getTextOfLatestToast()));
        assertArrayEquals(served("candles"), Files.readAllBytes(new File(saved.getParentFile(), "candles.gif").toPath()));
    }

    @Test
    public void shareOffersTheGifThroughTheFileProvider() throws Exception {
        HappyBirthdayGifsListActivityTest.forgetFileProviderRoots();
        BirthdayGifFullScreen screen = open(0);
        screen.findViewById(R.id.share_button).performClick();
        HappyBirthdayGifsListActivityTest.waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);

        // The shared file is copied into the external cache as shared_gif.gif, and its bytes must
        // match the served cake GIF.
        HappyBirthdayGifsListActivityTest.sharedThroughFileProvider(screen, "image/gif", "shared_gif.gif");
        assertArrayEquals(served("cake"), Files.readAllBytes(new File(screen.getExternalCacheDir(), "shared_gif.gif").toPath()));
    }
}
