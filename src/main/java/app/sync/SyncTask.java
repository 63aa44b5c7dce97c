package app.sync;

import io.reactivex.functions.Action;

/**
 * Task that detaches the notes from a removed widget: the id captured at construction is the
 * widget's, and the todo DAO's removeByType resets widget_id where it matches.
 */
public final class SyncTask implements Action {
    public final SyncManager manager;
    public final int noteId;

    public SyncTask(SyncManager syncManager, int i) {
        this.manager = syncManager;
        this.noteId = i;
    }

    @Override
    public final void run() {
        this.manager.database.todoDao().removeByType(this.noteId);
    }
}
