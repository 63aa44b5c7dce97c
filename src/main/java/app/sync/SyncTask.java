package app.sync;

import io.reactivex.functions.Action;

/**
 * Task that calls the tag DAO's clearById with the note id captured at construction.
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
