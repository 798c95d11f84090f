/*
 * Serves as the app's main menu. Each button opens another screen, a browser tab, a share sheet, a
 * rate prompt or a website. Most screen launches go through showAdBeforeLaunch, which on every
 * second call may show a cached interstitial after a 2.5-second loading dialog. On creation it
 * sets up the loading helper and a main-looper Handler, wires the buttons, asks for the
 * notification permission on API 33 and above, and starts a native ad load into the screen's
 * placeholder. Back presses follow the same interstitial path and end in an exit dialog that
 * carries its own banner ad. The interstitial lives in the static AdManager.interstitialAd field,
 * which this class clears once the ad is shown and refills after it is closed.
 */
package happybirthday.aibirthdaycake.aibirthdayphoto.frame.activity;

import filters.AdManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import happybirthday.aibirthdaycake.aibirthdayphoto.frame.R;

import app.sticker.TransparentDialogFragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import happybirthday.aibirthdaycake.aibirthdayphoto.frame.autoEraserFrame.AiBirthdayFrameListOnlineActivity;

import image.savedgallery.ui.GalleryActivity;

import java.util.Objects;

/**
 * isOptionB, isOptionC, isOptionD, isActivityReady, isActivityUsable, dismissDialog and
 * getBannerAdUnitId are called unqualified and not declared here, so they come from DialogActivity
 * or its supertypes.
 */
public class BirthdayFrameMainOptionActivity extends DialogActivity {


    /**
     * Holds the dialog on screen so its own buttons can dismiss it; they set the field back to
     * null after dismissing.
     */
    androidx.appcompat.app.AlertDialog notificationPermissionDialog;
    androidx.appcompat.app.AlertDialog settingsPermissionDialog;
    /**
     * Replaced by a new dialog on each showExitDialog call. The exit dialog's buttons read this
     * field when clicked, so they act on the latest dialog.
     */
    private androidx.appcompat.app.AlertDialog exitDialog;

    /**
     * Public, static and not final, so other code can replace these URLs before the games or quiz
     * buttons pass them to openUrl.
     */
    public static String gamezopUrl = "https://www.gamezop.com/?id=YOUR_PARTNER_ID";
    public static String thopQuizUrl = "https://playYOUR_PARTNER_ID.thopquiz.com/start";


    /**
     * True on devices below API 33. Otherwise it holds the result of the last permission request.
     * This class only writes it.
     */
    private boolean notificationGranted = false;
    private ActivityResultLauncher<String> permissionLauncher;

    LinearLayout shareAppLayout, rateAppLayout, siteLayout;

    private LinearLayout nativeAdContainer;
    private ShimmerFrameLayout shimmerLayout;



