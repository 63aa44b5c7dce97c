package com.zalnotec.supernote.colornotes.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.LinkedList;
import java.util.List;

import app.adapter.ItemAdapter;
import app.item.BaseDelegate;
import app.listener.LoadMoreListener;
import app.ui.delegate.CounterDelegate;
import app.ui.delegate.ProgressDelegate;
import app.ui.list.SelectionActionModeCallback;

/**
 * The note list of the list screens: one list per layout mode, of which the current one is shown.
 * Each list pages on by itself (ItemListener.onModeChanged, answered by addItems), and a long
 * press starts selection mode, shown as an action mode with the count of selected notes.
 */
public class MultiItemRecyclerView extends FrameLayout {

    /**
     * LINEAR and GRID must keep ordinals 0 and 1: the view models keep their loaded flags by them.
     */
    public enum LayoutMode {
        LINEAR, GRID, SEARCH, DETAIL_GRID
    }

    /**
     * What the list tells its screen.
     */
    public interface ItemListener {
        void onScrollStart();

        void onScrollEnd();

        /**
         * True when the list is not in selection mode (so the selection actions hide), false when
         * selection mode starts.
         */
        void onLoadingChanged(boolean idle);

        /**
         * The number of notes shown, after a selection action has finished.
         */
        void onItemCountChanged(int itemCount);

        void onItemClick(ItemAdapter<?> adapter, View view, int position);

        /**
         * The list of mode has shown its last row and wants its next page.
         */
        void onModeChanged(LayoutMode mode);

        void onItemLongClick();
    }

    /**
     * The mode whose list is shown. layoutMode and mode always hold the same value.
     */
    public LayoutMode currentMode = LayoutMode.LINEAR;
    public LayoutMode layoutMode = currentMode;
    public LayoutMode mode = currentMode;
    /**
     * The mode shown before the current one, SEARCH not counted, so leaving search can go back to
     * it. savedMode always holds the same value.
     */
    public LayoutMode lastMode = LayoutMode.LINEAR;
    public LayoutMode savedMode = lastMode;

    private final EnumMap<LayoutMode, RecyclerView> lists = new EnumMap<>(LayoutMode.class);
    private final EnumMap<LayoutMode, ItemAdapter<BaseDelegate>> adapters = new EnumMap<>(LayoutMode.class);
    private ItemListener callBack;
    private AppCompatActivity activity;
    private SelectionActionModeCallback selection;
    // The modes whose lists asked for the pages that addItems brings, oldest first; null for a list
    // emptied since it asked.
    private final LinkedList<LayoutMode> pageModes = new LinkedList<>();

    public MultiItemRecyclerView(Context context) {
        super(context);
        init();
    }

