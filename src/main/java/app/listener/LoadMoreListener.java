package app.listener;

/**
 * Asked for the next page when an ItemAdapter with load more enabled shows its last row.
 */
public interface LoadMoreListener {
    /**
     * The next page is wanted; it is expected back through ItemAdapter.addItems.
     */
    void onLoadMore();

    /**
     * A requested page came back empty, so no more pages are asked for until the next reset.
     */
    void onNoMoreData();
}
