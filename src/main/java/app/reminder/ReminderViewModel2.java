package app.reminder;

import java.util.Calendar;

import app.base.LiveEvent;
import ji.common.ui.BaseViewModel;

public final class ReminderViewModel2 extends BaseViewModel {
    public LiveEvent<Calendar> timeLiveData = new LiveEvent<>();
    public LiveEvent<Boolean> visibilityLiveData = new LiveEvent<>();
    public LiveEvent<Boolean> checkedLiveData = new LiveEvent<>();

    /**
     * Mutated in place by both pickers and emitted as the same instance.
     */
    public Calendar reminderTime;

    public boolean changed;

    /** Whether the note's reminder is also added to the calendar. */
    public boolean addToCalendar;

    /** The same Calendar as reminderTime, under the name the activity seeds it by. */
    public Calendar calendar;

    public ReminderViewModel2() {
        // Starts at creation time, to the minute: the pickers set only date, hour and minute.
        this.reminderTime = Calendar.getInstance();
        this.calendar = this.reminderTime;
        this.reminderTime.set(Calendar.SECOND, 0);
        this.reminderTime.set(Calendar.MILLISECOND, 0);
    }
}
