/*
 * Binds the list_screen layout: a ConstraintLayout holding four included sub-layouts, a progress
 * bar and a RecyclerView. The bind method finds each included root by id and hands it to that
 * sub-layout's own bind, so the result is a tree of bindings. Lookups run in a fixed order and
 * stop at the first missing id. A nested bind that fails throws its own error naming the inner id
 * instead.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import res.R;

public final class ListScreenBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Header sub-binding. The included view must be a LinearLayout that itself contains a content
   * child.
   */
  @NonNull
  public final LinearContentBinding header;

  @NonNull
  public final TextPairBinding stats;

  /**
   * Toolbar sub-binding whose root is the MaterialToolbar found at id toolbar.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final ButtonTextBinding actions;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  private ListScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearContentBinding header, @NonNull TextPairBinding stats,
      @NonNull ToolbarBinding toolbar, @NonNull ButtonTextBinding actions,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.header = header;
    this.stats = stats;
    this.toolbar = toolbar;
    this.actions = actions;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and attaches by hand afterwards, so the returned root is
   * always the new layout. A null parent with attachToParent true fails with a
   * NullPointerException on parent.addView.
   */
  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListScreenBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Each nested bind runs as soon as its include is found, so a fault inside the header
      // surfaces before the later ids are checked.
      LinearContentBinding headerBinding = LinearContentBinding.bind(header);

      id = R.id.stats;
      View stats = ViewBindings.findChildViewById(rootView, id);
      if (stats == null) {
        break missingId;
      }
      TextPairBinding statsBinding = TextPairBinding.bind(stats);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);

      id = R.id.actions;
      View actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }
      ButtonTextBinding actionsBinding = ButtonTextBinding.bind(actions);

      // Plain widgets are cast straight to their type. A view with this id but of another type
      // fails with a ClassCastException, not with the missing-view message.
      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ListScreenBinding((ConstraintLayout) rootView, headerBinding, statsBinding,
          toolbarBinding, actionsBinding, progressBar, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
