/*
 * Binds the input_row layout, a RelativeLayout holding a text input field, a TextInputLayout, and
 * three text views for label, helper and error text. Both inflate overloads end in bind. bind
 * finds each child by id in a fixed order and throws a NullPointerException naming the first
 * absent id rather than returning a partly filled binding.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.R;

public final class InputRowBinding {
    private final RelativeLayout rootView;

    public final TextInputEditText inputField;

    public final TextInputLayout inputLayout;

    public final TextView labelText;

    public final AppCompatTextView helperText;

    public final AppCompatTextView errorText;

    private InputRowBinding(RelativeLayout rootView, TextInputEditText inputField,
            TextInputLayout inputLayout, TextView labelText, AppCompatTextView helperText,
            AppCompatTextView errorText) {
        this.rootView = rootView;
        this.inputField = inputField;
        this.inputLayout = inputLayout;
        this.labelText = labelText;
        this.helperText = helperText;
        this.errorText = errorText;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent and no attaching. With no container, the inflater does not turn
     * the root's XML layout attributes into layout parameters until the view is added somewhere.
     */
    public static InputRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InputRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent, if any, only supplies layout parameters here; passing attachToParent true
        // with a null parent fails at addView.
        View view = inflater.inflate(R.layout.input_row, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * inputField is searched before inputLayout. Because findChildViewById looks through the
     * subtree below rootView, nested views are found directly from the root.
     */
    public static InputRowBinding bind(View rootView) {
        int id;
        id = R.id.inputField;
        TextInputEditText inputField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
        if (inputField != null) {
            id = R.id.inputLayout;
            TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (inputLayout != null) {
                id = R.id.labelText;
                TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (labelText != null) {
                    id = R.id.helperText;
                    AppCompatTextView helperText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (helperText != null) {
                        id = R.id.errorText;
                        AppCompatTextView errorText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (errorText != null) {
                            // Reached only when all five lookups returned non-null; the root cast
                            // also requires the layout root to be a RelativeLayout.
                            return new InputRowBinding((RelativeLayout) rootView, inputField, inputLayout, labelText, helperText, errorText);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
