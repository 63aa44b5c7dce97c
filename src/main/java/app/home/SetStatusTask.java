/*
 * Callable that does the work for SetStatusAction. For each selected position it takes the note of
 * the list or grid delegate there and sets its content status to the chosen status. It then writes
 * the note back through the owner view model's cache source. It returns TRUE after the loop, and
 * any exception ends the loop and goes to the Single.
 */
package app.home;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import app.model.NoteBundle;
import app.model.NoteStatus;
import app.ui.delegate.HomeGridDelegate;
import app.ui.delegate.HomeListDelegate;
import app.item.BaseDelegate;

public final class SetStatusTask implements Callable {

    public final SetStatusAction owner;
    public final Set ids;
    public final List items;
    public final NoteStatus status;

    public SetStatusTask(SetStatusAction setStatusAction, Set set, List list, NoteStatus status) {
        this.owner = setStatusAction;
        this.ids = set;
        this.items = list;
        this.status = status;
    }

    @Override
    public Object call() {
        final SetStatusAction setStatusAction = owner;
        final Set indexSet = this.ids;
        final List delegates = this.items;
        final NoteStatus status = this.status;

        for (Iterator it = indexSet.iterator(); it.hasNext(); ) {
            int index = ((Integer) it.next()).intValue();
            // Entries are positions in delegates, so one past the list end throws
            // IndexOutOfBoundsException and leaves later notes unchanged while earlier ones keep
            // their new status.
            BaseDelegate baseDelegate = (BaseDelegate) delegates.get(index);
            if (baseDelegate instanceof HomeListDelegate) {
                NoteBundle noteBundle = ((HomeListDelegate) baseDelegate).note;
                noteBundle.getContent().setStatus(status);
                setStatusAction.viewModel.cacheSource.update(noteBundle);
            }
            // Items that are neither list nor grid delegates are skipped. Both branches do the
            // same work for their own layout.
            if (baseDelegate instanceof HomeGridDelegate) {
                NoteBundle noteBundle2 = ((HomeGridDelegate) baseDelegate).note;
                noteBundle2.getContent().setStatus(status);
                setStatusAction.viewModel.cacheSource.update(noteBundle2);
            }
        }
        return Boolean.TRUE;
    }
}
