package app.export;

import androidx.appcompat.widget.SearchView;

/**
 * SearchView query listener bound to a {@link SearchStream}.
 */
public final class SearchQueryTextListener implements SearchView.l_2 {

    public final SearchStream owner;

    /**
     * The stream is bound once through a final field and never replaced.
     */
    public SearchQueryTextListener(SearchStream owner) {
        this.owner = owner;
    }
}
