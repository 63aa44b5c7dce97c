/*
 * Robolectric tests of the home-screen widgets, run through ShadowAppWidgetManager. A widget is
 * created, its set-up screen is started with the widget id as the launcher would, a row is tapped,
 * and then the stored note, the screen's result and the drawn widget view are checked. Note
 * storage, rereading and text gathering come from ReminderTest's helpers. Further tests cover
 * redraws after edits and launcher updates, widget taps starting activities, and the delete
 * broadcast unbinding a note. Others cover the single navigator widget and the add-widget screen's
 * pin request.
 */
package com.zalnotec.supernote.colornotes;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViewsService;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotec.supernote.colornotes.receiver.NavigatorWidgetProvider;
import com.zalnotec.supernote.colornotes.receiver.NoteCheckListWidgetProvider;
import com.zalnotec.supernote.colornotes.receiver.NoteWidgetProvider;
import com.zalnotec.supernote.colornotes.receiver.WidgetItemNoteService;
import com.zalnotec.supernote.colornotes.ui.MainActivity;
import com.zalnotec.supernote.colornotes.ui.feature.add.AddActivity;
import com.zalnotec.supernote.colornotes.wd.WidgetAddCheckListActivity;
import com.zalnotec.supernote.colornotes.wd.WidgetAddNoteContentActivity;
import com.zalnotec.supernote.colornotes.wd.WidgetConfigNavigatorActivity;

