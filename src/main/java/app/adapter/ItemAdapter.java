package app.adapter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.adapter.listener.ItemDragListener;
import app.adapter.listener.OnItemClickListener;
import app.adapter.listener.OnItemLongClickListener;
import app.holder.BaseViewHolder;
import app.item.BaseDelegate;
import app.listener.ItemListener;
import app.listener.ListChangeListener;
import app.listener.LoadMoreListener;
import app.recycler.SelectableAdapter;

/**
 * The app's list adapter. Each row is a BaseDelegate item that creates and binds its own view
 * holder; the first item seen of a view type creates the holders of that type. The data rows
 * (items) are followed by the footers (addFooter) and, while a page loads, by the progress item
 * given to setLoadMoreListener.
 */
public class ItemAdapter<T extends BaseDelegate> extends SelectableAdapter {
    public List<T> items;
    public OnItemClickListener listener;
    public OnItemLongClickListener longClickListener;
    /**
     * The added listener that rows report their own events to.
     */
    public ItemListener selectionListener;
    /**
     * Drag and swipe support, created when asked for; touchHelper is the same helper.
     */
    public ItemTouchHelper itemTouchHelper;
    public ItemTouchHelper touchHelper;

    private final List<BaseDelegate> footers = new ArrayList<>();
    private final SparseArray<BaseDelegate> prototypes = new SparseArray<>();
    private final List<ItemDragListener> dragListeners = new ArrayList<>();
    private final List<ListChangeListener> changeListeners = new ArrayList<>();
    private final Map<RecyclerView.ViewHolder, Animator> runningAnimators = new HashMap<>();
    private final Map<RecyclerView.ViewHolder, BaseDelegate> boundItems = new HashMap<>();
    private RecyclerView recyclerView;
    private boolean longPressDragEnabled;
    private boolean swipeEnabled;
    private boolean dragging;
    private boolean animateEntries;
    private int lastAnimatedPosition = -1;
    private LoadMoreListener loadMoreListener;
    private BaseDelegate progressItem;
    private boolean loadMoreEnabled;
    private boolean loadingMore;
    private boolean progressShown;
    private boolean endReached;

    public ItemAdapter(List<? extends T> items, boolean stableIds) {
        this.items = items != null ? new ArrayList<T>(items) : new ArrayList<T>();
        setHasStableIds(stableIds);
    }

    // ---- rows

    public int getDataCount() {
        return items.size();
    }

    public int getDataSize() {
        return items.size();
    }

    @Override
    public int getItemCount() {
        return items.size() + footers.size() + (progressShown ? 1 : 0);
    }

    /**
     * The data item, footer or progress item at position, or null outside the list.
     */
    @SuppressWarnings("unchecked")
    public T getItem(int position) {
        if (position < 0) return null;
        if (position < items.size()) return items.get(position);
        int footer = position - items.size();
        if (footer < footers.size()) return (T) footers.get(footer);
        return progressShown && footer == footers.size() ? (T) progressItem : null;
    }

    @Override
    public boolean isSelectable(int position) {
        return position >= 0 && position < items.size() && items.get(position).isSelectable();
    }

