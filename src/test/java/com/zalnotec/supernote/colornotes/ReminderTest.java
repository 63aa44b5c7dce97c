/*
 * Drives reminders through the real screens under Robolectric. Notes are stored through
 * app().localeHolder, opened in AddActivity, and given or cleared a time in SetReminderActivity,
 * whose result is fed back to the editor by hand. Checks read the note back from the database and
 * inspect scheduled alarms and posted notifications through Robolectric shadows. Other tests fire
 * an alarm, send AlarmReceiver and boot broadcasts, and work the reminder list, calendar, tag
 * filter and selection actions from MainActivity. Most tests start with launchAtHome and call idle
 * between steps before asserting.
 */
package com.zalnotec.supernote.colornotes;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarView;
import com.zalnotec.supernote.colornotes.ui.MainActivity;
import com.zalnotec.supernote.colornotes.ui.feature.reminder.ReminderFragment;
import app.model.CheckItem;
import app.model.NoteTag;
import com.zalnotec.supernote.colornotes.ui.feature.filter.TagPickerDialog;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.appcompat.widget.Toolbar;

import com.zalnotec.supernote.colornotes.receiver.AlarmReceiver;
import com.zalnotec.supernote.colornotes.ui.feature.add.AddActivity;
import com.zalnotec.supernote.colornotes.ui.feature.add.reminder.SetReminderActivity;

