/*
 * Applies one NoteStatus to the selected notes. Each set entry is a position in the item list. The
 * list or grid delegate found there has its note's status replaced and saved through the view
 * model's local store. The result is true once the loop finishes.
 */
package reminder.ui;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import app.ui.delegate.HomeGridDelegate;
import app.ui.delegate.HomeListDelegate;
import app.item.BaseDelegate;
import app.model.NoteBundle;
import app.model.NoteStatus;

public final class StatusUpdateCallable implements Callable {
    public final StatusUpdateLoader loader;
    public final Set positions;
    public final List items;
    public final NoteStatus status;

    @Override
    public final Object call() {
        StatusUpdateLoader statusUpdateLoader = this.loader;
        Set set = this.positions;
        List list = this.items;
        NoteStatus noteStatus = this.status;
        Iterator it = set.iterator();
        while (it.hasNext()) {
            // Positions are Integer indices into the shared list as it stands when call runs; an
            // index out of range throws and fails the Single.
            BaseDelegate baseDelegate = (BaseDelegate) list.get(((Integer) it.next()).intValue());
            if (baseDelegate instanceof HomeListDelegate) {
                NoteBundle noteBundle = ((HomeListDelegate) baseDelegate).note;
                // The status is set on the note object the delegate holds before the update, so
                // the shown item and the saved note get the same value.
                noteBundle.getContent().setStatus(noteStatus);
                statusUpdateLoader.viewModel.localStore.update(noteBundle);
            }
            // A separate check rather than else-if; delegates of other types match neither and are
            // left untouched.
            if (baseDelegate instanceof HomeGridDelegate) {
                NoteBundle noteBundle = ((HomeGridDelegate) baseDelegate).note;
                noteBundle.getContent().setStatus(noteStatus);
                statusUpdateLoader.viewModel.localStore.update(noteBundle);
            }
        }
        // Reached only if no update threw; an exception propagates instead and leaves earlier
        // notes already changed.
        return true;
    }

    public StatusUpdateCallable(StatusUpdateLoader statusUpdateLoader, Set set, List list, NoteStatus noteStatus) {
        this.loader = statusUpdateLoader;
        this.positions = set;
        this.items = list;
        this.status = noteStatus;
    }
}
