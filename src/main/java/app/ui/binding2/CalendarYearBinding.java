/*
 * Wraps an inflated calendar_year layout so callers reach its views through typed final fields
 * instead of repeated lookups. Either inflate builds the layout and passes the root to bind, or
 * bind is given a root that was inflated elsewhere. bind looks up each required child in a fixed
 * order and fails on the first missing ID. The root is a ScrollView, and scrollView holds that
 * same object, so scrollView and getRootView return one view.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.google.android.material.textview.MaterialTextView;
import com.minar.tasticalendar.core.TastiCalendarYear;

public final class CalendarYearBinding {
    @NonNull
    public final TastiCalendarYear calendarYear;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final TextView textView;

    /**
     * This is not filled by a child lookup: bind casts the root to ScrollView, so it is the same
     * instance that getRootView returns.
     */
    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final View headerView;

    @NonNull
    public final MaterialTextView textView1;

    @NonNull
    public final MaterialTextView textView2;

    /**
     * The constructor is private, so bind is the only way to build a binding. Its argument order
     * differs from the field order, and bind passes the same root ScrollView as both the first and
     * the third argument.
     */
    private CalendarYearBinding(@NonNull ScrollView rootView, @NonNull View headerView, @NonNull ScrollView scrollView, @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull TextView textView, @NonNull ConstraintLayout layout, @NonNull MaterialTextView textView1, @NonNull MaterialTextView textView2, @NonNull TastiCalendarYear calendarYear, @NonNull RelativeLayout relativeLayout) {
        this.rootView = rootView;
        this.calendarYear = calendarYear;
        this.layout = layout;
        this.relativeLayout = relativeLayout;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.textView = textView;
        this.scrollView = scrollView;
        this.headerView = headerView;
        this.textView1 = textView1;
        this.textView2 = textView2;
    }

    @NonNull
    public ScrollView getRootView() {
        return rootView;
    }

    @NonNull
    public static CalendarYearBinding bind(@NonNull View view) {
        int id;
        // Each lookup sets id before searching, so when any check fails, control leaves this block
        // with id naming the first view that was not found. For example, if calendar_image_2 is
        // absent, the error names it and the later IDs are never tried.
        missingId: {
            id = R.id.header_view;
            // findChildViewById searches the root's descendants and returns null when nothing
            // matches, which is why every result is null-checked.
            View headerView = ViewBindings.findChildViewById(view, id);
            if (headerView != null) {
                // The root is cast only after header_view is found, so a root that is not a
                // ScrollView throws ClassCastException here rather than the missing-ID error.
                ScrollView scrollView = (ScrollView) view;
                id = R.id.calendar_image_1;
                ImageView imageView1 = ViewBindings.findChildViewById(view, id);
                if (imageView1 != null) {
                    id = R.id.calendar_image_2;
                    ImageView imageView2 = ViewBindings.findChildViewById(view, id);
                    if (imageView2 != null) {
                        id = R.id.calendar_label;
                        TextView textView = ViewBindings.findChildViewById(view, id);
                        if (textView != null) {
                            id = R.id.calendar_layout;
                            ConstraintLayout layout = ViewBindings.findChildViewById(view, id);
                            if (layout != null) {
                                id = R.id.calendar_text_1;
                                MaterialTextView textView1 = ViewBindings.findChildViewById(view, id);
                                if (textView1 != null) {
                                    id = R.id.calendar_text_2;
                                    MaterialTextView textView2 = ViewBindings.findChildViewById(view, id);
                                    if (textView2 != null) {
                                        id = R.id.calendar_year;
                                        TastiCalendarYear calendarYear = ViewBindings.findChildViewById(view, id);
                                        if (calendarYear != null) {
                                            id = R.id.relative_layout;
                                            RelativeLayout relativeLayout = ViewBindings.findChildViewById(view, id);
                                            if (relativeLayout != null) {
                                                return new CalendarYearBinding((ScrollView) view, headerView, scrollView, imageView1, imageView2, textView, layout, textView1, textView2, calendarYear, relativeLayout);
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
        // This is reached only when a lookup returned null; it turns the numeric id into its
        // resource name so the message identifies the layout element.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CalendarYearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params for the root, while false leaves
        // attachment to the explicit addView below, which runs before bind.
        View root = inflater.inflate(R.layout.calendar_year, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
