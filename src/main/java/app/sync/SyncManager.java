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

import app.prefs.PreferenceStore;

import widget.util.WidgetUpdater;

/**
 * Pairs each note write with alarm handling, a widget refresh and a sync-count broadcast, always
 * in that order.
 */
public final class SyncManager {
    public Context context;
    public DataBaseManager database;
    public ReminderAlarmScheduler syncer;
    public PreferenceStore prefs;

    /**
     * Bumps PREF_COUNT_SYNC by one (a stored 4 becomes 5), then queues ACTION_UPDATE_COUNT_SYNC to
     * in-process receivers. Delivery is deferred to the manager's handler, so receivers run after
     * this returns.
     */
    public final void sendUpdateCountBroadcast() {
        int i = this.prefs.getInt(0, "PREF_COUNT_SYNC");
        this.prefs.putInt(i + 1, "PREF_COUNT_SYNC");
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(this.context);
        Intent intent = new Intent("ACTION_UPDATE_COUNT_SYNC");
        // Queue the intent for every registered receiver whose filter matches it
        synchronized (manager.mReceivers) {
            String action = intent.getAction();
            String type = intent.resolveTypeIfNeeded(manager.mAppContext.getContentResolver());
            Uri data = intent.getData();
            String scheme = intent.getScheme();
            Set<String> categories = intent.getCategories();
            boolean debug = (intent.getFlags() & Intent.FLAG_DEBUG_LOG_RESOLUTION) != 0;
            if (debug) {
                Log.v("LocalBroadcastManager", "Resolving type " + type + " scheme " + scheme + " of intent " + intent);
            }
            // Records are looked up by action only; type, scheme, data and categories are checked
            // by each filter below. No receivers for the action means nothing is queued.
            ArrayList<LocalBroadcastManager.ReceiverRecord> entries = manager.mActions.get(intent.getAction());
            if (entries != null) {
                if (debug) {
                    Log.v("LocalBroadcastManager", "Action list: " + entries);
                }
                ArrayList<LocalBroadcastManager.ReceiverRecord> receivers = null;
                for (int n = 0; n < entries.size(); n++) {
                    LocalBroadcastManager.ReceiverRecord receiver = entries.get(n);
                    if (debug) {
                        Log.v("LocalBroadcastManager", "Matching against filter " + receiver.filter);
                    }
                    // The flag keeps a record that appears more than once in the action list from
                    // being collected twice in this pass.
                    if (receiver.broadcasting) {
                        if (debug) {
                            Log.v("LocalBroadcastManager", "  Filter's target already added");
                        }
                    } else {
                        int match = receiver.filter.match(action, type, scheme, data, categories, "LocalBroadcastManager");
                        if (match >= 0) {
                            if (debug) {
                                Log.v("LocalBroadcastManager",
                                        "  Filter matched!  match=0x" + Integer.toHexString(match));
                            }
                            if (receivers == null) {
                                receivers = new ArrayList<>();
                            }
                            receivers.add(receiver);
                            receiver.broadcasting = true;
                        } else if (debug) {
                            String reason;
                            // These values are IntentFilter's NO_MATCH_CATEGORY, NO_MATCH_ACTION,
                            // NO_MATCH_DATA and NO_MATCH_TYPE codes; they only feed the debug log.
                            switch (match) {
                                case -4:
                                    reason = "category";
                                    break;
                                case -3:
                                    reason = "action";
                                    break;
                                case -2:
                                    reason = "data";
                                    break;
                                case -1:
                                    reason = "type";
                                    break;
                                default:
                                    reason = "unknown reason";
                                    break;
                            }
                            Log.v("LocalBroadcastManager", "  Filter did not match: " + reason);
                        }
                    }
                }
                // Flags are cleared before queuing so the next broadcast can match these records
                // again.
                if (receivers != null) {
                    for (int n = 0; n < receivers.size(); n++) {
                        receivers.get(n).broadcasting = false;
                    }
                    manager.mPendingBroadcasts.add(new LocalBroadcastManager.BroadcastRecord(intent, receivers));
                    // Message 1 drains the pending list on the handler's thread; it is posted only
                    // if none is waiting, so several broadcasts share one drain.
                    if (!manager.mHandler.hasMessages(1)) {
                        manager.mHandler.sendEmptyMessage(1);
                    }
                }
            }
        }
    }

    public SyncManager(Context context, DataBaseManager database, ReminderAlarmScheduler syncer, PreferenceStore prefs) {
        this.context = context;
        this.database = database;
        this.syncer = syncer;
        this.prefs = prefs;
    }

    /**
     * Only a nonzero widget id triggers a widget refresh.
     */
    public static void updateWidget(NoteBundle note) {
        if (note.getContent().getWidgetId() != 0) {
            WidgetUpdater.update(note.getContent().getWidgetId(), note);
        }
    }

    public final void saveNote(final NoteBundle note, final boolean removeReminder) {
        database.tagDao().delete(note);
        if (removeReminder) {
            database.todoDao().insert(new ItemLink(0L, note.getContent().getCreateTime(), ItemType.TODO));
        }
        syncer.cancel(note);
        if (note.getContent().getWidgetId() != 0) {
            // The widget is updated with null, not the note, because the note was just deleted
            // through the DAO.
            WidgetUpdater.update(note.getContent().getWidgetId(), null);
        }
        sendUpdateCountBroadcast();
    }

    /**
     * Returns the id produced by the DAO insert.
     */
    public final long insertNote(final NoteBundle note) {
        long insertNote = database.tagDao().insert(note);
        // The new id is written back before scheduling so the alarm and widget use the stored id.
        note.getContent().setId(insertNote);
        syncer.schedule(note);
        updateWidget(note);
        sendUpdateCountBroadcast();
        return insertNote;
    }

    /**
     * Writes the note through the DAO update, then reschedules its alarm, refreshes its widget and
     * announces the change.
     */
    public final void deleteNote(final NoteBundle note) {
        database.tagDao().update(note);
        syncer.schedule(note);
        updateWidget(note);
        sendUpdateCountBroadcast();
    }

    /**
     * Same steps, in the same order, as deleteNote.
     */
    public final void removeNote(final NoteBundle note) {
        database.tagDao().update(note);
        syncer.schedule(note);
        updateWidget(note);
        sendUpdateCountBroadcast();
    }
}
