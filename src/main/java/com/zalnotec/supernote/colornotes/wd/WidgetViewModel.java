package com.zalnotec.supernote.colornotes.wd;

import android.appwidget.AppWidgetManager;
import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

import com.zalnotec.supernote.colornotes.R;

import java.util.ArrayList;
import java.util.List;

import app.base.LiveEvent;
import app.model.NoteBundle;
import app.model.NoteType;
import app.sync.SyncManager;
import app.sync.TodoRepository;
import app.ui.delegate.BaseNoteDelegate;
import app.ui.delegate.CounterDelegate;
import app.ui.delegate.HomeListDelegate;
import app.widget.LoadWidgetsTask;

import ji.common.ui.BaseViewModel;
import ji.common.ui.StateNetworkView;

/**
 * View model of the widget set-up screens: the widget being set up, the notes of one type to pick
 * from (a page at a time) and the outcome of binding the picked note to the widget.
 */
public class WidgetViewModel extends BaseViewModel {

    public SyncManager syncManager;

    public TodoRepository noteRepository;

    public MutableLiveData<StateNetworkView.NetworkState> state = new MutableLiveData<>();

    /** The first page; each value replaces the list. */
    public MutableLiveData<List<BaseNoteDelegate<?>>> notes = new MutableLiveData<>();

    /** A further page, appended to the list; an empty one ends paging. */
    public MutableLiveData<List<BaseNoteDelegate<?>>> moreNotes = new MutableLiveData<>();

    /** TRUE once the picked note is bound to the widget, FALSE when binding failed. */
    public LiveEvent<Boolean> saveResult = new LiveEvent<>();

    /** The next page to load. */
    public int page;

    /** The type of notes the widget shows. */
    public NoteType type = NoteType.NORMAL;

    public int widgetId = AppWidgetManager.INVALID_APPWIDGET_ID;

    public WidgetViewModel(SyncManager syncManager, TodoRepository noteRepository) {
        this.syncManager = syncManager;
        this.noteRepository = noteRepository;
    }

    public int getWidgetId() {
        return widgetId;
    }

    /**
     * Takes the widget id from the launcher's intent (EXTRA_APPWIDGET_ID). A screen opened from
     * the add-widget screen ("extrasScreenFrom") gets none, and uses the id the provider recorded
     * under PREF_LAST_WIDGET_ID for the widget just placed. Then loads the first page.
     */
    public final void start(Intent intent, NoteType type) {
        this.type = type;
        if (intent != null) {
            widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
                    AppWidgetManager.INVALID_APPWIDGET_ID);
            if (widgetId == AppWidgetManager.INVALID_APPWIDGET_ID
                    && intent.hasExtra("extrasScreenFrom")) {
                widgetId = syncManager.prefs.getInt(AppWidgetManager.INVALID_APPWIDGET_ID,
                        "PREF_LAST_WIDGET_ID");
            }
        }
        page = 0;
        state.setValue(StateNetworkView.NetworkState.LOADING);
        execute(new LoadWidgetsTask(this));
    }

    /** The first page (runs off the main thread). */
    public static List<BaseNoteDelegate<?>> loadNotes(WidgetViewModel viewModel) {
        return loadPage(viewModel, 0);
    }

    /** The page after the ones shown (runs off the main thread). */
    public static List<BaseNoteDelegate<?>> loadWidgets(WidgetViewModel viewModel) {
        return loadPage(viewModel, viewModel.page);
    }

    /**
     * Pinned notes of the type, then the others, newest change first; the first page puts a
     * header over each group.
     */
    public static List<BaseNoteDelegate<?>> loadPage(WidgetViewModel viewModel, int page) {
        List<BaseNoteDelegate<?>> items = new ArrayList<>();
        addGroup(items, viewModel.noteRepository.queryTodosByType(viewModel.type, page, true),
                page == 0 ? R.string.pinned : 0);
        addGroup(items, viewModel.noteRepository.queryTodosByType(viewModel.type, page, false),
                page == 0 ? R.string.other : 0);
        return items;
    }

    private static void addGroup(List<BaseNoteDelegate<?>> items, List<NoteBundle> notes, int header) {
        if (notes == null || notes.isEmpty()) {
            return;
        }
        if (header != 0) {
            items.add(new CounterDelegate(header));
        }
        for (NoteBundle note : notes) {
            items.add(new HomeListDelegate(note));
        }
    }
}
