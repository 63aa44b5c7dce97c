/*
 * Tracks a single navigator widget. onUpdate records the first widget id under the key
 * PREF_NAVIGATOR_WIDGET and refreshes that widget, onDeleted writes INVALID_APPWIDGET_ID under the
 * same key, and every broadcast is also passed to WidgetActionHandler.
 */
package com.zalnotec.supernote.colornotes.receiver;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import com.zalnotec.supernote.colornotes.App;

import app.ui.list.WidgetActionHandler;

import widget.util.WidgetUpdater;

public class NavigatorWidgetProvider extends AppWidgetProvider {

    public WidgetActionHandler widgetHelper = new WidgetActionHandler();

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        // INVALID_APPWIDGET_ID is written whichever ids were removed, because only one navigator
        // widget id is kept.
        App.instance.prefs.putInt(AppWidgetManager.INVALID_APPWIDGET_ID,
                "PREF_NAVIGATOR_WIDGET");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if (intent == null) {
            return;
        }

        // Runs after super.onReceive, so the platform's update and delete callbacks for this
        // intent have already fired.
        widgetHelper.handleWidgetAction(context, intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,
            int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        if (appWidgetIds.length > 0) {
            // Only the first id is stored and refreshed; any other navigator widgets in the same
            // update are left unchanged.
            int appWidgetId = appWidgetIds[0];
            App.instance.prefs.putInt(appWidgetId, "PREF_NAVIGATOR_WIDGET");
            WidgetUpdater.updateNavigatorWidget(appWidgetId);
        }
    }
}
