package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Binding for the layout that MainActivityBinding includes as includedLayout; it binds no child
 * views, only the included root.
 */
public final class IncludedLayoutBinding {
    @NonNull
    private final View rootView;

    private IncludedLayoutBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludedLayoutBinding bind(@NonNull View rootView) {
        return new IncludedLayoutBinding(rootView);
    }
}
