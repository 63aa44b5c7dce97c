/*
 * Applies one note status to a set of selected items. Each index is looked up in the item list,
 * and the note is taken from list or grid delegates. Its status is then set and the note is passed
 * to the sync manager for update.
 */
package app.ui;

import app.item.BaseDelegate;
import app.model.NoteBundle;
import app.model.NoteStatus;
import app.ui.delegate.HomeGridDelegate;
import app.ui.delegate.HomeListDelegate;

import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

public final class SelectionUpdateCallable implements Callable {

    public final SelectionUpdateTask owner;
    public final Set indices;
    public final List items;
    public final NoteStatus status;

    public SelectionUpdateCallable(SelectionUpdateTask owner, Set indices, List items, NoteStatus status) {
        this.owner = owner;
        this.indices = indices;
        this.items = items;
        this.status = status;
    }

    @Override public final Object call() {
        for (Integer index : (Set<Integer>) this.indices) {
            // Indices must be valid positions in items; an out-of-range index throws and stops the
            // loop, leaving earlier notes already updated.
            BaseDelegate element = (BaseDelegate) this.items.get(index);
            NoteBundle temp;
            if (element instanceof HomeListDelegate) {
                temp = ((HomeListDelegate) element).note;
            } else {
                if (!(element instanceof HomeGridDelegate)) {
                    // Delegates of any other type are skipped without being counted as a failure.
                    continue;
                }
                temp = ((HomeGridDelegate) element).note;
            }
            temp.getContent().setStatus(this.status);
            this.owner.viewModel.syncManager.update(temp);
        }
        // Returns TRUE whenever the loop finishes; there is no per-note result.
        return Boolean.TRUE;
    }
}
