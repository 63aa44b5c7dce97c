/*
 * Schedules exact wake-up alarms for work spec ids through AlarmManager. Each work spec keeps a
 * stable int alarm id in the WorkDatabase SystemIdInfo table. A spec that already has an id gets
 * its old alarm cancelled and a new one set with the same id. Otherwise a new id is taken from a
 * counter stored as a preference, then recorded for the spec. Both cancelling and setting build a
 * service PendingIntent from CommandHandler's delay-met intent, with the alarm id as request code,
 * so they refer to the same pending intent.
 */
package work.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.background.systemalarm.CommandHandler;

import workcore.Logger;

import workimpl.WorkManagerImpl;

import workmodel.Preference;
import workmodel.PreferenceDao_Impl;
import workmodel.SystemIdInfo;
import workmodel.SystemIdInfoDao_Impl;

import workutils.IdGenerator;

public final class AlarmScheduler {

    /**
     * Log tag built with the work library's logger prefix.
     */
    public static final String TAG = Logger.tagWithPrefix("Alarms");

    public static void scheduleAlarm(Context context,
                                     WorkManagerImpl request,
                                     String workSpecId,
                                     long triggerAt) {
        WorkDatabase database = request.mWorkDatabase;
        SystemIdInfoDao_Impl workSpecIdToSystemIdDao = (SystemIdInfoDao_Impl) database.systemIdInfoDao();
        SystemIdInfo workSpecIdAndSystemId =
                workSpecIdToSystemIdDao.getSystemIdInfo(workSpecId);
        // A stored id is reused, so repeated scheduling for one spec keeps addressing the same
        // PendingIntent.
        if (workSpecIdAndSystemId != null) {
            // The existing alarm is cancelled before the new trigger time is set.
            cancelAlarm(context, workSpecId, workSpecIdAndSystemId.systemId);
            setExactAlarm(context, workSpecId, workSpecIdAndSystemId.systemId, triggerAt);
        } else {
            int alarmId;
            // The class lock and the transaction together make the read-and-increment of the
            // counter a single step, for any caller locking the same class object.
            synchronized (IdGenerator.class) {
                database.beginTransaction();
                try {
                    Long value =
                            ((PreferenceDao_Impl) database.preferenceDao()).getLongValue("next_alarm_manager_id");
                    // A missing counter starts at 0. For example, a stored 41 gives id 41 and
                    // stores 42, while Integer.MAX_VALUE stores 0 so the counter wraps instead of
                    // overflowing.
                    alarmId = value != null ? value.intValue() : 0;
                    ((PreferenceDao_Impl) database.preferenceDao()).insertPreference(
                            new Preference("next_alarm_manager_id",
                                    (alarmId == Integer.MAX_VALUE) ? 0 : (alarmId + 1)));
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
            }
            // The spec-to-id mapping is written after the counter transaction has ended, outside
            // it.
            workSpecIdToSystemIdDao.insertSystemIdInfo(new SystemIdInfo(workSpecId, alarmId));
            setExactAlarm(context, workSpecId, alarmId, triggerAt);
        }
    }

    /**
     * FLAG_NO_CREATE makes getService return null when no matching PendingIntent exists, so
     * cancelling a spec with no alarm creates nothing and does nothing.
     */
    public static void cancelAlarm(Context context, String workSpecId,
                                   int alarmId) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        int pendingIntentFlags;
        // FLAG_IMMUTABLE only exists from API 23, so older devices get the flag without it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntentFlags = PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE;
        } else {
            pendingIntentFlags = PendingIntent.FLAG_NO_CREATE;
        }
        PendingIntent pendingIntent = PendingIntent.getService(context, alarmId,
                CommandHandler.createDelayMetIntent(context, workSpecId), pendingIntentFlags);
        // The alarm is cancelled only when both the pending intent and the system service are
        // present.
        if (pendingIntent != null && alarmManager != null) {
            Logger.get().debug(TAG, String.format(
                    "Cancelling existing alarm with (workSpecId, systemId) (%s, %s)", workSpecId,
                    alarmId));
            alarmManager.cancel(pendingIntent);
        }
    }

    /**
     * FLAG_UPDATE_CURRENT reuses any matching PendingIntent and refreshes its extras with the new
     * intent.
     */
    public static void setExactAlarm(Context context, String workSpecId,
                                     int alarmId, long triggerAt) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        int pendingIntentFlags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntentFlags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent pendingIntent = PendingIntent.getService(context, alarmId,
                CommandHandler.createDelayMetIntent(context, workSpecId), pendingIntentFlags);
        if (alarmManager != null) {
            // RTC_WAKEUP treats triggerAt as wall-clock milliseconds since the epoch and wakes the
            // device when it fires; with no AlarmManager, nothing is scheduled.
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);
        }
    }
}
