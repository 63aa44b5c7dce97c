package app.callbacks;

import androidx.sqlite.db.SimpleSQLiteQuery;

import com.zalnotec.supernote.colornotes.ui.feature.export.ExportViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

import app.model.DateFilter;
import app.model.NoteBundle;
import app.model.NoteStatus;
import app.model.SortOption;
import app.sync.TodoRepository;
import app.types.SortOrder;

/**
 * Loads the notes the export screen exports: the notes of the main list (not archived, not in the
 * bin) whose last edit falls in the chosen date range, in the chosen order. The choices are read
 * when the task is made (on the main thread); call() runs on a background thread.
 * <p>
 * Ranges: LAST_7 / LAST_30 are today and the 6 / 29 days before; LAST_WEEK and LAST_MONTH the
 * whole calendar week / month before the current one; CUSTOM from the start of startDate to the
 * end of endDate; ALL_TIME has no bounds.
 */
public final class TodoQueryTask implements Callable<List<NoteBundle>> {
    public final TodoRepository repository;
    public final SortOrder sortOrder;
    /** Inclusive lower and exclusive upper bound of last_update_time, in milliseconds. */
    public final long from;
    public final long until;

    public TodoQueryTask(ExportViewModel viewModel) {
        this(viewModel.repository, viewModel.sortOption.getValue(), viewModel.dateFilter.getValue(),
                viewModel.startDate.getValue(), viewModel.endDate.getValue(), System.currentTimeMillis());
    }

    public TodoQueryTask(TodoRepository repository, SortOption sortOption, DateFilter filter,
            Calendar startDate, Calendar endDate, long now) {
        this.repository = repository;
        this.sortOrder = sortOption != null && sortOption.getSortType() != null
                ? sortOption.getSortType() : SortOrder.NEWEST;
        Calendar today = startOfDay(now);
        long lower = Long.MIN_VALUE;
        long upper = Long.MAX_VALUE;
        switch (filter != null ? filter : DateFilter.ALL_TIME) {
            case LAST_7:
                lower = daysFrom(today, -6);
                break;
            case LAST_30:
                lower = daysFrom(today, -29);
                break;
            case LAST_WEEK: {
                Calendar weekStart = (Calendar) today.clone();
                weekStart.set(Calendar.DAY_OF_WEEK, weekStart.getFirstDayOfWeek());
                if (weekStart.after(today)) {
                    weekStart.add(Calendar.WEEK_OF_YEAR, -1);
                }
                upper = weekStart.getTimeInMillis();
                lower = daysFrom(weekStart, -7);
                break;
            }
            case LAST_MONTH: {
                Calendar monthStart = (Calendar) today.clone();
                monthStart.set(Calendar.DAY_OF_MONTH, 1);
                upper = monthStart.getTimeInMillis();
                monthStart.add(Calendar.MONTH, -1);
                lower = monthStart.getTimeInMillis();
                break;
            }
            case CUSTOM:
                if (startDate != null) {
                    lower = startOfDay(startDate.getTimeInMillis()).getTimeInMillis();
                }
                if (endDate != null) {
                    upper = daysFrom(startOfDay(endDate.getTimeInMillis()), 1);
                }
                break;
            default:
                break;
        }
        this.from = lower;
        this.until = upper;
    }

    @Override
    public List<NoteBundle> call() {
        String order;
        switch (sortOrder) {
            case AZ:
                order = "title COLLATE NOCASE ASC, id ASC";
                break;
            case ZA:
                order = "title COLLATE NOCASE DESC, id DESC";
                break;
            case OLDEST:
                order = "last_update_time ASC, id ASC";
                break;
            default:
                order = "last_update_time DESC, id DESC";
                break;
        }
        SimpleSQLiteQuery query = new SimpleSQLiteQuery(
                "SELECT * FROM todo_item WHERE status = ? AND last_update_time >= ? AND last_update_time < ?"
                        + " ORDER BY " + order,
                new Object[]{NoteStatus.MAIN.ordinal(), from, until});
        List<NoteBundle> notes = repository.database.todoDao().query(query);
        return notes != null ? notes : new ArrayList<>();
    }

    private static Calendar startOfDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    private static long daysFrom(Calendar day, int days) {
        Calendar calendar = (Calendar) day.clone();
        calendar.add(Calendar.DAY_OF_YEAR, days);
        return calendar.getTimeInMillis();
    }
}
