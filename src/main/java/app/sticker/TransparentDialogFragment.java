package app.sticker;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;

import happybirthday.aibirthdaycake.aibirthdayphoto.frame.R;

public class TransparentDialogFragment extends DialogFragment {

    private Context context;

    /**
     * The flag is passed straight to setCancelable on the new fragment.
     */
    public static TransparentDialogFragment newInstance(boolean loadingText) {
        TransparentDialogFragment fragment = new TransparentDialogFragment();
        fragment.setCancelable(loadingText);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_transparent_dialog, container, false);
        return v;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The layout is an empty placeholder; the visible content comes from onCreateView.
        RelativeLayout rl = new RelativeLayout(requireContext());

        //Creating new dialog for transparent dialogFragment
        Dialog dialog = new Dialog(requireContext());
        // Feature 1 hides the title bar.
        dialog.requestWindowFeature(1);
        dialog.setCanceledOnTouchOutside(false);
        // The dialog cannot be dismissed by back press or by an outside touch, so the code must
        // dismiss it.
        dialog.setCancelable(false);
        dialog.setContentView(rl);
        // A transparent window background together with a wrap-content layout (-2, -2) sizes the
        // window to its content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.getWindow().setLayout(-2, -2);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    public TransparentDialogFragment setContext(Context context) {
        this.context = context;
        return this;
    }
}
