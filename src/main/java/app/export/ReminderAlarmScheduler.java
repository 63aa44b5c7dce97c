/*
 * Schedules or cancels the alarm that wakes a note's reminder, as a broadcast to AlarmReceiver
 * carrying the note. schedule arms the alarm only for a future reminder on a MAIN note and
 * otherwise falls through to cancel. Both paths build the PendingIntent through createAlarmIntent
 * with the note id as request code, so cancel matches whatever schedule set. The repository is
 * kept for TaskCallable kind 0, which reads it to load the reminders that ReminderListConsumer
 * feeds back into schedule.
 */
package app.export;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import app.time.DateFormatter;
import app.model.NoteBundle;
import app.model.NoteStatus;
import app.sync.TodoRepository;

import com.zalnotec.supernote.colornotes.receiver.AlarmReceiver;

/**
 * Owns the AlarmManager plumbing for note reminders.
 */
public final class ReminderAlarmScheduler {

    public Context context;
    public TodoRepository noteRepository;
    public io.reactivex.internal.observers.ConsumerSingleObserver disposable;

    public ReminderAlarmScheduler(Context context, TodoRepository noteRepository) {
        this.context = context;
        this.noteRepository = noteRepository;
    }

    public final void schedule(NoteBundle noteData) {
        // A reminder time already past, or a note whose status is not MAIN, goes to the else
        // branch and removes any alarm set for it earlier.
        if (noteData.getContent().getReminderTime() > System.currentTimeMillis() &&
                noteData.getContent().getStatus() == NoteStatus.MAIN) {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            ComponentName receiver = new ComponentName(context, AlarmReceiver.class);
            PackageManager pm = context.getPackageManager();
            // The receiver component is switched on before arming, so the broadcast has an enabled
            // target; DONT_KILL_APP keeps the running process alive through the change.
            pm.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP);
            long ringTime = noteData.getContent().getReminderTime();
            // The cast keeps the low 32 bits of the id; cancel uses the same cast, so both sides
            // derive the same request code.
            int uniqueId = (int) noteData.getContent().getId();
            if (ringTime > System.currentTimeMillis()) {
                // From Android 12 setExact throws without the exact-alarm grant, which the user may
                // withhold; the reminder then rings near its time instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
                    // The inexact call also fires in Doze; returning here skips setExact.
                    alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, ringTime, createAlarmIntent(uniqueId, noteData));
                    return;
                }
                Log.e("Reminder: " + " -- SEt", "id: " + uniqueId
                        + "--> time: " + DateFormatter.format(ringTime, "dd-MM-yyyy HH:mm"));
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, ringTime, createAlarmIntent(uniqueId, noteData));
            }
        } else {
            cancel(noteData);
        }
    }


    /**
     * AlarmManager matches the PendingIntent by request code and Intent.filterEquals, which
     * ignores extras, so a note whose content changed still cancels its old alarm.
     */
    public final void cancel(NoteBundle noteData) {
        AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmMgr != null) {
            int uniqueId = (int) noteData.getContent().getId();
            alarmMgr.cancel(createAlarmIntent(uniqueId, noteData));
            Log.e("Reminder: " + " -- Cancel", "id: " + uniqueId);
        }
    }

    /**
     * FLAG_UPDATE_CURRENT rewrites the extras of an existing PendingIntent with the same request
     * code, so rescheduling a note carries its latest data; FLAG_IMMUTABLE exists from API 23 on.
     */
    public final PendingIntent createAlarmIntent(int uniqueId, NoteBundle noteData) {
        Intent dialogIntent = new Intent(context, AlarmReceiver.class);
        dialogIntent.putExtra("data", noteData);
        int flag = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flag = flag | PendingIntent.FLAG_IMMUTABLE;
        }
        return PendingIntent.getBroadcast(context, uniqueId,
                dialogIntent, flag);
    }
}
