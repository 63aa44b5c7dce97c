/*
 * Listens for a SearchView closing and passes the event to its owner, which must be an
 * ArchiveFragment. It returns false so the SearchView still runs its own default close handling.
 */
package app.support;

import androidx.appcompat.widget.SearchView;

import com.zalnotec.supernote.colornotes.ui.feature.archive.ArchiveFragment;

public final class ArchiveHandler implements SearchView.OnCloseListener {
    public final Object owner;

    public ArchiveHandler(Object obj) {
        this.owner = obj;
    }

    @Override
    public final boolean onClose() {
        ((ArchiveFragment)this.owner).onSearchClosed();
        return false;
    }
}
