/*
 * Holds typed references to the views of the shimmer_layout resource, whose root is a
 * MotionLayout. The layout contains cards, a shimmer container, a floating action button, a
 * RecyclerView, a Guideline, a Flow, and numbered rows of images and text. Instances come from
 * inflate, which builds the hierarchy and passes its root to bind, or from bind applied to an
 * existing hierarchy. bind looks up each required child in a fixed order, stops at the first one
 * that is absent, and constructs the binding only when all are present, so no field is ever null.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

import app.R;

/**
 * All fields are final and assigned once by the private constructor. To bind a different
 * hierarchy, call bind again on its root; an existing instance cannot be re-pointed.
 */
public final class ShimmerLayoutBinding {
  /**
   * The top of the layout, exposed through getRoot. motionRoot refers to this same MotionLayout
   * object.
   */
  @NonNull
  private final MotionLayout rootView;

  /**
   * Looked up like any other child even though a Guideline only positions other views and draws no
   * content of its own, so the layout must still give it this ID.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final MaterialCardView cardOne;

  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  /**
   * Filled by casting the root instead of by an ID lookup, so it needs no ID entry in the layout.
   */
  @NonNull
  public final MotionLayout motionRoot;

  @NonNull
  public final FloatingActionButton actionButton;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final MaterialTextView headerText;

  @NonNull
  public final MaterialCardView cardTwo;

  /**
   * The numbered image and text fields each map to the ID with the same number, for example
   * imageOne to R.id.image_one. The number in the name is the only link between a field and its
   * ID.
   */
  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final ImageView imageFive;

  @NonNull
  public final ImageView imageSix;

  @NonNull
  public final ImageView imageSeven;

  @NonNull
  public final ImageView imageEight;

  @NonNull
  public final ImageView imageNine;

  @NonNull
  public final ImageView imageTen;

  @NonNull
  public final ImageView imageEleven;

  @NonNull
  public final MaterialTextView textOne;

  @NonNull
  public final MaterialTextView textTwo;

  @NonNull
  public final MaterialTextView textThree;

  @NonNull
  public final MaterialTextView textFour;

  @NonNull
  public final MaterialTextView textFive;

  @NonNull
  public final MaterialTextView textSix;

  @NonNull
  public final MaterialTextView textSeven;

  @NonNull
  public final MaterialTextView textEight;

  @NonNull
  public final MaterialTextView textNine;

  @NonNull
  public final MaterialTextView textTen;

  /**
   * A ConstraintLayout Flow helper that arranges the views it references. It is held here like a
   * view and is required in the same way.
   */
  @NonNull
  public final Flow flowHelper;

  @NonNull
  public final MaterialTextView footerText;

  @NonNull
  public final MaterialTextView captionText;

  @NonNull
  public final MaterialTextView hintText;

  @NonNull
  public final RelativeLayout bottomBar;

