/*
 * Collects the ids of all placed app widgets for three widget providers and answers whether a
 * given id is one of them. getWidgetIds asks AppWidgetManager once per provider and appends
 * navigator, note and checklist ids in that order. containsWidgetId does a linear scan of that
 * list, so every call queries the widget manager again.
 */
package app.export;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;

import com.zalnotec.supernote.colornotes.receiver.NavigatorWidgetProvider;
import com.zalnotec.supernote.colornotes.receiver.NoteCheckListWidgetProvider;
import com.zalnotec.supernote.colornotes.receiver.NoteWidgetProvider;

import java.util.ArrayList;

public final class WidgetIds {
    public static boolean containsWidgetId(Context context, int widgetId) {
        for (Integer id : getWidgetIds(context)) {
            // The Integer is unboxed before comparing, so values are compared rather than
            // references.
            if (id == widgetId) {
                return true;
            }
        }
        return false;
    }

    public static ArrayList<Integer> getWidgetIds(Context context) {
        ArrayList<Integer> widgetIdArrayList = new ArrayList<>();
        int[] ids1 = AppWidgetManager.getInstance(context)
                .getAppWidgetIds(new ComponentName(context, NavigatorWidgetProvider.class));
        int[] ids2 = AppWidgetManager.getInstance(context)
                .getAppWidgetIds(new ComponentName(context, NoteWidgetProvider.class));
        int[] ids3 = AppWidgetManager.getInstance(context)
                .getAppWidgetIds(new ComponentName(context, NoteCheckListWidgetProvider.class));
        addWidgetIds(widgetIdArrayList, ids1);
        addWidgetIds(widgetIdArrayList, ids2);
        addWidgetIds(widgetIdArrayList, ids3);
        return widgetIdArrayList;
    }

    /**
     * Ids are appended in array order; duplicates are kept and an empty array adds nothing.
     */
    public static void addWidgetIds(ArrayList<Integer> widgetIdArrayList, int[] ids) {
        for (int id : ids) {
            widgetIdArrayList.add(id);
        }
    }
}
