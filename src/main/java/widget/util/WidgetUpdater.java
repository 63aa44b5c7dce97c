/*
 * Renders home-screen widgets as RemoteViews and hands them to AppWidgetManager for a given widget
 * id; an id of 0 does nothing. The note path picks a note or checklist layout from the bundle's
 * type, fills in title, text, icons and click intents, and applies tag colours only when the
 * bundle has a tag; a null bundle shows a deleted overlay instead. The navigator path wires three
 * shortcut buttons and can tint them from stored preferences. Small helpers add suppressed
 * exceptions, append an object's class name and identity hash, and lowercase ASCII capitals.
 */
package widget.util;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import com.zalnotec.supernote.colornotes.App;
import com.zalnotec.supernote.colornotes.R;
import com.zalnotec.supernote.colornotes.receiver.NoteCheckListWidgetProvider;
import com.zalnotec.supernote.colornotes.receiver.NoteWidgetProvider;
import com.zalnotec.supernote.colornotes.receiver.WidgetItemNoteService;

import java.util.Random;

import app.model.NoteBundle;
import app.model.NoteType;

import app.export.WidgetIntents;

import androidx.core.content.ContextCompat;

import app.text.HtmlText;

import prefs.PreferenceStore;

public final class WidgetUpdater {
    public static final int[] spinnerBackgroundAttrs = {
            androidx.swiperefreshlayout.R.attr.swipeRefreshLayoutProgressSpinnerBackgroundColor
    };

