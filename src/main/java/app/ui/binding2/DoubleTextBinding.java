/*
 * Wraps an inflated LinearLayout root and its two MaterialTextView children, firstLabel and
 * secondLabel, in typed fields. bind is the only way to obtain an instance, and it throws if
 * either label is absent.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import app.R;

import com.google.android.material.textview.MaterialTextView;

public final class DoubleTextBinding {
    private final LinearLayout rootView;
    /**
     * Not a child lookup. bind stores the root cast to LinearLayout here, so this is the same
     * object that getRoot returns.
     */
    public final LinearLayout contentLayout;
    public final MaterialTextView firstLabel;
    public final MaterialTextView secondLabel;

    private DoubleTextBinding(LinearLayout rootView, LinearLayout contentLayout,
            MaterialTextView firstLabel, MaterialTextView secondLabel) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static DoubleTextBinding bind(View rootView) {
        // Casting before any lookup means a root of another type fails with ClassCastException
        // before either label is searched for.
        LinearLayout contentLayout = (LinearLayout) rootView;
        int id = R.id.firstLabel;
        MaterialTextView firstLabel = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
        if (firstLabel != null) {
          id = R.id.secondLabel;
          MaterialTextView secondLabel = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
          if (secondLabel != null) {
            return new DoubleTextBinding((LinearLayout) rootView, contentLayout, firstLabel, secondLabel);
          }
        }
        // id still holds the first label that was not found. For example, if only secondLabel is
        // absent, the message ends in id/secondLabel.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
