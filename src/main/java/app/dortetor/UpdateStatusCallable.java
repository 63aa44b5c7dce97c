/*
 * Sets a new status on each selected note, saves it through task.model.noteRepository.update, and
 * returns true once the loop ends. The set field items holds Integer positions, and the list field
 * positions holds the row delegates those positions index.
 */
package app.dortetor;

import app.model.NoteBundle;
import app.model.NoteStatus;
import app.ui.delegate.HomeGridDelegate;
import app.ui.delegate.HomeListDelegate;
import app.item.BaseDelegate;

import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

public final class UpdateStatusCallable implements Callable<Object> {
    public final UpdateStatusTask task;
    public final Set items;
    public final List positions;
    public final NoteStatus status;

    public UpdateStatusCallable(UpdateStatusTask updateStatusTask, Set set, List list, NoteStatus noteStatus) {
        this.task = updateStatusTask;
        this.items = set;
        this.positions = list;
        this.status = noteStatus;
    }

    @Override
    public final Object call() {
        UpdateStatusTask textTask = this.task;
        Set selected = this.items;
        List items = this.positions;
        NoteStatus status = this.status;
        // Each set element must be an Integer within the list's bounds. Otherwise the loop throws,
        // stopping after the earlier notes were updated, and the Single fails.
        for (Integer pos : (Set<Integer>) selected) {
            NoteBundle note;
            BaseDelegate item = (BaseDelegate) items.get(pos);
            if (item instanceof HomeListDelegate) {
                note = ((HomeListDelegate) item).note;
                note.getContent().setStatus(status);
                textTask.model.noteRepository.update(note);
            }
            if (item instanceof HomeGridDelegate) {
                note = ((HomeGridDelegate) item).note;
                note.getContent().setStatus(status);
                textTask.model.noteRepository.update(note);
            }
        }
        return Boolean.valueOf(true);
    }
}
