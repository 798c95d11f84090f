/*
 * Gives typed access to every required view of the konfetti_shimmer layout, whose root is a
 * ConstraintLayout. inflate inflates that layout and passes the root to bind, and bind can also be
 * called on a root inflated elsewhere. bind searches for twenty-one child IDs one after another
 * and builds the binding only when all are found; the first absent ID ends the search and is
 * reported by resource name in a NullPointerException. contentLayout is not looked up: it is the
 * root itself, so it and getRootView return the same view.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import nl.dionsegijn.konfetti.KonfettiView;

public final class KonfettiShimmerBinding {
    @NonNull
    public final MaterialCardView cardView;

    /**
     * This is the same instance as contentLayout; it is kept private and exposed through
     * getRootView.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Its lookup is the fifth check, and the root is cast to ConstraintLayout only after this
     * lookup succeeds.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    /**
     * This is typed as a plain View, so any view class carrying the placeholder_view ID satisfies
     * bind. It is also the last lookup, so its absence is reported only when all twenty other
     * children exist.
     */
    @NonNull
    public final View placeholderView;

    /**
     * This is filled by casting the root in bind rather than by an ID search, so it always refers
     * to the same object as rootView.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final MaterialButton button1;

    @NonNull
    public final MaterialButton button2;

    @NonNull
    public final MaterialButton button3;

    @NonNull
    public final MaterialTextView textView1;

    @NonNull
    public final MaterialButton button4;

    @NonNull
    public final MaterialButton button5;

    @NonNull
    public final MaterialTextView textView2;

    /**
     * This is the first ID checked in bind, so a layout missing it reports konfetti_view no matter
     * what else is also absent.
     */
    @NonNull
    public final KonfettiView konfettiView;

    @NonNull
    public final MaterialTextView textView3;

    @NonNull
    public final MaterialButton button6;

    @NonNull
    public final MaterialTextView textView4;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final AppCompatImageView imageView;

    /**
     * button_1 to button_6 are each found by their own ID anywhere under the root, not as children
     * of this group, so bind never checks which container holds them.
     */
    @NonNull
    public final MaterialButtonToggleGroup toggleGroup;

    /**
     * edit_text and input_layout are looked up independently from the root; bind does not check
     * that one sits inside the other.
     */
    @NonNull
    public final TextInputEditText editText;

    @NonNull
    public final TextInputLayout inputLayout;

    /**
     * The constructor is private, so only bind creates instances. It receives the root twice, as
     * rootView and as contentLayout, and the remaining arguments follow the lookup order in bind
     * rather than the order of the field declarations.
     */
    private KonfettiShimmerBinding(@NonNull ConstraintLayout rootView, @NonNull KonfettiView konfettiView, @NonNull RecyclerView recyclerView, @NonNull MaterialCardView cardView, @NonNull Guideline guideline, @NonNull ShimmerFrameLayout shimmerLayout, @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView imageView, @NonNull TextInputEditText editText, @NonNull TextInputLayout inputLayout, @NonNull MaterialButtonToggleGroup toggleGroup, @NonNull MaterialButton button1, @NonNull MaterialButton button2, @NonNull MaterialButton button3, @NonNull MaterialButton button4, @NonNull MaterialButton button5, @NonNull MaterialButton button6, @NonNull MaterialTextView textView1, @NonNull RelativeLayout relativeLayout, @NonNull MaterialTextView textView2, @NonNull MaterialTextView textView3, @NonNull MaterialTextView textView4, @NonNull View placeholderView) {
        this.rootView = rootView;
        this.konfettiView = konfettiView;
        this.recyclerView = recyclerView;
        this.cardView = cardView;
        this.guideline = guideline;
        this.shimmerLayout = shimmerLayout;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.editText = editText;
        this.inputLayout = inputLayout;
        this.toggleGroup = toggleGroup;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
        this.button5 = button5;
        this.button6 = button6;
        this.textView1 = textView1;
        this.relativeLayout = relativeLayout;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.placeholderView = placeholderView;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static KonfettiShimmerBinding bind(@NonNull View view) {
        // id is reassigned before every search, so it always holds the ID being tried when a null
        // check fails.
        int id;
        // Only the innermost branch returns; any failed null check falls through the closing
        // braces to the code after this block. For example, with recycler_view absent, id is left
        // at R.id.recycler_view and the thrown message names that resource.
        missingId: {
            id = R.id.konfetti_view;
            KonfettiView konfettiView = ViewBindings.findChildViewById(view, id);
            if (konfettiView != null) {
                id = R.id.recycler_view;
                RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
                if (recyclerView != null) {
                    id = R.id.card_view;
                    MaterialCardView cardView = ViewBindings.findChildViewById(view, id);
                    if (cardView != null) {
                        id = R.id.guideline;
                        Guideline guideline = ViewBindings.findChildViewById(view, id);
                        if (guideline != null) {
                            id = R.id.shimmer_layout;
                            ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(view, id);
                            if (shimmerLayout != null) {
                                // The cast happens only after the first five children are found,
                                // so a root that is not a ConstraintLayout throws
                                // ClassCastException here instead of a missing-ID error.
                                ConstraintLayout contentLayout = (ConstraintLayout) view;
                                id = R.id.image_view;
                                AppCompatImageView imageView = ViewBindings.findChildViewById(view, id);
                                if (imageView != null) {
                                    id = R.id.edit_text;
                                    TextInputEditText editText = ViewBindings.findChildViewById(view, id);
                                    if (editText != null) {
                                        id = R.id.input_layout;
                                        TextInputLayout inputLayout = ViewBindings.findChildViewById(view, id);
                                        if (inputLayout != null) {
                                            id = R.id.toggle_group;
                                            MaterialButtonToggleGroup toggleGroup = ViewBindings.findChildViewById(view, id);
                                            if (toggleGroup != null) {
                                                id = R.id.button_1;
                                                MaterialButton button1 = ViewBindings.findChildViewById(view, id);
                                                if (button1 != null) {
                                                    id = R.id.button_2;
                                                    MaterialButton button2 = ViewBindings.findChildViewById(view, id);
                                                    if (button2 != null) {
                                                        id = R.id.button_3;
                                                        MaterialButton button3 = ViewBindings.findChildViewById(view, id);
                                                        if (button3 != null) {
                                                            id = R.id.button_4;
                                                            MaterialButton button4 = ViewBindings.findChildViewById(view, id);
                                                            if (button4 != null) {
                                                                id = R.id.button_5;
                                                                MaterialButton button5 = ViewBindings.findChildViewById(view, id);
                                                                if (button5 != null) {
                                                                    id = R.id.button_6;
                                                                    MaterialButton button6 = ViewBindings.findChildViewById(view, id);
                                                                    if (button6 != null) {
                                                                        id = R.id.text_view_1;
                                                                        MaterialTextView textView1 = ViewBindings.findChildViewById(view, id);
                                                                        if (textView1 != null) {
                                                                            id = R.id.relative_layout;
                                                                            RelativeLayout relativeLayout = ViewBindings.findChildViewById(view, id);
                                                                            if (relativeLayout != null) {
                                                                                id = R.id.text_view_2;
                                                                                MaterialTextView textView2 = ViewBindings.findChildViewById(view, id);
                                                                                if (textView2 != null) {
                                                                                    id = R.id.text_view_3;
                                                                                    MaterialTextView textView3 = ViewBindings.findChildViewById(view, id);
                                                                                    if (textView3 != null) {
                                                                                        id = R.id.text_view_4;
                                                                                        MaterialTextView textView4 = ViewBindings.findChildViewById(view, id);
                                                                                        if (textView4 != null) {
                                                                                            id = R.id.placeholder_view;
                                                                                            // Any view type is accepted for this ID, so only its
                                                                                            // presence is checked.
                                                                                            View placeholderView = ViewBindings.findChildViewById(view, id);
                                                                                            if (placeholderView != null) {
                                                                                                // The root cast to ConstraintLayout goes in as both
                                                                                                // rootView and contentLayout, followed by the
                                                                                                // twenty-one found children in the constructor's
                                                                                                // parameter order.
                                                                                                return new KonfettiShimmerBinding(contentLayout, konfettiView, recyclerView, cardView, guideline, shimmerLayout, contentLayout, imageView, editText, inputLayout, toggleGroup, button1, button2, button3, button4, button5, button6, textView1, relativeLayout, textView2, textView3, textView4, placeholderView);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the package:type/entry form, so the message ends with a name
        // such as one ending in id/recycler_view.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static KonfettiShimmerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater derive the root's layout params from it, while false
        // leaves attachment to the explicit addView below.
        View root = inflater.inflate(R.layout.konfetti_shimmer, parent, false);
        if (attachToParent) {
            // The view is added before bind runs, so if a required ID is missing the exception is
            // thrown with the root already attached to parent.
            parent.addView(root);
        }
        return bind(root);
    }
}
