/*
 * Binds the card_item layout, a ConstraintLayout root with five required children exposed as typed
 * fields. inflate builds the tree unattached, optionally adds it to parent, and delegates to bind.
 * bind checks the children in order and throws a NullPointerException naming the first id it
 * cannot find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import app.R;

public final class CardItemBinding {
    private final ConstraintLayout rootView;

    public final MaterialTextView titleText;

    public final ShapeableImageView thumbnail;

    public final MaterialTextView descriptionText;

    /**
     * Bound to the view with id itemActionIcon, not to an id matching this field's name.
     */
    public final ImageView leadingIcon;

    public final ImageView trailingIcon;

    private CardItemBinding(ConstraintLayout rootView, MaterialTextView titleText,
            ShapeableImageView thumbnail, MaterialTextView descriptionText, ImageView leadingIcon,
            ImageView trailingIcon) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.thumbnail = thumbnail;
        this.descriptionText = descriptionText;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static CardItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false, so bind receives the inflated root itself; attaching
        // happens through addView below, which needs a non-null parent.
        View view = inflater.inflate(R.layout.card_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Lookup order is title, image, description, action icon, then trailing icon. id always holds
     * the id of the last attempted lookup: if itemDescriptionText is absent, the exception names
     * it and the two icon ids are never searched.
     */
    public static CardItemBinding bind(View rootView) {
        int id;
        id = R.id.itemTitleText;
        MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = R.id.itemImage;
            ShapeableImageView thumbnail = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (thumbnail != null) {
                id = R.id.itemDescriptionText;
                MaterialTextView descriptionText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                if (descriptionText != null) {
                    id = R.id.itemActionIcon;
                    ImageView leadingIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (leadingIcon != null) {
                        id = R.id.itemTrailingIcon;
                        ImageView trailingIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (trailingIcon != null) {
                            // The root cast throws ClassCastException unless the layout's root
                            // view is a ConstraintLayout.
                            return new CardItemBinding((ConstraintLayout) rootView, titleText, thumbnail, descriptionText, leadingIcon, trailingIcon);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
