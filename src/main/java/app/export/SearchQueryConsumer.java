/*
 * Forwards each query that reaches the stream's end to the owner's callback, read afresh per
 * query, and drops it when none is set.
 */
package app.export;

/**
 * Receives each query from the search stream.
 */
public final class SearchQueryConsumer implements io.reactivex.functions.Consumer {

    public final SearchStream owner;

    public SearchQueryConsumer(SearchStream owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj) {
        String s = (String) obj;
        SearchStream.QueryCallback cb = owner.listener;
        if (cb != null) {
            cb.onQueryChanged(s);
        }
    }
}
