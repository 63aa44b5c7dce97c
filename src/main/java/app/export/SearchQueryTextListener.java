package app.export;

import androidx.appcompat.widget.SearchView;

/**
 * SearchView query listener bound to a {@link SearchStream}.
 */
public final class SearchQueryTextListener implements SearchView.OnQueryTextListener {

    public final SearchStream owner;

    /**
     * The stream is bound once through a final field and never replaced.
     */
    public SearchQueryTextListener(SearchStream owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        return false;
    }

    /** Each change of the query text goes into the stream, which debounces it. */
    @Override
    public final boolean onQueryTextChange(String newText) {
        owner.queries.onNext(newText);
        return true;
    }
}
