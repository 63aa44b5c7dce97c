/*
 * Rebuilds the note picker whenever a new list arrives: a fresh ItemAdapter with the tap handler
 * is stored on the activity, prepared, set on the recycler view and given a load-more listener.
 */
package app.widget;

import androidx.lifecycle.Observer;

import com.zalnotec.supernote.colornotes.wd.WidgetAddNoteContentActivity;

import java.util.List;

import app.adapter.ItemAdapter;

import app.databinding.WidgetAddNoteContentBinding;

import app.ui.delegate.ProgressDelegate;

public final class NoteListObserver implements Observer {
    public final WidgetAddNoteContentActivity activity;

    public NoteListObserver(WidgetAddNoteContentActivity widgetAddNoteContentActivity) {
        this.activity = widgetAddNoteContentActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        WidgetAddNoteContentActivity widgetAddNoteContentActivity = this.activity;
        List list = (List) obj;
        ItemAdapter itemAdapter = new ItemAdapter(list, false);
        itemAdapter.setOnItemClickListener(new NoteItemClickListener(widgetAddNoteContentActivity));
        // The adapter is stored on the activity before use because NoteItemClickListener and the
        // recycler view both read it from the activity's adapter field.
        widgetAddNoteContentActivity.adapter = itemAdapter;
        itemAdapter.prepareItems();
        itemAdapter.applySettings();
        ((WidgetAddNoteContentBinding) widgetAddNoteContentActivity.binding).recyclerView.setAdapter(widgetAddNoteContentActivity.adapter);
        NoteContentCallback noteContentCallback = new NoteContentCallback(widgetAddNoteContentActivity);
        ItemAdapter itemAdapter2 = widgetAddNoteContentActivity.adapter;
        // Load-more state is reset on the new adapter before NoteContentCallback is attached
        // together with a ProgressDelegate.
        itemAdapter2.resetLoadMore();
        itemAdapter2.setLoadMoreListener(noteContentCallback, new ProgressDelegate());
    }
}
