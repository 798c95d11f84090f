/*
 * Binds the player_fab layout: a ConstraintLayout root holding a FrameLayout container, three
 * floating action buttons and an ExoPlayer PlayerView. Its ids match the pager layout's, except
 * that the last lookup, player, yields a PlayerView. Inflate and bind work the same way, resolving
 * five children in order and stopping at the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBindings;
import res.R;

public final class PlayerFabBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FloatingActionButton fabFirst;

  @NonNull
  public final FloatingActionButton fabSecond;

  @NonNull
  public final FloatingActionButton fabThird;

  /**
   * Player surface from the ExoPlayer UI library. This holder only finds it and does no setup, so
   * attaching a player is left to the caller.
   */
  @NonNull
  public final PlayerView player;

  private PlayerFabBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container,
      @NonNull FloatingActionButton fabFirst, @NonNull FloatingActionButton fabSecond,
      @NonNull FloatingActionButton fabThird, @NonNull PlayerView player) {
    this.rootView = rootView;
    this.container = container;
    this.fabFirst = fabFirst;
    this.fabSecond = fabSecond;
    this.fabThird = fabThird;
    this.player = player;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerFabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is supplied, it only shapes the root's layout parameters unless attachToParent
   * asks for addView. With a null parent and attachToParent true, parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static PlayerFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.player_fab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerFabBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fab_first;
      FloatingActionButton fabFirst = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fabFirst == null) {
        break missingId;
      }

      id = R.id.fab_second;
      FloatingActionButton fabSecond = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fabSecond == null) {
        break missingId;
      }

      id = R.id.fab_third;
      FloatingActionButton fabThird = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fabThird == null) {
        break missingId;
      }

      // Fetched as a plain View and cast to PlayerView only once the whole chain of lookups has
      // succeeded.
      id = R.id.player;
      View player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      return new PlayerFabBinding((ConstraintLayout) rootView, container, fabFirst, fabSecond,
          fabThird, (PlayerView) player);
    }
    // getResourceName itself throws Resources.NotFoundException if the id has no entry in the
    // root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
