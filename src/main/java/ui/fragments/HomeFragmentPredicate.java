package ui.fragments;

import happybirthday.aibirthdaycake.aibirthdayphoto.frame.fragments.HomeFragment;

import java.util.function.Predicate;

import callbacks.ClickListenerHolder;

/**
 * Predicate adapter that forwards each item, together with the holder, to
 * HomeFragment.matchesItem.
 */
public final class HomeFragmentPredicate implements Predicate {
   public final ClickListenerHolder holder;

   public HomeFragmentPredicate(ClickListenerHolder holder) {
      this.holder = holder;
   }

   @Override
   public final boolean test(Object item) {
      return HomeFragment.matchesItem(this.holder, item);
   }
}
