package app.export;

import androidx.appcompat.widget.AppCompatEditText;

import app.addnote.NewTokenListener;
import app.editor.UndoRedoListener;
import app.ui.delegate.CheckListItemAdapter;

import java.util.ArrayList;

public final class UndoRedoController implements UndoRedoListener {

    public UndoRedoListener listener;
    public UndoTextWatcher undoTextWatcher;
    public NoteHistory noteHistory;
    /** The text history, under the name the undo and redo buttons use. */
    public UndoTextWatcher textUndo;
    /** The checklist history, under the names the undo and redo buttons and the add row use. */
    public NoteHistory listUndo;
    public NoteHistory history;

    public UndoRedoController(AppCompatEditText editText,
                             NewTokenListener newTokenListener) {
        this.listener = newTokenListener;
        // Both histories report to this controller, which forwards to the outside listener. The
        // call below starts with undo and redo off.
        this.undoTextWatcher = new UndoTextWatcher(editText, this);
        this.noteHistory = new NoteHistory(this);
        this.textUndo = undoTextWatcher;
        this.listUndo = noteHistory;
        this.history = noteHistory;
        onStateChanged(false, false);
    }

    public final void pushState(ArrayList<CheckListItemAdapter> checkAdapters) {
        NoteHistory history = this.noteHistory;
        // A copy is pushed, so later edits to the adapters do not change it.
        history.undoStack.push(NoteHistory.parseNotes(checkAdapters));
        history.notifyStackChanged();
    }

    /** The same as {@link #pushState(ArrayList)}. */
    public final void pushUndoState(ArrayList<CheckListItemAdapter> checkAdapters) {
        pushState(checkAdapters);
    }

    @Override
    public final void onStateChanged(boolean isUndoEnable, boolean isRedoEnable) {
        UndoRedoListener listener = this.listener;
        if (listener == null) return;
        listener.onStateChanged(isUndoEnable, isRedoEnable);
    }
}
