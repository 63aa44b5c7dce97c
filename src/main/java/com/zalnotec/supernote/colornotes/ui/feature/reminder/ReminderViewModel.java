/*
 * Holds the reminder screen's state and loads its items. loadItems resets one layout mode's page
 * offset and runs an ItemsLoader whose source is a SingleFromCallable over ReminderLoadCallable,
 * then posts the outcome to networkState and itemsLiveData. pageOffsets keeps one counter per
 * LayoutMode, and linearLoaded and gridLoaded record which list modes have loaded since the
 * fragment last cleared them. buildItems queries the repository with the current search query,
 * sort option, filter and offset, and wraps each NoteBundle in a grid or list delegate.
 */
package com.zalnotec.supernote.colornotes.ui.feature.reminder;

import app.sync.SyncManager;
import app.sync.TodoRepository;

import androidx.lifecycle.MutableLiveData;

import com.zalnotec.supernote.colornotes.ui.widget.MultiItemRecyclerView;

import app.model.NoteBundle;
import app.model.NoteTag;
import app.model.SortOption;
import app.types.SortOrder;
import app.ui.delegate.BaseNoteDelegate;
import app.ui.delegate.HomeGridDelegate;
import app.ui.delegate.HomeListDelegate;

import io.reactivex.internal.operators.single.SingleFromCallable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ji.common.ui.BaseViewModel;
import ji.common.ui.StateNetworkView;

import io.reactivex.Single;

import reminder.ui.ReminderLoadCallable;

import app.usecase.BaseUseCase;
import app.base.LiveEvent;

public class ReminderViewModel extends BaseViewModel {
    public LiveEvent<StateNetworkView.NetworkState> networkState;
    public LiveEvent<List<BaseNoteDelegate<?>>> itemsLiveData;
    public LiveEvent<List<BaseNoteDelegate<?>>> detailItemsLiveData;
    public MutableLiveData<Boolean> emptyStateVisible;
    public MutableLiveData<Boolean> progressVisible;
    /**
     * Not set in this class; passed as is to queryTodos, so it stays null until assigned.
     */
    public NoteTag filter;
    public SortOption sortOption;
    public boolean linearLoaded;
    public boolean gridLoaded;
    public boolean isSearching;
    /**
     * Starts null and becomes an empty string when the fragment leaves search; passed as is to
     * queryTodos.
     */
    public String searchQuery;
    public TodoRepository repository;
    public SyncManager localStore;
    /**
     * Raw map from LayoutMode to an Integer page offset; a mode with no entry reads as 0.
     */
    public HashMap pageOffsets;

    /**
     * The second parameter, localStore2, becomes repository, which buildItems queries; the first
     * is kept as localStore. Sorting starts as SortOrder.NEWEST with false as the second
     * SortOption argument.
     */
    public ReminderViewModel(SyncManager localStore, TodoRepository localStore2) {
        this.networkState = new LiveEvent();
        this.itemsLiveData = new LiveEvent();
        this.detailItemsLiveData = new LiveEvent();
        this.emptyStateVisible = new MutableLiveData();
        this.progressVisible = new MutableLiveData();
        this.sortOption = new SortOption(SortOrder.NEWEST, false);
        this.pageOffsets = new HashMap<>();
        this.repository = localStore2;
        this.localStore = localStore;
    }

    public final void loadItems(final MultiItemRecyclerView.LayoutMode mode) {
        // Each call restarts that mode at offset 0, so a reload always begins from the first page.
        pageOffsets.put(mode, 0);

        execute(new ItemsLoader() {

            @Override
            public final Single<List<BaseNoteDelegate<?>>> createSource() {
                return new SingleFromCallable<>(new ReminderLoadCallable(this, mode));
            }

            @Override
            public final void onSuccess(Object result) {
                List items = (List) result;
                // An empty result posts EMPTY and leaves itemsLiveData and the offset untouched.
                if (items.isEmpty()) {
                    networkState.post(StateNetworkView.NetworkState.EMPTY);
                } else {
                    networkState.post(StateNetworkView.NetworkState.SUCCESS);
                    itemsLiveData.post(items);
                    // The offset advances only after a non-empty page; for example,
                    // loadItems(GRID) stores 0 and a first successful page leaves it at 1.
                    incrementPageOffset(ReminderViewModel.this, mode);
                }
                // The loaded flag is set for empty and non-empty results alike; DETAIL_GRID and
                // SEARCH have no flag.
                switch (mode) {
                    case LINEAR:
                        linearLoaded = true;
                        break;
                    case GRID:
                        gridLoaded = true;
                        break;
                }
            }

            @Override
            public final void onError(Throwable throwable) {
                // Errors post ERROR and leave both loaded flags unchanged, so a mode that had not
                // loaded still reads as not loaded for switchLayoutMode.
                networkState.post(StateNetworkView.NetworkState.ERROR);
            }
        });
    }

    /**
     * Only GRID produces HomeGridDelegate items; every other mode, including DETAIL_GRID and
     * SEARCH, gets HomeListDelegate items. A null result from queryTodos yields an empty list
     * rather than null.
     */
    public static ArrayList buildItems(ReminderViewModel viewModel, MultiItemRecyclerView.LayoutMode layoutMode) {
        int existingOffset;
        int offset;
        List<NoteBundle> items;

        if (layoutMode == MultiItemRecyclerView.LayoutMode.GRID) {
            ArrayList<BaseNoteDelegate<?>> gridItems = new ArrayList<>();
            existingOffset = viewModel.pageOffsets.containsKey(layoutMode) ?
                    (Integer) viewModel.pageOffsets.get(layoutMode) : 0;
            offset = existingOffset;
            items = viewModel.repository.queryTodos(viewModel.searchQuery, viewModel.sortOption,
                    viewModel.filter, offset);
            if (items != null) {
                for (NoteBundle note : items) {
                    gridItems.add(new HomeGridDelegate(note));
                }
            }
            return gridItems;
        } else {
            ArrayList<BaseNoteDelegate<?>> listItems = new ArrayList<>();
            existingOffset = viewModel.pageOffsets.containsKey(layoutMode) ?
                    (Integer) viewModel.pageOffsets.get(layoutMode) : 0;
            offset = existingOffset;
            items = viewModel.repository.queryTodos(viewModel.searchQuery, viewModel.sortOption,
                    viewModel.filter, offset);
            if (items != null) {
                for (NoteBundle note : items) {
                    listItems.add(new HomeListDelegate(note));
                }
            }
            return listItems;
        }
    }

    /**
     * A mode with no entry counts as 0, so the first call stores 1.
     */
    public static void incrementPageOffset(ReminderViewModel viewModel, MultiItemRecyclerView.LayoutMode layoutMode) {
        int offset = 0;
        if (viewModel.pageOffsets.containsKey(layoutMode)) {
            offset = (Integer) viewModel.pageOffsets.get(layoutMode);
        }
        viewModel.pageOffsets.put(layoutMode, offset + 1);
    }

    /** The use case of loadItems; ReminderLoadCallable reads the view model from it. */
    public abstract class ItemsLoader extends BaseUseCase {
        public final ReminderViewModel viewModel = ReminderViewModel.this;
    }
}
