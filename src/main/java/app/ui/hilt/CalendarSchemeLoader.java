package app.ui.hilt;

import android.text.TextUtils;
import android.util.Log;

import app.ads.QueryBuilder;
import app.model.NoteBundle;
import app.model.NoteStatus;
import app.model.SortOption;
import app.sync.TodoRepository;

import com.zalnotec.supernote.colornotes.ui.feature.calendar.CalendarViewModel;
import com.zalnotec.supernote.colornotes.ui.feature.calendar.CalendarViewModel.LoadSchemesUseCase;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import app.usecase.BaseUseCase;

/**
 * Loads the main tasks of a time range and groups them into calendar days.
 */
public final class CalendarSchemeLoader implements Callable {

    /**
     * Gives access, through outer, to the view model that supplies the repository and the sort
     * option.
     */
    public final CalendarViewModel.LoadSchemesUseCase task;
    /**
     * Inclusive bounds, compared directly with the stored millisecond times; later passed to
     * setTimeInMillis.
     */
    public final long startTime;
    public final long endTime;

    public CalendarSchemeLoader(CalendarViewModel.LoadSchemesUseCase task, long startTime, long endTime) {
        this.task = task;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public Object call() {
        BaseUseCase useCase = task;
        long startTime = this.startTime;
        long endTime = this.endTime;

        List<NoteBundle> data = new ArrayList<>();

        // Tasks without a reminder, by last update time
        CalendarViewModel model = task.outer;
        TodoRepository repository = model.todoRepository;
        NoteStatus status = NoteStatus.MAIN;
        SortOption sortOption = model.sortOption;
        QueryBuilder updatedQuery = new QueryBuilder();
        updatedQuery.columns = "*";
        updatedQuery.table = "todo_item";
        // Status is matched by enum ordinal, so reordering the NoteStatus constants changes which
        // rows are selected.
        updatedQuery.where(new QueryBuilder.Condition("status = " + status.ordinal()));
        // Each condition after the first carries its own leading "and".
        updatedQuery.where(new QueryBuilder.Condition("and last_update_time >= " + startTime));
        updatedQuery.where(new QueryBuilder.Condition("and last_update_time <= " + endTime));
        // Requiring reminder_time 0 keeps this query disjoint from the reminder query whenever
        // startTime is positive.
        updatedQuery.where(new QueryBuilder.Condition("and reminder_time == 0"));
        // Sort ordinals map as: 0 is title ascending, 1 is title descending, 2 is last update
        // newest first, 3 is last update oldest first, and any other is id.
        switch (sortOption.getSortType().ordinal()) {
            case 0:
                updatedQuery.setAscending(true);
                updatedQuery.orderBy("title");
                break;
            case 1:
                updatedQuery.setAscending(false);
                updatedQuery.orderBy("title");
                break;
            case 2:
                updatedQuery.setAscending(false);
                updatedQuery.orderBy("last_update_time");
                break;
            case 3:
                updatedQuery.setAscending(true);
                updatedQuery.orderBy("last_update_time");
                break;
            default:
                // The default branch never calls setAscending, so the direction is whatever
                // QueryBuilder starts with.
                updatedQuery.orderBy("id");
                break;
        }
        List<NoteBundle> updated = repository.database.todoDao().query(updatedQuery.build());

        // Tasks with a reminder in the range
        CalendarViewModel reminderModel = task.outer;
        TodoRepository reminderRepository = reminderModel.todoRepository;
        SortOption reminderSort = reminderModel.sortOption;
        QueryBuilder reminderQuery = new QueryBuilder();
        reminderQuery.columns = "*";
        reminderQuery.table = "todo_item";
        reminderQuery.where(new QueryBuilder.Condition("status = " + status.ordinal()));
        reminderQuery.where(new QueryBuilder.Condition("and reminder_time >= " + startTime));
        reminderQuery.where(new QueryBuilder.Condition("and reminder_time <= " + endTime));
        // Same mapping as the first query; a change to one switch must be repeated in the other to
        // keep both lists in the same order.
        switch (reminderSort.getSortType().ordinal()) {
            case 0:
                reminderQuery.setAscending(true);
                reminderQuery.orderBy("title");
                break;
            case 1:
                reminderQuery.setAscending(false);
                reminderQuery.orderBy("title");
                break;
            case 2:
                reminderQuery.setAscending(false);
                reminderQuery.orderBy("last_update_time");
                break;
            case 3:
                reminderQuery.setAscending(true);
                reminderQuery.orderBy("last_update_time");
                break;
            default:
                reminderQuery.orderBy("id");
                break;
        }
        List<NoteBundle> reminders = reminderRepository.database.todoDao().query(reminderQuery.build());

        // Tasks without a reminder are placed first, which sets the merge order below.
        data.addAll(updated);
        data.addAll(reminders);

        Map<String, com.haibin.calendarview.Calendar> map = new HashMap<>();
        // One java.util.Calendar in the device's default time zone is reused for every task, so
        // day boundaries follow local time.
        Calendar calendar = Calendar.getInstance();
        for (NoteBundle bundle : data) {
            // A bundle without content is skipped, and bundles after it are still placed.
            if (bundle.getContent() == null) continue;

            // A reminder date is used only when it is set and the task is added to the calendar.
            // For example, reminderTime 0 falls back to lastUpdateTime, and a reminder task with
            // isAddToCalendar false lands on its update day, which can lie outside the range.
            calendar.setTimeInMillis(
                    bundle.getContent().getReminderTime() > 0 && bundle.getContent().isAddToCalendar() ?
                            bundle.getContent().getReminderTime() :
                            bundle.getContent().getLastUpdateTime());
            int day = calendar.get(java.util.Calendar.DAY_OF_MONTH);
            // MONTH is zero-based, so January becomes 1.
            int month = calendar.get(java.util.Calendar.MONTH) + 1;
            int year = calendar.get(java.util.Calendar.YEAR);
            // A task without a tag gets color 0.
            int color = bundle.getTag() != null ? bundle.getTag().getColor() : 0;
            boolean isDone = bundle.isComplete();
            long id = bundle.getContent().getId();
            // An empty or null title falls back to the task's content text.
            String note = TextUtils.isEmpty(bundle.getContent().getTitle()) ?
                    bundle.getContent().getContent() :
                    bundle.getContent().getTitle();

            com.haibin.calendarview.Calendar scheme = new com.haibin.calendarview.Calendar();
            scheme.setYear(year);
            scheme.setMonth(month);
            scheme.setDay(day);
            // The day-level color and scheme text are taken from whichever task is stored last for
            // that day.
            scheme.setSchemeColor(color);
            scheme.setScheme(note);
            // Each task contributes exactly one scheme, carrying its color, text, done flag and
            // task id.
            scheme.addScheme(color, note, isDone, id);

            // When the day already exists, the saved schemes are appended after the new one. For
            // tasks A then B on one day, the list goes from [A] to [B, A], so later tasks come
            // first.
            if (map.containsKey(scheme.toString())) {
                com.haibin.calendarview.Calendar item = map.get(scheme.toString());
                // The null fallback covers a key that maps to null; put below always stores a
                // non-null Calendar.
                List<com.haibin.calendarview.Calendar.Scheme> saved = item != null ?
                        item.getSchemes() :
                        new ArrayList<>();

                scheme.getSchemes().addAll(saved);
            }
            Log.d("ZERO", scheme.toString());
            // The new Calendar replaces the old entry, which is why the old schemes were copied
            // into it first.
            map.put(scheme.toString(), scheme);
        }
        return map;
    }
}
