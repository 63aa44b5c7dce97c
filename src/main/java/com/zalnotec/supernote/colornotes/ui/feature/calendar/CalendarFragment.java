package com.zalnotec.supernote.colornotes.ui.feature.calendar;

import android.view.View;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.zalnotec.supernote.colornotes.R;

import java.text.DateFormatSymbols;

import app.adapter.ItemAdapter;
import app.addnote.AddViewClickListener;
import app.addnote.ContentClickListener;
import app.addnote.MultiActionClickListener;
import app.addnote.ObserverAdapter;
import app.addnote.ValueObserver;
import app.databinding.CalendarBinding;
import app.lifecycle.LifecycleCallbacks;
import app.reminder.ActionBarClickHandler;
import app.reminder.NavigationClickHandler;
import app.reminder.ViewModeClickHandler;
import app.ui.hilt.HiltBaseFragment;

/**
 * The reminder calendar: a month (or one week of it) whose days with notes are marked, and under
 * it the notes of the selected day, where a task is ticked done. The add menu opens the editor for
 * a new note or checklist; the toolbar goes back, opens the year view (the year), goes to today and
 * switches between week and month.
 */
public class CalendarFragment extends HiltBaseFragment<CalendarBinding>
        implements CalendarView.OnCalendarSelectListener, CalendarView.OnMonthChangeListener,
        CalendarView.OnYearChangeListener, CalendarView.OnYearViewChangeListener {


    public CalendarViewModel viewModel;

    /** The rows of the selected day, set by ValueObserver kind 1. */
    public ItemAdapter adapter;

    /** The year the calendar shows. */
    public int currentYear;

    public CalendarFragment() {
        super(R.layout.fragment_calendar);
    }

    @Override
    public CalendarBinding createBinding() {
        return CalendarBinding.bind(requireView());
    }

    @Override
    public void setupView() {
        viewModel = provide(CalendarViewModel.class);
        binding.toolbar.setNavigationOnClickListener(new MultiActionClickListener(this, 1));
        binding.textYear.setOnClickListener(new AddViewClickListener(this, 1));
        binding.btnToday.setOnClickListener(new ContentClickListener(this, 1));
        binding.btnChangeMode.setOnClickListener(new ViewModeClickHandler(this, 1));
        binding.fabAddNote.setOnClickListener(new NavigationClickHandler(this, 1));
        binding.fabAddChecklist.setOnClickListener(new ActionBarClickHandler(this, 1));

        CalendarView calendarView = binding.calendarView;
        calendarView.setOnCalendarSelectListener(this);
        calendarView.setOnMonthChangeListener(this);
        calendarView.setOnYearChangeListener(this);
        calendarView.setOnYearViewChangeListener(this);
        Calendar selected = calendarView.getSelectedCalendar();
        showMonthTitle(selected.getYear(), selected.getMonth());

        observe(viewModel.schemes, new ObserverAdapter(this, 1));
        observe(viewModel.schemeItems, new ValueObserver(this, 1));
        LifecycleCallbacks.register(this, this::handleBack);
    }

    /** Notes may have changed in the editor, so the marks are loaded on every return. */
    @Override
    public void onResume() {
        super.onResume();
        if (binding != null) {
            loadSchemes(binding.calendarView.getSelectedCalendar());
        }
    }

    /** Back closes the year view first. */
    public final void handleBack() {
        if (binding.calendarView.isYearSelectLayoutVisible()) {
            binding.calendarView.closeYearSelectLayout();
        } else {
            popBackStack();
        }
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        viewModel.loadDay(calendar);
    }

    @Override
    public void onMonthChange(int year, int month) {
        showMonthTitle(year, month);
        loadSchemes(binding.calendarView.getSelectedCalendar());
    }

    @Override
    public void onYearChange(int year) {
        currentYear = year;
        binding.textYear.setText(String.valueOf(year));
    }

    @Override
    public void onYearViewChange(boolean isClose) {
        if (isClose) {
            // The year view may have been paged to another year without a month being picked.
            Calendar selected = binding.calendarView.getSelectedCalendar();
            showMonthTitle(selected.getYear(), selected.getMonth());
            binding.layoutMonth.setVisibility(View.VISIBLE);
        }
    }

    private void showMonthTitle(int year, int month) {
        currentYear = year;
        ((android.widget.TextView) binding.layoutMonth).setText(new DateFormatSymbols().getMonths()[month - 1]);
        binding.textYear.setText(String.valueOf(year));
    }

    /**
     * Marks the days from the first of the month before the day's month to the end of the month
     * after it, so a week that crosses a month's end is marked too.
     */
    private void loadSchemes(Calendar day) {
        java.util.Calendar start = java.util.Calendar.getInstance();
        start.clear();
        start.set(day.getYear(), day.getMonth() - 1, 1);
        start.add(java.util.Calendar.MONTH, -1);
        java.util.Calendar end = (java.util.Calendar) start.clone();
        end.add(java.util.Calendar.MONTH, 3);
        viewModel.loadSchemes(start.getTimeInMillis(), end.getTimeInMillis() - 1);
    }
}
