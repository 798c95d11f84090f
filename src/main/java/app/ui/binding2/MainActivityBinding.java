/*
 * Binds the main_activity layout, a RelativeLayout root, to typed fields for its bottom bar,
 * coordinator, two images, fragment container, bottom navigation, a divider and one included
 * sub-layout. The included layout is found like any other child but then passed to
 * IncludedLayoutBinding.bind, so its field holds a nested binding rather than a view. Both inflate
 * overloads end in bind, which stops at the first absent id and throws a NullPointerException
 * naming it.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.R;

public final class MainActivityBinding {
    private final RelativeLayout rootView;

    /**
     * A nested binding built from the included layout's root view, not the view itself.
     */
    public final IncludedLayoutBinding includedLayout;

    public final BottomAppBar bottomAppBar;

    public final CoordinatorLayout coordinatorLayout;

    public final AppCompatImageView firstImage;

    public final AppCompatImageView secondImage;

    public final FragmentContainerView fragmentContainer;

    public final BottomNavigationView bottomNavigation;

    /**
     * Kept as a plain View, so no cast is applied and any view type carrying this id is accepted.
     */
    public final View divider;

    private MainActivityBinding(RelativeLayout rootView, IncludedLayoutBinding includedLayout,
            BottomAppBar bottomAppBar, CoordinatorLayout coordinatorLayout,
            AppCompatImageView firstImage, AppCompatImageView secondImage,
            FragmentContainerView fragmentContainer, BottomNavigationView bottomNavigation,
            View divider) {
        this.rootView = rootView;
        this.includedLayout = includedLayout;
        this.bottomAppBar = bottomAppBar;
        this.coordinatorLayout = coordinatorLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.fragmentContainer = fragmentContainer;
        this.bottomNavigation = bottomNavigation;
        this.divider = divider;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attach, so the root is created without layout parameters derived
     * from a container.
     */
    public static MainActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MainActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root, which bind needs for
        // the RelativeLayout cast; attaching is done separately by addView.
        View view = inflater.inflate(R.layout.main_activity, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static MainActivityBinding bind(View rootView) {
        int id;
        id = R.id.includedLayout;
        View includedLayout = ViewBindings.findChildViewById(rootView, id);
        if (includedLayout != null) {
            // The nested bind runs as soon as the included view is found, before any other lookup.
            // If it fails, this method ends before bottomAppBar is searched.
            IncludedLayoutBinding binding_includedLayout = IncludedLayoutBinding.bind(includedLayout);

            id = R.id.bottomAppBar;
            BottomAppBar bottomAppBar = (BottomAppBar) ViewBindings.findChildViewById(rootView, id);
            if (bottomAppBar != null) {
                id = R.id.coordinatorLayout;
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
                if (coordinatorLayout != null) {
                    id = R.id.firstImage;
                    AppCompatImageView firstImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                    if (firstImage != null) {
                        id = R.id.secondImage;
                        AppCompatImageView secondImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                        if (secondImage != null) {
                            id = R.id.fragmentContainer;
                            FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
                            if (fragmentContainer != null) {
                                id = R.id.bottomNavigation;
                                BottomNavigationView bottomNavigation = (BottomNavigationView) ViewBindings.findChildViewById(rootView, id);
                                if (bottomNavigation != null) {
                                    id = R.id.divider;
                                    View divider = ViewBindings.findChildViewById(rootView, id);
                                    if (divider != null) {
                                        return new MainActivityBinding((RelativeLayout) rootView, binding_includedLayout, bottomAppBar, coordinatorLayout, firstImage, secondImage, fragmentContainer, bottomNavigation, divider);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // If the included layout itself is absent, id still holds R.id.includedLayout here, so the
        // message names it; the same holds for each later id in turn.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