    public MultiItemRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MultiItemRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (callBack == null) return;
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    callBack.onScrollStart();
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    callBack.onScrollEnd();
                }
            }
        };
        for (final LayoutMode layoutMode : LayoutMode.values()) {
            RecyclerView list = new RecyclerView(getContext());
            boolean grid = layoutMode == LayoutMode.GRID || layoutMode == LayoutMode.DETAIL_GRID;
            list.setLayoutManager(grid
                    ? new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                    : new LinearLayoutManager(getContext()));
            ItemAdapter<BaseDelegate> adapter = new ItemAdapter<>(new ArrayList<BaseDelegate>(), false);
            adapter.setOnItemClickListener(this::onItemClicked);
            adapter.longClickListener = this::onItemLongClicked;
            adapter.setLoadMoreListener(new LoadMoreListener() {
                @Override
                public void onLoadMore() {
                    requestPage(layoutMode);
                }

                @Override
                public void onNoMoreData() {
                }
            }, new ProgressDelegate());
            adapter.prepare();
            list.setAdapter(adapter);
            list.addOnScrollListener(scrollListener);
            list.setVisibility(layoutMode == currentMode ? VISIBLE : GONE);
            addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            lists.put(layoutMode, list);
            adapters.put(layoutMode, adapter);
        }
    }

    /**
     * The activity that hosts selection mode's action mode; without an AppCompatActivity there is
     * no selection mode.
     */
    public void setRequireActivity(Activity activity) {
        this.activity = activity instanceof AppCompatActivity ? (AppCompatActivity) activity : null;
    }

    /**
     * Sets the screen's listener and tells it at once whether selection mode is on.
     */
    public void setCallBack(ItemListener callBack) {
        this.callBack = callBack;
        if (callBack != null) {
            callBack.onLoadingChanged(!isSelecting());
        }
    }

    /**
     * The adapter of the list shown.
     */
    public ItemAdapter<BaseDelegate> getAdapter() {
        return adapters.get(currentMode);
    }

    // ---- layout modes

    /**
     * Shows the list of layoutMode, cross-fading when animate. Selection mode ends.
     */
    public void setLayoutMode(LayoutMode layoutMode, boolean animate) {
        if (layoutMode == currentMode) return;
        finishSelection();
        if (currentMode != LayoutMode.SEARCH) {
            lastMode = currentMode;
            savedMode = currentMode;
        }
        final RecyclerView from = lists.get(currentMode);
        RecyclerView to = lists.get(layoutMode);
        currentMode = layoutMode;
        this.layoutMode = layoutMode;
        mode = layoutMode;
        for (RecyclerView list : lists.values()) {
            list.animate().cancel();
            if (list != from && list != to) {
                list.setVisibility(GONE);
                list.setAlpha(1f);
            }
        }
        to.setVisibility(VISIBLE);
        if (animate) {
            to.setAlpha(0f);
            to.animate().alpha(1f).setDuration(200L);
            from.animate().alpha(0f).setDuration(200L).withEndAction(new Runnable() {
                @Override
                public void run() {
                    from.setVisibility(GONE);
                    from.setAlpha(1f);
                }
            });
        } else {
            to.setAlpha(1f);
            from.setVisibility(GONE);
            from.setAlpha(1f);
        }
    }

    public void setMode(LayoutMode layoutMode, boolean animate) {
        setLayoutMode(layoutMode, animate);
    }

    /**
     * Empties the list of layoutMode, so it is loaded again when next needed.
     */
    public void setLayoutMode(LayoutMode layoutMode) {
        ItemAdapter<BaseDelegate> adapter = adapters.get(layoutMode);
        if (selection != null && selection.adapter == adapter) finishSelection();
        Collections.replaceAll(pageModes, layoutMode, null);
        adapter.setItems(Collections.<BaseDelegate>emptyList());
        lists.get(layoutMode).scrollToPosition(0);
    }

    public void setMode(LayoutMode layoutMode) {
        setLayoutMode(layoutMode);
    }

    public void switchMode(LayoutMode layoutMode) {
        setLayoutMode(layoutMode);
    }

    public void applyMode(LayoutMode layoutMode) {
        setLayoutMode(layoutMode);
    }

    // ---- rows

    /**
     * Replaces the rows of the list shown.
     */
    public void setItems(List<? extends BaseDelegate> items) {
        if (selection != null && selection.adapter == getAdapter()) finishSelection();
        getAdapter().setItems(items);
    }

    /**
     * Appends a page to the list that asked for it (the list shown if none asked); an empty page
     * ends its paging. A page repeats the section headers (pinned, other) of the first page: the
     * rows under a header already shown go to the end of that section, not under a second header.
     */
    public void addItems(List<? extends BaseDelegate> items) {
        LayoutMode target = pageModes.isEmpty() ? currentMode : pageModes.poll();
        if (target == null) return;
        ItemAdapter<BaseDelegate> adapter = adapters.get(target);
        if (items == null || items.isEmpty()) {
            adapter.addItems(adapter.getDataCount(), items);
            return;
        }
        int at = adapter.getDataCount();
        for (BaseDelegate item : items) {
            int header = item instanceof CounterDelegate ? headerIndex(adapter, ((CounterDelegate) item).textRes) : -1;
            if (header >= 0) {
                at = header + 1;
                while (at < adapter.getDataCount() && adapter.isSelectable(at)) at++;
                continue;
            }
            if (item instanceof CounterDelegate) at = adapter.getDataCount();
            adapter.addItems(at++, Collections.singletonList(item));
        }
    }

    private static int headerIndex(ItemAdapter<BaseDelegate> adapter, int textRes) {
        for (int i = 0; i < adapter.getDataCount(); i++) {
            BaseDelegate item = adapter.getItem(i);
            if (item instanceof CounterDelegate && ((CounterDelegate) item).textRes == textRes) return i;
        }
        return -1;
    }

    public void updateItems(List<? extends BaseDelegate> items) {
        addItems(items);
    }

    private void requestPage(LayoutMode layoutMode) {
        if (callBack == null) {
            ItemAdapter<BaseDelegate> adapter = adapters.get(layoutMode);
            adapter.addItems(adapter.getDataCount(), Collections.<BaseDelegate>emptyList());
            return;
        }
        pageModes.add(layoutMode);
        callBack.onModeChanged(layoutMode);
    }

    // ---- selection

    /**
     * Removes the selected rows of the list shown, and the section headers left without rows.
     */
    public void removeSelected() {
        ItemAdapter<BaseDelegate> adapter = getAdapter();
        List<Integer> positions = new ArrayList<>(adapter.selectedPositions);
        Collections.sort(positions, Collections.<Integer>reverseOrder());
        for (int position : positions) {
            adapter.removeItem(position);
        }
        for (int i = adapter.getDataCount() - 1; i >= 0; i--) {
            boolean rowFollows = i + 1 < adapter.getDataCount() && adapter.isSelectable(i + 1);
            if (!adapter.isSelectable(i) && !rowFollows) {
                adapter.removeItem(i);
            }
        }
    }

    public void clear() {
        removeSelected();
    }

    public void resetSelection() {
        removeSelected();
    }

    /**
     * Ends selection mode and reports how many notes the list shown holds.
     */
    public void finishAction() {
        finishSelection();
        if (callBack != null) {
            callBack.onItemCountChanged(getAdapter().getSelectableItemCount());
        }
    }

    public void finishRefresh() {
        finishAction();
    }

    public void stopRefreshing() {
        finishAction();
    }

    public void refresh() {
        finishAction();
    }

    private boolean isSelecting() {
        return selection != null && selection.isActionModeActive();
    }

    private void finishSelection() {
        if (isSelecting()) {
            selection.actionMode.finish();
        }
    }

    private void onItemClicked(ItemAdapter<?> adapter, View view, int position) {
        if (isSelecting() && selection.adapter == adapter) {
            selection.toggleSelection(position);
            if (adapter.selectedPositions.isEmpty()) finishSelection();
            return;
        }
        if (callBack != null) {
            callBack.onItemClick(adapter, view, position);
        }
    }

    private boolean onItemLongClicked(ItemAdapter<?> adapter, View view, int position) {
        if (activity == null || !adapter.isSelectable(position)) return false;
        if (selection == null || selection.adapter != adapter) {
            finishSelection();
            selection = new SelectionActionModeCallback(activity, adapter, 0, new SelectionListener(this, adapter));
            selection.actionModeEnabled = true;
        }
        selection.selectItem(position);
        if (adapter.selectedPositions.isEmpty()) finishSelection();
        if (callBack != null) callBack.onItemLongClick();
        return true;
    }

    /**
     * Shows and hides selection mode on the rows and tells the screen; the action mode's title
     * counts against the notes of adapter.
     */
    public static final class SelectionListener implements SelectionActionModeCallback.SelectionCallbacks {
        public final MultiItemRecyclerView view;
        public final ItemAdapter<?> adapter;

        public SelectionListener(MultiItemRecyclerView view, ItemAdapter<?> adapter) {
            this.view = view;
            this.adapter = adapter;
        }

        @Override
        public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
            adapter.notifyDataSetChanged();
            if (view.callBack != null) view.callBack.onLoadingChanged(false);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode actionMode) {
            adapter.notifyDataSetChanged();
            if (view.callBack != null) view.callBack.onLoadingChanged(true);
        }
    }
}
