package com.zalnotec.supernote.colornotes.wd;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;

import com.zalnotec.supernote.colornotes.App;
import com.zalnotec.supernote.colornotes.R;

import java.util.ArrayList;

import app.adapter.ItemAdapter;
import app.callbacks.MultiActionClickListener;
import app.databinding.WidgetCheckListBinding;
import app.export.WidgetIds;
import app.model.NoteType;
import app.time.DateFormatter;
import app.ui.ArchiveObserver;
import app.ui.callbacks.CallbackDispatcher;
import app.ui.callbacks.LiveDataObserver;
import app.ui.callbacks.LiveDataObserver2;
import app.ui.delegate.BaseNoteDelegate;
import app.viewmodel.ViewModelLocator;
import app.widget.CheckListActivityBase;
import app.widget.WidgetMenuHandler;

/**
 * Set-up screen of the checklist widget: lists the checklists to pick from; picking one binds it
 * to the widget, and the toolbar's add entry writes a new checklist for it in the editor. Either
 * way the screen ends with RESULT_OK and the widget id; backing out leaves RESULT_CANCELED.
 */
public class WidgetAddCheckListActivity extends CheckListActivityBase<WidgetCheckListBinding> {

    /** Request code of the editor opened for a new checklist. */
    public static final int REQUEST_NEW_CHECKLIST = 2;

    public WidgetViewModel viewModel;

    public ItemAdapter<BaseNoteDelegate> adapter;

    /** Ids of the widgets placed now; a checklist shown by one of them cannot be picked. */
    public ArrayList<Integer> widgetIds = new ArrayList<>();

    /** The theme chosen in the app, as its other screens use. */
    @Override
    public void onPreCreate() {
        setTheme(App.instance.prefs.getInt(R.style.Theme_CollageX, "PREF_THEME_ID"));
    }

    @Override
    public WidgetCheckListBinding createBinding() {
        return WidgetCheckListBinding.inflate(getLayoutInflater(), null);
    }

    @Override
    public void initViews() {
        viewModel = ViewModelLocator.get(this, WidgetViewModel.class);
        widgetIds = WidgetIds.getWidgetIds(this);
        binding.toolbar.setNavigationOnClickListener(new MultiActionClickListener(this, 3));
        binding.toolbar.setOnMenuItemClickListener(new WidgetMenuHandler(this));
        viewModel.state.observe(this, new CallbackDispatcher(this, 1));
        viewModel.notes.observe(this, new LiveDataObserver(this, 1));
        viewModel.moreNotes.observe(this, new LiveDataObserver2(this, 1));
        observeSingle(viewModel.saveResult, new ArchiveObserver(this, 2));
        viewModel.start(getIntent(), NoteType.CHECKLIST);
        setResult(Activity.RESULT_CANCELED, new Intent()
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, viewModel.getWidgetId()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_NEW_CHECKLIST && resultCode == Activity.RESULT_OK) {
            DateFormatter.update(this, viewModel.getWidgetId());
        }
    }
}
