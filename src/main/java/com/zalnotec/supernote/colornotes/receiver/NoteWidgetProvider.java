/*
 * Drives single-note widgets in the same way as the checklist provider. Updates redraw the note
 * found for each widget id, and a widget with no note has its id stored under PREF_LAST_WIDGET_ID.
 * Each removed widget gets a SyncTask on the IO pool, and all broadcasts are also handed to
 * WidgetActionHandler.
 */
package com.zalnotec.supernote.colornotes.receiver;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import io.reactivex.Completable;

import io.reactivex.schedulers.Schedulers;

import com.zalnotec.supernote.colornotes.App;

import app.ui.list.WidgetActionHandler;

import app.model.NoteBundle;

import app.sync.SyncTask;

import widget.util.WidgetUpdater;

public class NoteWidgetProvider extends AppWidgetProvider {

    public WidgetActionHandler widgetHelper = new WidgetActionHandler();

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        // Runs the task for each removed widget in the background
        if (appWidgetIds != null && appWidgetIds.length != 0) {
            // The null and empty checks make a deletion with no ids do nothing. Otherwise each id
            // starts an independent task that onDeleted does not wait for.
            for (int appWidgetId : appWidgetIds) {
                SyncTask task = new SyncTask(App.instance.localeHolder, appWidgetId);
                Completable.fromAction(task).subscribeOn(Schedulers.io()).subscribe();
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if (intent == null) {
            return;
        }

        // Widget actions are handled after the platform has dispatched this intent to onUpdate or
        // onDeleted.
        widgetHelper.handleWidgetAction(context, intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        for (int appWidgetId : appWidgetIds) {
            // Each id in the update is looked up on the calling thread, using the widget id as the
            // key passed to findByCode.
            NoteBundle note = App.instance.storage.database.todoDao().findByCode(appWidgetId);
            if (note != null) {
                WidgetUpdater.updateNoteWidget(appWidgetId, note);
            } else {
                // A widget with no note is not redrawn; only its id is written under
                // PREF_LAST_WIDGET_ID.
                App.instance.prefs.putInt(appWidgetId, "PREF_LAST_WIDGET_ID");
            }
        }
    }
}
