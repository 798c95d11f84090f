/*
 * Base activity that offers a confirm dialog and reads values from a loaded app configuration.
 * showDialog and showDialogWithFlag build a dialog through createConfirmDialog. They show it only
 * while the activity is neither finishing nor destroyed, and keep it in currentDialog so
 * dismissCurrentDialog can close it later. Each option and unit-id getter checks AppConfigProvider
 * twice, falling back to false or to a string resource when the config is not loaded or is null.
 * Otherwise it reads one entry of the config's options.
 */
package happybirthday.aibirthdaycake.aibirthdayphoto.frame.activity;

import happybirthday.aibirthdaycake.aibirthdayphoto.frame.R;

import config.AppConfigProvider;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

public class DialogActivity extends AppCompatActivity {
    /**
     * Latest dialog shown by this activity; each show call overwrites it, so only that one is
     * reached by dismissCurrentDialog, which then clears it.
     */
    androidx.appcompat.app.AlertDialog currentDialog;

    /**
     * True only while the activity is neither destroyed nor finishing; both public wrappers below
     * return exactly this result.
     */
    private Boolean isActivityAlive(Activity activity) {
        return !activity.isDestroyed() && !activity.isFinishing();
    }

    public Boolean isActivityUsable(Activity activity) {
        return isActivityAlive(activity);
    }

    public Boolean isActivityReady(Activity activity) {
        return isActivityAlive(activity);
    }

    /**
     * Requires context to be an Activity, since the cast to Activity fails otherwise. The flag is
     * passed straight to builder.setCancelable, and the confirm button only runs the callback without
     * dismissing the dialog.
     */
    private androidx.appcompat.app.AlertDialog createConfirmDialog(Context context, boolean cancelable, ConfirmCallback callback) {
        final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context, R.style.dialog_style);
        View view = ((Activity) context).getLayoutInflater().inflate(R.layout.dialog_confirm, null);
        builder.setView(view);
        builder.setCancelable(cancelable);
        final androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onConfirm();
            }
        });

        // Set background color to transparent
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        return dialog;
    }

    /**
     * Does nothing for a null dialog or once the activity is finishing or destroyed; currentDialog
     * is left as it is even when the same dialog is passed in.
     */
    public void dismissDialog(androidx.appcompat.app.AlertDialog dialog) {
        if (dialog != null && isActivityUsable(this)) {
            dialog.dismiss();
        }
    }

    public void dismissCurrentDialog() {
        if (currentDialog != null && isActivityUsable(this)) {
            currentDialog.dismiss();
            currentDialog = null;
        }
    }

    /**
     * Falls back to the default_title string when the config is not loaded or is null; otherwise
     * returns option B's text.
     */
    protected String getBannerAdUnitId() {
        String defaultUnitId = getString(R.string.default_title);
        if (!AppConfigProvider.isLoaded()) return defaultUnitId;
        if (AppConfigProvider.getConfig() == null) return defaultUnitId;
        return AppConfigProvider.getConfig().getOptions().getOptionB().getText();
    }

    /**
     * Static, so it reads the default_description fallback through the given context; otherwise
     * returns option D's text.
     */
    static public String getNativeAdUnitId(Context context) {
        String defaultUnitId = context.getString(R.string.default_description);
        if (!AppConfigProvider.isLoaded()) return defaultUnitId;
        if (AppConfigProvider.getConfig() == null) return defaultUnitId;
        return AppConfigProvider.getConfig().getOptions().getOptionD().getText();
    }

    /**
     * False until the config is loaded and non-null, then option A's enabled flag; the getters for
     * options B to E follow the same pattern.
     */
    static public boolean isOptionA() {
        if (!AppConfigProvider.isLoaded()) return false;
        if (AppConfigProvider.getConfig() == null) return false;
        return AppConfigProvider.getConfig().getOptions().getOptionA().isEnabled();
    }
    /** Option A switches the app-open ad on; without it no app-open ad is requested. */
    static public boolean isAdsDisabled() {
        return !isOptionA();
    }
    public boolean isOptionB() {
        if (!AppConfigProvider.isLoaded()) return false;
        if (AppConfigProvider.getConfig() == null) return false;
        return AppConfigProvider.getConfig().getOptions().getOptionB().isEnabled();
    }
    public boolean isOptionC() {
        if (!AppConfigProvider.isLoaded()) return false;
        if (AppConfigProvider.getConfig() == null) return false;
        return AppConfigProvider.getConfig().getOptions().getOptionC().isEnabled();
    }
    public boolean isOptionD() {
        if (!AppConfigProvider.isLoaded()) return false;
        if (AppConfigProvider.getConfig() == null) return false;
        return AppConfigProvider.getConfig().getOptions().getOptionD().isEnabled();
    }
    public boolean isOptionE() {
        if (!AppConfigProvider.isLoaded()) return false;
        if (AppConfigProvider.getConfig() == null) return false;
        return AppConfigProvider.getConfig().getOptions().getOptionE().isEnabled();
    }

    /**
     * Always builds a cancelable dialog; does nothing when the activity is finishing or destroyed,
     * and currentDialog then keeps its previous value.
     */
    public void showDialog(ConfirmCallback callback) {
        if (isActivityReady(this)) {
            currentDialog = createConfirmDialog(this, true, callback);
            currentDialog.show();
        }
    }

    /**
     * Same as showDialog, except the caller chooses whether the dialog can be cancelled.
     */
    public void showDialogWithFlag(ConfirmCallback callback, boolean cancelable) {
        if (isActivityReady(this)) {
            currentDialog = createConfirmDialog(this, cancelable, callback);
            currentDialog.show();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    public interface ConfirmCallback {
        void onConfirm();
    }
}