    public int getSelectableItemCount() {
        int count = 0;
        for (T item : items) {
            if (item.isSelectable()) count++;
        }
        return count;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Replaces all data rows; the selection and the load more state start over.
     */
    public void setItems(List<? extends T> newItems) {
        if (items.isEmpty()) {
            lastAnimatedPosition = -1;
        }
        items = newItems != null ? new ArrayList<T>(newItems) : new ArrayList<T>();
        selectedPositions.clear();
        loadingMore = false;
        progressShown = false;
        endReached = false;
        notifyDataSetChanged();
    }

    /** The same as setItems; takes a list of any row type of this adapter, as undo and redo keep them. */
    @SuppressWarnings("unchecked")
    public void replaceItems(List<? extends BaseDelegate> newItems) {
        setItems((List<? extends T>) newItems);
    }

    /**
     * Inserts rows at position. This also answers a pending page request: the progress row goes,
     * and an empty page ends loading more.
     */
    public void addItems(int position, List<? extends T> newItems) {
        boolean pageRequested = loadingMore;
        hideProgress();
        if (newItems == null || newItems.isEmpty()) {
            if (pageRequested) {
                endReached = true;
                if (loadMoreListener != null) loadMoreListener.onNoMoreData();
            }
            return;
        }
        position = Math.max(0, Math.min(position, items.size()));
        items.addAll(position, newItems);
        shiftSelection(position, newItems.size());
        notifyItemRangeInserted(position, newItems.size());
    }

    public void removeItem(int position) {
        if (position < 0 || position >= items.size()) return;
        // Told before the row goes, so a listener can keep the list as it was (for undo).
        for (ListChangeListener changeListener : new ArrayList<>(changeListeners)) {
            changeListener.onListChanged(this, ItemTouchHelper.ACTION_STATE_IDLE);
        }
        items.remove(position);
        shiftSelection(position, -1);
        notifyItemRemoved(position);
    }

    /**
     * Adds a row after the data rows, unless a footer of the same class is already there.
     */
    public void addFooter(BaseDelegate footer) {
        for (BaseDelegate existing : footers) {
            if (existing.getClass() == footer.getClass()) return;
        }
        footers.add(footer);
        notifyItemInserted(items.size() + footers.size() - 1);
    }

    public void removeAllFooters() {
        int count = footers.size();
        if (count == 0) return;
        footers.clear();
        notifyItemRangeRemoved(items.size(), count);
    }

    // ---- entry animations

    /**
     * Turns on entry animations: rows whose item shouldAnimate play their holder's animators the
     * first time their position is shown.
     */
    public void prepare() {
        animateEntries = true;
    }

    public void prepareItems() {
        prepare();
    }

    /**
     * Rebinds every row, so settings made so far take effect, and lets the rows animate in again.
     */
    public void refresh() {
        lastAnimatedPosition = -1;
        notifyDataSetChanged();
    }

    public void applySettings() {
        refresh();
    }

    // ---- listeners

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setListener(OnItemClickListener listener) {
        setOnItemClickListener(listener);
    }

    public void setClickHandler(OnItemClickListener listener) {
        setOnItemClickListener(listener);
    }

    /**
     * Takes each role the listener has: click, long click, row events (ItemListener), drag and
     * list changes. The last two give the adapter its ItemTouchHelper.
     */
    public void addListener(Object listener) {
        if (listener instanceof OnItemClickListener) {
            this.listener = (OnItemClickListener) listener;
        }
        if (listener instanceof OnItemLongClickListener) {
            longClickListener = (OnItemLongClickListener) listener;
        }
        if (listener instanceof ItemListener) {
            selectionListener = (ItemListener) listener;
        }
        if (listener instanceof ItemDragListener) {
            dragListeners.add((ItemDragListener) listener);
            prepareDrag();
        }
        if (listener instanceof ListChangeListener) {
            changeListeners.add((ListChangeListener) listener);
            prepareDrag();
        }
    }

    public void performItemClick(View view, int position) {
        T item = getItem(position);
        if (item != null && item.isEnabled() && listener != null) {
            listener.onItemClick(this, view, position);
        }
    }

    public boolean performItemLongClick(View view, int position) {
        T item = getItem(position);
        return item != null && item.isEnabled() && longClickListener != null
                && longClickListener.onItemLongClick(this, view, position);
    }

    // ---- drag and swipe

    /**
     * Rows can be dragged by a long press (as well as from a drag handle).
     */
    public void enableDrag() {
        longPressDragEnabled = true;
        prepareDrag();
    }

    /**
     * Rows can be swiped away, which removes them.
     */
    public void enableSwipe() {
        setEnabled(true);
    }

    /**
     * Turns swiping rows away on or off.
     */
    public void setEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
        if (swipeEnabled) prepareDrag();
    }

    /**
     * Makes sure the ItemTouchHelper exists and, once the adapter is attached, works on its list,
     * so a drag can be started from a drag handle.
     */
    public void prepareDrag() {
        if (itemTouchHelper == null) {
            itemTouchHelper = new ItemTouchHelper(new TouchCallback());
            touchHelper = itemTouchHelper;
            if (recyclerView != null) itemTouchHelper.attachToRecyclerView(recyclerView);
        }
    }

    public void resetSwipe() {
        prepareDrag();
    }

    // ---- load more

    public void enableLoadMore() {
        loadMoreEnabled = true;
        endReached = false;
    }

    /**
     * Asks listener for the next page whenever the last data row is shown, showing progressItem
     * (if any) until the page arrives through addItems.
     */
    public void setLoadMoreListener(LoadMoreListener listener, BaseDelegate progressItem) {
        this.loadMoreListener = listener;
        this.progressItem = progressItem;
        loadMoreEnabled = true;
    }

    public void resetLoadMore() {
        hideProgress();
        endReached = false;
    }

    private void hideProgress() {
        loadingMore = false;
        if (progressShown) {
            progressShown = false;
            notifyItemRemoved(items.size() + footers.size());
        }
    }

