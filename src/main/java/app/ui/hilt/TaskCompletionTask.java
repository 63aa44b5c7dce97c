/*
 * Callable that sets a task's cross state through the sync manager's database, then refreshes the
 * widget and sends the count-update broadcast. The widget refresh and broadcast follow only a
 * successful lookup. It returns TRUE in every case, including when the task id is unknown.
 */
package app.ui.hilt;

import java.util.concurrent.Callable;

import app.model.NoteBundle;
import app.sync.SyncManager;

/**
 * Updates the completion state of a task in the database.
 */
public final class TaskCompletionTask implements Callable {
    public final TaskCompletionRequest owner;
    public final long taskId;
    public final boolean complete;

    public TaskCompletionTask(TaskCompletionRequest owner, long taskId, boolean complete) {
        this.owner = owner;
        this.taskId = taskId;
        this.complete = complete;
    }

    @Override
    public Object call() {
        TaskCompletionRequest request = this.owner;
        long taskId = this.taskId;
        boolean complete = this.complete;
        SyncManager manager = request.viewModel.syncManager;

        NoteBundle note = manager.database.todoDao().findById(taskId);
        // An unknown id skips the write, the widget refresh and the broadcast, but still returns
        // TRUE.
        if (note != null) {
            manager.database.todoDao().markCross(note, complete);
            SyncManager.updateWidget(note);
            manager.sendUpdateCountBroadcast();
        }
        return Boolean.TRUE;
    }
}
