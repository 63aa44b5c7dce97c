package app.sync;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zalnotec.supernote.colornotes.data.room.DataBaseManager;

import java.util.ArrayList;
import java.util.Set;

import app.model.ItemLink;
import app.model.ItemType;
import app.model.NoteBundle;

import app.export.ReminderAlarmScheduler;

import prefs.PreferenceStore;

import widget.util.WidgetUpdater;

public final class SyncManager {
    /**
     * The four dependencies are public and set only by the constructor; SyncTask reaches into
     * database directly.
     */
    public Context context;
    public DataBaseManager database;
    public ReminderAlarmScheduler syncer;
    public PreferenceStore prefs;

    public final void sendUpdateCountBroadcast() {
        // Reads the counter with 0 as the default when unset and stores it plus one, so a stored 4
        // becomes 5; putInt takes the value before the key.
        int i = this.prefs.getInt(0, "PREF_COUNT_SYNC");
        this.prefs.putInt(i + 1, "PREF_COUNT_SYNC");
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(this.context);
        Intent intent = new Intent("ACTION_UPDATE_COUNT_SYNC");
        manager.sendBroadcast(intent);
    }

    public SyncManager(Context context, DataBaseManager database, ReminderAlarmScheduler syncer, PreferenceStore prefs) {
        this.context = context;
        this.database = database;
        this.syncer = syncer;
        this.prefs = prefs;
    }

    public static void updateWidget(NoteBundle note) {
        if (note.getContent().getWidgetId() != 0) {
            WidgetUpdater.updateNoteWidget(note.getContent().getWidgetId(), note);
        }
    }

    public final void delete(final NoteBundle note, final boolean removeReminder) {
        // The note is recorded as deleted first, then its schedule is cancelled and its widget is
        // refreshed with null in place of the note.
        database.todoDao().addToDeleted(note);
        if (removeReminder) {
            database.itemLinkDao().insert(new ItemLink(0L, note.getContent().getCreateTime(), ItemType.TODO));
        }
        syncer.cancel(note);
        if (note.getContent().getWidgetId() != 0) {
            WidgetUpdater.updateNoteWidget(note.getContent().getWidgetId(), null);
        }
        sendUpdateCountBroadcast();
    }

    public final long insertNote(final NoteBundle note) {
        long insertNote = database.todoDao().insertTodo(note);
        // The generated id is written back onto the note before scheduling and the widget update,
        // so both receive the stored id; the same id is returned.
        note.getContent().setId(insertNote);
        syncer.schedule(note);
        updateWidget(note);
        sendUpdateCountBroadcast();
        return insertNote;
    }

    public final void deleteNote(final NoteBundle note) {
        database.todoDao().update(note);
        syncer.schedule(note);
        updateWidget(note);
        sendUpdateCountBroadcast();
    }

    public final void update(final NoteBundle note) {
        database.todoDao().update(note);
        syncer.schedule(note);
        updateWidget(note);
        sendUpdateCountBroadcast();
    }

    /** Same as delete(note, addToDeletedList). */
    public final void updateNote(final NoteBundle note, final boolean addToDeletedList) {
        delete(note, addToDeletedList);
    }

    /** Same as update(note). */
    public final void updateTodo(final NoteBundle note) {
        update(note);
    }

    /** Same as update(note): the caller has already set the new status on the note. */
    public final void deleteTodo(final NoteBundle note) {
        update(note);
    }

    /** Same as updateWidget(note). */
    public static void notifyChanged(NoteBundle note) {
        updateWidget(note);
    }

    /** Same as sendUpdateCountBroadcast(). */
    public final void notifyChanged() {
        sendUpdateCountBroadcast();
    }

    /** Same as sendUpdateCountBroadcast(). */
    public final void notifyDataChanged() {
        sendUpdateCountBroadcast();
    }

    /** Same as sendUpdateCountBroadcast(). */
    public final void requestSync() {
        sendUpdateCountBroadcast();
    }
}
