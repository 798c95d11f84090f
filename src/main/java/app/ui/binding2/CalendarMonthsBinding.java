/*
 * Binds the twelve TastiCalendarMonth views and the Flow helper of the calendar_months layout to
 * typed final fields, so callers reach them without repeated lookups. inflate creates the layout
 * from R.layout.calendar_months, optionally adds it to a parent, and hands the root to bind. bind
 * can also be called directly on a root that is already inflated. bind looks up each child by ID
 * in a fixed order. It either returns a binding with every field filled or throws on the first
 * absent view, so a returned instance never holds a null field.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.minar.tasticalendar.core.TastiCalendarMonth;

public final class CalendarMonthsBinding {
    /**
     * Holds the same object as monthsLayout. bind casts its one root to ConstraintLayout for both
     * constructor arguments, and the constructor is private, so the two references never differ.
     */
    private final ConstraintLayout rootView;
    /**
     * Fields, constructor parameters and bind's lookups all share one order, with flow and
     * monthsLayout placed among the months. When a view is added, the constructor's parameter list
     * and the argument list in bind must stay aligned. Parameters of the same type accept any
     * month, so a swap would still compile.
     */
    public final TastiCalendarMonth monthFirst;
    public final TastiCalendarMonth monthSecond;
    public final TastiCalendarMonth monthThird;
    public final TastiCalendarMonth monthFourth;
    /**
     * Bound from R.id.monthsFlow. The field name and the resource ID differ, so search for
     * monthsFlow when tracing it in the layout.
     */
    public final Flow flow;
    public final TastiCalendarMonth monthFifth;
    public final TastiCalendarMonth monthSixth;
    public final TastiCalendarMonth monthSeventh;
    /**
     * Not looked up by ID. It is the root view itself cast to ConstraintLayout, so it refers to
     * the whole layout rather than to a child.
     */
    public final ConstraintLayout monthsLayout;
    public final TastiCalendarMonth monthEighth;
    public final TastiCalendarMonth monthNinth;
    public final TastiCalendarMonth monthTenth;
    public final TastiCalendarMonth monthEleventh;
    public final TastiCalendarMonth monthTwelfth;

    /**
     * Private, so instances come only from bind, which has checked every argument for null before
     * calling it.
     */
    private CalendarMonthsBinding(ConstraintLayout rootView, TastiCalendarMonth monthFirst,
            TastiCalendarMonth monthSecond, TastiCalendarMonth monthThird,
            TastiCalendarMonth monthFourth, Flow flow, TastiCalendarMonth monthFifth,
            TastiCalendarMonth monthSixth, TastiCalendarMonth monthSeventh,
            ConstraintLayout monthsLayout, TastiCalendarMonth monthEighth,
            TastiCalendarMonth monthNinth, TastiCalendarMonth monthTenth,
            TastiCalendarMonth monthEleventh, TastiCalendarMonth monthTwelfth) {
        this.rootView = rootView;
        this.monthFirst = monthFirst;
        this.monthSecond = monthSecond;
        this.monthThird = monthThird;
        this.monthFourth = monthFourth;
        this.flow = flow;
        this.monthFifth = monthFifth;
        this.monthSixth = monthSixth;
        this.monthSeventh = monthSeventh;
        this.monthsLayout = monthsLayout;
        this.monthEighth = monthEighth;
        this.monthNinth = monthNinth;
        this.monthTenth = monthTenth;
        this.monthEleventh = monthEleventh;
        this.monthTwelfth = monthTwelfth;
    }

    /**
     * Resolves each child with ViewBindings.findChildViewById, which returns null when no view
     * carries the ID, in a nested chain of null checks. id is reassigned before each lookup. When
     * a check fails and control falls out of the nesting, id still holds the ID that was not
     * found.
     */
    public static CalendarMonthsBinding bind(View rootView) {
        int id = R.id.monthFirst;
        TastiCalendarMonth monthFirst = (TastiCalendarMonth) ViewBindings.findChildViewById(rootView, id);
        if (monthFirst != null) {
          id = R.id.monthSecond;
          TastiCalendarMonth monthSecond = (TastiCalendarMonth) ViewBindings.findChildViewById(rootView, id);
          if (monthSecond != null) {
            id = R.id.monthThird;
            TastiCalendarMonth monthThird = (TastiCalendarMonth) ViewBindings.findChildViewById(rootView, id);
            if (monthThird != null) {
              id = R.id.monthFourth;
              TastiCalendarMonth monthFourth = (TastiCalendarMonth) ViewBindings.findChildViewById(rootView, id);
              if (monthFourth != null) {
                id = R.id.monthsFlow;
                Flow flow = (Flow) ViewBindings.findChildViewById(rootView, id);
                // monthsFlow is checked between the fourth and fifth months. If both it and
                // monthEighth are missing, the exception names monthsFlow, because it is looked up
                // first.
                if (flow != null) {
                  id = R.id.monthFifth;
                  TastiCalendarMonth monthFifth = (TastiCalendarMonth) ViewBindings.findChildViewById(rootView, id);
                  if (monthFifth != null) {
                    id = R.id.monthSixth;
                    TastiCalendarMonth monthSixth = (TastiCalendarMonth) ViewBindings.findChildViewById(rootView, id);
                    if (monthSixth != null) {
                      id = R.id.monthSeventh;
                      TastiCalendarMonth monthSeventh = (TastiCalendarMonth) ViewBindings.findChildViewById(rootView, id);
                      if (monthSeventh != null) {
                        // The root is cast only here, after seven lookups have succeeded. A root
                        // of another type therefore fails at this point with ClassCastException,
                        // not with the missing-view exception.
                        ConstraintLayout monthsLayout = (ConstraintLayout) rootView;
                        id = R.id.monthEighth;
                        TastiCalendarMonth monthEighth = (TastiCalendarMonth) ViewBindings.findChildViewById(rootView, id);
                        if (monthEighth != null) {
                          id = R.id.monthNinth;
                          TastiCalendarMonth monthNinth = (TastiCalendarMonth) ViewBindings.findChildViewById(rootView, id);
                          if (monthNinth != null) {
                            id = R.id.monthTenth;
                            TastiCalendarMonth monthTenth = (TastiCalendarMonth) ViewBindings.findChildViewById(rootView, id);
                            if (monthTenth != null) {
                              id = R.id.monthEleventh;
                              TastiCalendarMonth monthEleventh = (TastiCalendarMonth) ViewBindings.findChildViewById(rootView, id);
                              if (monthEleventh != null) {
                                id = R.id.monthTwelfth;
                                TastiCalendarMonth monthTwelfth = (TastiCalendarMonth) ViewBindings.findChildViewById(rootView, id);
                                if (monthTwelfth != null) {
                                  // Reached only when all thirteen lookups succeeded. The root is
                                  // cast again for the rootView parameter, so it and monthsLayout
                                  // are the same object.
                                  return new CalendarMonthsBinding((ConstraintLayout) rootView, monthFirst, monthSecond, monthThird, monthFourth, flow, monthFifth, monthSixth, monthSeventh, monthsLayout, monthEighth, monthNinth, monthTenth, monthEleventh, monthTwelfth);
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
        // Runs whenever a lookup returned null. getResourceName turns the numeric id into its full
        // package:id/entry name. For example, if monthTenth is the first view missing, id still
        // equals R.id.monthTenth and the message ends in id/monthTenth.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so the root must come from a layout that contains
        // every one of these IDs.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * parent may be null only when attachToParent is false. With true, parent.addView is called on
     * it.
     */
    public static CalendarMonthsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching. The inflater then returns the new
        // root rather than parent, and uses parent only for layout parameters. The view is added
        // explicitly below, and bind receives the inflated root itself.
        View root = inflater.inflate(R.layout.calendar_months, parent, false);
        if (attachToParent) {
          parent.addView(root);
        }
        // bind runs after the optional addView. If a required view is missing, the root is already
        // attached to parent when the exception is thrown.
        return bind(root);
    }
}