    /**
     * Each path ends in one updateAppWidget call: untagged bundles return early inside their
     * branch, while tagged bundles and the null case reach the final call.
     */
    public static void updateNoteWidget(int widgetId, NoteBundle noteBundle) {
        if (widgetId == 0) {
            return;
        }

        AppWidgetManager manager = AppWidgetManager.getInstance(App.instance);
        RemoteViews views;

        if (noteBundle != null) {
            // Only NoteType.NORMAL gets the plain note layout; every other type is drawn as a
            // checklist with a list view.
            if (noteBundle.getContent().getType() == NoteType.NORMAL) {
                views = new RemoteViews(App.instance.getPackageName(), R.layout.layout_item_note_widget);
                views.setOnClickPendingIntent(R.id.card, WidgetIntents.createNoteIntent(noteBundle));

                if (noteBundle.getContent().isPin()) {
                    views.setImageViewResource(R.id.imageIcon, R.drawable.ic_star);
                } else {
                    views.setImageViewResource(R.id.imageIcon, R.drawable.ic_sticky_note);
                }

                // A completed note's title is wrapped in strike tags and parsed as HTML so it
                // renders struck through; otherwise the plain title is set.
                views.setTextViewText(R.id.tvTitle, noteBundle.isComplete()
                        ? HtmlText.fromHtml("<strike>" + noteBundle.getContent().getTitle() + "</strike>")
                        : noteBundle.getContent().getTitle());
                views.setTextViewText(R.id.tvContent, noteBundle.getContent().getContent());

                // The alarm icon is only ever shown here, never hidden: a reminder at or after the
                // current time counts as pending, and otherwise the layout's own visibility
                // applies.
                if (noteBundle.getContent().getReminderTime() >= System.currentTimeMillis()) {
                    views.setViewVisibility(R.id.imageHasAlarm, View.VISIBLE);
                }

                // Without a tag the layout keeps its built-in colours, so the update is pushed
                // here and the tinting after the branch is skipped.
                if (noteBundle.getTag() == null) {
                    manager.updateAppWidget(widgetId, views);
                    return;
                }
            } else {
                views = new RemoteViews(App.instance.getPackageName(), R.layout.layout_item_checklist_widget);

                views.setOnClickPendingIntent(R.id.header, WidgetIntents.createNoteIntent(noteBundle));

                if (noteBundle.getContent().isPin()) {
                    views.setImageViewResource(R.id.imageIcon, R.drawable.ic_star);
                } else {
                    views.setImageViewResource(R.id.imageIcon, R.drawable.ic_checklist);
                }

                views.setTextViewText(R.id.tvTitle, noteBundle.isComplete()
                        ? HtmlText.fromHtml("<strike>" + noteBundle.getContent().getTitle() + "</strike>")
                        : noteBundle.getContent().getTitle());

                if (noteBundle.getContent().getReminderTime() >= System.currentTimeMillis()) {
                    views.setViewVisibility(R.id.imageHasAlarm, View.VISIBLE);
                }

                Intent intent;
                // List rows share one broadcast template to NoteCheckListWidgetProvider that
                // carries the whole bundle; using the widget id as the request code keeps each
                // widget's PendingIntent separate, and FLAG_UPDATE_CURRENT replaces the extras of
                // an existing match.
                intent = new Intent(App.instance, NoteCheckListWidgetProvider.class);
                intent.setAction("actionClickOpenNoteSuperNote");
                intent.putExtra("data", noteBundle);

                // FLAG_IMMUTABLE is added only from API 23 (M), the level where that flag exists.
                views.setPendingIntentTemplate(R.id.list,
                        PendingIntent.getBroadcast(App.instance, widgetId, intent,
                                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                                        ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
                                        : PendingIntent.FLAG_UPDATE_CURRENT)
                );

                intent = new Intent(App.instance, WidgetItemNoteService.class);
                intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
                // The URI embeds the widget id and a random number, so adapter intents from
                // different widgets or calls do not compare equal under Intent.filterEquals.
                intent.setData(Uri.parse("AdapterIds://" + widgetId + "/" + new Random().nextInt()));
                views.setRemoteAdapter(R.id.list, intent);

                if (noteBundle.getTag() == null) {
                    manager.updateAppWidget(widgetId, views);
                    return;
                }
            }


            // Tagged notes get the tag's sub colour on the body and its main colour on the header,
            // with the icon, the alarm icon and the title set to white.
            views.setInt(R.id.llBg, "setBackgroundColor", noteBundle.getTag().getSubColor());

            views.setInt(R.id.header, "setBackgroundColor", noteBundle.getTag().getColor());
            final int color = ContextCompat.getColor(App.instance, R.color.white);
            views.setInt(R.id.imageIcon, "setColorFilter", color);
            views.setInt(R.id.imageHasAlarm, "setColorFilter", color);
            views.setTextColor(R.id.tvTitle, color);
        } else {
            // A null bundle reuses the note layout and reveals flDeleted. Its tap broadcasts to
            // NoteWidgetProvider with widget id -1, under request code 1 rather than the list
            // template's widget id.
            views = new RemoteViews(App.instance.getPackageName(), R.layout.layout_item_note_widget);

            Intent intent = new Intent(App.instance, NoteWidgetProvider.class);
            intent.setAction("actionClickOpenAppSuperNote");
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);

            views.setOnClickPendingIntent(R.id.flDeleted,
                    PendingIntent.getBroadcast(App.instance, 1, intent,
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                                    ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
                                    : PendingIntent.FLAG_UPDATE_CURRENT));

            views.setViewVisibility(R.id.flDeleted, View.VISIBLE);
        }

