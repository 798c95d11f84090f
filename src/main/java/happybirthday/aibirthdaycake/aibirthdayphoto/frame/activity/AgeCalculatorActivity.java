/*
 * An age calculator screen: the user types or picks a birth date and a target date (the target
 * starts at today), and calculateAge validates both and computes the years, months and days
 * between them. Once an interstitial closes, a dialog shows that age, the time until the next
 * birthday, and the dates and weekdays of five later birthdays, and the dialog can be shared as a
 * PNG. The birthDate and targetDate calendars are shared by the pickers, the calculation and the
 * dialog, and hold whatever last set them. A native ad loads into a container behind a shimmer
 * placeholder, and either showAdView or AgeAdFailedListener ends that placeholder. onCreate
 * creates the calendars and the date format that the other methods read, so it must run before any
 * of them.
 */
package happybirthday.aibirthdaycake.aibirthdayphoto.frame.activity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;

import interstitial.InterstitialAdManager;
import interstitial.InterstitialCallback;

import happybirthday.aibirthdaycake.aibirthdayphoto.frame.R;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.vicmikhailau.maskededittext.MaskedEditText;

import java.util.Objects;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class AgeCalculatorActivity extends DialogActivity {
    private ShimmerFrameLayout shimmerLayout;
    private LinearLayout adContainer;
    private MaskedEditText birthDateInput;
    private MaskedEditText targetDateInput;
    private RelativeLayout calculateButton;
    private RelativeLayout clearButton;
    private ImageView birthDateButton, targetDateButton;
    private TextView errorText;
    private Calendar birthDate, targetDate;
    private SimpleDateFormat dateFormat;

    /**
     * These static accessors are package-private so that AgeAdFailedListener, in the same package,
     * can hide and empty these private views when an ad fails.
     */
    static LinearLayout getAdContainer(AgeCalculatorActivity activity) {
        return activity.adContainer;
    }

    static ShimmerFrameLayout getShimmerLayout(AgeCalculatorActivity activity) {
        return activity.shimmerLayout;
    }

    /**
     * Gregorian rule: 2000 and 2024 are leap years, while 1900 and 2023 are not.
     */
    private boolean isLeapYear(int year) {
        return (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0);
    }

    /**
     * Expects "dd/MM/yyyy": exactly 10 characters split into three numeric parts. The day is
     * checked against the month's length, with February's by the leap year rule. A non-numeric
     * part throws NumberFormatException, which the caller does not catch.
     */
    private boolean isValidDate(String date) {
        if (date.length() != 10) return false;

        // Only the number of parts is checked here; each part is then parsed as an integer.
        String[] parts = date.split("/");
        if (parts.length != 3) return false;

        int day = Integer.parseInt(parts[0]);
        int month = Integer.parseInt(parts[1]);
        int year = Integer.parseInt(parts[2]);

        // Check valid ranges for day and month
        if (month < 1 || month > 12 || day < 1 || day > 31) {
            return false;
        }
        // April, June, September and November have 30 days
        if (day == 31 && (month == 4 || month == 6 || month == 9 || month == 11)) {
            return false;
        }

        // Check for February specifically
        if (month == 2) {
            if (day > 29) {
                return false; // Invalid day for February
            }
            if (day == 29 && !isLeapYear(year)) {
                return false; // Invalid leap year date
            }
        }

        return true;
    }

    /**
     * Builds the native ad request: a loaded ad goes to buildAdView, a failure goes to
     * AgeAdFailedListener, and video starts with sound on. It is run on the background thread that
     * initViews starts.
     */
    private void loadNativeAd() {
        AdLoader.Builder builder = new AdLoader.Builder(this, getNativeAdUnitId(this));

        builder.forNativeAd(this::buildAdView);

        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(false)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        builder.withAdListener(new AgeAdFailedListener(this)).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Ends the placeholder and replaces whatever the container already holds, so only this ad view
     * remains in it.
     */
    private void showAdView(NativeAdView adView) {
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);

        adContainer.setVisibility(View.VISIBLE);
        adContainer.removeAllViews();
        adContainer.addView(adView);
    }

    /**
     * Inflates the ad layout and fills it through populateAdView. It then posts showAdView to the
     * container, so the swap from placeholder to ad runs on the UI thread.
     */
    private void buildAdView(NativeAd nativeAd) {
        NativeAdView adView = (NativeAdView) ((LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.native_ad_view, null);

        populateAdView(nativeAd, adView);

        adContainer.post(() -> showAdView(adView));
    }

    /**
     * DatePicker months are 0-based, as Calendar's are, so month passes through unchanged. The
     * formatted text is what calculateAge later reads back and parses.
     */
    private void setBirthDate(DatePicker view, int year, int month, int dayOfMonth) {
        birthDate.set(year, month, dayOfMonth);
        birthDateInput.setText(dateFormat.format(birthDate.getTime()));
    }

    /**
     * The picker opens on the date birthDate currently holds, which is the moment of onCreate
     * until a date is picked or calculated. No year limit applies here; a future birth date is
     * rejected only when calculating.
     */
    private void showBirthDatePicker(View v) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                (view, year, monthOfYear, dayOfMonth) ->
                        setBirthDate(view, year, monthOfYear, dayOfMonth),
                birthDate.get(Calendar.YEAR), birthDate.get(Calendar.MONTH), birthDate.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    /**
     * A year before 1950 is refused with a toast and leaves both targetDate and the text
     * unchanged. Typed target dates get the same limit in calculateAge.
     */
    private void setTargetDate(DatePicker view, int year, int month, int dayOfMonth) {
        if (year >= 1950) {
            targetDate.set(year, month, dayOfMonth);
            targetDateInput.setText(dateFormat.format(targetDate.getTime()));
        } else {
            Toast.makeText(this, "Target date year must be 1950 or later.", Toast.LENGTH_SHORT).show();
        }
    }

    private void showTargetDatePicker(View v) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                (view, year, monthOfYear, dayOfMonth) ->
                        setTargetDate(view, year, monthOfYear, dayOfMonth),
                targetDate.get(Calendar.YEAR), targetDate.get(Calendar.MONTH), targetDate.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    /**
     * Reads both masked fields, reformats and validates them, and stores them in birthDate and
     * targetDate before computing the difference. Empty fields show errorText; every other
     * rejection shows a toast and returns before any result.
     */
    private void calculateAge(View v) {
        String birthDateStr = birthDateInput.getUnMaskedText();
        String targetDateStr = targetDateInput.getUnMaskedText();

        if(!birthDateStr.isEmpty() && !targetDateStr.isEmpty()) {
            if (!birthDateStr.isEmpty()) {
                try {
                    // Inserts the slashes, so "20052000" becomes "20/05/2000". Text of any other
                    // length goes to isValidDate unchanged and fails unless it is 10 characters.
                    if (birthDateStr.length() == 8) {
                        birthDateStr = birthDateStr.substring(0, 2) + "/" + birthDateStr.substring(2, 4) + "/" + birthDateStr.substring(4);
                    }
                    if (!isValidDate(birthDateStr)) {
                        Toast.makeText(this, "Invalid birthdate. Please check the date format.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Date birth = dateFormat.parse(birthDateStr);
                    if (birth != null) {
                        // birthDate is overwritten here, before the target is checked, so a later
                        // rejection still leaves it holding the typed birth date.
                        birthDate.setTime(birth);
                        Calendar today = Calendar.getInstance();
                        // The parsed date sits at midnight while today carries the current time,
                        // so a birth date of today is accepted.
                        if (birthDate.after(today)) {
                            Toast.makeText(this, "Birthdate cannot be in the future.", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (!targetDateStr.isEmpty()) {
                            if (targetDateStr.length() == 8) {
                                targetDateStr = targetDateStr.substring(0, 2) + "/" + targetDateStr.substring(2, 4) + "/" + targetDateStr.substring(4);
                            }
                            if (!isValidDate(targetDateStr)) {
                                Toast.makeText(this, "Invalid target date. Please check the date format.", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            Date target = dateFormat.parse(targetDateStr);
                            if (target != null) {
                                targetDate.setTime(target);
                                Calendar minTargetDate = Calendar.getInstance();
                                // Cleared to midnight, as parsed dates are, so 01/01/1950 itself
                                // is accepted.
                                minTargetDate.clear();
                                minTargetDate.set(1950, Calendar.JANUARY, 1);
                                if (target.before(minTargetDate.getTime())) {
                                    Toast.makeText(this, "Target date cannot be before 01/01/1950.", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // Equal dates pass this check and give 0 years, 0 months and 0
                                // days.
                                if (targetDate.before(birthDate)) {
                                    Toast.makeText(this, "Target date cannot be before the birthdate.", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                        }

                        // Takes raw field-by-field differences. For example, birth 20/05/2000 and
                        // target 10/03/2024 give 24 years, 2 - 4 = -2 months and 10 - 20 = -10
                        // days; Calendar's 0-based months cancel out in the subtraction.
                        int years = targetDate.get(Calendar.YEAR) - birthDate.get(Calendar.YEAR);
                        int months = targetDate.get(Calendar.MONTH) - birthDate.get(Calendar.MONTH);
                        int days = targetDate.get(Calendar.DAY_OF_MONTH) - birthDate.get(Calendar.DAY_OF_MONTH);

                        // Adjust for negative months or days
                        if (months < 0) {
                            years--;
                            months += 12;
                        }

                        // Borrows a month, then recomputes days from the birth date moved forward
                        // by the borrowed years and months. If the result is still negative, it
                        // adds the length of that moved date's month. Continuing the example: 9
                        // months and 23 years after 20/05/2000 is 20/02/2024, giving 10 - 20 = -10.
                        // February 2024 has 29 days, so the result is 19 days.
                        if (days < 0) {
                            months--;
                            if (months < 0) {
                                years--;
                                months = 11;
                            }
                            Calendar tempDate = (Calendar) birthDate.clone();
                            tempDate.add(Calendar.MONTH, months);
                            tempDate.add(Calendar.YEAR, years);
                            days = targetDate.get(Calendar.DAY_OF_MONTH) - tempDate.get(Calendar.DAY_OF_MONTH);
                            if (days < 0) {
                                days += tempDate.getActualMaximum(Calendar.DAY_OF_MONTH);
                            }
                        }

                        // Show result dialog after ad
                        showInterstitialAndResult(years, months, days, birthDate);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Only the empty-field case uses errorText; showInterstitialAndResult hides it again
            // when a calculation succeeds.
            errorText.setText("Both birthdate and target date must be filled.");
            errorText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears both fields, target included, so calculating straight afterwards shows the
     * empty-field error until dates are entered again.
     */
    private void clearInputs(View v) {
        birthDateInput.setText("");
        targetDateInput.setText("");
        errorText.setVisibility(View.GONE);
    }

    /**
     * The populate helpers run as posted tasks from populateAdView, and only for assets the ad
     * supplies; each makes its view visible and sets its content.
     */
    private static void populateHeadline(NativeAdView nativeAdView, NativeAd nativeAd) {
        Objects.requireNonNull(nativeAdView.getHeadlineView()).setVisibility(View.VISIBLE);
        ((TextView) Objects.requireNonNull(nativeAdView.getHeadlineView())).setText(nativeAd.getHeadline());
    }

    private static void populateBody(NativeAdView nativeAdView, NativeAd nativeAd) {
        Objects.requireNonNull(nativeAdView.getBodyView()).setVisibility(View.VISIBLE);
        ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
    }

    private static void populateCallToAction(NativeAdView nativeAdView, NativeAd nativeAd) {
        Objects.requireNonNull(nativeAdView.getCallToActionView()).setVisibility(View.VISIBLE);
        ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
    }

    private static void populateIcon(NativeAdView nativeAdView, NativeAd nativeAd) {
        nativeAdView.getIconView().setVisibility(View.VISIBLE);
        ((ImageView) Objects.requireNonNull(nativeAdView.getIconView())).setImageDrawable(nativeAd.getIcon().getDrawable());
    }

    /**
     * getStarRating returns a Double, which is narrowed to float for the RatingBar.
     */
    private static void populateStarRating(NativeAdView nativeAdView, NativeAd nativeAd) {
        ((RatingBar) Objects.requireNonNull(nativeAdView.getStarRatingView())).setRating(nativeAd.getStarRating().floatValue());
        nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
    }

    /**
     * Attaches the ad to its view, after populateAdView has registered the asset views on it.
     */
    private static void bindNativeAd(NativeAdView nativeAdView, NativeAd nativeAd) {
        nativeAdView.setNativeAd(nativeAd);
    }

    /**
     * The clicked view is not used; the parameter only matches the click listener's shape.
     */
    private static void dismissDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * The PNG is written to a fixed name in the external cache, so each share overwrites the
     * previous one. If writing the file fails, nothing is shared and the user is told.
     */
    private void shareResultImage(Dialog dialog, View v) {
        // Capture the dialog's content as a bitmap for sharing
        View rootView = dialog.findViewById(R.id.result_card);
        // The drawing cache is switched on just long enough to read the card's pixels, then
        // switched off again.
        rootView.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(rootView.getDrawingCache());
        rootView.setDrawingCacheEnabled(false);

        // Save bitmap to a file
        File imageFile = new File(getExternalCacheDir(), "shared_image.png");
        // Try-with-resources closes the stream even when compress or flush throws.
        try (FileOutputStream fos = new FileOutputStream(imageFile)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Could not save the image to share.", Toast.LENGTH_SHORT).show();
            return;
        }

        // Create share intent
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        File shareFilePath = new File(getExternalCacheDir(), "shared_image.png");
        // The authority must match a FileProvider declared for this app that covers the external
        // cache directory; otherwise getUriForFile throws IllegalArgumentException.
        Uri fileUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", shareFilePath);
        shareIntent.setDataAndType(fileUri, "image/png");
        // Lets the app picked in the chooser read the content URI without needing storage
        // permission.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
        shareIntent.putExtra(Intent.EXTRA_TEXT,
                "Hey!\n"+
                        "Try This app '"+"' at\n"+
                        "https://play.google.com/store/apps/details?id=" +
                        getApplicationContext().getPackageName() + "\n"+
                        "Age calculation shared with you..\n");
        startActivity(Intent.createChooser(shareIntent, "Share Image"));
    }

    /**
     * Formats with dateFormat, so it must run after onCreate assigns it. Only the text is set
     * here; targetDate itself is filled from this text when the user calculates.
     */
    private void setTargetToToday() {
        Calendar today = Calendar.getInstance();
        String todayDate = dateFormat.format(today.getTime());
        targetDateInput.setText(todayDate);
    }

    /**
     * Fills the result dialog. birthDate is the calendar that calculateAge passes in, while
     * targetDate is read from the field that calculateAge has just set.
     */
    private void showResultDialog(int years, int months, int days, Calendar birthDate) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_age_result);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(true);

        TextView yearsText = dialog.findViewById(R.id.years_text);
        TextView monthsText = dialog.findViewById(R.id.months_text);
        TextView daysText = dialog.findViewById(R.id.days_text);

        yearsText.setText(years+"");
        monthsText.setText(months+"");
        daysText.setText(days+"");

        // Display next upcoming birthday age and calculate months and days
        Calendar upcomingBirthday = (Calendar) birthDate.clone();
        upcomingBirthday.set(Calendar.YEAR, targetDate.get(Calendar.YEAR));

        if (upcomingBirthday.before(targetDate)) {
            upcomingBirthday.add(Calendar.YEAR, 1);
        }

        // For example, birth 20/05/2000 with target 25/06/2024: the birthday 20/05/2024 has
        // passed, so 20/05/2025 is used, giving months 4 - 5 = -1 and days 20 - 25 = -5.
        int monthsUntilBirthday = upcomingBirthday.get(Calendar.MONTH) - targetDate.get(Calendar.MONTH);
        int daysUntilBirthday = upcomingBirthday.get(Calendar.DAY_OF_MONTH) - targetDate.get(Calendar.DAY_OF_MONTH);

        // Borrows the length of the month before the birthday. April 2025 has 30 days, so the
        // example becomes -5 + 30 = 25 days and -2 months.
        if (daysUntilBirthday < 0) {
            monthsUntilBirthday--;
            Calendar tempDate = (Calendar) upcomingBirthday.clone();
            tempDate.add(Calendar.MONTH, -1);
            daysUntilBirthday += tempDate.getActualMaximum(Calendar.DAY_OF_MONTH);
        }

        // Wraps a month count that crossed the year end, so the example's -2 becomes 10, giving 10
        // months and 25 days.
        if (monthsUntilBirthday < 0) {
            monthsUntilBirthday += 12;
        }

        // Update the dialog with upcoming birthday info
        TextView upcomingMonthsText = dialog.findViewById(R.id.next_birthday_months_text);
        TextView upcomingDaysText = dialog.findViewById(R.id.next_birthday_days_text);
        upcomingMonthsText.setText(monthsUntilBirthday+"");
        upcomingDaysText.setText(daysUntilBirthday+"");

        // Milestone ages
        TextView milestone1 = dialog.findViewById(R.id.birthday_date_1);
        TextView milestone2 = dialog.findViewById(R.id.birthday_date_2);
        TextView milestone3 = dialog.findViewById(R.id.birthday_date_3);
        TextView milestone4 = dialog.findViewById(R.id.birthday_date_4);
        TextView milestone5 = dialog.findViewById(R.id.birthday_date_5);

        TextView day1 = dialog.findViewById(R.id.birthday_weekday_1);
        TextView day2 = dialog.findViewById(R.id.birthday_weekday_2);
        TextView day3 = dialog.findViewById(R.id.birthday_weekday_3);
        TextView day4 = dialog.findViewById(R.id.birthday_weekday_4);
        TextView day5 = dialog.findViewById(R.id.birthday_weekday_5);

        // Milestones are the birthday in each of the five years after the target year, whether or
        // not this year's birthday has passed. Both the date and the weekday name use the device
        // locale.
        for (int i = 1; i <= 5; i++) {
            Calendar milestoneDate = (Calendar) birthDate.clone();
            milestoneDate.set(Calendar.YEAR, targetDate.get(Calendar.YEAR) + i);
            String milestoneFormatted = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(milestoneDate.getTime());
            String dayOfWeek = new SimpleDateFormat("EEEE", Locale.getDefault()).format(milestoneDate.getTime());
            if(i == 1){
                milestone1.setText(milestoneFormatted);
                day1.setText(dayOfWeek);
            }else if(i == 2){
                milestone2.setText(milestoneFormatted);
                day2.setText(dayOfWeek);
            }else if(i == 3){
                milestone3.setText(milestoneFormatted);
                day3.setText(dayOfWeek);
            }else if(i == 4){
                milestone4.setText(milestoneFormatted);
                day4.setText(dayOfWeek);
            }else if(i == 5){
                milestone5.setText(milestoneFormatted);
                day5.setText(dayOfWeek);
            }
        }

        // Close button
        RelativeLayout closeButton = dialog.findViewById(R.id.close_button);
        closeButton.setOnClickListener(v -> dismissDialog(dialog, v));

        // Share button
        RelativeLayout shareButton = dialog.findViewById(R.id.share_button);
        shareButton.setOnClickListener(v -> shareResultImage(dialog, v));

        dialog.show();
    }

    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_age_calculation);
        // The input views are looked up before anything else reads them.
        birthDateInput = findViewById(R.id.birth_date_input);
        targetDateInput = findViewById(R.id.target_date_input);
        calculateButton = findViewById(R.id.calculate_button);
        clearButton = findViewById(R.id.clear_button);
        birthDateButton = findViewById(R.id.birth_date_picker_button);
        targetDateButton = findViewById(R.id.target_date_picker_button);
        errorText = findViewById(R.id.error_text);

        initViews();

        // Initialize Calendars
        birthDate = Calendar.getInstance();
        targetDate = Calendar.getInstance();

        // Initialize DateFormat
        dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        // Must come after dateFormat is assigned. The calendars are also created before the
        // listeners below are attached, since every picker and the calculation read them.
        setTargetToToday();

        // Set click listeners using lambda expressions
        birthDateButton.setOnClickListener(v -> showBirthDatePicker(v));

        targetDateButton.setOnClickListener(v -> showTargetDatePicker(v));

        calculateButton.setOnClickListener(v -> calculateAge(v));
        clearButton.setOnClickListener(v -> clearInputs(v));
    }

    /**
     * Shows the shimmer placeholder, then either loads a native ad on a new thread when
     * isOptionD() returns true, or hides the placeholder at once and leaves the container empty.
     */
    void initViews() {
        shimmerLayout = findViewById(R.id.shimmer_layout);
        adContainer = findViewById(R.id.ad_container);

        shimmerLayout.setVisibility(View.VISIBLE);
        shimmerLayout.startShimmer();

        if (isOptionD()) {
            new Thread(() -> loadNativeAd()).start();
        } else {
            shimmerLayout.stopShimmer();
            shimmerLayout.setVisibility(View.GONE);
            adContainer.removeAllViews();
        }
    }

    /**
     * Registers each asset view on the ad view and sets the media content. Then, for each text,
     * icon and rating asset, it hides the view when the ad lacks that asset, or else posts the
     * matching populate helper. Objects.requireNonNull throws NullPointerException if the layout
     * lacks one of these views or the ad has no media content.
     */
    public void populateAdView(NativeAd nativeAd, NativeAdView adView) {
        adView.setMediaView(adView.findViewById(R.id.ad_media));

        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));

        Objects.requireNonNull(adView.getMediaView()).setMediaContent(Objects.requireNonNull(nativeAd.getMediaContent()));

        if (nativeAd.getHeadline() == null) {
            Objects.requireNonNull(adView.getHeadlineView()).setVisibility(View.GONE);
        } else {
            Objects.requireNonNull(adView.getHeadlineView()).post(() -> populateHeadline(adView, nativeAd));
        }


        if (nativeAd.getBody() == null) {
            Objects.requireNonNull(adView.getBodyView()).setVisibility(View.GONE);
        } else {
            Objects.requireNonNull(adView.getBodyView()).post(() -> populateBody(adView, nativeAd));
        }

        if (nativeAd.getCallToAction() == null) {
            Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.GONE);
        } else {
            Objects.requireNonNull(adView.getCallToActionView()).post(() -> populateCallToAction(adView, nativeAd));
        }

        if (nativeAd.getIcon() == null) {
            Objects.requireNonNull(adView.getIconView()).setVisibility(View.GONE);
        } else {
            Objects.requireNonNull(adView.getIconView()).post(() -> populateIcon(adView, nativeAd));
        }

        if (nativeAd.getStarRating() == null) {
            Objects.requireNonNull(adView.getStarRatingView()).setVisibility(View.GONE);
        } else {
            Objects.requireNonNull(adView.getStarRatingView()).post(() -> populateStarRating(adView, nativeAd));
        }

        // Posted only after every asset view above has been registered on adView.
        adView.post(() -> bindNativeAd(adView, nativeAd));

        VideoController vc = Objects.requireNonNull(nativeAd.getMediaContent()).getVideoController();

        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });
        }
    }

    /**
     * Hides errorText, then asks the interstitial manager to show an ad. The age values are held
     * by the callback, and the result dialog is opened only from onAdClosed.
     */
    void showInterstitialAndResult(int years, int months, int days, Calendar birthDate) {
        errorText.setVisibility(View.GONE);
        InterstitialAdManager.getInstance().showInterstitial(this, new InterstitialCallback() {
            @Override
            public void onAdClosed() {
                // Show result dialog after ad
                showResultDialog(years, months, days, birthDate);
            }

            @Override
            public void onAdFailedToShow() {
                // Optionally handle failure to show ad
            }
        });
    }
}
