/*
 * Holds typed references to the views of the scroll_layout resource, whose root is a ScrollView,
 * so callers can reach them without repeated lookups. A caller gets an instance from inflate,
 * which builds the hierarchy and then hands its root to bind, or from bind alone on a hierarchy
 * already inflated from that layout. bind resolves every required view in a fixed order and only
 * then calls the private constructor, so a returned binding never holds a null field. If any
 * lookup fails, bind throws instead of returning a partial binding.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import app.R;

/**
 * Every field is final and set once by the private constructor, so bind is the only way to create
 * an instance, and a binding stays tied to the hierarchy it was bound to.
 */
public final class ScrollLayoutBinding {
  /**
   * The top of the inflated hierarchy, returned by getRoot. bind casts this same view into
   * scrollContent, so both fields refer to one object.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final MaterialTextView labelText;

  @NonNull
  public final CardView topCard;

  @NonNull
  public final CardView bottomCard;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final MaterialTextView valueText;

  /**
   * Found by ID like the other children, so it is a MotionLayout nested below the root and not the
   * root itself.
   */
  @NonNull
  public final MotionLayout contentMotion;

  @NonNull
  public final MaterialTextView detailText;

  @NonNull
  public final MaterialTextView summaryText;

  @NonNull
  public final MaterialTextView dateText;

  @NonNull
  public final MaterialTextView statusText;

  @NonNull
  public final MaterialTextView countText;

  @NonNull
  public final CardView sideCard;

  @NonNull
  public final CardView footerCard;

  @NonNull
  public final MaterialTextView noteText;

  @NonNull
  public final MaterialTextView extraText;

  @NonNull
  public final View dividerView;

  /**
   * Not looked up by ID: bind fills it by casting the root view, so it is the same ScrollView that
   * getRoot returns.
   */
  @NonNull
  public final ScrollView scrollContent;

  @NonNull
  public final LinearLayout topColumn;

  @NonNull
  public final LinearLayout bottomColumn;

  @NonNull
  public final RelativeLayout rowOne;

  @NonNull
  public final RelativeLayout rowTwo;

  @NonNull
  public final RelativeLayout rowThree;

  @NonNull
  public final RelativeLayout rowFour;

  @NonNull
  public final ConstraintLayout rootConstraint;

  @NonNull
  public final RelativeLayout bottomBar;

