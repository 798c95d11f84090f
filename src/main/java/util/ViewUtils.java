package util;

import android.view.View;

/** Shows and hides views; a hidden view takes no space. */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void hide(View view) {
        // GONE rather than INVISIBLE, so the layout closes the gap.
        view.setVisibility(View.GONE);
    }
}
