package app.time;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Intent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting for notes, reminders and export file names, and the last step of a widget
 * set-up screen.
 */
public final class DateFormatter {

    private DateFormatter() {
    }

    /** Formats a time in milliseconds with a SimpleDateFormat pattern, in the default locale. */
    public static String format(long timeMillis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeMillis));
    }

    /**
     * Ends a widget set-up screen: asks the widget's provider to redraw it (its onUpdate shows the
     * note now bound to it), returns RESULT_OK with the widget id (what the launcher waits for)
     * and closes the screen.
     */
    public static void update(Activity activity, int widgetId) {
        AppWidgetProviderInfo info = AppWidgetManager.getInstance(activity).getAppWidgetInfo(widgetId);
        if (info != null) {
            Intent redraw = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            redraw.setComponent(info.provider);
            redraw.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {widgetId});
            activity.sendBroadcast(redraw);
        }
        Intent result = new Intent();
        result.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        activity.setResult(Activity.RESULT_OK, result);
        activity.finish();
    }

    /** The same as update. */
    public static void notifyWidget(Activity activity, int widgetId) {
        update(activity, widgetId);
    }
}
