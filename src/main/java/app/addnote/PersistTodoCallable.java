/*
 * Background work of CheckTodoTask that stores the cross flag, announces the changed note through
 * SyncManager.notifyChanged and asks for a sync. It then returns the same note, so CheckTodoTask
 * can publish it.
 */
package app.addnote;

import java.util.concurrent.Callable;

import app.sync.SyncManager;
import app.model.NoteBundle;

public final class PersistTodoCallable implements Callable {
    public final CheckTodoTask task;
    public final NoteBundle todo;
    public final boolean checked;

    public PersistTodoCallable(CheckTodoTask checkTodoTask, NoteBundle todo, boolean checked) {
        this.task = checkTodoTask;
        this.todo = todo;
        this.checked = checked;
    }

    @Override
    public final Object call() {
        CheckTodoTask checkTodoTask = this.task;
        NoteBundle todo = this.todo;
        boolean checked = this.checked;
        SyncManager syncManager = checkTodoTask.viewModel.noteRepository;
        // The flag is stored before notify and sync run.
        syncManager.database.todoDao().markCross(todo, checked);
        SyncManager.notifyChanged(todo);
        syncManager.requestSync();
        return todo;
    }
}