  /**
   * Only assigns its arguments. bind has already checked that every one is non-null before calling
   * it.
   */
  private ShimmerLayoutBinding(@NonNull MotionLayout rootView, @NonNull Guideline guideline,
      @NonNull MaterialCardView cardOne, @NonNull ShimmerFrameLayout shimmerContainer,
      @NonNull MotionLayout motionRoot, @NonNull FloatingActionButton actionButton,
      @NonNull RecyclerView recyclerList, @NonNull MaterialTextView headerText,
      @NonNull MaterialCardView cardTwo, @NonNull ImageView imageOne, @NonNull ImageView imageTwo,
      @NonNull ImageView imageThree, @NonNull ImageView imageFour, @NonNull ImageView imageFive,
      @NonNull ImageView imageSix, @NonNull ImageView imageSeven, @NonNull ImageView imageEight,
      @NonNull ImageView imageNine, @NonNull ImageView imageTen, @NonNull ImageView imageEleven,
      @NonNull MaterialTextView textOne, @NonNull MaterialTextView textTwo,
      @NonNull MaterialTextView textThree, @NonNull MaterialTextView textFour,
      @NonNull MaterialTextView textFive, @NonNull MaterialTextView textSix,
      @NonNull MaterialTextView textSeven, @NonNull MaterialTextView textEight,
      @NonNull MaterialTextView textNine, @NonNull MaterialTextView textTen,
      @NonNull Flow flowHelper, @NonNull MaterialTextView footerText,
      @NonNull MaterialTextView captionText, @NonNull MaterialTextView hintText,
      @NonNull RelativeLayout bottomBar) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.cardOne = cardOne;
    this.shimmerContainer = shimmerContainer;
    this.motionRoot = motionRoot;
    this.actionButton = actionButton;
    this.recyclerList = recyclerList;
    this.headerText = headerText;
    this.cardTwo = cardTwo;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
    this.imageSix = imageSix;
    this.imageSeven = imageSeven;
    this.imageEight = imageEight;
    this.imageNine = imageNine;
    this.imageTen = imageTen;
    this.imageEleven = imageEleven;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
    this.textEight = textEight;
    this.textNine = textNine;
    this.textTen = textTen;
    this.flowHelper = flowHelper;
    this.footerText = footerText;
    this.captionText = captionText;
    this.hintText = hintText;
    this.bottomBar = bottomBar;
  }

  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout's own root comes back, while the parent, if given, still
    // supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.shimmer_layout, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it. A null
    // parent is accepted only with false.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before binding, so a missing view causes a throw after the root is
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static ShimmerLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, at a break, it names the view that could not be found.
    int id;
    // Breaks out with the ID of the first required view that is missing.
    missingId: {
      id = R.id.guideline;
      // guideline is looked up first, so a hierarchy that lacks it reports guideline even if many
      // later views are also absent.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.card_one;
      MaterialCardView cardOne = ViewBindings.findChildViewById(rootView, id);
      if (cardOne == null) {
        break missingId;
      }

      id = R.id.shimmer_container;
      ShimmerFrameLayout shimmerContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainer == null) {
        break missingId;
      }

      // The cast runs after the first three lookups. A root that is not a MotionLayout therefore
      // fails here with ClassCastException, unless guideline, card_one or shimmer_container was
      // already reported missing.
      MotionLayout motionRoot = (MotionLayout) rootView;

      id = R.id.action_button;
      FloatingActionButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.recycler_list;
      // As with every lookup, a view with this ID but of another class ends in ClassCastException
      // at the assignment, not on the missing-view path.
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.header_text;
      MaterialTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.card_two;
      MaterialCardView cardTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardTwo == null) {
        break missingId;
      }

      // Example: a layout that has image_one through image_ten but no image_eleven passes these
      // checks up to image_ten. The break then leaves id as R.id.image_eleven, and the text
      // lookups are skipped.
      id = R.id.image_one;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.image_two;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.image_three;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.image_four;
      ImageView imageFour = ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = R.id.image_five;
      ImageView imageFive = ViewBindings.findChildViewById(rootView, id);
      if (imageFive == null) {
        break missingId;
      }

      id = R.id.image_six;
      ImageView imageSix = ViewBindings.findChildViewById(rootView, id);
      if (imageSix == null) {
        break missingId;
      }

      id = R.id.image_seven;
      ImageView imageSeven = ViewBindings.findChildViewById(rootView, id);
      if (imageSeven == null) {
        break missingId;
      }

      id = R.id.image_eight;
      ImageView imageEight = ViewBindings.findChildViewById(rootView, id);
      if (imageEight == null) {
        break missingId;
      }

      id = R.id.image_nine;
      ImageView imageNine = ViewBindings.findChildViewById(rootView, id);
      if (imageNine == null) {
        break missingId;
      }

      id = R.id.image_ten;
      ImageView imageTen = ViewBindings.findChildViewById(rootView, id);
      if (imageTen == null) {
        break missingId;
      }

      id = R.id.image_eleven;
      ImageView imageEleven = ViewBindings.findChildViewById(rootView, id);
      if (imageEleven == null) {
        break missingId;
      }

      id = R.id.text_one;
      MaterialTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.text_two;
      MaterialTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.text_three;
      MaterialTextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.text_four;
      MaterialTextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.text_five;
      MaterialTextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = R.id.text_six;
      MaterialTextView textSix = ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = R.id.text_seven;
      MaterialTextView textSeven = ViewBindings.findChildViewById(rootView, id);
      if (textSeven == null) {
        break missingId;
      }

      id = R.id.text_eight;
      MaterialTextView textEight = ViewBindings.findChildViewById(rootView, id);
      if (textEight == null) {
        break missingId;
      }

      id = R.id.text_nine;
      MaterialTextView textNine = ViewBindings.findChildViewById(rootView, id);
      if (textNine == null) {
        break missingId;
      }

      id = R.id.text_ten;
      MaterialTextView textTen = ViewBindings.findChildViewById(rootView, id);
      if (textTen == null) {
        break missingId;
      }

      id = R.id.flow_helper;
      // The Flow is looked up by ID like a visible view, so removing it from the layout makes bind
      // throw even though it draws nothing.
      Flow flowHelper = ViewBindings.findChildViewById(rootView, id);
      if (flowHelper == null) {
        break missingId;
      }

      id = R.id.footer_text;
      MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.caption_text;
      MaterialTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.hint_text;
      MaterialTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // The same ID name is also used by ScrollLayoutBinding, where it backs the field bottomBar;
      // the two layouts resolve it independently.
      id = R.id.bottom_bar;
      // This is the last lookup, so bottom_bar is reported missing only when every earlier ID
      // resolved.
      RelativeLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The argument order must match the constructor
      // exactly, because most parameters share a type and a swapped pair would still compile.
      return new ShimmerLayoutBinding((MotionLayout) rootView, guideline, cardOne, shimmerContainer, motionRoot, actionButton, recyclerList, headerText, cardTwo, imageOne, imageTwo, imageThree, imageFour, imageFive, imageSix, imageSeven, imageEight, imageNine, imageTen, imageEleven, textOne, textTwo, textThree, textFour, textFive, textSix, textSeven, textEight, textNine, textTen, flowHelper, footerText, captionText, hintText, bottomBar);
    }
    // Reached only through a break, so id holds the first missing ID in lookup order.
    // getResourceName yields a package:type/entry name and throws Resources.NotFoundException if
    // id is not a resource.
    String missingId = rootView.getResources().getResourceName(id);
    // For the image_eleven example, the message is "Missing required view with ID: " followed by
    // the package name and ":id/image_eleven".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
