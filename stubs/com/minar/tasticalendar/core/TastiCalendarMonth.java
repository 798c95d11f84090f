// Stand-in for com.minar.tasticalendar.core.TastiCalendarMonth (TastiCalendar library, not served): a plain, empty month view.
package com.minar.tasticalendar.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class TastiCalendarMonth extends LinearLayout {
    public TastiCalendarMonth(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
