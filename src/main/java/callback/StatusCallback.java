package callback;

import app.model.NoteBundle;

/** Told when a note's status (main, archive, bin) or pin has changed, to redraw what shows it. */
public interface StatusCallback {
    void onStatusChanged(NoteBundle note);
}
