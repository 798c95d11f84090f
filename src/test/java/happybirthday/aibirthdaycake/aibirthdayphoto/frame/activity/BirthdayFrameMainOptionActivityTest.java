/*
 * Robolectric tests for the home screen's buttons and dialogs. Each test taps a view and reads the
 * intent it started, or the dialog it showed. Several tests cache a fake interstitial, so that a
 * tap due for an ad goes through the loading dialog. They check that the ad survives recreation
 * and Home, and is skipped after destruction. The gallery test registers a fake media store and
 * counts the grid items that the saved-images screen shows.
 */
package happybirthday.aibirthdaycake.aibirthdayphoto.frame.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import config.AppConfigProvider;
import filters.AdManager;
import happybirthday.aibirthdaycake.aibirthdayphoto.frame.R;
import happybirthday.aibirthdaycake.aibirthdayphoto.frame.autoEraserFrame.AiBirthdayFrameListOnlineActivity;

import image.savedgallery.FakeMediaStore;
import image.savedgallery.ui.GalleryActivity;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BirthdayFrameMainOptionActivityTest {
    /**
     * The interstitial and the config are static, so clearing them keeps a cached ad from one test
     * out of the next.
     */
    @After
    public void forgetTheInterstitial() {
        AppConfigProvider.setConfig(null);
        AdManager.interstitialAd = null;
    }

    private static ActivityController<BirthdayFrameMainOptionActivity> launch() {
        // Granting these before setup leaves no permission request pending; the
        // notification-refusal test builds without this to get one.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(BirthdayFrameMainOptionActivity.class).setup();
    }

    private static BirthdayFrameMainOptionActivity start() {
        return launch().get();
    }

    private static Intent tap(BirthdayFrameMainOptionActivity home, int id) {
        home.findViewById(id).performClick();
        // Returns the screen that the tap started, or null if it started none.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void eachButtonOpensItsScreenAndTheGalleryShowsWhatTheEditorsSaved() throws Exception {
        // Registered before the home screen starts, so that the gallery built later reads from it.
        FakeMediaStore media = FakeMediaStore.register();
        BirthdayFrameMainOptionActivity home = start();
        // Taps 2, 4 and 6 are those where an interstitial would be due; without one they open at once.
        assertEquals(HappyBirthdayTemplateTypeListActivity.class.getName(), tap(home, R.id.btn_birthday_templates).getComponent().getClassName());
        assertEquals(AiBirthdayFrameListOnlineActivity.class.getName(), tap(home, R.id.btn_ai_frames).getComponent().getClassName());
        assertEquals(AgeCalculatorActivity.class.getName(), tap(home, R.id.btn_age_calculator).getComponent().getClassName());
        assertEquals(HappyBirthdayGifsListActivity.class.getName(), tap(home, R.id.btn_birthday_gifs).getComponent().getClassName());
        assertEquals(BirthdayAlarmActivity.class.getName(), tap(home, R.id.btn_birthday_alarm).getComponent().getClassName());
        Intent gallery = tap(home, R.id.btn_gallery);
        assertEquals(GalleryActivity.class.getName(), gallery.getComponent().getClassName());

        // The card maker and the frame editor save under Pictures/<their folder string>.
        media.add("Pictures/" + home.getString(R.string.folder_name) + "/", 100);
        media.add("Pictures/" + home.getString(R.string.birthday_photo_string4) + "/", 200);
        // Only the two rows under the app's own folders should appear; the row under "Other" must
        // be left out.
        media.add("Pictures/Other/", 300);
        GalleryActivity shown = Robolectric.buildActivity(GalleryActivity.class, gallery).setup().get();
        RecyclerView grid = shown.findViewById(R.id.recycler_view);
        // The gallery loads in the background; this polls up to 200 times, 20 ms apart, until the
        // grid has items.
        for (int i = 0; i < 200 && (grid.getAdapter() == null || grid.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(2, grid.getAdapter().getItemCount());
    }

    @Test
    public void gamesQuizAndWebsiteOpenTheirLinks() {
        BirthdayFrameMainOptionActivity home = start();
        assertEquals(BirthdayFrameMainOptionActivity.gamezopUrl, tap(home, R.id.btn_games).getDataString());
        assertEquals(BirthdayFrameMainOptionActivity.thopQuizUrl, tap(home, R.id.btn_quiz).getDataString());
        Intent site = tap(home, R.id.ll_website);
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("https://site.example/home", site.getDataString());
    }

    @Test
    public void shareSendsTheStoreLinkAndRateOpensTheStore() {
        BirthdayFrameMainOptionActivity home = start();
        Intent chooser = tap(home, R.id.ll_share_app);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent is wrapped in a chooser; the actual text/plain send intent sits in its
        // EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=" + home.getPackageName()));

        home.findViewById(R.id.ll_rate_app).performClick();
        // Rating first asks in an alert dialog; the store opens only after the positive button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets the work posted by the button run, so the store intent has been started before it
        // is read.
        ShadowLooper.idleMainLooper();
        assertEquals("market://details?id=" + home.getPackageName(), shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void theAdLoadingDialogOutlivesARecreation() {
        AgeCalculatorActivityTest.CachedInterstitial.cache();
        ActivityController<BirthdayFrameMainOptionActivity> controller = launch();
        // The second tap is due for an interstitial, so the loading dialog shows first.
        tap(controller.get(), R.id.btn_age_calculator);
        // The first tap opens the calculator at once; the second is due for the ad and shows the
        // loading dialog.
        tap(controller.get(), R.id.btn_age_calculator);
        ShadowLooper.idleMainLooper();
        controller.recreate();
        // After recreation the dialog must come back from the fragment manager under its tag,
        // still showing.
        DialogFragment restored = (DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("loadingDialog");
        assertTrue(restored.getDialog().isShowing());
    }

    @Test
    public void backAsksBeforeLeaving() {
        BirthdayFrameMainOptionActivity home = start();
        home.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.btn_exit_no).performClick();
        assertFalse(exit.isShowing());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit_yes).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void theInterstitialDueOnTheSecondTapStillShowsWhenHomeWasPressedDuringTheWait() {
        AgeCalculatorActivityTest.CachedInterstitial ad = AgeCalculatorActivityTest.CachedInterstitial.cache();
        ActivityController<BirthdayFrameMainOptionActivity> controller = launch();
        BirthdayFrameMainOptionActivity home = controller.get();
        // First tap, no ad due; the tap after it is the one due for the interstitial.
        tap(home, R.id.btn_age_calculator);
        home.findViewById(R.id.btn_birthday_gifs).performClick();
        // Pause, saved state and stop together mimic pressing Home while the loading dialog waits.
        controller.pause().saveInstanceState(new Bundle()).stop();
        // 2500 ms covers the wait before the ad is shown.
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        assertEquals(1, ad.shows);
        // Dismissing the ad is what finally starts the screen that the second tap asked for.
        ad.callback.onAdDismissedFullScreenContent();
        assertEquals(HappyBirthdayGifsListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backWithAnInterstitialDueShowsNothingOnAHomeDestroyedDuringTheWait() {
        AgeCalculatorActivityTest.CachedInterstitial ad = AgeCalculatorActivityTest.CachedInterstitial.cache();
        ActivityController<BirthdayFrameMainOptionActivity> controller = launch();
        // Back with an ad cached also goes through the wait; destroying the screen during it must
        // stop the ad from showing.
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        assertEquals(0, ad.shows);
    }

    @Test
    public void aLastingNotificationRefusalLeadsToTheAppSettings() {
        // Built without the grants, so at startup the screen requests the notification permission.
        BirthdayFrameMainOptionActivity home = Robolectric.buildActivity(BirthdayFrameMainOptionActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions[0]);
        // Denied, and the system will not show a rationale any more.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});

        Dialog settings = ShadowDialog.getLatestDialog();
        assertEquals("Notification Permission", ((TextView) settings.findViewById(R.id.txt_header)).getText().toString());
        settings.findViewById(R.id.btn_positive).performClick();
        // The positive button opens this app's own details page in the system settings and closes
        // the dialog.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.getAction());
        assertEquals("package:" + home.getPackageName(), started.getDataString());
        assertFalse(settings.isShowing());
    }
}
