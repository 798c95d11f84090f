/*
 * Drives AgeCalculatorActivity through its views. The tests type dates and press calculate, pick
 * dates, share and close the result dialog, and exercise the ad slot and the interstitial that
 * options C and D control. calculate types both dates, clicks, and idles the main looper so posted
 * work has run before the asserts. setOptions installs a config parsed from JSON. clearConfig
 * resets that config and the cached interstitial after each test. CachedInterstitial stands in for
 * a loaded interstitial, so a test can count its shows and fire its dismissal itself.
 */
package happybirthday.aibirthdaycake.aibirthdayphoto.frame.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.gson.Gson;

import config.AppConfig;
import config.AppConfigProvider;
import filters.AdManager;
import happybirthday.aibirthdaycake.aibirthdayphoto.frame.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDatePickerDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AgeCalculatorActivityTest {
    /**
     * The config and AdManager.interstitialAd are static, so without this reset they would carry
     * into the next test.
     */
    @After
    public void clearConfig() {
        AppConfigProvider.setConfig(null);
        AdManager.interstitialAd = null;
    }

    private static AgeCalculatorActivity start() {
        return Robolectric.buildActivity(AgeCalculatorActivity.class).setup().get();
    }

    private static void calculate(Activity activity, String birth, String target) {
        ((TextView) activity.findViewById(R.id.birth_date_input)).setText(birth);
        ((TextView) activity.findViewById(R.id.target_date_input)).setText(target);
        activity.findViewById(R.id.calculate_button).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    static void setOptions(boolean c, boolean d) {
        // Options A, B and E are present but empty. Only the enabled flags of C and D vary, D's
        // text is native-unit, and the interstitial unit id is the value the last test looks for
        // in the log.
        AppConfigProvider.setConfig(new Gson().fromJson("{\"options\":{\"optionA\":{},\"optionB\":{},"
                + "\"optionC\":{\"enabled\":" + c + "},\"optionD\":{\"enabled\":" + d + ",\"text\":\"native-unit\"},\"optionE\":{}},"
                + "\"adConfig\":{\"interstitialConfig\":{\"adUnitId\":\"interstitial-unit\"}}}", AppConfig.class));
    }

    @Test
    public void calculateShowsAgeNextBirthdayAndFiveBirthdays() {
        AgeCalculatorActivity activity = start();
        // The target field starts as today's date in dd/MM/yyyy.
        assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new Date()),
                ((TextView) activity.findViewById(R.id.target_date_input)).getText().toString());

        calculate(activity, "20/05/2000", "10/03/2024");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // From 20/05/2000 to 10/03/2024, 23 whole years reach 20/05/2023 and 9 months reach
        // 20/02/2024. February 2024 has 29 days, so 9 days reach 01/03/2024 and 10 more reach
        // 10/03/2024, giving 19 days.
        assertEquals("23 9 19", text(dialog, R.id.years_text) + " " + text(dialog, R.id.months_text) + " " + text(dialog, R.id.days_text));
        // The next birthday, 20/05/2024, is 2 months and 10 days after 10/03/2024.
        assertEquals("2 10", text(dialog, R.id.next_birthday_months_text) + " " + text(dialog, R.id.next_birthday_days_text));
        // The listed birthdays start in the year after the target: 20 May 2025 is a Tuesday and 20
        // May 2029 is a Sunday.
        assertEquals("20 May 2025 Tuesday", text(dialog, R.id.birthday_date_1) + " " + text(dialog, R.id.birthday_weekday_1));
        assertEquals("20 May 2029 Sunday", text(dialog, R.id.birthday_date_5) + " " + text(dialog, R.id.birthday_weekday_5));

        // Both the months and the days borrow.
        calculate(activity, "25/12/1999", "05/01/2025");
        dialog = ShadowDialog.getLatestDialog();
        // From 25/12/1999 to 05/01/2025, 25 years reach 25/12/2024. No whole month fits before
        // 05/01/2025, and the 11 days run from 25 December to 5 January.
        assertEquals("25 0 11", text(dialog, R.id.years_text) + " " + text(dialog, R.id.months_text) + " " + text(dialog, R.id.days_text));
    }

    @Test
    public void wrongInputShowsTheErrorOrAToastAndClearEmptiesBoth() {
        AgeCalculatorActivity activity = start();
        TextView error = activity.findViewById(R.id.error_text);
        // An empty birth date shows the inline error instead of a toast.
        calculate(activity, "", "10/03/2024");
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("Both birthdate and target date must be filled.", error.getText().toString());

        // 30 February is refused as invalid, so the date must exist exactly as written.
        calculate(activity, "30/02/2001", "10/03/2024");
        assertEquals("Invalid birthdate. Please check the date format.", ShadowToast.getTextOfLatestToast());
        calculate(activity, "01/01/2999", "10/03/2024");
        assertEquals("Birthdate cannot be in the future.", ShadowToast.getTextOfLatestToast());
        calculate(activity, "10/03/2024", "20/05/2000");
        assertEquals("Target date cannot be before the birthdate.", ShadowToast.getTextOfLatestToast());
        // None of the wrong inputs opened a result dialog.
        assertNull(ShadowDialog.getLatestDialog());

        activity.findViewById(R.id.clear_button).performClick();
        assertEquals("", ((TextView) activity.findViewById(R.id.birth_date_input)).getText().toString());
        assertEquals("", ((TextView) activity.findViewById(R.id.target_date_input)).getText().toString());
        // Clear also hides the error, as GONE and not INVISIBLE.
        assertEquals(View.GONE, error.getVisibility());
    }

    @Test
    public void datePickersFillTheirFields() {
        AgeCalculatorActivity activity = start();
        activity.findViewById(R.id.birth_date_picker_button).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDatePickerDialog.getLatestDialog();
        // DatePicker months are zero-based, so 2 is March and the field reads 05/03/2001.
        picker.updateDate(2001, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("05/03/2001", ((TextView) activity.findViewById(R.id.birth_date_input)).getText().toString());

        activity.findViewById(R.id.target_date_picker_button).performClick();
        picker = (DatePickerDialog) ShadowDatePickerDialog.getLatestDialog();
        picker.updateDate(2024, 11, 31);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("31/12/2024", ((TextView) activity.findViewById(R.id.target_date_input)).getText().toString());

        // A target before 1950 is refused.
        activity.findViewById(R.id.target_date_picker_button).performClick();
        picker = (DatePickerDialog) ShadowDatePickerDialog.getLatestDialog();
        // A target of 1 January 1949 is refused with a toast, and the field keeps its previous
        // value.
        picker.updateDate(1949, 0, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Target date year must be 1950 or later.", ShadowToast.getTextOfLatestToast());
        assertEquals("31/12/2024", ((TextView) activity.findViewById(R.id.target_date_input)).getText().toString());
    }

    @Test
    public void shareSendsTheResultCardAsPngAndCloseDismisses() throws Exception {
        HappyBirthdayGifsListActivityTest.forgetFileProviderRoots();
        AgeCalculatorActivity activity = start();
        calculate(activity, "20/05/2000", "10/03/2024");
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.share_button).performClick();

        // The share writes the result card to shared_image.png in the external cache folder. A
        // non-empty file shows the image was written.
        File png = new File(activity.getExternalCacheDir(), "shared_image.png");
        assertTrue(png.length() > 0);
        Intent send = HappyBirthdayGifsListActivityTest.sharedThroughFileProvider(activity, "image/png", "shared_image.png");
        // The receiving app must be granted read access to the content URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        dialog.findViewById(R.id.close_button).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void adSlotIsClearedWithOptionDOffAndHiddenWhenTheAdFails() throws Exception {
        AgeCalculatorActivity activity = start();
        ShadowLooper.idleMainLooper();
        // With no config set, the shimmer is hidden and the container stays visible.
        assertEquals(View.GONE, activity.findViewById(R.id.shimmer_layout).getVisibility());
        // No request was made, so no failure hid the slot.
        View container = activity.findViewById(R.id.ad_container);
        assertEquals(View.VISIBLE, container.getVisibility());

        // Option C is off and option D is on; with D on, the screen requests an ad.
        setOptions(false, true);
        activity = start();
        container = activity.findViewById(R.id.ad_container);
        // The request runs on a thread of its own; the stand-in reports no fill on the main looper.
        for (int i = 0; i < 100 && container.getVisibility() == View.VISIBLE; i++) {
            // Waits up to 100 rounds of 20 ms for the failed request to hide the container.
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.shimmer_layout).getVisibility());
    }

    /** An interstitial that counts its shows and keeps the screen's callback. */
    static class CachedInterstitial extends InterstitialAd {
        /**
         * Kept so the test can call onAdDismissedFullScreenContent itself.
         */
        FullScreenContentCallback callback;
        int shows;

        /** Turns option C on and caches a new one in filters.AdManager. */
        static CachedInterstitial cache() {
            setOptions(true, false);
            CachedInterstitial ad = new CachedInterstitial();
            AdManager.interstitialAd = ad;
            return ad;
        }

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        @Override
        public void show(Activity activity) {
            // Only counts the call and shows nothing, so the test must fire the dismissal.
            shows++;
        }
    }

    @Test
    public void withOptionCALoadedInterstitialShowsFirstAndTheResultFollowsItsClose() {
        CachedInterstitial ad = CachedInterstitial.cache();
        AgeCalculatorActivity activity = start();
        calculate(activity, "20/05/2000", "10/03/2024");
        // No result dialog appears yet: with option C on and an interstitial cached, the ad is
        // shown first.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(1, ad.shows);

        // Dismissing the interstitial is what brings up the result dialog.
        ad.callback.onAdDismissedFullScreenContent();
        assertEquals("23", text(ShadowDialog.getLatestDialog(), R.id.years_text));
        // The next interstitial is requested with the configured unit.
        ShadowLooper.idleMainLooper();
        // The new request uses interstitial-unit from the config, and in this test run it ends in
        // a no-fill message logged under the tag TAG.
        assertTrue(ShadowLog.getLogsForTag("TAG").stream().anyMatch(l -> l.msg.equals("No fill for ad unit interstitial-unit")));
    }
}