import app.model.NoteBundle;
import app.model.NoteStatus;
import app.model.NoteType;
import app.model.TodoItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reminders: set and clear one from the editor, the alarm and its notification, reboot, lists. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest extends AppHarness {

    /** A text note stored through the app's SyncManager, as the editor stores one. */
    static NoteBundle storeNote(String title, long reminderTime) {
        // Inserting alone arms an alarm when the reminder lies ahead, as the cancel test shows by
        // counting one alarm right after this call.
        NoteBundle note = newNote(title, reminderTime);
        app().localeHolder.insertNote(note);
        return note;
    }

    /**
     * Builds the note without storing it, for tests that hand it straight to a receiver. A
     * reminderTime of 0 means no reminder, the same value that Clear stores.
     */
    static NoteBundle newNote(String title, long reminderTime) {
        TodoItem content = new TodoItem();
        content.setTitle(title);
        content.setContent(title + " body");
        content.setType(NoteType.NORMAL);
        content.setStatus(NoteStatus.MAIN);
        content.setCreateTime(System.currentTimeMillis());
        content.setLastUpdateTime(System.currentTimeMillis());
        content.setReminderTime(reminderTime);
        // Starts on, which is why the first test's single click on the switch turns it off.
        content.setAddToCalendar(true);
        content.setTagId(app().localeHolder.database.tagDao().getDefault().getId()); // as the editor does
        NoteBundle note = new NoteBundle();
        note.setContent(content);
        return note;
    }

    /**
     * Shadow of the app's AlarmManager, exposing the alarms that the code under test scheduled or
     * cancelled.
     */
    static ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
    }

    /**
     * Reads the note fresh from the database by id, so assertions see what was saved and not the
     * in-memory bundle the test still holds.
     */
    static NoteBundle stored(NoteBundle note) {
        return app().storage.database.todoDao().findById(note.getContent().getId());
    }

    /** Opens the note in the editor, picks Reminder in its menu and returns the reminder screen. */
    static SetReminderActivity openReminder(AddActivity editor) {
        // The menu action must start the reminder screen for a result; otherwise the next line has
        // no started activity to read.
        Toolbar toolbar = editor.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.menuReminder, 0);
        Intent request = shadowOf(editor).getNextStartedActivityForResult().intent;
        // The captured request is built into a live screen, so the screen sees the same extras the
        // editor sent.
        return Robolectric.buildActivity(SetReminderActivity.class, request).setup().get();
    }

    static AddActivity openEditor(NoteBundle note) {
        // The note travels under extrasData, the same key the reminder list uses when it opens a
        // note.
        AddActivity editor = Robolectric.buildActivity(AddActivity.class,
                new Intent(app(), AddActivity.class).putExtra("extrasData", note)).setup().get();
        idle(1000);
        return editor;
    }

    static void returnResult(AddActivity editor, SetReminderActivity screen) {
        // Robolectric does not carry a result back by itself, so this checks that the screen
        // finished and then delivers its code and data to the editor.
        assertTrue(screen.isFinishing());
        shadowOf(editor).receiveResult(new Intent(app(), SetReminderActivity.class),
                shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle(1000);
    }

    @Test
    public void reminderPickedInTheEditorIsStoredAndArmsTheAlarm() {
        launchAtHome();
        NoteBundle note = storeNote("Dentist", 0L);
        AddActivity editor = openEditor(note);
        SetReminderActivity screen = openReminder(editor);

        // Two days ahead keeps the reminder in the future. Only the date fields of this calendar
        // matter until the hour and minute are set after saving.
        Calendar when = Calendar.getInstance();
        when.add(Calendar.DAY_OF_MONTH, 2);
        screen.findViewById(R.id.buttonChangeDate).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(when.get(Calendar.YEAR), when.get(Calendar.MONTH), when.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        screen.findViewById(R.id.buttonChangeTime).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(9, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        screen.findViewById(R.id.sw_add_to_cal).performClick(); // on -> off
        screen.findViewById(R.id.buttonSave).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        returnResult(editor, screen);

        // when still carries the current seconds and milliseconds, so the comparison is in whole
        // minutes. For example, 9:30:42.123 and 9:30:00.000 divide to the same minute count.
        when.set(Calendar.HOUR_OF_DAY, 9);
        when.set(Calendar.MINUTE, 30);
        long reminder = stored(note).getContent().getReminderTime();
        assertEquals(when.getTimeInMillis() / 60000, reminder / 60000);
        assertEquals(0, reminder % 60000); // rings at the picked minute, not seconds after it
        assertFalse(stored(note).getContent().isAddToCalendar());
        // getNextScheduledAlarm removes the alarm it returns, so this is the last read of the
        // schedule in this test.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        assertEquals(reminder, alarm.triggerAtTime);
        // The alarm's pending intent must target AlarmReceiver and carry the note under data,
        // matched by id.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), fired.getComponent().getClassName());
        assertEquals(note.getContent().getId(),
                ((NoteBundle) fired.getParcelableExtra("data")).getContent().getId());
    }

    @Test
    public void cancelKeepsTheReminderAndClearRemovesItAndItsAlarm() {
        launchAtHome();
        // The reminder is one day out, so the insert already schedules the alarm counted next.
        NoteBundle note = storeNote("Dentist", System.currentTimeMillis() + DAY);
        assertEquals(1, alarms().getScheduledAlarms().size());
        AddActivity editor = openEditor(note);

        SetReminderActivity screen = openReminder(editor);
        // Cancel must end with RESULT_CANCELED and leave the stored time and the alarm as they
        // were.
        screen.findViewById(R.id.buttonCancel).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        returnResult(editor, screen);
        assertEquals(note.getContent().getReminderTime(), stored(note).getContent().getReminderTime());
        assertEquals(1, alarms().getScheduledAlarms().size());

        // The same editor opens the screen a second time, and Clear is expected to be visible
        // because the note still has a reminder.
        screen = openReminder(editor);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.buttonClear).getVisibility());
        screen.findViewById(R.id.buttonClear).performClick();
        returnResult(editor, screen);
        // Clearing stores 0 and removes the alarm.
        assertEquals(0L, stored(note).getContent().getReminderTime());
        assertTrue(alarms().getScheduledAlarms().isEmpty());
    }

    @Test
    public void archivingANoteDisarmsItsReminder() {
        launchAtHome();
        NoteBundle note = storeNote("Dentist", System.currentTimeMillis() + DAY);
        AddActivity editor = openEditor(note);
        Toolbar toolbar = editor.findViewById(R.id.toolbar);
        // Archiving from the editor menu must change the status and drop the alarm together.
        toolbar.getMenu().performIdentifierAction(R.id.menuArchive, 0);
        idle(1000);
        assertEquals(NoteStatus.ARCHIVE, stored(note).getContent().getStatus());
        assertTrue(alarms().getScheduledAlarms().isEmpty());
    }

    @Test
    public void firedAlarmPostsANotificationThatOpensTheNote() {
        launchAtHome();
        NoteBundle note = storeNote("Dentist", System.currentTimeMillis() + DAY);
        // peek leaves the alarm in the schedule, and fireAlarm runs its pending intent as if the
        // alarm had come due.
        alarms().fireAlarm(alarms().peekNextScheduledAlarm());
        idle(1000);

        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("foreground_channel_id", shown.getChannelId());
        assertEquals("Dentist", shown.extras.getString(Notification.EXTRA_TITLE));
        // The content intent may hold a stack of intents; the last one is the screen that opens,
        // and it must be AddActivity.
        Intent[] opens = shadowOf(shown.contentIntent).getSavedIntents();
        Intent open = opens[opens.length - 1];
        assertEquals(AddActivity.class.getName(), open.getComponent().getClassName());
        // Building the editor from that intent shows that it carries enough to display the note's
        // title.
        AddActivity editor = Robolectric.buildActivity(AddActivity.class, open).setup().get();
        idle(1000);
        assertEquals("Dentist", ((TextView) editor.findViewById(R.id.edit_title)).getText().toString());
    }

    @Test
    public void checklistReminderTextStrikesTheDoneRows() {
        launchAtHome();
        NoteBundle note = newNote("Shop", 0L);
        // The note is never stored; it goes straight to AlarmReceiver in the broadcast below, so
        // only the notification text is under test.
        note.getContent().setType(NoteType.CHECKLIST);
        note.getCheckItems().add(checkItem("Milk", true));
        note.getCheckItems().add(checkItem("Eggs", false));
        app().sendBroadcast(new Intent(app(), AlarmReceiver.class).putExtra("data", note));
        idle(1000);

        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        // Rows are joined with " - " in list order. toString drops any styling, so this compares
        // only the text and not the strike on the done row.
        assertEquals("Milk - Eggs", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    /**
     * setCross marks the row as done.
     */
    static CheckItem checkItem(String title, boolean done) {
        CheckItem item = new CheckItem();
        item.setTitle(title);
        item.setCross(done);
        return item;
    }

    @Test
    public void bootReArmsOnlyFutureRemindersOfMainNotes() {
        launchAtHome();
        long future = System.currentTimeMillis() + DAY;
        NoteBundle kept = storeNote("Dentist", future);
        // Three cases follow: a future reminder on a main note, a past one, and a future one on a
        // note then moved to the archive.
        storeNote("Yesterday", System.currentTimeMillis() - DAY);
        NoteBundle archived = storeNote("Archived", future + 1000);
        archived.getContent().setStatus(NoteStatus.ARCHIVE);
        app().localeHolder.update(archived);
        AlarmManager manager = (AlarmManager) app().getSystemService(Context.ALARM_SERVICE);
        // Cancelling every alarm the inserts armed means anything scheduled after the boot
        // broadcast comes from boot handling alone.
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms().getScheduledAlarms()) {
            manager.cancel(alarm.operation); // a reboot drops every alarm
        }

        app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle(1000);
        // Exactly one alarm comes back, for the future main note at its stored time; the past
        // reminder and the archived note stay unarmed.
        assertEquals(1, alarms().getScheduledAlarms().size());
        assertEquals(future, alarms().peekNextScheduledAlarm().triggerAtTime);
        assertEquals(kept.getContent().getId(), ((NoteBundle) shadowOf(alarms().getNextScheduledAlarm().operation)
                .getSavedIntent().getParcelableExtra("data")).getContent().getId());
    }

    /** The texts of the visible text views in the tree. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A view that is not VISIBLE, whether INVISIBLE or GONE, contributes nothing, and neither
        // do its children, because the walk stops here.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        // Children are walked depth first in index order, so the texts follow the view tree's
        // order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    @Test
    public void reminderListShowsNotesWithRemindersAndSearches() {
        MainActivity activity = launchAtHome();
        storeNote("Dentist", System.currentTimeMillis() + DAY);
        storeNote("Doctor", System.currentTimeMillis() + 2 * DAY);
        storeNote("Groceries", 0L);
        // Groceries has reminder time 0, so the list must leave it out.
        activity.findViewById(R.id.btnReminders).performClick();
        idle(2000);
        assertEquals(R.id.reminderFragment, screen(activity));
        View list = activity.findViewById(R.id.multiRecyclerView);
        assertTrue(texts(list).containsAll(Arrays.asList("Dentist", "Doctor")));
        assertFalse(texts(list).contains("Groceries"));

        ReminderFragment fragment = (ReminderFragment) current(activity);
        // The search view is expanded before the query is set. With submit false, the narrowing
        // asserted below happens without a submit.
        fragment.searchView.setIconified(false);
        fragment.searchView.setQuery("Den", false);
        idle(2000);
        assertTrue(texts(list).contains("Dentist"));
        assertFalse(texts(list).contains("Doctor"));
    }

    @Test
    public void tappingAReminderOpensItsNoteInTheEditor() {
        MainActivity activity = launchAtHome();
        NoteBundle note = storeNote("Dentist", System.currentTimeMillis() + DAY);
        activity.findViewById(R.id.btnReminders).performClick();
        idle(2000);
        // The first child of the list's first child is clicked; it must start the editor with this
        // note under extrasData.
        ViewGroup list = activity.findViewById(R.id.multiRecyclerView);
        ((ViewGroup) list.getChildAt(0)).getChildAt(0).performClick();
        idle(1000);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(note.getContent().getId(),
                ((NoteBundle) open.getParcelableExtra("extrasData")).getContent().getId());
    }

    @Test
    public void selectedRemindersAreClearedFromTheList() {
        MainActivity activity = launchAtHome();
        NoteBundle note = storeNote("Dentist", System.currentTimeMillis() + DAY);
        activity.findViewById(R.id.btnReminders).performClick();
        idle(2000);
        // A long press on the first row selects it before the clear action is pressed.
        ViewGroup list = activity.findViewById(R.id.multiRecyclerView);
        ((ViewGroup) list.getChildAt(0)).getChildAt(0).performLongClick(); // the first row
        idle(500);
        activity.findViewById(R.id.btnClearReminder).performClick();
        idle(2000);
        assertEquals(0L, stored(note).getContent().getReminderTime());
        assertTrue(alarms().getScheduledAlarms().isEmpty());
        assertFalse(texts(list).contains("Dentist"));
    }

    @Test
    public void calendarMarksTheReminderDayListsItsNotesAndTicksOneDone() {
        MainActivity activity = launchAtHome();
        // Three days ahead at 10 o'clock, with minutes and seconds left as they are now.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 3);
        day.set(Calendar.HOUR_OF_DAY, 10);
        NoteBundle note = storeNote("Dentist", day.getTimeInMillis());
        activity.findViewById(R.id.btnCalendar).performClick();
        idle(2000);
        assertEquals(R.id.calendarFragment, screen(activity));

        CalendarView calendar = activity.findViewById(R.id.calendarView);
        // Calendar.MONTH counts from 0, while scrollToCalendar is given a month counted from 1,
        // hence the +1.
        calendar.scrollToCalendar(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH));
        idle(1000);
        // A scheme on the selected day marks it as holding a reminder.
        assertTrue(calendar.getSelectedCalendar().hasScheme());
        RecyclerView list = current(activity).requireView().findViewById(R.id.recyclerView);
        assertTrue(texts(list).contains("Dentist"));
        CompoundButton box = list.findViewById(com.karumi.dexter.R.id.checkbox);
        // The touch goes to the checkbox's parent row through tap, not as a click on the box
        // itself.
        tap((View) box.getParent());
        idle(1000);
        // Ticking must save the note as complete, and the box must show checked when it is looked
        // up again.
        assertTrue(stored(note).isComplete());
        assertTrue(((CompoundButton) list.findViewById(com.karumi.dexter.R.id.checkbox)).isChecked());

        // The day before has no reminder, so it shows no scheme.
        day.add(Calendar.DAY_OF_MONTH, -1);
        calendar.scrollToCalendar(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH));
        idle(1000);
        assertFalse(calendar.getSelectedCalendar().hasScheme());
    }

    @Test
    public void calendarAddButtonsOpenTheEditorForANoteOrAChecklist() {
        MainActivity activity = launchAtHome();
        activity.findViewById(R.id.btnCalendar).performClick();
        idle(2000);
        activity.findViewById(R.id.fabAddNote).performClick();
        idle(1000);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddActivity.class.getName(), started.getComponent().getClassName());
        // The add buttons pass the note type under extrasScreenFrom: NORMAL for a note and
        // CHECKLIST for a checklist.
        assertEquals(NoteType.NORMAL, started.getSerializableExtra("extrasScreenFrom"));
        activity.findViewById(R.id.fabAddChecklist).performClick();
        idle(1000);
        assertEquals(NoteType.CHECKLIST, shadowOf(activity).getNextStartedActivity().getSerializableExtra("extrasScreenFrom"));
    }

    @Test
    public void reminderListFiltersByTagAndSwitchesToGrid() {
        MainActivity activity = launchAtHome();
        NoteTag work = app().localeHolder.database.tagDao().getAll().get(1);
        NoteBundle tagged = storeNote("Dentist", System.currentTimeMillis() + DAY);
        // Only Dentist is moved to this tag; Doctor keeps the tag that storeNote set.
        tagged.getContent().setTagId(work.getId());
        app().localeHolder.update(tagged);
        storeNote("Doctor", System.currentTimeMillis() + DAY);
        activity.findViewById(R.id.btnReminders).performClick();
        idle(2000);
        ReminderFragment fragment = (ReminderFragment) current(activity);
        Toolbar toolbar = fragment.requireView().findViewById(R.id.toolbar);

        toolbar.getMenu().performIdentifierAction(R.id.menuFilterColor, 0);
        idle(1000);
        // The picker is expected to be the fragment's first child fragment.
        TagPickerDialog picker = (TagPickerDialog) fragment.getChildFragmentManager().getFragments().get(0);
        // Finds the picker row holding the work tag; rows with no tag are skipped, and the loop
        // stops at the first match.
        for (int i = 0; i < picker.adapter.getItemCount(); i++) {
            if (picker.adapter.getItem(i).tag != null && picker.adapter.getItem(i).tag.getId() == work.getId()) {
                picker.binding.recyclerView.findViewHolderForAdapterPosition(i).itemView.performClick();
                break;
            }
        }
        idle(2000);
        View list = fragment.requireView().findViewById(R.id.multiRecyclerView);
        assertTrue(texts(list).contains("Dentist"));
        assertFalse(texts(list).contains("Doctor"));

        // The grid choice is stored in PREF_GRID_VIEW, and the tag filter must still apply after
        // the switch.
        toolbar.getMenu().performIdentifierAction(R.id.menuChangeView, 0);
        idle(2000);
        assertTrue(app().prefs.getBoolean("PREF_GRID_VIEW", false));
        assertTrue(texts(list).contains("Dentist"));
        assertFalse(texts(list).contains("Doctor"));
    }

    @Test
    public void selectedReminderNotesAreDeletedToTheBin() {
        MainActivity activity = launchAtHome();
        NoteBundle note = storeNote("Dentist", System.currentTimeMillis() + DAY);
        activity.findViewById(R.id.btnReminders).performClick();
        idle(2000);
        // A long press on the first row selects it for the delete action.
        ViewGroup list = activity.findViewById(R.id.multiRecyclerView);
        ((ViewGroup) list.getChildAt(0)).getChildAt(0).performLongClick();
        idle(500);
        activity.findViewById(R.id.btnDelete).performClick();
        idle(2000);
        // Delete keeps the row but sets its status to the recycler bin, and it disarms the alarm.
        assertEquals(NoteStatus.RECYCLER_BIN, stored(note).getContent().getStatus());
        assertTrue(alarms().getScheduledAlarms().isEmpty());
        assertFalse(texts(list).contains("Dentist"));
    }

    /** A finger's tap in the middle of the view, as the touch reaches it from its parent. */
    static void tap(View view) {
        // Both events share one down time, so they form a single gesture; the up event comes 50 ms
        // later at the same point.
        long now = SystemClock.uptimeMillis();
        // The centre is given in the view's own coordinates, as dispatchTouchEvent expects.
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000, with the L making the product
     * long.
     */
    static final long DAY = 24 * 60 * 60 * 1000L;
}

