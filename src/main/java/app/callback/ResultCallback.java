package app.callback;

import app.model.NoteBundle;

/**
 * Told the note once a change of its status (archive, restore, recycle bin) has been made.
 */
public interface ResultCallback {
    void onResult(NoteBundle note);

    /** The same as {@link #onResult(NoteBundle)}. */
    default void accept(NoteBundle note) {
        onResult(note);
    }
}