    private void checkLoadMore(int position) {
        if (!loadMoreEnabled || loadMoreListener == null || loadingMore || endReached
                || items.isEmpty() || position != items.size() - 1) {
            return;
        }
        loadingMore = true;
        // Rows cannot be inserted while the list binds, so the request runs after this pass.
        Runnable request = new Runnable() {
            @Override
            public void run() {
                if (!loadingMore) return;
                if (progressItem != null && !progressShown) {
                    progressShown = true;
                    notifyItemInserted(items.size() + footers.size());
                }
                loadMoreListener.onLoadMore();
            }
        };
        if (recyclerView != null) {
            recyclerView.post(request);
        } else {
            request.run();
        }
    }

    // ---- RecyclerView.Adapter

    @Override
    public int getItemViewType(int position) {
        T item = getItem(position);
        int type = item.getViewType();
        if (prototypes.get(type) == null) prototypes.put(type, item);
        return type;
    }

    @Override
    public long getItemId(int position) {
        T item = getItem(position);
        String id = item.getStableId();
        return id != null ? id.hashCode() : System.identityHashCode(item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return prototypes.get(viewType).onCreateViewHolder(parent, this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        T item = getItem(position);
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(!isSelectable(position));
        }
        boundItems.put(holder, item);
        item.onBindViewHolder(this, holder, position, payloads);
        if (animateEntries && position > lastAnimatedPosition && position < items.size()) {
            lastAnimatedPosition = position;
            if (item.shouldAnimate() && holder instanceof BaseViewHolder) {
                animate(holder);
            }
        }
        checkLoadMore(position);
    }

    private void animate(final RecyclerView.ViewHolder holder) {
        ArrayList<Animator> animators = new ArrayList<>();
        ((BaseViewHolder) holder).addAnimators(animators);
        if (animators.isEmpty()) return;
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        set.setDuration(300L);
        Animator previous = runningAnimators.put(holder, set);
        if (previous != null) previous.end();
        set.start();
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        Animator animator = runningAnimators.remove(holder);
        if (animator != null) animator.end();
        BaseDelegate item = boundItems.remove(holder);
        if (item != null) item.onViewRecycled(this, holder, holder.getAdapterPosition());
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        BaseDelegate item = boundItems.get(holder);
        if (item != null) item.onViewAttachedToWindow(this, holder, holder.getAdapterPosition());
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        if (itemTouchHelper != null) itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        if (itemTouchHelper != null) itemTouchHelper.attachToRecyclerView(null);
        this.recyclerView = null;
    }

    /**
     * Moves draggable data rows and removes swiped ones.
     */
    private final class TouchCallback extends ItemTouchHelper.Callback {
        @Override
        public boolean isLongPressDragEnabled() {
            return longPressDragEnabled;
        }

        @Override
        public boolean isItemViewSwipeEnabled() {
            return swipeEnabled;
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
            int position = holder.getAdapterPosition();
            if (position < 0 || position >= items.size()) return 0;
            int dragFlags = 0;
            if (items.get(position).isDraggable()) {
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                    dragFlags |= ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                }
            }
            int swipeFlags = swipeEnabled ? ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT : 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder holder, RecyclerView.ViewHolder target) {
            int from = holder.getAdapterPosition();
            int to = target.getAdapterPosition();
            if (from < 0 || to < 0 || from >= items.size() || to >= items.size() || !items.get(to).isDraggable()) {
                return false;
            }
            items.add(to, items.remove(from));
            moveSelection(from, to);
            notifyItemMoved(from, to);
            for (ItemDragListener dragListener : dragListeners) {
                dragListener.onItemDragged(ItemAdapter.this, to);
            }
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
            removeItem(holder.getAdapterPosition());
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder holder, int actionState) {
            super.onSelectedChanged(holder, actionState);
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                dragging = true;
                for (ItemDragListener dragListener : dragListeners) dragListener.onDragStart();
                for (ListChangeListener changeListener : changeListeners) {
                    // The list is still at rest in its old order: told now, so a listener can
                    // keep that order (for undo).
                    changeListener.onListChanged(ItemAdapter.this, ItemTouchHelper.ACTION_STATE_IDLE);
                    changeListener.onDragStart();
                }
            }
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
            super.clearView(recyclerView, holder);
            if (!dragging) return;
            dragging = false;
            for (ItemDragListener dragListener : dragListeners) dragListener.onDragEnd();
            for (ListChangeListener changeListener : changeListeners) {
                changeListener.onDragEnd();
            }
        }
    }
}
