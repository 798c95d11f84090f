/*
 * Builds circular reveal animations for a Material CircularRevealWidget and a listener that
 * manages its reveal cache. createRevealAnimator pairs two animations: one that updates the
 * widget's stored RevealInfo, and one platform clip reveal on the same view. The caller must set a
 * RevealInfo on the widget before calling it. The listener from createRevealListener is meant to
 * be attached to that animator, so the cache lives exactly as long as the animation runs.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewAnimationUtils;

import com.google.android.material.circularreveal.CircularRevealWidget;

public final class CircularRevealUtils {

  public static Animator createRevealAnimator(CircularRevealWidget revealView, float centerX, float centerY,
      float radius) {

    // Animates the widget's RevealInfo from its current value to the target centre and radius, so
    // the widget's own drawing follows the reveal.
    ObjectAnimator revealInfoAnimator =
        ObjectAnimator.ofObject(
            revealView,
            CircularRevealWidget.CircularRevealProperty.CIRCULAR_REVEAL,
            CircularRevealWidget.CircularRevealEvaluator.CIRCULAR_REVEAL,
            new CircularRevealWidget.RevealInfo(centerX, centerY, radius));

    // The current RevealInfo supplies the start radius below, so a null value cannot be animated
    // from and is rejected.
    CircularRevealWidget.RevealInfo revealInfo = revealView.getRevealInfo();

    if (revealInfo == null) {
      throw new IllegalStateException(
          "Caller must set a non-null RevealInfo before calling this.");
    }

    // Starting the platform reveal at the widget's current radius keeps both animations starting
    // from the same circle, e.g. growing from 0 to 300 rather than jumping.
    float startRadius = revealInfo.radius;
    Animator circularReveal = ViewAnimationUtils.createCircularReveal((View) revealView,
        (int) centerX, (int) centerY, startRadius, radius);

    AnimatorSet set = new AnimatorSet();
    // Both animators run in parallel under one AnimatorSet, so a single start, cancel or duration
    // change applies to the pair.
    set.playTogether(revealInfoAnimator, circularReveal);

    return set;
  }

  /** Creates a listener that notifies the {@link CircularRevealWidget} when the animation starts and ends. */
  public static Animator.AnimatorListener createRevealListener(CircularRevealWidget revealView) {

    return new AnimatorListenerAdapter() {

      @Override
      public void onAnimationStart(Animator animation) {
        // The cache is built before the first frame and dropped when the animation ends, so it
        // only exists while the reveal is running.
        revealView.buildCircularRevealCache();
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        revealView.destroyCircularRevealCache();
      }

    };
  }
}
