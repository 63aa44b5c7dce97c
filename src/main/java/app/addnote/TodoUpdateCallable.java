/*
 * Background callable whose mode selects the work. Mode 0, used by PinTodoTask, updates the note
 * through the view model's noteRepository and returns the same note, and any other mode throws
 * IllegalArgumentException.
 */
package app.addnote;

import com.google.common.base.Supplier;
import com.google.common.util.concurrent.Callables;

import java.util.concurrent.Callable;

import app.model.NoteBundle;

public final class TodoUpdateCallable implements Callable {
    public final int mode;
    public final Object owner;
    public final Object value;

    public TodoUpdateCallable(Object obj, Object obj2, int i) {
        this.mode = i;
        this.owner = obj;
        this.value = obj2;
    }

    @Override
    public final Object call() throws Exception {
        switch (this.mode) {
            case 0:
                // In mode 0, owner must be a PinTodoTask and value a NoteBundle, or the casts
                // throw.
                PinTodoTask pinTodoTask = (PinTodoTask) this.owner;
                NoteBundle note = (NoteBundle) this.value;
                pinTodoTask.viewModel.noteRepository.updateTodo(note);
                return note;
            default:
                // The other modes served library code that is not part of this app.
                throw new IllegalArgumentException("No such mode: " + this.mode);
        }
    }
}