  /**
   * Only stores its arguments. Every check that they are present happens in bind before this is
   * reached.
   */
  private ScrollLayoutBinding(@NonNull ScrollView rootView, @NonNull MaterialTextView titleText,
      @NonNull MaterialTextView subtitleText, @NonNull ImageView iconImage,
      @NonNull MaterialTextView labelText, @NonNull CardView topCard, @NonNull CardView bottomCard,
      @NonNull ShapeableImageView avatarImage, @NonNull ImageView badgeImage,
      @NonNull MaterialTextView valueText, @NonNull MotionLayout contentMotion,
      @NonNull MaterialTextView detailText, @NonNull MaterialTextView summaryText,
      @NonNull MaterialTextView dateText, @NonNull MaterialTextView statusText,
      @NonNull MaterialTextView countText, @NonNull CardView sideCard,
      @NonNull CardView footerCard, @NonNull MaterialTextView noteText,
      @NonNull MaterialTextView extraText, @NonNull View dividerView,
      @NonNull ScrollView scrollContent, @NonNull LinearLayout topColumn,
      @NonNull LinearLayout bottomColumn, @NonNull RelativeLayout rowOne,
      @NonNull RelativeLayout rowTwo, @NonNull RelativeLayout rowThree,
      @NonNull RelativeLayout rowFour, @NonNull ConstraintLayout rootConstraint,
      @NonNull RelativeLayout bottomBar) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.labelText = labelText;
    this.topCard = topCard;
    this.bottomCard = bottomCard;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.valueText = valueText;
    this.contentMotion = contentMotion;
    this.detailText = detailText;
    this.summaryText = summaryText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.countText = countText;
    this.sideCard = sideCard;
    this.footerCard = footerCard;
    this.noteText = noteText;
    this.extraText = extraText;
    this.dividerView = dividerView;
    this.scrollContent = scrollContent;
    this.topColumn = topColumn;
    this.bottomColumn = bottomColumn;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.rootConstraint = rootConstraint;
    this.bottomBar = bottomBar;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the inflater returns the layout's
    // own root rather than the parent. The parent is still passed so that layout parameters for
    // the root are generated from it.
    View root = inflater.inflate(R.layout.scroll_layout, parent, false);
    // When attachToParent is true, parent must be non-null because it is dereferenced here. With
    // false, a null parent is accepted and the root is returned detached.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so if a view is missing, the exception is thrown after the root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ScrollLayoutBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so when a lookup breaks out, id still holds the ID of the view
    // that was not found.
    int id;
    // Breaks out with the ID of the first required view that is missing.
    missingId: {
      id = R.id.title_text;
      // A null result means no view with this ID was found beneath rootView. If a view with this
      // ID exists but is of another class, the assignment throws ClassCastException instead of
      // taking the missing-view path.
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.label_text;
      MaterialTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.top_card;
      CardView topCard = ViewBindings.findChildViewById(rootView, id);
      // Example: if title_text through label_text are all found but top_card is not, the break
      // leaves id equal to R.id.top_card, and the lookups after it never run.
      if (topCard == null) {
        break missingId;
      }

      id = R.id.bottom_card;
      CardView bottomCard = ViewBindings.findChildViewById(rootView, id);
      if (bottomCard == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.badge_image;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.value_text;
      MaterialTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.content_motion;
      MotionLayout contentMotion = ViewBindings.findChildViewById(rootView, id);
      if (contentMotion == null) {
        break missingId;
      }

      id = R.id.detail_text;
      MaterialTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.summary_text;
      MaterialTextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.date_text;
      MaterialTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.status_text;
      MaterialTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.count_text;
      MaterialTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.side_card;
      CardView sideCard = ViewBindings.findChildViewById(rootView, id);
      if (sideCard == null) {
        break missingId;
      }

      id = R.id.footer_card;
      CardView footerCard = ViewBindings.findChildViewById(rootView, id);
      if (footerCard == null) {
        break missingId;
      }

      id = R.id.note_text;
      MaterialTextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.extra_text;
      MaterialTextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The cast runs only after the lookups above succeed. A root of the wrong type therefore
      // surfaces as ClassCastException here, unless an earlier view was already reported missing.
      ScrollView scrollContent = (ScrollView) rootView;

      id = R.id.top_column;
      LinearLayout topColumn = ViewBindings.findChildViewById(rootView, id);
      if (topColumn == null) {
        break missingId;
      }

      id = R.id.bottom_column;
      LinearLayout bottomColumn = ViewBindings.findChildViewById(rootView, id);
      if (bottomColumn == null) {
        break missingId;
      }

      id = R.id.row_one;
      RelativeLayout rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = R.id.row_two;
      RelativeLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = R.id.row_three;
      RelativeLayout rowThree = ViewBindings.findChildViewById(rootView, id);
      if (rowThree == null) {
        break missingId;
      }

      id = R.id.row_four;
      RelativeLayout rowFour = ViewBindings.findChildViewById(rootView, id);
      if (rowFour == null) {
        break missingId;
      }

      id = R.id.root_constraint;
      ConstraintLayout rootConstraint = ViewBindings.findChildViewById(rootView, id);
      if (rootConstraint == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      RelativeLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The arguments must stay in the constructor's
      // parameter order, because many of them share a type and a swap would still compile.
      return new ScrollLayoutBinding((ScrollView) rootView, titleText, subtitleText, iconImage, labelText, topCard, bottomCard, avatarImage, badgeImage, valueText, contentMotion, detailText, summaryText, dateText, statusText, countText, sideCard, footerCard, noteText, extraText, dividerView, scrollContent, topColumn, bottomColumn, rowOne, rowTwo, rowThree, rowFour, rootConstraint, bottomBar);
    }
    // Reached only through a break, so id holds the first missing ID in lookup order.
    // getResourceName turns it into a package:type/entry name and throws
    // Resources.NotFoundException if id is not a resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Continuing the top_card example, the message reads "Missing required view with ID: "
    // followed by the package name and ":id/top_card".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
