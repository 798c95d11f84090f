/*
 * Wraps the bottom_sheet layout so callers get its eight required child views as typed final
 * fields, plus the CoordinatorLayout root. inflate builds the view tree without attaching it, adds
 * it to the parent when asked, then hands it to bind. bind looks each child up by id in a fixed
 * order and constructs the binding only when every one is present. Otherwise it throws a
 * NullPointerException naming the first absent id, so a returned binding never holds a null field.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.textview.MaterialTextView;

import app.R;

public final class BottomSheetBinding {
    /**
     * Exposed through getRoot; bind casts the passed view to CoordinatorLayout, so the layout's
     * root must be of that type.
     */
    private final CoordinatorLayout rootView;

    public final BottomSheetDragHandleView dragHandle;

    public final MaterialTextView titleText;

    public final ImageView iconImage;

    public final MaterialTextView subtitleText;

    public final ConstraintLayout contentLayout;

    public final NestedScrollView scrollView;

    public final ImageView closeIcon;

    public final TextView footerText;

    /**
     * Private so instances come only from bind, which has already null-checked every argument.
     */
    private BottomSheetBinding(CoordinatorLayout rootView, BottomSheetDragHandleView dragHandle,
            MaterialTextView titleText, ImageView iconImage, MaterialTextView subtitleText,
            ConstraintLayout contentLayout, NestedScrollView scrollView, ImageView closeIcon,
            TextView footerText) {
        this.rootView = rootView;
        this.dragHandle = dragHandle;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.closeIcon = closeIcon;
        this.footerText = footerText;
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * The inflater is always called with attachToRoot false, so the parent only supplies layout
     * parameters and the returned view is the layout root. Attaching is done afterwards by
     * addView, so parent must be non-null when attachToParent is true.
     */
    public static BottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(R.layout.bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Each lookup runs only if the previous one found its view. id is reassigned before every
     * lookup, so when the chain breaks it still holds the first id that came back null. For
     * example, if dragHandle and sheetTitleText are found but sheetIconImage is not, the message
     * names sheetIconImage and the later ids are never searched.
     */
    public static BottomSheetBinding bind(View rootView) {
        int id;
        id = R.id.dragHandle;
        // findChildViewById searches below rootView; the cast throws ClassCastException if a view
        // with this id exists but is of another type.
        BottomSheetDragHandleView dragHandle = (BottomSheetDragHandleView) ViewBindings.findChildViewById(rootView, id);
        if (dragHandle != null) {
            id = R.id.sheetTitleText;
            MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = R.id.sheetIconImage;
                ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (iconImage != null) {
                    id = R.id.sheetSubtitleText;
                    MaterialTextView subtitleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                    if (subtitleText != null) {
                        id = R.id.sheetContentLayout;
                        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                        if (contentLayout != null) {
                            id = R.id.sheetScrollView;
                            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
                            if (scrollView != null) {
                                id = R.id.closeIcon;
                                ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (closeIcon != null) {
                                    id = R.id.sheetFooterText;
                                    TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (footerText != null) {
                                        return new BottomSheetBinding((CoordinatorLayout) rootView, dragHandle, titleText, iconImage, subtitleText, contentLayout, scrollView, closeIcon, footerText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName yields the full package:type/entry name, so the exception text
        // identifies exactly which layout id was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
