/*
 * Binds a note to the widget being configured: call copies the view model's widget id onto the
 * note, saves it through SyncManager.deleteNote, which rewrites the row, reschedules and refreshes
 * that widget, and returns TRUE; any exception thrown here becomes the Single's error.
 */
package app.widget;

import java.util.concurrent.Callable;

import app.model.NoteBundle;

public final class AddWidgetCallable implements Callable {
    public final NoteBundle note;
    public final AddWidgetTask task;

    public AddWidgetCallable(AddWidgetTask addWidgetTask, NoteBundle noteBundle) {
        this.task = addWidgetTask;
        this.note = noteBundle;
    }

    @Override
    public final Object call() {
        AddWidgetTask addWidgetTask = this.task;
        NoteBundle noteBundle = this.note;
        noteBundle.getContent().setWidgetId(addWidgetTask.viewModel.getWidgetId());
        addWidgetTask.viewModel.syncManager.deleteNote(noteBundle);
        return Boolean.TRUE;
    }
}
