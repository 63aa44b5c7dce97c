/*
 * Runs on the Single that DeleteSelectedTask builds. selected holds Integer positions into items,
 * and each position resolves to a row delegate whose note, if it has one, goes to
 * task.model.noteRepository.delete.
 */
package app.dortetor;

import app.model.NoteBundle;
import app.ui.delegate.HomeGridDelegate;
import app.ui.delegate.HomeListDelegate;
import app.item.BaseDelegate;

import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Deletes each selected note through noteRepository, recording its deleted link for sync. Returns
 * true when the loop ends.
 */
public final class DeleteSelectedCallable implements Callable<Boolean> {
    public final DeleteSelectedTask task;
    public final Set selected;
    public final List items;

    public DeleteSelectedCallable(DeleteSelectedTask task, Set selected, List items) {
        this.task = task;
        this.selected = selected;
        this.items = items;
    }

    @Override
    public final Boolean call() {
        DeleteSelectedTask task = this.task;
        Set selected = this.selected;
        List items = this.items;

        // An empty selection skips the loop and still yields true. A position outside items, or a
        // non-Integer entry, throws: the loop stops after the earlier notes were deleted, and the
        // Single fails instead of returning.
        for (Object next : selected) {
            Integer item = (Integer) next;
            BaseDelegate item2 = (BaseDelegate) items.get(item);

            // Only list and grid delegates carry a note; any other delegate at a selected position
            // is passed over.
            if (item2 instanceof HomeListDelegate) {
                NoteBundle note = ((HomeListDelegate) item2).note;
                task.model.noteRepository.delete(note, true);
            }

            if (item2 instanceof HomeGridDelegate) {
                NoteBundle note = ((HomeGridDelegate) item2).note;
                task.model.noteRepository.delete(note, true);
            }

        }
        return Boolean.valueOf(true);
    }
}
