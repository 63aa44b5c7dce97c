/*
 * Builds broadcast PendingIntents for the two widget providers: one for a navigator widget action,
 * one that opens a note. Both add FLAG_IMMUTABLE from API 23 on and use FLAG_UPDATE_CURRENT, so a
 * matching request code refreshes the extras.
 */
package app.export;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Build;

import app.model.NoteBundle;

import com.zalnotec.supernote.colornotes.App;
import com.zalnotec.supernote.colornotes.receiver.NavigatorWidgetProvider;
import com.zalnotec.supernote.colornotes.receiver.NoteWidgetProvider;

/**
 * Factory helpers for the PendingIntents the home-screen widgets dispatch.
 */
public final class WidgetIntents {

    public static PendingIntent createNavigatorIntent(int widgetId, int requestCode, String action) {
        final Intent intent = new Intent(App.instance, NavigatorWidgetProvider.class);
        intent.setAction(action);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        int flag = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flag = flag | PendingIntent.FLAG_IMMUTABLE;
        }
        // Adding the widget id to the request code keeps each widget's action separate; with
        // requestCode 100, widget 7 gets 107, widget 8 gets 108.
        return PendingIntent.getBroadcast(App.instance, requestCode + widgetId, intent, flag);
    }

    public static PendingIntent createNoteIntent(NoteBundle note) {
        final Intent intent = new Intent(App.instance, NoteWidgetProvider.class);
        intent.setAction("actionClickOpenNoteSuperNote");
        intent.putExtra("data", note);
        int flag = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flag = flag | PendingIntent.FLAG_IMMUTABLE;
        }
        // The note's hashCode is the request code, so notes with different hashes get separate
        // PendingIntents.
        return PendingIntent.getBroadcast(App.instance, note.hashCode(),
                intent, flag);
    }
}
