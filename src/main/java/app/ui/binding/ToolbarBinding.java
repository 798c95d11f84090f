/*
 * Binds a layout whose root is itself a MaterialToolbar. Both the root and the toolbar field point
 * at that one view, and no child lookup is done.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.MaterialToolbar;

public final class ToolbarBinding {
  @NonNull
  private final MaterialToolbar rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  private ToolbarBinding(@NonNull MaterialToolbar rootView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // Rejects a null root up front. Casting null would succeed and let it reach the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The toolbar is the root view itself.
    MaterialToolbar toolbar = (MaterialToolbar) rootView;
    return new ToolbarBinding(toolbar, toolbar);
  }
}