import app.model.NoteBundle;
import app.model.NoteType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.zalnotec.supernote.colornotes.ReminderTest.checkItem;
import static com.zalnotec.supernote.colornotes.ReminderTest.storeNote;
import static com.zalnotec.supernote.colornotes.ReminderTest.stored;
import static com.zalnotec.supernote.colornotes.ReminderTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home-screen widgets: note, checklist and navigator, their set-up screens, the add screen. */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest extends AppHarness {

    static ShadowAppWidgetManager widgets() {
        // createWidget, getViewFor, the provider lookup and the pin-support switch all go through
        // this shadow of the app's AppWidgetManager.
        return shadowOf(AppWidgetManager.getInstance(app()));
    }

    /** Starts a set-up screen the way the launcher does for a widget just placed. */
    static <T extends Activity> T configure(Class<T> screen, int widgetId) {
        // The widget id goes in EXTRA_APPWIDGET_ID, the key the launcher uses for a set-up screen.
        T activity = Robolectric.buildActivity(screen, new Intent(app(), screen)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)).setup().get();
        idle(1000);
        return activity;
    }

    /** Taps the row of the set-up screen's list that shows the title. */
    static void pickRow(Activity screen, String title) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Only attached children are searched, so the row must be among the laid-out items. A
        // match is clicked and the screen is given time to act. No match fails with every text the
        // list shows.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(title)) {
                list.getChildAt(i).performClick();
                idle(1000);
                return;
            }
        }
        throw new AssertionError(title + " not listed: " + texts(list));
    }

    @Test
    public void noteWidgetSetUpThroughItsScreenShowsThePickedNote() {
        launchAtHome();
        NoteBundle note = storeNote("Dentist", 0L);
        int id = widgets().createWidget(NoteWidgetProvider.class, R.layout.layout_item_note_widget);
        // Creating the widget alone records its id under PREF_LAST_WIDGET_ID before any set-up
        // screen runs; -1 is only the default passed to getInt.
        assertEquals(id, app().prefs.getInt(-1, "PREF_LAST_WIDGET_ID"));

        WidgetAddNoteContentActivity screen = configure(WidgetAddNoteContentActivity.class, id);
        pickRow(screen, "Dentist");
        // A successful pick returns RESULT_OK with the same widget id and finishes the screen. It
        // also stores the id on the note, and the widget draws both the title and the body text
        // that storeNote wrote.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(id, shadowOf(screen).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        assertTrue(screen.isFinishing());
        assertEquals(id, stored(note).getContent().getWidgetId());
        List<String> shown = texts(widgets().getViewFor(id));
        assertTrue(shown.contains("Dentist"));
        assertTrue(shown.contains("Dentist body"));
    }

    @Test
    public void aNoteShownByAnotherWidgetCannotBePicked() {
        launchAtHome();
        NoteBundle note = storeNote("Dentist", 0L);
        int first = widgets().createWidget(NoteWidgetProvider.class, R.layout.layout_item_note_widget);
        pickRow(configure(WidgetAddNoteContentActivity.class, first), "Dentist");
        // The note is already bound to the first widget, so picking it for the second must be
        // refused with the wd_is_exists toast and a cancelled result, leaving the first binding in
        // place.
        int second = widgets().createWidget(NoteWidgetProvider.class, R.layout.layout_item_note_widget);

        WidgetAddNoteContentActivity screen = configure(WidgetAddNoteContentActivity.class, second);
        pickRow(screen, "Dentist");
        assertEquals(app().getString(R.string.wd_is_exists), ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        assertEquals(first, stored(note).getContent().getWidgetId());
    }

    @Test
    public void checklistWidgetShowsItsRowsThroughTheService() {
        launchAtHome();
        // The checklist is built in memory and inserted through localeHolder, so its two check
        // items are stored with it.
        NoteBundle note = ReminderTest.newNote("Shop", 0L);
        note.getContent().setType(NoteType.CHECKLIST);
        note.getCheckItems().add(checkItem("Milk", true));
        note.getCheckItems().add(checkItem("Eggs", false));
        app().localeHolder.insertNote(note);
        int id = widgets().createWidget(NoteCheckListWidgetProvider.class, R.layout.layout_item_checklist_widget);

        WidgetAddCheckListActivity screen = configure(WidgetAddCheckListActivity.class, id);
        pickRow(screen, "Shop");
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(texts(widgets().getViewFor(id)).contains("Shop"));

        WidgetItemNoteService service = Robolectric.setupService(WidgetItemNoteService.class);
        // The factory is asked for the widget's rows as the launcher would: onDataSetChanged
        // first, then count and views. It gives one row per check item in insertion order. Each
        // RemoteViews is applied to a throwaway FrameLayout to inflate it for reading.
        RemoteViewsService.RemoteViewsFactory rows = service.onGetViewFactory(
                new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        rows.onDataSetChanged();
        assertEquals(2, rows.getCount());
        FrameLayout parent = new FrameLayout(app());
        assertTrue(texts(rows.getViewAt(0).apply(app(), parent)).contains("Milk"));
        assertTrue(texts(rows.getViewAt(1).apply(app(), parent)).contains("Eggs"));
    }

    /** The note bound to a new note widget, as its set-up screen binds it. */
    static int noteWidget(NoteBundle note) {
        int id = widgets().createWidget(NoteWidgetProvider.class, R.layout.layout_item_note_widget);
        // The row is picked by the note's title, so the title must be unique among the listed
        // notes.
        pickRow(configure(WidgetAddNoteContentActivity.class, id), note.getContent().getTitle());
        return id;
    }

    @Test
    public void editingTheNoteInTheEditorRedrawsItsWidget() {
        launchAtHome();
        NoteBundle note = storeNote("Dentist", 0L);
        int id = noteWidget(note);
        AddActivity editor = ReminderTest.openEditor(stored(note)); // as the home list opens it
        // The title field is edited after the tap on viewClickTitle, in the order a user would.
        // Saving from the toolbar must both store the title and redraw the bound widget.
        editor.findViewById(R.id.viewClickTitle).performClick();
        ((android.widget.EditText) editor.findViewById(R.id.edit_title)).setText("Dentist at 9");
        ((Toolbar) editor.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menuSave, 0);
        idle(1000);
        assertEquals("Dentist at 9", stored(note).getContent().getTitle());
        assertTrue(texts(widgets().getViewFor(id)).contains("Dentist at 9"));
    }

    @Test
    public void tappingTheWidgetOpensItsNoteInTheEditor() {
        launchAtHome();
        NoteBundle note = storeNote("Dentist", 0L);
        int id = noteWidget(note);
        // The queue of started activities is cleared so that the next one read is the one the card
        // tap started. It must open AddActivity with the same note, compared by id, in extrasData.
        shadowOf(app()).clearNextStartedActivities();
        widgets().getViewFor(id).findViewById(R.id.card).performClick();
        idle(1000);
        Intent open = shadowOf(app()).getNextStartedActivity();
        assertEquals(AddActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(note.getContent().getId(),
                ((NoteBundle) open.getParcelableExtra("extrasData")).getContent().getId());
    }

    @Test
    public void deletingTheWidgetUnbindsItsNote() {
        launchAtHome();
        NoteBundle note = storeNote("Dentist", 0L);
        int id = noteWidget(note);
        // The delete broadcast is delivered straight to the provider. A widget id of 0 on the
        // stored note means it is no longer bound.
        widgets().getAppWidgetProviderFor(id).onReceive(app(), new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        idle(1000);
        assertEquals(0, stored(note).getContent().getWidgetId());
    }

    @Test
    public void navigatorButtonsOpenANewNoteChecklistOrTheCalendar() {
        launchAtHome();
        int id = widgets().createWidget(NavigatorWidgetProvider.class, R.layout.layout_quick_navigator_widget);
        // Placing the navigator records its id under PREF_NAVIGATOR_WIDGET, read with 0 as the
        // default.
        assertEquals(id, app().prefs.getInt(0, "PREF_NAVIGATOR_WIDGET"));
        View widget = widgets().getViewFor(id);
        assertEquals(List.of("Text note", "Checklist", "Calendar"), texts(widget));
        shadowOf(app()).clearNextStartedActivities();

        widget.findViewById(R.id.buttonAddNote).performClick();
        idle(500);
        Intent started = shadowOf(app()).getNextStartedActivity();
        assertEquals(AddActivity.class.getName(), started.getComponent().getClassName());
        // extrasScreenFrom carries the NoteType the editor starts with: NORMAL for the note
        // button, CHECKLIST for the checklist button.
        assertEquals(NoteType.NORMAL, started.getSerializableExtra("extrasScreenFrom"));
        widget.findViewById(R.id.buttonCheckBox).performClick();
        idle(500);
        assertEquals(NoteType.CHECKLIST, shadowOf(app()).getNextStartedActivity().getSerializableExtra("extrasScreenFrom"));
        widget.findViewById(R.id.buttonCalendar).performClick();
        idle(500);
        started = shadowOf(app()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // The calendar intent is used to build a real MainActivity, so the test checks where that
        // intent lands and not only its target class.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        idle(3000);
        assertEquals(R.id.calendarFragment, screen(activity));
    }

    @Test
    public void addWidgetScreenListsTheTypesAndAsksTheLauncherToPin() {
        MainActivity activity = launchAtHome();
        activity.findViewById(R.id.btnSettings).performClick();
        idle(1000);
        activity.findViewById(R.id.btnWidget).performClick();
        idle(1000);
        assertEquals(R.id.addWidgetFragment, screen(activity));
        RecyclerView list = current(activity).requireView().findViewById(R.id.recyclerView);
        assertEquals(3, list.getAdapter().getItemCount());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // With pinning unsupported the request shows the failed toast. Toasts are reset in between
        // so that null after the supported attempt shows that no toast appeared.
        widgets().setRequestPinAppWidgetSupported(false);
        activity.findViewById(R.id.btnAdd).performClick();
        assertEquals(app().getString(R.string.failed), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        widgets().setRequestPinAppWidgetSupported(true);
        activity.findViewById(R.id.btnAdd).performClick();
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void launcherUpdateRedrawsTheWidgetFromTheStoredNote() {
        launchAtHome();
        NoteBundle note = storeNote("Dentist", 0L);
        int id = noteWidget(note);
        NoteBundle changed = stored(note);
        changed.getContent().setTitle("Dentist at 9");
        // The change is written through the DAO alone. Only the ACTION_APPWIDGET_UPDATE broadcast
        // below, with the id in EXTRA_APPWIDGET_IDS, makes the provider reread the note and
        // redraw.
        app().localeHolder.database.todoDao().update(changed); // written without a redraw
        widgets().getAppWidgetProviderFor(id).onReceive(app(), new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {id}));
        idle(1000);
        assertTrue(texts(widgets().getViewFor(id)).contains("Dentist at 9"));
    }

    @Test
    public void setUpScreenOpenedAfterAPinBindsTheWidgetJustPlaced() {
        launchAtHome();
        NoteBundle note = storeNote("Dentist", 0L);
        int id = widgets().createWidget(NoteWidgetProvider.class, R.layout.layout_item_note_widget);
        // The pin callback of the add-widget screen carries no widget id.
        WidgetAddNoteContentActivity screen = Robolectric.buildActivity(WidgetAddNoteContentActivity.class,
                new Intent(app(), WidgetAddNoteContentActivity.class).putExtra("extrasScreenFrom", 1)).setup().get();
        idle(1000);
        // Without a widget id in the intent, the pick must still bind the note to the widget
        // created just before.
        pickRow(screen, "Dentist");
        assertEquals(id, stored(note).getContent().getWidgetId());
    }

    @Test
    public void setUpScreenAddEntryWritesANewNoteForTheWidget() {
        launchAtHome();
        int id = widgets().createWidget(NoteWidgetProvider.class, R.layout.layout_item_note_widget);
        WidgetAddNoteContentActivity screen = configure(WidgetAddNoteContentActivity.class, id);
        ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menuNew, 0);
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        AddActivity editor = Robolectric.buildActivity(AddActivity.class, request).setup().get();
        idle(1000);
        ((android.widget.EditText) editor.findViewById(R.id.edit_title)).setText("Dentist");
        ((Toolbar) editor.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menuSave, 0);
        idle(1000);
        assertTrue(editor.isFinishing());
        shadowOf(screen).receiveResult(request, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        idle(1000);

        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The new note is found by the widget id through findByCode, which shows the widget id is
        // stored on it.
        assertEquals("Dentist", app().storage.database.todoDao().findByCode(id).getContent().getTitle());
        assertTrue(texts(widgets().getViewFor(id)).contains("Dentist"));
    }

    @Test
    public void onlyOneNavigatorWidgetMayBeAdded() {
        MainActivity activity = launchAtHome();
        // A navigator already exists and pinning is supported, so the refusal can only come from
        // the existing widget.
        widgets().createWidget(NavigatorWidgetProvider.class, R.layout.layout_quick_navigator_widget);
        widgets().setRequestPinAppWidgetSupported(true);
        activity.findViewById(R.id.btnSettings).performClick();
        idle(1000);
        activity.findViewById(R.id.btnWidget).performClick();
        idle(1000);
        RecyclerView list = current(activity).requireView().findViewById(R.id.recyclerView);
        list.findViewHolderForAdapterPosition(0).itemView.performClick(); // the navigator
        activity.findViewById(R.id.btnAdd).performClick();
        assertEquals(app().getString(R.string.exists_navigator_widget), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deletingTheNoteForeverMarksItsWidgetDeletedAndTheWidgetOpensTheApp() {
        launchAtHome();
        NoteBundle note = storeNote("Dentist", 0L);
        int id = noteWidget(note);
        // The note is deleted with true as the second argument. The widget must then show its
        // flDeleted overlay, and tapping the overlay opens MainActivity.
        app().localeHolder.delete(stored(note), true);
        View widget = widgets().getViewFor(id);
        assertEquals(View.VISIBLE, widget.findViewById(R.id.flDeleted).getVisibility());
        shadowOf(app()).clearNextStartedActivities();
        widget.findViewById(R.id.flDeleted).performClick();
        idle(500);
        assertEquals(MainActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void navigatorSetUpRecordsAndDrawsThePlacedWidgetOrCancelsWithoutOne() {
        launchAtHome();
        int id = widgets().createWidget(NavigatorWidgetProvider.class, R.layout.layout_quick_navigator_widget);
        // The pref is cleared to 0 first, so reading the id afterwards shows the set-up screen
        // wrote it.
        app().prefs.putInt(0, "PREF_NAVIGATOR_WIDGET");
        WidgetConfigNavigatorActivity screen = configure(WidgetConfigNavigatorActivity.class, id);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
        assertEquals(id, app().prefs.getInt(0, "PREF_NAVIGATOR_WIDGET"));

        // Started with no widget id, the set-up screen cancels and finishes at once.
        screen = Robolectric.buildActivity(WidgetConfigNavigatorActivity.class).setup().get();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }
}
