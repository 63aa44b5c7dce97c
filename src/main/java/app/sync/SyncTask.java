package app.sync;

import app.task.PdfTask;

/**
 * Task that calls the tag DAO's clearById with the note id captured at construction.
 */
public final class SyncTask implements PdfTask {
    public final SyncManager manager;
    public final int noteId;

    public SyncTask(SyncManager syncManager, int i) {
        this.manager = syncManager;
        this.noteId = i;
    }

    @Override
    public final void run() {
        this.manager.database.tagDao().clearById(this.noteId);
    }
}