        manager.updateAppWidget(widgetId, views);
    }

    /** The same as updateQuickNavigatorWidget. */
    public static void updateNavigatorWidget(int widgetId) {
        updateQuickNavigatorWidget(widgetId);
    }

    /**
     * Uses the same widget id 0 guard as the note widget; the three buttons get request codes 1, 2
     * and 3, each with its own action.
     */
    public static void updateQuickNavigatorWidget(int widgetId) {
        if (widgetId == 0) {
            return;
        }

        AppWidgetManager manager = AppWidgetManager.getInstance(App.instance);
        RemoteViews views = new RemoteViews(App.instance.getPackageName(), R.layout.layout_quick_navigator_widget);

        views.setOnClickPendingIntent(R.id.buttonAddNote, WidgetIntents.createNavigatorIntent(widgetId, 1, "actionAddNoteSuperNote"));
        views.setOnClickPendingIntent(R.id.buttonCheckBox, WidgetIntents.createNavigatorIntent(widgetId, 2, "actionAddCheckListSuperNote"));
        views.setOnClickPendingIntent(R.id.buttonCalendar, WidgetIntents.createNavigatorIntent(widgetId, 3, "actionCalendarSuperNote"));

        PreferenceStore preferenceStore = App.instance.prefs;
        // Tinting is opt-in: unless PREF_UPDATE_WIDGET_THEME is true, the root and buttons keep
        // the layout's colours; both colour reads pass -1 as their other argument.
        if (preferenceStore.getBoolean("PREF_UPDATE_WIDGET_THEME", false)) {
            views.setInt(R.id.llRoot, "setBackgroundColor", preferenceStore.getInt(-1, "PREF_WIDGET_PRIMARY_COLOR"));

            final int color2 = preferenceStore.getInt(-1, "PREF_WIDGET_SECOND_COLOR");
            views.setInt(R.id.buttonAddNote, "setColorFilter", color2);
            views.setInt(R.id.buttonCheckBox, "setColorFilter", color2);
            views.setInt(R.id.buttonCalendar, "setColorFilter", color2);
        }


        manager.updateAppWidget(widgetId, views);
    }

    /**
     * Skips self-suppression, which Throwable.addSuppressed rejects with IllegalArgumentException;
     * a null exception is still passed on to addSuppressed.
     */
    public static final void addSuppressedException(Throwable throwable, Throwable exception) {
        if (throwable != exception) {
            throwable.addSuppressed(exception);
        }
    }

    /**
     * Appends "null" for null; otherwise appends the class's simple name, then '{' and the
     * identity hash in hex, such as Foo{1b6d3586, with no closing brace appended here.
     */
    public static void appendObjectRef(StringBuilder builder, Object obj) {
        String hexString;
        if (obj == null) {
            hexString = "null";
        } else {
            String simpleName = obj.getClass().getSimpleName();
            // Anonymous classes have an empty simple name, so the binary name after the last dot
            // is used instead, such as Foo$1 from com.app.Foo$1; a name without a dot is kept
            // whole.
            if (simpleName.length() <= 0) {
                simpleName = obj.getClass().getName();
                int lastIndexOfPackage = simpleName.lastIndexOf('.');
                if (lastIndexOfPackage > 0) {
                    simpleName = simpleName.substring(lastIndexOfPackage + 1);
                }
            }
            builder.append(simpleName);
            builder.append('{');
            hexString = Integer.toHexString(System.identityHashCode(obj));
        }
        builder.append(hexString);
    }

    /**
     * Lowercases the ASCII uppercase letters of the name; returns the same instance if it has none.
     */
    public static String lowercaseLeadingUppercase(String name) {
        if (name == null) {
            return null;
        }
        // remaining counts the characters not yet examined and index gives their position; the
        // first loop stops both at the first capital, and the second loop continues from there.
        int remaining = name.length();
        int index = 0;
        // Skip ahead to the first ASCII uppercase letter
        for (; remaining > 0; remaining--) {
            char ch = name.charAt(index);
            if (ch >= 'A' && ch <= 'Z') {
                break;
            }
            index++;
        }
        // A positive remaining means a capital was found, so the characters before it are copied
        // as they are and the rest converted; for example, getURL copies get and yields geturl.
        if (remaining > 0) {
            StringBuilder builder = new StringBuilder(name.length());
            builder.append(name, 0, index);
            for (; remaining > 0; remaining--) {
                char ch = name.charAt(index);
                if (ch >= 'A' && ch <= 'Z') {
                    // Adding ' ' (32) moves 'A'..'Z' onto 'a'..'z'; other characters, including
                    // non-ASCII capitals, are copied unchanged.
                    ch = (char) (ch + ' ');
                }
                builder.append(ch);
                index++;
            }
            name = builder.toString();
        }
        return name;
    }
}
