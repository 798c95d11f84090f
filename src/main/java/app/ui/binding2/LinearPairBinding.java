/*
 * Binds a LinearLayout root together with a required LinearLayout descendant that has the
 * linear_layout ID. bind is the only entry point and throws a NullPointerException naming that ID
 * when it is absent.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class LinearPairBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout linearLayout;

    private LinearPairBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearLayout) {
        this.rootView = rootView;
        this.linearLayout = linearLayout;
    }

    @NonNull
    public static LinearPairBinding bind(@NonNull View view) {
        int id;
        missingId: {
            id = R.id.linear_layout;
            // The search covers descendants only, so the root never matches and linearLayout is a
            // different view from rootView.
            LinearLayout linearLayout = ViewBindings.findChildViewById(view, id);
            if (linearLayout != null) {
                // The root is cast only after the child is found, so a root of another type fails
                // here with ClassCastException.
                return new LinearPairBinding((LinearLayout) view, linearLayout);
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
