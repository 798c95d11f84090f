/*
 * Exposes the card_text layout's CardView root and its single text child as typed fields. inflate
 * creates the layout and passes it to bind, which finds the text view or throws an exception
 * naming the missing ID.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class CardTextBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView textView;

    /**
     * This is filled in bind by casting the root itself, so it is the same object that getRootView
     * returns.
     */
    @NonNull
    public final CardView cardView;

    private CardTextBinding(@NonNull CardView rootView, @NonNull CardView cardView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.textView = textView;
    }

    @NonNull
    public CardView getRootView() {
        return rootView;
    }

    @NonNull
    public static CardTextBinding bind(@NonNull View view) {
        // The cast runs before any lookup, so a root of another type fails with ClassCastException
        // before the card_text_view check.
        CardView cardView = (CardView) view;
        int id;
        missingId: {
            id = R.id.card_text_view;
            TextView textView = ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                return new CardTextBinding((CardView) view, cardView, textView);
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CardTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, the root is added to parent before bind runs, so a missing
        // ID throws with the view already attached.
        View root = inflater.inflate(R.layout.card_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
