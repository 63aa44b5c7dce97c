/*
 * Receives Firebase Cloud Messaging messages delivered to this service, logs the sender and
 * payload, and turns a message's notification body into a local notification that opens
 * MainActivity. Data-only messages are logged and produce no notification.
 */
package com.zalnotec.supernote.colornotes.receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.zalnotec.supernote.colornotes.R;
import com.zalnotec.supernote.colornotes.ui.MainActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    public MyFirebaseMessagingService() {

    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d("MyFirebaseMsgService", "FROM:" + remoteMessage.getFrom());

        // The data map is only logged; nothing here acts on its contents.
        if (remoteMessage.getData().size() > 0) {
            Log.d("MyFirebaseMsgService", "Message data: " + remoteMessage.getData());
        }

        if (remoteMessage.getNotification() != null) {
            Log.d("MyFirebaseMsgService", "Mesage body:" + remoteMessage.getNotification().getBody());
            // Only the body is forwarded. The notification title is replaced by the app name in
            // sendNotification.
            sendNotification(remoteMessage.getNotification().getBody());
        }

    }

    private void sendNotification(String message) {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP brings an existing MainActivity forward and closes the activities above it,
        // instead of stacking another copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        int flag = PendingIntent.FLAG_ONE_SHOT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // FLAG_IMMUTABLE exists from API 23, and Android 12 and later require a mutability
            // flag on every PendingIntent.
            flag |= PendingIntent.FLAG_IMMUTABLE;
        }
        // Request code 0 is used for every message, so all these notifications share one
        // PendingIntent identity for this intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this,0/*Request code */,intent,flag);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        String channelId = getString(R.string.default_notification_channel_id);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_icon_small)
                .setContentTitle(getResources().getString(R.string.app_name))
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    getResources().getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_DEFAULT);
            // Creating a channel whose id already exists makes no duplicate, so repeating this on
            // every message is harmless.
            notificationManager.createNotificationChannel(channel);
        }

        // The notification id is fixed at 0, so each new message replaces the one still showing.
        notificationManager.notify(0, notificationBuilder.build());
    }
}
