/*
 * Handles list item taps for two screens chosen by actionId. In the folder selection dialog, a tap
 * on an unselected row reports that row's date range and closes the dialog. In the widget
 * checklist picker, a tap on a note starts an AddWidgetTask for it, unless the note's widget id is
 * already in the activity's widgetIds.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import app.adapter.ItemAdapter;

import com.zalnotec.supernote.colornotes.R;
import com.zalnotec.supernote.colornotes.ui.feature.export.FolderSelectDialog;
import com.zalnotec.supernote.colornotes.wd.WidgetAddCheckListActivity;
import com.zalnotec.supernote.colornotes.wd.WidgetViewModel;

import app.model.NoteBundle;
import app.ui.delegate.BaseNoteDelegate;
import app.ui.delegate.HomeListDelegate;
import app.widget.AddWidgetTask;

import app.adapter.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.Iterator;

public final class ItemClickListener implements OnItemClickListener {
    /**
     * 0 selects the folder dialog branch; any other value selects the checklist activity branch.
     */
    public final int actionId;
    public final Object target;

    public ItemClickListener(final Object target, final int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onItemClick(final ItemAdapter adapter, final View view, final int position) {
        switch (this.actionId) {
            case 0: {
                final FolderSelectDialog dialog = (FolderSelectDialog) this.target;
                // A tap on the row that is already selected does nothing and leaves the dialog
                // open.
                if (!dialog.adapter.isSelected(position)) {
                    // The listener receives the row's range before the dialog is dismissed.
                    dialog.listener.onFolderSelected(dialog.adapter.getItem(position).range);
                    dialog.dismissAllowingStateLoss();
                    return;
                }
                return;
            }
            default: {
                final WidgetAddCheckListActivity widgetAddCheckListActivity = (WidgetAddCheckListActivity) this.target;
                final BaseNoteDelegate baseNoteDelegate = widgetAddCheckListActivity.adapter.getItem(position);
                // Only rows backed by HomeListDelegate carry a note; taps on other row types are
                // ignored.
                if (baseNoteDelegate instanceof HomeListDelegate) {
                    final NoteBundle note = ((HomeListDelegate) baseNoteDelegate).note;
                    // A widget id of 0 counts as no widget, so the duplicate check is skipped and
                    // the task runs straight away. Example: for a note with widget id 7 while
                    // widgetIds holds 3 and 7, the exists toast is shown and nothing is added. If
                    // widgetIds holds only 3, the task runs.
                    if (note.getContent().getWidgetId() != 0) {
                        final ArrayList ids = widgetAddCheckListActivity.widgetIds;
                        final int widgetId = note.getContent().getWidgetId();
                        final Iterator iterator = ids.iterator();
                        boolean exists = false;
                        // This is a linear scan over a raw list. Each element is unboxed as an
                        // Integer, so an element of any other type would throw ClassCastException.
                        while (iterator.hasNext()) {
                            if (((Integer) iterator.next()).intValue() == widgetId) {
                                exists = true;
                                break;
                            }
                        }
                        if (exists) {
                            Toast.makeText(widgetAddCheckListActivity, R.string.wd_is_exists, Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    final WidgetViewModel viewModel = widgetAddCheckListActivity.viewModel;
                    // The task is given both the view model and the tapped note. Its result is not
                    // handled in this listener.
                    viewModel.execute(new AddWidgetTask(viewModel, note));
                }
            }
        }
    }
}
