/*
 * Builds the calendar screen's binding from fragment_calendar: inflate hands the inflated tree to
 * bind, which looks up each view by id and passes them, in constructor order, to the
 * FragmentCalendarBinding fields. A missing view stops binding with an exception naming its id, so
 * the layout and this list of ids must change together.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.MaterialToolbar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.zalnotec.supernote.colornotes.R;

/**
 * The binding of layout/fragment_calendar.xml under the name the calendar screen uses; its fields
 * are those of FragmentCalendarBinding.
 */
public final class CalendarBinding extends FragmentCalendarBinding {
    /**
     * The CalendarLayout parameter, named fab, receives the view with id calendarLayout; every
     * argument goes to the superclass unchanged and in the same order.
     */
    public CalendarBinding(LinearLayout root, MaterialToolbar toolbar, View layoutMonth,
            TextView textYear, ImageView btnChangeMode, ImageView btnToday, CalendarLayout fab, CalendarView calendarView, RecyclerView recyclerView,
            FloatingActionMenu addMenu, FloatingActionButton fabAddNote, FloatingActionButton fabAddChecklist) {
        super(root, toolbar, layoutMonth, textYear, btnChangeMode, btnToday, fab, calendarView, recyclerView, addMenu, fabAddNote,
                fabAddChecklist);
    }

    /** Inflates layout/fragment_calendar.xml without attaching it to parent, which may be null. */
    public static CalendarBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the caller adds the returned root to a parent itself; parent
        // only supplies layout params.
        return bind(inflater.inflate(R.layout.fragment_calendar, parent, false));
    }

    /** Binds an inflated fragment_calendar; throws if a required view is missing. */
    public static CalendarBinding bind(View rootView) {
        // The root must be a LinearLayout or the cast throws ClassCastException; each require
        // result is cast to the constructor's parameter type at this call.
        return new CalendarBinding((LinearLayout) rootView,
                require(rootView, R.id.toolbar),
                require(rootView, R.id.layoutMonth),
                require(rootView, R.id.textYear),
                require(rootView, R.id.btnChangeMode),
                require(rootView, R.id.btnToday),
                require(rootView, R.id.calendarLayout),
                require(rootView, R.id.calendarView),
                require(rootView, R.id.recyclerView),
                require(rootView, R.id.addMenu),
                require(rootView, R.id.fabAddNote),
                require(rootView, R.id.fabAddChecklist));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T require(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            // The message ends with the id's full resource name, of the form package:id/name.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        return (T) view;
    }
}
