/*
 * Binds the settings_form layout, a CoordinatorLayout root with fifteen required views. These are
 * a switch, an image, content and scroll containers, a title, two buttons, and four input views,
 * each followed in lookup order by a TextInputLayout. inflate builds the tree unattached and calls
 * bind. bind performs fifteen lookups in a fixed order and throws a NullPointerException naming
 * the first absent id, so callers get every field non-null or no binding at all.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.R;

public final class SettingsFormBinding {
    /**
     * Returned by getRoot. bind casts the supplied view to CoordinatorLayout, so a view of another
     * type throws ClassCastException, but only after all fifteen lookups succeed.
     */
    private final CoordinatorLayout rootView;

    public final MaterialSwitch switchToggle;

    public final TextInputEditText textInput;

    public final TextInputLayout textInputLayout;

    public final ShapeableImageView avatarImage;

    public final ConstraintLayout contentLayout;

    public final NestedScrollView scrollView;

    public final AppCompatTextView titleText;

    /**
     * Typed as MaterialAutoCompleteTextView, like countryDropdown, so the views under these ids
     * must be that class or a subclass.
     */
    public final MaterialAutoCompleteTextView dropdownMenu;

    public final TextInputLayout dropdownLayout;

    /**
     * Declared as Button, so any Button subclass under primaryButton or secondaryButton passes the
     * cast.
     */
    public final Button primaryButton;

    public final Button secondaryButton;

    public final MaterialAutoCompleteTextView countryDropdown;

    public final TextInputLayout countryLayout;

    /**
     * Declared as plain AutoCompleteTextView, so a MaterialAutoCompleteTextView under this id also
     * passes the cast. dropdownMenu and countryDropdown, by contrast, require the Material type.
     */
    public final AutoCompleteTextView autoCompleteField;

    public final TextInputLayout autoCompleteLayout;

    /**
     * Private; bind is the only caller and has already null-checked every argument.
     */
    private SettingsFormBinding(CoordinatorLayout rootView, MaterialSwitch switchToggle,
            TextInputEditText textInput, TextInputLayout textInputLayout,
            ShapeableImageView avatarImage, ConstraintLayout contentLayout,
            NestedScrollView scrollView, AppCompatTextView titleText,
            MaterialAutoCompleteTextView dropdownMenu, TextInputLayout dropdownLayout,
            Button primaryButton, Button secondaryButton,
            MaterialAutoCompleteTextView countryDropdown, TextInputLayout countryLayout,
            AutoCompleteTextView autoCompleteField, TextInputLayout autoCompleteLayout) {
        this.rootView = rootView;
        this.switchToggle = switchToggle;
        this.textInput = textInput;
        this.textInputLayout = textInputLayout;
        this.avatarImage = avatarImage;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.dropdownMenu = dropdownMenu;
        this.dropdownLayout = dropdownLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.countryDropdown = countryDropdown;
        this.countryLayout = countryLayout;
        this.autoCompleteField = autoCompleteField;
        this.autoCompleteLayout = autoCompleteLayout;
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static SettingsFormBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the CoordinatorLayout root rather than
        // the parent. A true attachToParent then needs a non-null parent for addView.
        View view = inflater.inflate(R.layout.settings_form, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Lookups run in this order: switch, text input and its layout, image, content, scroll, title,
     * dropdown and its layout, the two buttons, country dropdown and its layout, then the
     * auto-complete field and its layout. id is overwritten before each lookup, so it always names
     * the view being searched.
     */
    public static SettingsFormBinding bind(View rootView) {
        int id;
        id = R.id.switchToggle;
        MaterialSwitch switchToggle = (MaterialSwitch) ViewBindings.findChildViewById(rootView, id);
        if (switchToggle != null) {
            id = R.id.textInput;
            // findChildViewById searches the subtree below rootView, so views nested inside the
            // containers are still found from the root.
            TextInputEditText textInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (textInput != null) {
                id = R.id.textInputLayout;
                TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                if (textInputLayout != null) {
                    id = R.id.avatarImage;
                    ShapeableImageView avatarImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
                    if (avatarImage != null) {
                        id = R.id.contentLayout;
                        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                        if (contentLayout != null) {
                            id = R.id.scrollView;
                            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
                            if (scrollView != null) {
                                id = R.id.titleText;
                                AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                if (titleText != null) {
                                    id = R.id.dropdownMenu;
                                    MaterialAutoCompleteTextView dropdownMenu = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (dropdownMenu != null) {
                                        id = R.id.dropdownLayout;
                                        TextInputLayout dropdownLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (dropdownLayout != null) {
                                            // Worked case: if everything through dropdownLayout is
                                            // found but primaryButton is absent, id equals
                                            // R.id.primaryButton when the nesting unwinds. The
                                            // message names it, and the five later ids are not
                                            // searched.
                                            id = R.id.primaryButton;
                                            Button primaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
                                            if (primaryButton != null) {
                                                id = R.id.secondaryButton;
                                                Button secondaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
                                                if (secondaryButton != null) {
                                                    id = R.id.countryDropdown;
                                                    MaterialAutoCompleteTextView countryDropdown = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (countryDropdown != null) {
                                                        id = R.id.countryLayout;
                                                        TextInputLayout countryLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (countryLayout != null) {
                                                            id = R.id.autoCompleteField;
                                                            AutoCompleteTextView autoCompleteField = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (autoCompleteField != null) {
                                                                id = R.id.autoCompleteLayout;
                                                                TextInputLayout autoCompleteLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                                                                if (autoCompleteLayout != null) {
                                                                    // Reached only after all fifteen lookups succeed.
                                                                    // The argument order must match the constructor's
                                                                    // parameter order, because several parameters share
                                                                    // a type and a swapped pair would still compile.
                                                                    return new SettingsFormBinding((CoordinatorLayout) rootView, switchToggle, textInput, textInputLayout, avatarImage, contentLayout, scrollView, titleText, dropdownMenu, dropdownLayout, primaryButton, secondaryButton, countryDropdown, countryLayout, autoCompleteField, autoCompleteLayout);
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
        // getResourceName returns the qualified package:type/entry name, which is appended to the
        // message so the failure points at a specific layout id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
