package com.zalnotec.supernote.colornotes.ui.feature.calendar;

/**
 * The calendar screen a CalendarMenuDialog acts on.
 */
public final class CalendarMenuListener {
    public final CalendarFragment fragment;

    public CalendarMenuListener(CalendarFragment fragment) {
        this.fragment = fragment;
    }
}
