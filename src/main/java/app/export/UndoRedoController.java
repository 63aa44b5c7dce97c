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

    public UndoRedoController(AppCompatEditText editText,
                             NewTokenListener newTokenListener) {
        this.listener = newTokenListener;
        // Both histories report to this controller, which forwards to the outside listener. The
        // call below starts with undo and redo off.
        this.undoTextWatcher = new UndoTextWatcher(editText, this);
        this.noteHistory = new NoteHistory(this);
        onStateChanged(false, false);
    }

    public final void pushState(ArrayList<CheckListItemAdapter> checkAdapters) {
        NoteHistory history = this.noteHistory;
        // A copy is pushed, so later edits to the adapters do not change it.
        history.undoStack.push(NoteHistory.parseNotes(checkAdapters));
        history.notifyStackChanged();
    }

    @Override
    public final void onStateChanged(boolean isUndoEnable, boolean isRedoEnable) {
        UndoRedoListener listener = this.listener;
        if (listener == null) return;
        listener.onStateChanged(isUndoEnable, isRedoEnable);
    }
}
