package com.zalnotec.supernote.colornotes.ui.feature.calendar;

import android.view.View;
import android.widget.PopupWindow;

/**
 * The calendar's view-mode popup (week or month), shown under its anchor. Its two buttons are
 * app.ui.hilt.ActionClickListener (week) and NavigationClickListener (month), kind 0, which shrink
 * or expand the calendar and dismiss the popup.
 */
public final class CalendarMenuDialog {
    public final View anchor;
    /** Whether the calendar showed the whole month when the popup was opened. */
    public final boolean expanded;
    public final CalendarMenuListener listener;
    /** Set once the popup's content is inflated. */
    public PopupWindow popupWindow;

    public CalendarMenuDialog(View anchor, boolean expanded, CalendarMenuListener listener) {
        this.anchor = anchor;
        this.expanded = expanded;
        this.listener = listener;
    }
}
