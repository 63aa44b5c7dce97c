/*
 * Callable that does the work for AssignTagAction. For each selected position it takes the note
 * held by the list or grid delegate at that position and sets its tag id to the chosen tag's id.
 * It then writes the note back through the owner view model's cache source. It returns TRUE once
 * the loop finishes, and any exception stops the loop and goes to the Single.
 */
package app.home;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import app.model.NoteBundle;
import app.model.NoteTag;
import app.ui.delegate.HomeGridDelegate;
import app.ui.delegate.HomeListDelegate;
import app.item.BaseDelegate;

public final class AssignTagTask implements Callable {

    public final AssignTagAction owner;
    public final Set ids;
    public final List items;
    public final NoteTag tagValue;

    public AssignTagTask(AssignTagAction assignTagAction, Set set, List list, NoteTag tag) {
        this.owner = assignTagAction;
        this.ids = set;
        this.items = list;
        this.tagValue = tag;
    }

    @Override
    public Object call() {
        final AssignTagAction assignTagAction = owner;
        final Set indexSet = this.ids;
        final List delegates = this.items;
        final NoteTag tagValue = this.tagValue;

        for (Iterator it = indexSet.iterator(); it.hasNext(); ) {
            int index = ((Integer) it.next()).intValue();
            // Each set entry indexes delegates, so a stale position past the end throws
            // IndexOutOfBoundsException and skips the rest, with earlier notes already changed.
            BaseDelegate baseDelegate = (BaseDelegate) delegates.get(index);
            if (baseDelegate instanceof HomeListDelegate) {
                NoteBundle noteBundle = ((HomeListDelegate) baseDelegate).note;
                noteBundle.getContent().setTagId(tagValue.getId());
                assignTagAction.viewModel.cacheSource.update(noteBundle);
            }
            // Delegates of any other type are skipped. Both branches do the same work for the list
            // and grid layouts.
            if (baseDelegate instanceof HomeGridDelegate) {
                NoteBundle noteBundle2 = ((HomeGridDelegate) baseDelegate).note;
                noteBundle2.getContent().setTagId(tagValue.getId());
                assignTagAction.viewModel.cacheSource.update(noteBundle2);
            }
        }
        return Boolean.TRUE;
    }
}
