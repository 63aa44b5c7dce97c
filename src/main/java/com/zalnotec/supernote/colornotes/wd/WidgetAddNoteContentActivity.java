package com.zalnotec.supernote.colornotes.wd;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;

import com.zalnotec.supernote.colornotes.App;
import com.zalnotec.supernote.colornotes.R;

import java.util.ArrayList;

import app.adapter.ItemAdapter;
import app.callbacks.ActivityActionClickListener;
import app.databinding.WidgetAddNoteContentBinding;
import app.export.WidgetIds;
import app.model.NoteType;
import app.support.MenuClickListener;
import app.time.DateFormatter;
import app.ui.callback.LiveDataObserver;
import app.ui.delegate.BaseNoteDelegate;
import app.viewmodel.ViewModelLocator;
import app.widget.NoteContentActivityBase;
import app.widget.NoteContentStateObserver;
import app.widget.NoteListObserver;
import app.widget.SaveResultObserver;

/**
 * Set-up screen of the note widget: lists the notes to pick from; picking one binds it to the
 * widget, and the toolbar's add entry writes a new note for it in the editor. Either way the
 * screen ends with RESULT_OK and the widget id; backing out leaves RESULT_CANCELED.
 */
public class WidgetAddNoteContentActivity extends NoteContentActivityBase<WidgetAddNoteContentBinding> {

    /** Request code of the editor opened for a new note. */
    public static final int REQUEST_NEW_NOTE = 2;

    public WidgetViewModel viewModel;

    public ItemAdapter<BaseNoteDelegate> adapter;

    /** Ids of the widgets placed now; a note shown by one of them cannot be picked. */
    public ArrayList<Integer> widgetIds = new ArrayList<>();

    /** The theme chosen in the app, as its other screens use. */
    @Override
    public void onPreCreate() {
        setTheme(App.instance.prefs.getInt(R.style.Theme_CollageX, "PREF_THEME_ID"));
    }

    @Override
    public WidgetAddNoteContentBinding createBinding() {
        return WidgetAddNoteContentBinding.inflate(getLayoutInflater(), null);
    }

    @Override
    public void initViews() {
        viewModel = ViewModelLocator.get(this, WidgetViewModel.class);
        widgetIds = WidgetIds.getWidgetIds(this);
        binding.toolbar.setNavigationOnClickListener(new ActivityActionClickListener(this, 2));
        binding.toolbar.setOnMenuItemClickListener(new MenuClickListener(this, 0));
        viewModel.state.observe(this, new NoteContentStateObserver(this));
        viewModel.notes.observe(this, new NoteListObserver(this));
        viewModel.moreNotes.observe(this, new LiveDataObserver(this, 2));
        observeSingle(viewModel.saveResult, new SaveResultObserver(this));
        viewModel.start(getIntent(), NoteType.NORMAL);
        setResult(Activity.RESULT_CANCELED, new Intent()
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, viewModel.getWidgetId()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_NEW_NOTE && resultCode == Activity.RESULT_OK) {
            DateFormatter.notifyWidget(this, viewModel.getWidgetId());
        }
    }
}
