/*
 * Drives the app's messaging service with hand-built message intents and checks what reaches the
 * notification manager. A message carrying a notification body must post one notification on the
 * app's default channel, and tapping it must open MainActivity. A message without a body must post
 * nothing.
 */
package com.zalnotec.supernote.colornotes;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.zalnotec.supernote.colornotes.receiver.MyFirebaseMessagingService;
import com.zalnotec.supernote.colornotes.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A push message handed to the messaging service posts a notification that opens the app. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest extends AppHarness {

    /**
     * Builds the intent in the shape of a delivered message, always with a sender and one data
     * field.
     */
    private static Intent push(String body) {
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT");
        intent.putExtra("from", "sender");
        intent.putExtra("offer", "spring");
        // The gcm.notification.body extra is what makes this a notification message; a null body
        // leaves it out, giving a data-only message.
        if (body != null) {
            intent.putExtra("gcm.notification.body", body);
        }
        return intent;
    }

    private static NotificationManager notifications() {
        return (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void messageWithANotificationPostsItOnItsChannelAndOpensTheApp() {
        // startCommand hands the intent to the freshly created service, as a delivery would.
        Robolectric.buildService(MyFirebaseMessagingService.class, push("New themes are here"))
                .create().startCommand(0, 1);

        // The test expects the notification to be posted under id 0.
        Notification posted = shadowOf(notifications()).getNotification(0);
        assertEquals(app().getString(R.string.default_notification_channel_id), posted.getChannelId());
        assertEquals("New themes are here", shadowOf(posted).getContentText().toString());
        Intent opens = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void dataOnlyMessagePostsNothing() {
        Robolectric.buildService(MyFirebaseMessagingService.class, push(null))
                .create().startCommand(0, 1);

        assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
    }
}