    /**
     * One loading dialog instance, shared by screen launches and the back button, shown for the
     * 2.5 s before an interstitial.
     */
    private TransparentDialogFragment adLoadingHelper;
    /**
     * Bound to the main looper, so the delayed interstitial code runs on the UI thread and can
     * touch views and show the ad.
     */
    private Handler handler;
    /**
     * Counts calls to showAdBeforeLaunch from every launch button together. With adShowInterval 2,
     * only even counts try the interstitial.
     */
    private int clickCount = 0;
    private final int adShowInterval = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_birthday_frame_main_option);

        adLoadingHelper = TransparentDialogFragment.newInstance(false).setContext(this);
        handler = new Handler(Looper.getMainLooper());



        shareAppLayout = findViewById(R.id.ll_share_app);
        rateAppLayout = findViewById(R.id.ll_rate_app);
        siteLayout = findViewById(R.id.ll_website);


        //  HappyBirthdayTemplateTypeListActivity
        findViewById(R.id.btn_birthday_templates).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // From API 30 (R) on, no storage check is made and the screen opens straight
                // through the ad path.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Intent intent = new Intent(BirthdayFrameMainOptionActivity.this, HappyBirthdayTemplateTypeListActivity.class);
                    showAdBeforeLaunch(intent);
                }
                else {
                    int readStorage = ContextCompat.checkSelfPermission(BirthdayFrameMainOptionActivity.this, android.Manifest.permission.READ_EXTERNAL_STORAGE);
                    int writeStorage = ContextCompat.checkSelfPermission(BirthdayFrameMainOptionActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);

                    // If either permission is missing, both are requested with code 123 and this
                    // tap opens no screen. Only a tap made with both already granted reaches
                    // showAdBeforeLaunch.
                    if (writeStorage != PackageManager.PERMISSION_GRANTED || readStorage != PackageManager.PERMISSION_GRANTED) {
                        String[] PERMISSIONS = {
                                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        };

                        requestPermissions(PERMISSIONS, 123);
                    } else {
                        Intent intent = new Intent(BirthdayFrameMainOptionActivity.this, HappyBirthdayTemplateTypeListActivity.class);
                        showAdBeforeLaunch(intent);
                    }
                }

            }
        });

        //  AiBirthdayFrameListOnlineActivity
        findViewById(R.id.btn_ai_frames).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same gate as the templates button: API 30 and above skips the storage check,
                // while older devices need both read and write granted before the launch.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Intent intent = new Intent(BirthdayFrameMainOptionActivity.this, AiBirthdayFrameListOnlineActivity.class);
                    showAdBeforeLaunch(intent);
                } else {

                    int readStorage = ContextCompat.checkSelfPermission(BirthdayFrameMainOptionActivity.this, android.Manifest.permission.READ_EXTERNAL_STORAGE);
                    int writeStorage = ContextCompat.checkSelfPermission(BirthdayFrameMainOptionActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);

                    if (writeStorage != PackageManager.PERMISSION_GRANTED || readStorage != PackageManager.PERMISSION_GRANTED) {
                        String[] PERMISSIONS = {
                                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        };

                        requestPermissions(PERMISSIONS, 123);
                    } else {

                        Intent intent = new Intent(BirthdayFrameMainOptionActivity.this, AiBirthdayFrameListOnlineActivity.class);
                        showAdBeforeLaunch(intent);


                    }

                }
            }


        });

        // Runs during onCreate, which lets the launcher be registered before the activity starts,
        // as registerForActivityResult requires.
        requestNotificationPermission();

        setupClickListeners();
        initNativeAd();


    }


    void requestNotificationPermission() {
        // The null check keeps a single registration if this method is called again.
        if (permissionLauncher == null) {
            permissionLauncher = registerForActivityResult(
                    new ActivityResultContracts.RequestPermission(),
                    this::onNotificationPermissionResult
            );
        }

        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU). When it is
        // already granted, nothing is launched and notificationGranted keeps its last value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            }
        } else {
            notificationGranted = true;
        }
    }

    private void onNotificationPermissionResult(Boolean isGranted) {
        notificationGranted = isGranted;

        // A refusal picks one of two dialogs. The rationale flag decides whether the system prompt
        // can still be shown or only the settings screen can grant the permission.
        if (!isGranted && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                // User denied but can show dialog again
                showNotificationDialog();
            } else {
                // "Don't ask again" selected
                showSettingsDialog();
            }
        }
    }

    public void showNotificationDialog() {

        // The dialog is built and shown only when isActivityReady(this) returns true. Otherwise
        // the call does nothing.
        if (isActivityReady(this)) {
            notificationPermissionDialog = createNotificationAlertDialog();
            notificationPermissionDialog.show();
        }
    }

    public void showSettingsDialog() {

        if (isActivityReady(this)) {
            settingsPermissionDialog = createSettingsDialog();
            settingsPermissionDialog.show();
        }
    }


    /**
     * Example: the first call makes clickCount 1, and 1 % 2 is 1, so the intent starts at once.
     * The second call makes it 2, and 2 % 2 is 0, so the ad path is tried.
     */
    private void showAdBeforeLaunch(Intent intent) {
        clickCount++;
        if ((clickCount % adShowInterval) == 0) {

            // With no cached interstitial, or when isOptionC() is false, the intent starts at
            // once. The counter has still been advanced either way.
            if (AdManager.interstitialAd != null && isOptionC()) {

                adLoadingHelper.show(getSupportFragmentManager(), "loadingDialog");

                // The intent is not started here. Every outcome of the ad, whether closed or
                // failed to show, starts it from the callback.
                handler.postDelayed(() -> {
                    showInterstitialAndLaunch(intent);
                }, 2500);

            }else{
                startActivity(intent);
            }

        } else {
            startActivity(intent);
        }
    }

    /**
     * Runs on the main thread 2.5 s after the tap. It assumes AdManager.interstitialAd is still
     * set, since it was checked before the delay.
     */
    private void showInterstitialAndLaunch(Intent intent) {

        // The loading dialog is dismissed before the ad is shown, so it is not left behind the
        // full-screen ad. This runs 2.5 s after the tap, by which time state may have been saved.
        adLoadingHelper.dismissAllowingStateLoss();

        AdManager.interstitialAd.show(BirthdayFrameMainOptionActivity.this);

        // The callback is attached right after show on the same thread, so it is in place before
        // the ad's callbacks arrive.
        AdManager.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Ad dismissed fullscreen
                AdManager.loadInterstitial(BirthdayFrameMainOptionActivity.this);

                // The next screen opens only after the user closes the ad, so the ad never covers
                // the new screen.
                startActivity(intent);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                startActivity(intent);

            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Clearing the shared field stops the same interstitial from being shown twice. A
                // new one is requested when this one is closed.
                AdManager.interstitialAd = null;
                Log.d("TAG", "The ad was shown.");
            }
        });
    }


    /**
     * Wires the remaining buttons and rows. shareAppLayout, rateAppLayout and siteLayout must
     * already be found in onCreate, which happens before this call.
     */
    void setupClickListeners() {

        Log.d("CCC", "applyListener() called");


        findViewById(R.id.btn_gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Shows the images saved in the "Pictures/" + app_saved_folder folder.
                Intent intent = GalleryActivity.createIntent(getApplicationContext(),
                        Environment.DIRECTORY_PICTURES + "/" + getString(R.string.app_saved_folder),
                        null,
                        getString(R.string.gallery_title));

                // Counts toward the shared clickCount, so taps on different buttons share one
                // every-second-launch ad rhythm.
                showAdBeforeLaunch(intent);

            }
        });


        findViewById(R.id.btn_games).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens in a custom tab rather than a screen of this app, so it skips the ad
                // counter.
                openUrl(gamezopUrl);
            }
        });

        findViewById(R.id.btn_quiz).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUrl(thopQuizUrl);
            }
        });

        findViewById(R.id.btn_age_calculator).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getApplicationContext(), AgeCalculatorActivity.class);

                showAdBeforeLaunch(intent);
            }
        });

        findViewById(R.id.btn_birthday_gifs).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                Intent intent = new Intent(getApplicationContext(), HappyBirthdayGifsListActivity.class);

                showAdBeforeLaunch(intent);

            }
        });


        findViewById(R.id.btn_birthday_alarm).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                Intent intent = new Intent(getApplicationContext(), BirthdayAlarmActivity.class);

                showAdBeforeLaunch(intent);

            }
        });


        shareAppLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Log.d("CCC", "ll_share_app CLick() called");


                // Plain-text share of a store link built from this app's package name. The chooser
                // lets the user pick the target app every time.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                String shareBody = "Download this photo Frame to decorate your photos" +
                        " \n https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Photo Frame");
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(shareIntent, "Share via"));
            }
        });


        rateAppLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Log.d("CCC", "ll_rate_app CLick() called");

                AlertDialog.Builder builder1 = new AlertDialog.Builder(BirthdayFrameMainOptionActivity.this);
                builder1.setMessage("If You Enjoy playing this app, Would you mind taking a moment to rate it? it won't take more than a minute." +
                        "Thanks for your Support!");
                builder1.setPositiveButton(
                        "RATE IT NOW",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // The market URI names this app by package.
                                // FLAG_ACTIVITY_NO_HISTORY keeps the store screen out of the back
                                // stack once the user leaves it.
                                Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
                                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                                startActivity(goToMarket);
                            }
                        });

                builder1.setNegativeButton(
                        "NO,THANKS",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });

                AlertDialog alert11 = builder1.create();
                alert11.show();

            }
        });

        siteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands the site to whichever app handles ACTION_VIEW for web URIs. It does not
                // use a custom tab like openUrl.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse("https://site.example/home"));
                startActivity(browserIntent);
            }
        });


    }

    /**
     * Does not call super, so back never closes the screen by itself. The activity finishes only
     * from the exit dialog's yes button.
     */
    @Override
    public void onBackPressed() {


        // Same gate as showAdBeforeLaunch but with no click counter. Every back press tries the
        // interstitial when one is cached and isOptionC() is true.
        if (AdManager.interstitialAd != null && isOptionC()) {
            adLoadingHelper.show(getSupportFragmentManager(), "loadingDialog");

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {


                        // Dismissed with state loss allowed, because 2.5 s after the press the
                        // activity's state may already be saved.
                        if (adLoadingHelper != null) {
                            adLoadingHelper.dismissAllowingStateLoss();
                        }

                        // Relies on the ad checked before the delay still being in
                        // AdManager.interstitialAd when this runs.
                        AdManager.interstitialAd.show(BirthdayFrameMainOptionActivity.this);

                        AdManager.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Ad dismissed fullscreen content.
                                showExitDialog();

                                AdManager.loadInterstitial(BirthdayFrameMainOptionActivity.this);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Ad failed to show.
                                showExitDialog();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {

                                // Cleared as soon as the ad is on screen, so a second back press
                                // during the ad cannot show it again.
                                AdManager.interstitialAd = null;

                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    }
                }, 2500);

        } else {
            showExitDialog();
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A launch or back press still waiting out its 2.5 s does not act on a destroyed screen.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Each call builds a new dialog with a new banner request instead of reusing the last one.
     */
    void showExitDialog() {
        exitDialog = createExitDialog();
        exitDialog.show();
    }


    androidx.appcompat.app.AlertDialog createExitDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_exit, null, false);
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setView(dialogView);

        // The banner is requested into the inflated layout before the dialog is created. Its
        // placeholder can fill while the dialog is already visible.
        loadBannerAd(dialogView);


        View btnPositive = dialogView.findViewById(R.id.btn_exit_yes);

        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the exitDialog field at click time, which showExitDialog has set by then to
                // the dialog that was just built.
                dismissDialog(exitDialog);
                finish();
            }
        });

        View btnNo = dialogView.findViewById(R.id.btn_exit_no);

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog(exitDialog);
            }
        });


        return builder.create();
    }

    /**
     * Builds, but does not show, a rationale dialog on the shared permission layout. The caller
     * stores the result in notificationPermissionDialog, which both buttons use to dismiss it.
     */
    androidx.appcompat.app.AlertDialog createNotificationAlertDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this, R.style.CustomDialog);
        LayoutInflater layoutInflater = getLayoutInflater();
        View dialogView = layoutInflater.inflate(R.layout.dialog_permission, null);

        builder.setView(dialogView);
        builder.setCancelable(true);

        androidx.appcompat.app.AlertDialog dialog = builder.create();
        // Requested on the created dialog before it is shown, since window features can no longer
        // be set once the dialog's content exists.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        final TextView header = dialogView.findViewById(R.id.txt_header);
        final TextView txt_message = dialogView.findViewById(R.id.txt_message);
        View btnPositive = dialogView.findViewById(R.id.btn_positive);
        View btnNo = dialogView.findViewById(R.id.btn_negative);

        header.setText("Alert");
        txt_message.setText("Notification permission is required, to show notification");

        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                    // Asks the system again through the launcher from
                    // requestNotificationPermission. Its result comes back to
                    // onNotificationPermissionResult, which can open this dialog again on another
                    // refusal.
                    permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
                }

                // The dismiss only runs while the activity is usable and the stored dialog is
                // still showing, and it clears the field afterwards.
                if (isActivityUsable(BirthdayFrameMainOptionActivity.this)
                        && notificationPermissionDialog != null && notificationPermissionDialog.isShowing()) {
                    notificationPermissionDialog.dismiss();
                    notificationPermissionDialog = null;
                }




            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (isActivityUsable(BirthdayFrameMainOptionActivity.this)
                        && notificationPermissionDialog != null && notificationPermissionDialog.isShowing()) {
                    notificationPermissionDialog.dismiss();
                    notificationPermissionDialog = null;
                }

            }
        });

        // Makes the window see-through so only the custom layout's own background shows.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return dialog;
    }

    /**
     * Same layout and dismiss handling as the rationale dialog. The positive button leads to
     * system settings instead of the permission prompt, for users who can no longer be asked
     * directly.
     */
    androidx.appcompat.app.AlertDialog createSettingsDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this, R.style.CustomDialog);
        LayoutInflater layoutInflater = getLayoutInflater();
        View dialogView = layoutInflater.inflate(R.layout.dialog_permission, null);

        builder.setView(dialogView);
        builder.setCancelable(true);




        androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        final TextView header = dialogView.findViewById(R.id.txt_header);
        final TextView txt_message = dialogView.findViewById(R.id.txt_message);
        View btnPositive = dialogView.findViewById(R.id.btn_positive);
        View btnNo = dialogView.findViewById(R.id.btn_negative);

        header.setText("Notification Permission");
        txt_message.setText("Notification permission is required, Please allow notification permission from setting");

        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens this app's details page in system settings, where the user can turn
                // notifications on by hand.
                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.parse("package:" + getPackageName());
                intent.setData(uri);
                startActivity(intent);


                if (isActivityUsable(BirthdayFrameMainOptionActivity.this)
                        && settingsPermissionDialog != null && settingsPermissionDialog.isShowing()) {
                    settingsPermissionDialog.dismiss();
                    settingsPermissionDialog = null;
                }




            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (isActivityUsable(BirthdayFrameMainOptionActivity.this)
                        && settingsPermissionDialog != null && settingsPermissionDialog.isShowing()) {
                    settingsPermissionDialog.dismiss();
                    settingsPermissionDialog = null;
                }

            }
        });

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return dialog;
    }


    /**
     * Fills the dialog's banner_container with a medium-rectangle banner while a shimmer
     * placeholder runs. Does nothing unless isOptionB() returns true.
     */
    void loadBannerAd(View dialogView) {

        if(!isOptionB()){
            return;
        }

        ShimmerFrameLayout shimmerView = dialogView.findViewById(R.id.shimmer_layout);
        LinearLayout adContainerView = dialogView.findViewById(R.id.banner_container);
        shimmerView.setVisibility(View.VISIBLE);
        shimmerView.startShimmer();


        AdSize adSize = AdSize.MEDIUM_RECTANGLE;
        BaseAdView adView = new AdView(this);
        adView.setAdSize(adSize);
        adView.setAdUnitId(getBannerAdUnitId());
        AdRequest adRequest = new AdRequest.Builder().build();

        // The ad view is added to the container before loading, so it is already in the dialog's
        // layout when content arrives.
        adContainerView.addView(adView);
        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {

                // On success the shimmer stops and the container shows. On failure both are
                // hidden, so no empty space is left in the dialog.
                shimmerView.stopShimmer();
                shimmerView.setVisibility(View.GONE);
                adContainerView.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {

                adContainerView.setVisibility(View.GONE);

                shimmerView.stopShimmer();
                shimmerView.setVisibility(View.GONE);

            }
        });

    }


    /**
     * The shimmer starts before the decision, so the placeholder is visible while a load is
     * pending.
     */
    void initNativeAd() {
        shimmerLayout = findViewById(R.id.shimmer_layout);
        nativeAdContainer = findViewById(R.id.native_ad_container);

        shimmerLayout.setVisibility(View.VISIBLE);
        shimmerLayout.startShimmer();

        if(isOptionD()){
            // The loader is built and started on a new background thread. Results reach the views
            // through post calls in inflateNativeAd.
            new Thread(this::loadNativeAd).start();
        }else{
            shimmerLayout.stopShimmer();
            shimmerLayout.setVisibility(View.GONE);
            // With isOptionD() false, the placeholder is hidden at once and the container is
            // emptied.
            nativeAdContainer.removeAllViews();
        }



    }

    /**
     * Requests one native ad. On success inflateNativeAd receives it; on failure the shimmer and
     * container are hidden and emptied.
     */
    private void loadNativeAd() {
        // The AdLoader is built with the unit id from getNativeAdUnitId.
        AdLoader.Builder builder = new AdLoader.Builder(this, DialogActivity.getNativeAdUnitId(this));

        builder.forNativeAd(this::inflateNativeAd);

        // Video ads start with sound, because setStartMuted is false.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(false)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                shimmerLayout.stopShimmer();
                shimmerLayout.setVisibility(View.GONE);

                nativeAdContainer.setVisibility(View.GONE);
                nativeAdContainer.removeAllViews();
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Inflates and fills a fresh ad view for each loaded ad, then posts showNativeAd to the
     * container so the view is added on the UI thread.
     */
    private void inflateNativeAd(NativeAd nativeAd) {
        NativeAdView adView = (NativeAdView)
                ((LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.native_ad_view, null);

        populateNativeAdView(nativeAd, adView);
        nativeAdContainer.post(() -> showNativeAd(adView));
    }

    private void showNativeAd(NativeAdView adView) {
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);

        nativeAdContainer.setVisibility(View.VISIBLE);
        // Removing old views first keeps exactly one native ad in the container.
        nativeAdContainer.removeAllViews();
        nativeAdContainer.addView(adView);
    }

    /**
     * Opens the URL in a custom tab. The tab is pinned to the browser package checked below only
     * when that app is installed and enabled.
     */
    public void openUrl(String url) {

        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();

        PackageManager pm = getPackageManager();
        try {
            if (pm.getApplicationInfo("com.android.chrome", 0).enabled) {
                customTabsIntent.intent.setPackage("com.android.chrome");
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Chrome not installed; the tab opens without a fixed package
        }
        customTabsIntent.launchUrl(this, Uri.parse(url));

    }


    /**
     * Registers each asset view by id with the NativeAdView, then handles each optional asset the
     * same way. A null asset hides its view, and a present one is bound later through that view's
     * post.
     */
    public void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_icon));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));

        // Set asset data
        Objects.requireNonNull(adView.getMediaView()).setMediaContent(Objects.requireNonNull(nativeAd.getMediaContent()));

        // Objects.requireNonNull throws NullPointerException if the media view or the media
        // content is missing, so an ad without media stops here.
        if (nativeAd.getHeadline() == null) {
            Objects.requireNonNull(adView.getHeadlineView()).setVisibility(View.GONE);
        } else {
            Objects.requireNonNull(adView.getHeadlineView()).post(() -> bindHeadline(adView, nativeAd));
        }

        if (nativeAd.getBody() == null) {
            Objects.requireNonNull(adView.getBodyView()).setVisibility(View.GONE);
        } else {
            Objects.requireNonNull(adView.getBodyView()).post(() -> bindBody(adView, nativeAd));
        }

        if (nativeAd.getCallToAction() == null) {
            Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.GONE);
        } else {
            Objects.requireNonNull(adView.getCallToActionView()).post(() -> bindCallToAction(adView, nativeAd));
        }

        if (nativeAd.getIcon() == null) {
            Objects.requireNonNull(adView.getIconView()).setVisibility(View.GONE);
        } else {
            Objects.requireNonNull(adView.getIconView()).post(() -> bindIcon(adView, nativeAd));
        }

        if (nativeAd.getStarRating() == null) {
            Objects.requireNonNull(adView.getStarRatingView()).setVisibility(View.GONE);
        } else {
            Objects.requireNonNull(adView.getStarRatingView()).post(() -> bindStarRating(adView, nativeAd));
        }

        // setNativeAd is queued after the asset bindings, so the text, icon and rating are bound
        // through their own posts before the ad is attached to the view.
        adView.post(() -> bindNativeAd(adView, nativeAd));

        MediaContent mediaContent = nativeAd.getMediaContent();
        Objects.requireNonNull(mediaContent);

        VideoController vc = mediaContent.getVideoController();

        // Video callbacks are set only when the media has video. onVideoEnd adds nothing beyond
        // the default behavior.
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
     * Each binder makes its view visible and copies in one asset. It runs only for an asset found
     * non-null in populateNativeAdView.
     */
    private static void bindHeadline(NativeAdView adView, NativeAd nativeAd) {
        Objects.requireNonNull(adView.getHeadlineView()).setVisibility(View.VISIBLE);
        ((TextView) Objects.requireNonNull(adView.getHeadlineView())).setText(nativeAd.getHeadline());
    }

    private static void bindBody(NativeAdView adView, NativeAd nativeAd) {
        Objects.requireNonNull(adView.getBodyView()).setVisibility(View.VISIBLE);
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
    }

    private static void bindCallToAction(NativeAdView adView, NativeAd nativeAd) {
        Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.VISIBLE);
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
    }

    /**
     * getIcon() is non-null here, because populateNativeAdView posts this only when the icon
     * exists.
     */
    private static void bindIcon(NativeAdView adView, NativeAd nativeAd) {
        adView.getIconView().setVisibility(View.VISIBLE);
        ((ImageView) Objects.requireNonNull(adView.getIconView())).setImageDrawable(nativeAd.getIcon().getDrawable());
    }

    /**
     * The Double rating is turned into the float a RatingBar takes. It is only reached for a
     * non-null rating.
     */
    private static void bindStarRating(NativeAdView adView, NativeAd nativeAd) {
        ((RatingBar) Objects.requireNonNull(adView.getStarRatingView())).setRating(nativeAd.getStarRating().floatValue());
        adView.getStarRatingView().setVisibility(View.VISIBLE);
    }

    /**
     * Attaches the ad to its view. It runs from a post after the asset posts in
     * populateNativeAdView.
     */
    private static void bindNativeAd(NativeAdView adView, NativeAd nativeAd) {
        adView.setNativeAd(nativeAd);
    }


}
