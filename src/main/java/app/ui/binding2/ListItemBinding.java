/*
 * Binds the list_item layout, a ConstraintLayout with seven required children, to typed fields.
 * inflate creates the tree unattached, adds it to parent when asked, and calls bind. bind performs
 * seven id lookups in order and throws a NullPointerException naming the first absent id, so it
 * returns either a fully populated binding or none.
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

public final class ListItemBinding {
    private final ConstraintLayout rootView;

    /**
     * Filled from the view with id itemHeaderText; the item's itemTitleText view goes to
     * subtitleText instead.
     */
    public final MaterialTextView titleText;

    public final MaterialTextView subtitleText;

    public final ShapeableImageView avatarImage;

    public final ImageView badgeIcon;

    /**
     * Filled from the view with id itemDescriptionText.
     */
    public final MaterialTextView captionText;

    public final ImageView actionIcon;

    public final MaterialTextView footerText;

    private ListItemBinding(ConstraintLayout rootView, MaterialTextView titleText,
            MaterialTextView subtitleText, ShapeableImageView avatarImage, ImageView badgeIcon,
            MaterialTextView captionText, ImageView actionIcon, MaterialTextView footerText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.avatarImage = avatarImage;
        this.badgeIcon = badgeIcon;
        this.captionText = captionText;
        this.actionIcon = actionIcon;
        this.footerText = footerText;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is fixed at false, so the inflater returns the layout root rather than the
        // parent, which is what bind must cast. addView then attaches it when attachToParent is
        // true, requiring a non-null parent.
        View view = inflater.inflate(R.layout.list_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Trace: if the header, title and image are found but itemBadgeIcon is absent, id equals
     * itemBadgeIcon when the nesting unwinds. The message names it, and the last three ids are
     * never looked up.
     */
    public static ListItemBinding bind(View rootView) {
        int id;
        id = R.id.itemHeaderText;
        MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = R.id.itemTitleText;
            MaterialTextView subtitleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText != null) {
                id = R.id.itemImage;
                ShapeableImageView avatarImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
                if (avatarImage != null) {
                    id = R.id.itemBadgeIcon;
                    ImageView badgeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (badgeIcon != null) {
                        id = R.id.itemDescriptionText;
                        MaterialTextView captionText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                        if (captionText != null) {
                            id = R.id.itemActionIcon;
                            ImageView actionIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (actionIcon != null) {
                                id = R.id.itemFooterText;
                                MaterialTextView footerText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                if (footerText != null) {
                                    // The casts of each child and of the root throw
                                    // ClassCastException if the layout declares different view
                                    // types under these ids.
                                    return new ListItemBinding((ConstraintLayout) rootView, titleText, subtitleText, avatarImage, badgeIcon, captionText, actionIcon, footerText);
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
