// Stand-in for com.haibin.calendarview.CalendarLayout of the com.haibin:calendarview library (not
// served here): a vertical layout holding the calendar view and the content under it; shrink()
// lets the calendar show only the week of the selected day, expand() the whole month.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {

    private boolean expanded = true;

    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Whether the calendar shows the whole month. */
    public boolean isExpand() {
        return expanded;
    }

    /** Shows the whole month; false if it already did. */
    public boolean expand() {
        return setExpanded(true);
    }

    /** Shows only the week of the selected day; false if it already did. */
    public boolean shrink() {
        return setExpanded(false);
    }

    private boolean setExpanded(boolean expand) {
        if (expanded == expand) {
            return false;
        }
        expanded = expand;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof CalendarView) {
                ((CalendarView) child).setWeekMode(!expand);
            }
        }
        return true;
    }
}
