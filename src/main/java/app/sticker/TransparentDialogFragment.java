/*
 * Dialog fragment whose window has no title bar, a transparent background and a wrap-content size,
 * and which shows the fragment_transparent_dialog layout. onCreateDialog builds the bare window
 * and onCreateView supplies the content, which DialogFragment places in that dialog in place of
 * the placeholder layout.
 */
package app.sticker;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;

import happybirthday.aibirthdaycake.aibirthdayphoto.frame.R;

public class TransparentDialogFragment extends DialogFragment {

    private Context context;

    /**
     * The flag is passed straight to setCancelable on the new fragment.
     */
    public static TransparentDialogFragment newInstance(boolean cancelable) {
        TransparentDialogFragment fragment = new TransparentDialogFragment();
        fragment.setCancelable(cancelable);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because DialogFragment, not the inflater, adds this view to the
        // dialog.
        return inflater.inflate(R.layout.fragment_transparent_dialog, container, false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Placeholder content only; it is replaced by the view from onCreateView.
        RelativeLayout rl = new RelativeLayout(requireContext());

        //Creating new dialog for transparent dialogFragment
        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // As configured here, neither an outside touch nor the back key closes the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(rl);
        // A transparent window background together with a wrap-content layout sizes the
        // window to its content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /**
     * Returns this so the call can be chained after newInstance.
     */
    public TransparentDialogFragment setContext(Context context) {
        this.context = context;
        return this;
    }
}
