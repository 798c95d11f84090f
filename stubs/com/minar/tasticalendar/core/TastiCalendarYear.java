// Stand-in for com.minar.tasticalendar.core.TastiCalendarYear (TastiCalendar library, not served): a plain, empty year view.
package com.minar.tasticalendar.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class TastiCalendarYear extends LinearLayout {
    public TastiCalendarYear(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
