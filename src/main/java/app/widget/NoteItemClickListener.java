/*
 * Handles a tap in the note picker of the note content widget screen: the tapped note is bound to
 * the widget being configured by running AddWidgetTask, unless the note already belongs to a
 * widget whose id is in the activity's widgetIds list.
 */
package app.widget;

import android.view.View;
import android.widget.Toast;

import com.zalnotec.supernote.colornotes.R;
import com.zalnotec.supernote.colornotes.wd.WidgetAddNoteContentActivity;
import com.zalnotec.supernote.colornotes.wd.WidgetViewModel;

import java.util.ArrayList;
import java.util.Iterator;

import app.adapter.ItemAdapter;

import app.adapter.listener.OnItemClickListener;

import app.model.NoteBundle;

import app.ui.delegate.BaseNoteDelegate;
import app.ui.delegate.HomeListDelegate;

public final class NoteItemClickListener implements OnItemClickListener {
    public final WidgetAddNoteContentActivity activity;

    public NoteItemClickListener(WidgetAddNoteContentActivity widgetAddNoteContentActivity) {
        this.activity = widgetAddNoteContentActivity;
    }

    @Override
    public final void onItemClick(ItemAdapter itemAdapter, View view, int i) {
        WidgetAddNoteContentActivity widgetAddNoteContentActivity = this.activity;
        BaseNoteDelegate item = widgetAddNoteContentActivity.adapter.getItem(i);
        // Taps on any other delegate type are ignored.
        if (item instanceof HomeListDelegate) {
            NoteBundle noteBundle = ((HomeListDelegate) item).note;
            // A widget id of 0 means the note has no widget, so the lookup is skipped and the note
            // can be bound at once.
            if (noteBundle.getContent().getWidgetId() != 0) {
                ArrayList arrayList = widgetAddNoteContentActivity.widgetIds;
                int widgetId = noteBundle.getContent().getWidgetId();
                // refuse a note that is already shown by an existing widget
                boolean exists = false;
                // Linear scan: with widgetIds [7, 12], a note on widget 12 shows the toast and
                // stops, while a note on widget 5 passes and is rebound to the current widget.
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    if (((Integer) it.next()).intValue() == widgetId) {
                        exists = true;
                        break;
                    }
                }
                if (exists) {
                    Toast.makeText(widgetAddNoteContentActivity, R.string.wd_is_exists, Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            WidgetViewModel widgetViewModel = widgetAddNoteContentActivity.viewModel;
            widgetViewModel.execute(new AddWidgetTask(widgetViewModel, noteBundle));
        }
    }
}
