/*
 * Serves UpdateNoteTask by deleting the given note through the view model's repository and
 * returning that same note, which the task then posts to noteUpdateEvent.
 */
package app.addnote;

import app.model.NoteBundle;

import java.util.concurrent.Callable;

public final class PersistNoteCallable implements Callable {
    public final UpdateNoteTask task;
    public final NoteBundle note;

    public PersistNoteCallable(UpdateNoteTask updateNoteTask, NoteBundle noteBundle) {
        this.task = updateNoteTask;
        this.note = noteBundle;
    }

    @Override
    public final Object call() {
        this.task.viewModel.noteRepository.deleteNote(this.note);
        return this.note;
    }
}
