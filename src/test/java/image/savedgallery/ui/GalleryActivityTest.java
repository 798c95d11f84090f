/*
 * Drives GalleryActivity under Robolectric against FakeMediaStore. The tests check that it lists
 * only the requested folder's pictures, newest first, in a three-column grid; that it shows an
 * empty state when the folder has none; that it keeps a result that arrives before the screen
 * starts; and that when the read permission is denied it asks for it and offers the app settings.
 * Each test seeds rows, grants or withholds the permission, then starts the activity with the
 * folder intent. It polls with waitUntil and treats a hidden progress bar as the sign that loading
 * ended. ImagePreviewActivityTest reuses the static helpers.
 */
package image.savedgallery.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import image.savedgallery.FakeMediaStore;
import image.savedgallery.R;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {
    /**
     * Stored paths carry a trailing slash, so tests seed FOLDER + "/" while the intent passes
     * FOLDER without it.
     */
    static final String FOLDER = "Pictures/BirthdayFrames";
    /** The read permission that applies on this SDK (35); READ_EXTERNAL_STORAGE is never granted there. */
    static final String[] STORAGE = {Manifest.permission.READ_MEDIA_IMAGES};

    FakeMediaStore media;

    @Before
    public void registerMediaStore() {
        media = FakeMediaStore.register();
    }

    /** Runs the main looper, letting time pass, until the condition holds (the queries run on other threads). */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds, each advancing the looper clock 50 ms and sleeping 20 ms, give the
        // condition about 10 s of real time and 25 s of looper time.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        // Checking once more after the loop makes a timeout fail the test instead of returning
        // quietly.
        assertTrue(condition.getAsBoolean());
    }

    static ActivityController<GalleryActivity> startGallery() {
        return Robolectric.buildActivity(GalleryActivity.class,
                GalleryActivity.createIntent(RuntimeEnvironment.getApplication(), FOLDER)).setup();
    }

    static boolean loaded(Activity gallery) {
        // Both the filled and the empty case are expected to end with the progress bar GONE, so
        // this one check serves every test.
        return gallery.findViewById(R.id.progress_bar).getVisibility() == View.GONE;
    }

    @SuppressWarnings("unchecked")
    static List<Uri> grid(Activity gallery) {
        RecyclerView recycler = gallery.findViewById(R.id.recycler_view);
        // getCurrentList gives the list last submitted to the adapter, which can be compared as a
        // whole without waiting for rows to be laid out.
        return ((ListAdapter<Uri, ?>) recycler.getAdapter()).getCurrentList();
    }

    @Test
    public void gridListsTheFolderNewestFirstThreeARow() throws Exception {
        // Dates go in out of order and one row lies in another folder, so the expected order
        // newest (300), middle (200), older (100) proves both sorting and filtering.
        Uri older = media.add(FOLDER + "/", 100);
        Uri newest = media.add(FOLDER + "/", 300);
        media.add("Pictures/Other/", 400);
        Uri middle = media.add(FOLDER + "/", 200);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);

        GalleryActivity gallery = startGallery().get();
        waitUntil(() -> loaded(gallery));

        assertEquals(Arrays.asList(newest, middle, older), grid(gallery));
        RecyclerView recycler = gallery.findViewById(R.id.recycler_view);
        assertEquals(View.VISIBLE, recycler.getVisibility());
        assertEquals(3, ((GridLayoutManager) recycler.getLayoutManager()).getSpanCount());
        assertEquals(View.GONE, gallery.findViewById(R.id.stats).getVisibility());
        // No native ad unit is passed, so no ad placeholder is left spinning.
        assertEquals(View.GONE, gallery.findViewById(R.id.shimmer_container).getVisibility());
    }

    @Test
    public void emptyFolderShowsTheEmptyState() throws Exception {
        media.add("Pictures/Other/", 100);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);

        GalleryActivity gallery = startGallery().get();
        waitUntil(() -> loaded(gallery));

        assertEquals(View.VISIBLE, gallery.findViewById(R.id.stats).getVisibility());
        assertEquals(View.GONE, gallery.findViewById(R.id.recycler_view).getVisibility());
    }

    @Test
    public void listQueriedBeforeTheScreenStartsStillShows() throws Exception {
        Uri picture = media.add(FOLDER + "/", 100);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);

        ActivityController<GalleryActivity> controller = Robolectric.buildActivity(GalleryActivity.class,
                GalleryActivity.createIntent(RuntimeEnvironment.getApplication(), FOLDER)).create();
        Thread.sleep(500);
        GalleryActivity gallery = controller.start().resume().visible().get();
        waitUntil(() -> loaded(gallery));

        assertEquals(List.of(picture), grid(gallery));
    }

    @Test
    public void withoutPermissionItAsksAndOffersTheSettings() throws Exception {
        media.add(FOLDER + "/", 100);
        GalleryActivity gallery = startGallery().get();

        ShadowActivity.PermissionsRequest request = shadowOf(gallery).getLastRequestedPermission();
        assertEquals(Arrays.asList(STORAGE), Arrays.asList(request.requestedPermissions));
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        gallery.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);

        // Nothing is loaded, so no list replaces the prompt.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue(grid(gallery).isEmpty());
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.actions).getVisibility());
        // The button must open this app's details page in system settings, addressed by a package:
        // URI.
        gallery.findViewById(R.id.action_button).performClick();
        Intent settings = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals(Uri.fromParts("package", gallery.getPackageName(), null), settings.getData());
    }
}
