/*
 * Shows one notification for a note's reminder, with the title and HTML content given. A tap opens
 * AddActivity with the note and a notification flag, behind the chain of parent activities
 * declared in the manifest, so Back walks up that chain. The note's hashCode serves as both
 * PendingIntent request code and notification id, so a note with the same hash replaces its
 * earlier notification.
 */
package app.export;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import app.model.NoteBundle;
import app.text.HtmlText;

import com.zalnotec.supernote.colornotes.ui.feature.add.AddActivity;
import com.zalnotec.supernote.colornotes.R;

import java.util.ArrayList;

/**
 * Displays the reminder notification for a {@link NoteBundle}.
 */
public final class ReminderNotifier {

    public static void showReminderNotification(Context context, String title, String content,
                                                NoteBundle noteData) {
        final NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist from Android 8; creating one whose id already exists does not reset it,
        // so calling this on every reminder is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final String appName = context.getResources().getString(R.string.app_name);
            final NotificationChannel channel = new NotificationChannel(
                    "foreground_channel_id", appName, NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableVibration(true);
            notificationManager.createNotificationChannel(channel);
        }

        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        final Intent intent = new Intent(context, AddActivity.class);

        // AddActivity reads the note under "extrasData"; "notificationFlag" marks the launch as
        // coming from a notification.
        Bundle bundle = new Bundle();
        bundle.putParcelable("extrasData", noteData);
        bundle.putBoolean("notificationFlag", true);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Build the parent activity stack in front of the target intent
        final ArrayList<Intent> intents = new ArrayList<>();
        // Each pass asks for the parent declared in the manifest for the current target and
        // inserts it at the front, so the list ends root first. For example, if AddActivity
        // declared a parent P with no parent of its own, the result would be [P, AddActivity].
        ComponentName target = new ComponentName(context, AddActivity.class);
        int insertAt = intents.size();
        while (true) {
            final Intent parentIntent;
            try {
                parentIntent = androidx.core.app.NavUtils.getParentActivityIntent(context, target);
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata");
                // A parent name that resolves to no activity aborts the notification.
                throw new IllegalArgumentException(e);
            }
            if (parentIntent == null) {
                break;
            }
            intents.add(insertAt, parentIntent);
            target = parentIntent.getComponent();
        }
        intents.add(intent);

        PendingIntent pendingNotificationIntent;
        final int uniqueId = noteData.hashCode();
        int flag = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flag = flag | PendingIntent.FLAG_IMMUTABLE;
        }
        if (intents.isEmpty()) {
            throw new IllegalStateException(
                    "No intents added to TaskStackBuilder; cannot getPendingIntent");
        }
        Intent[] intentArray = intents.toArray(new Intent[intents.size()]);
        // The root intent is copied before flags are added, because launching from a notification
        // has no calling activity and so needs a new task, returning to home on Back from the
        // root.
        intentArray[0] = new Intent(intentArray[0]).addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
        // getActivities starts the whole array as one back stack, with the last intent on top.
        pendingNotificationIntent = PendingIntent.getActivities(context, uniqueId,
                intentArray, flag, null);

        NotificationCompat.Builder notification = new NotificationCompat.Builder(context,
                "foreground_channel_id")
                .setContentTitle(title)
                .setContentText(HtmlText.fromHtml(content))
                .setAutoCancel(true)
                .setSound(sound)
                .setSmallIcon(com.zalnotec.supernote.colornotes.R.drawable.ic_reminder)
                .setContentIntent(pendingNotificationIntent);
        notificationManager.notify(noteData.hashCode(), notification.build());
        Log.e("Reminder: ", "Push notification");
    }
}
