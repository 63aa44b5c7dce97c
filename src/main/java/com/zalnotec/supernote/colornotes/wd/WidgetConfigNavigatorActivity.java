package com.zalnotec.supernote.colornotes.wd;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;

import app.widget.ConfigNavigatorActivityBase;

import prefs.PreferenceStore;

import widget.util.WidgetUpdater;

/**
 * Configuration step of the quick navigator widget: records the placed widget, draws it and
 * confirms the placement. It has no screen of its own.
 */
public class WidgetConfigNavigatorActivity extends ConfigNavigatorActivityBase {

    public PreferenceStore prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int widgetId = getIntent() == null ? AppWidgetManager.INVALID_APPWIDGET_ID
                : getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
                        AppWidgetManager.INVALID_APPWIDGET_ID);
        if (widgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        prefs.putInt(widgetId, "PREF_NAVIGATOR_WIDGET");
        WidgetUpdater.updateQuickNavigatorWidget(widgetId);
        setResult(RESULT_OK, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId));
        finish();
    }
}
