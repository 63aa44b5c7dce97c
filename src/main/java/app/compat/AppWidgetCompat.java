package app.compat;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.os.Build;

/**
 * AppWidgetManager calls that exist only on newer API levels.
 */
public final class AppWidgetCompat {

    private AppWidgetCompat() {
    }

    /**
     * Asks the launcher to pin a widget of provider; successCallback is sent once it is placed.
     * Returns false below API 26 or when the launcher refuses.
     */
    public static boolean requestPinAppWidget(AppWidgetManager manager, ComponentName provider,
            PendingIntent successCallback) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false;
        }
        return manager.requestPinAppWidget(provider, null, successCallback);
    }
}
