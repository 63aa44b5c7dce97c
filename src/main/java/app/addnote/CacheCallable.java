/*
 * Callable whose work is picked by switching_field: kind 0 saves the current note of a
 * TagUpdateTask's view model through its repository and returns that note, and every other kind
 * throws.
 */
package app.addnote;

import com.google.common.util.concurrent.Callables;

import app.model.NoteBundle;

import java.util.concurrent.Callable;

public final class CacheCallable implements Callable {
    public final int switching_field;
    public final Object target;

    public CacheCallable(Object obj, int i) {
        this.switching_field = i;
        this.target = obj;
    }

    @Override
    public final Object call() {
        switch (this.switching_field) {
            case 0:
                TagUpdateTask tagUpdateTask = (TagUpdateTask) this.target;
                NoteBundle note = tagUpdateTask.viewModel.noteLiveData.getValue();
                if (note == null) {
                    // A note must be loaded before this runs; an empty LiveData makes the call
                    // fail with an empty-message NullPointerException instead of writing.
                    throw new NullPointerException("");
                }
                tagUpdateTask.viewModel.noteRepository.update(note);
                return note;
            case 1:
            default:
                // The other kinds served library code that is not part of this app.
                throw new IllegalArgumentException("No such kind: " + this.switching_field);
        }
    }
}
