package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.MaterialToolbar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

/**
 * View binding of layout/fragment_calendar.xml: the views the code reads, by their ids. The
 * calendar screen binds it as CalendarBinding (a subclass that only names it and binds it);
 * some listeners read it under this name.
 */
public class FragmentCalendarBinding implements ViewBinding {
    public final LinearLayout root;
    public final MaterialToolbar toolbar;
    /** The month line of the toolbar, hidden while the year picker shows. */
    public final View layoutMonth;
    public final TextView textYear;
    /** Opens the week or month popup. */
    public final ImageView btnChangeMode;
    /** Goes back to today. */
    public final ImageView btnToday;
    /** The layout that expands the calendar to a month or shrinks it to a week. */
    public final CalendarLayout fab;
    public final CalendarView calendarView;
    /** The notes of the selected day. */
    public final RecyclerView recyclerView;
    public final FloatingActionMenu addMenu;
    public final FloatingActionButton fabAddNote;
    public final FloatingActionButton fabAddChecklist;

    public FragmentCalendarBinding(LinearLayout root, MaterialToolbar toolbar, View layoutMonth,
            TextView textYear, ImageView btnChangeMode, ImageView btnToday, CalendarLayout fab, CalendarView calendarView, RecyclerView recyclerView,
            FloatingActionMenu addMenu, FloatingActionButton fabAddNote, FloatingActionButton fabAddChecklist) {
        this.root = root;
        this.toolbar = toolbar;
        this.layoutMonth = layoutMonth;
        this.textYear = textYear;
        this.btnChangeMode = btnChangeMode;
        this.btnToday = btnToday;
        this.fab = fab;
        this.calendarView = calendarView;
        this.recyclerView = recyclerView;
        this.addMenu = addMenu;
        this.fabAddNote = fabAddNote;
        this.fabAddChecklist = fabAddChecklist;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
