/*
 * Robolectric tests for HappyBirthdayGifsListActivity, run against LocalWebServer. The list loads
 * three GIF cards, each shaped by two of its fields, and a tap opens BirthdayGifFullScreen at that
 * card's position. Once destroyed, the activity no longer holds its static instance. An error
 * status, a status other than "Success Response" and an unreachable host each show a toast, and
 * the retry dialog fetches again once the network is back. The static helpers waitUntil,
 * sharedThroughFileProvider and forgetFileProviderRoots are also used by other test classes.
 */
package happybirthday.aibirthdaycake.aibirthdayphoto.frame.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import happybirthday.aibirthdaycake.aibirthdayphoto.frame.R;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import webhost.LocalWebServer;

@RunWith(RobolectricTestRunner.class)
public class HappyBirthdayGifsListActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Runs both before and after each test, so a test that swaps the server's hosts folder or
     * stops it still leaves the default hosts for the next test.
     */
    @Before
    @After
    public void serveTheShippedHosts() throws Exception {
        LocalWebServer.start();
    }

    /** FileProvider keeps its roots per authority for the whole JVM, but each test has new folders. */
    static void forgetFileProviderRoots() throws Exception {
        // The field is private and static, so it is read by name through reflection and fetched
        // with a null instance; clearing the map makes the next URI lookup build its roots again
        // against the current folders.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Checks the started chooser: it sends the given external-cache file, typed, through the app's FileProvider. */
    static Intent sharedThroughFileProvider(Activity activity, String type, String fileName) {
        // Consumes the next recorded launch, so a second share needs a second call.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(type, send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The expected URI is the provider authority, then the external_cache root name, then the
        // file name with no further folder.
        assertEquals("content://happybirthday.aibirthdaycake.aibirthdayphoto.frame.provider/external_cache/" + fileName, uri.toString());
        return send;
    }

    /** Runs the main looper until the answers of the stand-in server have come in. */
    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 1500 rounds of 20 ms, about 30 s. Each round first idles the main looper so
        // callbacks posted by worker threads run, then sleeps so those threads can progress. The
        // final assert fails the test if the condition never held.
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    static HappyBirthdayGifsListActivity openList() throws InterruptedException {
        HappyBirthdayGifsListActivity activity = Robolectric.buildActivity(HappyBirthdayGifsListActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.gifs_recycler_view);
        // The adapter count reaching 3 means the server's list has been parsed and delivered.
        waitUntil(() -> grid.getAdapter().getItemCount() == 3);
        // The extra 700 ms on the clock runs work posted with a delay after the data arrived,
        // before the tests read the laid-out grid.
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS);
        return activity;
    }

    @Test
    public void listShowsOneCardPerGif() throws Exception {
        HappyBirthdayGifsListActivity activity = openList();
        RecyclerView grid = activity.findViewById(R.id.gifs_recycler_view);
        // All three cards are laid out as children of the grid.
        assertEquals(3, grid.getChildCount());
        // The second GIF is "hour":"3", "minute":"4": a card 3 wide and 4 high.
        View card = grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.gif_card);
        // Height equals width times 4/3 within 2 px; for example, a card 300 px wide must be 400
        // px high.
        assertEquals(card.getWidth() * 4 / 3f, card.getHeight(), 2);
        // Its thumbnail comes from http://media.example/gif/2.gif.
        ImageView thumbnail = card.findViewById(R.id.gif_image);
        waitUntil(() -> thumbnail.getDrawable() != null);
        // Once the list has loaded, the progress bar is hidden and no error dialog exists.
        assertEquals(View.GONE, activity.findViewById(R.id.progress_bar).getVisibility());
        assertNull(activity.currentDialog);
    }

    @Test
    public void tappingACardOpensItFullScreen() throws Exception {
        HappyBirthdayGifsListActivity activity = openList();
        RecyclerView grid = activity.findViewById(R.id.gifs_recycler_view);
        // Taps the third card, position 2; the full-screen pager must open on that same index.
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(BirthdayGifFullScreen.class.getName(), started.getComponent().getClassName());
        // The full screen is built from the recorded intent, so it reads whatever extras the list
        // put in it.
        BirthdayGifFullScreen fullScreen = Robolectric.buildActivity(BirthdayGifFullScreen.class, started).setup().get();
        assertEquals(2, ((ViewPager2) fullScreen.findViewById(R.id.view_pager)).getCurrentItem());

        // Once the list is left, it is no longer held.
        ActivityController<HappyBirthdayGifsListActivity> left = Robolectric.buildActivity(HappyBirthdayGifsListActivity.class).setup();
        waitUntil(() -> left.get().getGifs().size() == 3);
        left.pause().stop().destroy();
        // After destroy, the static getInstance returns null.
        assertNull(HappyBirthdayGifsListActivity.getInstance());
    }

    @Test
    public void failedFetchesTellTheUserAndTheRetryFetchesAgain() throws Exception {
        // The server has no list: an error status.
        File hosts = tmp.newFolder();
        LocalWebServer.start(hosts);
        HappyBirthdayGifsListActivity activity = Robolectric.buildActivity(HappyBirthdayGifsListActivity.class).setup().get();
        // The dialog appears only once the failed answer has come back on the main looper.
        waitUntil(() -> activity.currentDialog != null);
        assertEquals("Failed to fetch GIFs", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.currentDialog.isShowing());

        // A list whose status is not "Success Response".
        File api = new File(hosts, "api.example");
        api.mkdirs();
        // Writes a list file whose status is not "Success Response" and whose gifList is empty,
        // under the host's folder.
        Files.writeString(new File(api, "gifs").toPath(), "{\"status\":\"No GIFs\",\"gifList\":[]}");
        // The count is recorded before the new activity starts, so the wait below waits for
        // exactly one more toast.
        int toasts = ShadowToast.shownToastCount();
        Robolectric.buildActivity(HappyBirthdayGifsListActivity.class).setup().get();
        waitUntil(() -> ShadowToast.shownToastCount() == toasts + 1);
        assertEquals("Failed to fetch GIFs", ShadowToast.getTextOfLatestToast());

        // No network: the host cannot be reached, and the retry waits for the network.
        LocalWebServer.stop();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With the server stopped and the default network inactive, the fetch fails and the retry
        // dialog appears.
        shadowOf(connectivity).setDefaultNetworkActive(false);
        HappyBirthdayGifsListActivity offline = Robolectric.buildActivity(HappyBirthdayGifsListActivity.class).setup().get();
        waitUntil(() -> offline.currentDialog != null);
        View retry = offline.currentDialog.findViewById(R.id.btn_confirm);
        // A retry while still offline leaves the dialog showing.
        retry.performClick();
        assertTrue(offline.currentDialog.isShowing());

        LocalWebServer.start();
        shadowOf(connectivity).setDefaultNetworkActive(true);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // The active network is made active again and given wifi transport capabilities.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
        retry.performClick();
        // This time the retry dismisses the dialog, and currentDialog is set back to null.
        assertNull(offline.currentDialog);
        RecyclerView grid = offline.findViewById(R.id.gifs_recycler_view);
        waitUntil(() -> grid.getAdapter().getItemCount() == 3);
    }
}
