/*
 * Binds a LinearLayout root that contains a nested LinearLayout with id content. It offers only
 * bind, so it is used on views inflated elsewhere, such as the header include bound by the list
 * screen.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;
import res.R;

public final class LinearContentBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  private LinearContentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @NonNull
  public static LinearContentBinding bind(@NonNull View rootView) {
    int id;
    // When the content child is absent, the thrown message carries the full resource name of
    // R.id.content.
    missingId: {
      id = R.id.content;
      LinearLayout content = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      return new LinearContentBinding((LinearLayout) rootView, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
