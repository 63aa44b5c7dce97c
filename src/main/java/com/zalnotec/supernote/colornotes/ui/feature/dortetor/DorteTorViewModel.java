package com.zalnotec.supernote.colornotes.ui.feature.dortetor;

import app.ui.delegate.BaseNoteDelegate;
import app.ui.delegate.CounterDelegate;
import app.ui.delegate.HomeGridDelegate;
import app.ui.delegate.HomeListDelegate;
import app.model.NoteBundle;
import app.model.NoteStatus;
import app.model.SortOption;
import app.dortetor.DeleteItemsCallable;
import app.sync.SyncManager;
import app.sync.TodoRepository;
import app.types.SortOrder;

import androidx.lifecycle.MutableLiveData;

import com.zalnotec.supernote.colornotes.R;
import com.zalnotec.supernote.colornotes.ui.widget.MultiItemRecyclerView;

import io.reactivex.internal.operators.single.SingleFromCallable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ji.common.ui.BaseViewModel;
import ji.common.ui.StateNetworkView;

import io.reactivex.Single;

import app.usecase.BaseUseCase;
import app.base.LiveEvent;

public class DorteTorViewModel extends BaseViewModel {

    /**
     * Set by a successful load of that mode and cleared by the fragment's resetModes. An error
     * leaves them as they were, so applyDefaultMode tries again.
     */
    public boolean gridLoaded;
    public boolean linearLoaded;
    public LiveEvent<StateNetworkView.NetworkState> networkState = new LiveEvent<>();
    public LiveEvent<List<BaseNoteDelegate<?>>> items = new LiveEvent<>();
    public LiveEvent<List<BaseNoteDelegate<?>>> switchItems = new LiveEvent<>();
    public MutableLiveData<Boolean> progressVisible = new MutableLiveData<>();
    public MutableLiveData<Boolean> emptyVisible = new MutableLiveData<>();
    /**
     * Passed unchanged to every repository query.
     */
    public SortOption sortOption = new SortOption(SortOrder.NEWEST, false);
    public TodoRepository repository;
    public SyncManager syncManager;
    public boolean searching;
    /**
     * Starts null until the fragment assigns it; whatever it holds goes into both repository
     * queries in loadItems.
     */
    public String query;
    /**
     * A mode with no entry counts as offset 0.
     */
    public HashMap<MultiItemRecyclerView.LayoutMode, Integer> offsets = new HashMap<>();
    /** The same objects as above, under the names the tasks and listeners use. */
    public LiveEvent<StateNetworkView.NetworkState> state = networkState;
    public LiveEvent<StateNetworkView.NetworkState> searchState = networkState;
    public LiveEvent<List<BaseNoteDelegate<?>>> searchResults = items;
    public MutableLiveData<Boolean> actionResult = progressVisible;
    public MutableLiveData<Boolean> emptyBinResult = emptyVisible;
    public HashMap<MultiItemRecyclerView.LayoutMode, Integer> pages = offsets;

    /**
     * Set in the constructor to the same objects as syncManager and repository.
     */
    public SyncManager noteRepository;
    public TodoRepository todoRepository;

    public DorteTorViewModel(SyncManager syncManager, TodoRepository repository) {
        this.repository = repository;
        this.syncManager = syncManager;
        this.noteRepository = syncManager;
        this.todoRepository = repository;
    }

    /**
     * Reads the mode's offset, with a missing entry as 0, and stores it plus one. For example, a
     * missing entry becomes 1 and 2 becomes 3.
     */
    public static void incrementOffset(DorteTorViewModel viewModel, MultiItemRecyclerView.LayoutMode mode) {
        int offset = 0;
        if (viewModel.offsets.containsKey(mode)) {
            offset = viewModel.offsets.get(mode);
        }
        viewModel.offsets.put(mode, ++offset);
    }

    /**
     * Runs two queries at the mode's offset, pinned first and then the rest. Each non-empty result
     * gets a header and one delegate per note; GRID makes grid delegates and every other mode,
     * SEARCH included, makes list delegates. For example, 2 pinned and 3 other notes give 7
     * entries: header, 2, header, 3.
     */
    public static ArrayList loadItems(DorteTorViewModel viewModel, MultiItemRecyclerView.LayoutMode mode) {
        int offset = 0;
        if (mode == MultiItemRecyclerView.LayoutMode.GRID) {
            ArrayList items = new ArrayList();
            if (viewModel.offsets.containsKey(mode)) {
                offset = viewModel.offsets.get(mode);
            }
            List<NoteBundle> pinnedTodos = viewModel.repository.queryTodosByStatus(viewModel.query, viewModel.sortOption, NoteStatus.RECYCLER_BIN, offset, true, null);
            // A null or empty result leaves out the whole section, header included, so two empty
            // results give an empty list.
            if (pinnedTodos != null && pinnedTodos.size() > 0) {
                items.add(new CounterDelegate(R.string.pinned));

                for (NoteBundle note : pinnedTodos) {
                    items.add(new HomeGridDelegate(note));
                }
            }

            List<NoteBundle> normalTodos = viewModel.repository.queryTodosByStatus(viewModel.query, viewModel.sortOption, NoteStatus.RECYCLER_BIN, offset, false, null);
            if (normalTodos != null && normalTodos.size() > 0) {
                items.add(new CounterDelegate(R.string.other));

                for (NoteBundle note : normalTodos) {
                    items.add(new HomeGridDelegate(note));
                }
            }

            return items;
        } else {
            ArrayList items = new ArrayList();
            if (viewModel.offsets.containsKey(mode)) {
                offset = viewModel.offsets.get(mode);
            }
            List<NoteBundle> pinnedTodos = viewModel.repository.queryTodosByStatus(viewModel.query, viewModel.sortOption, NoteStatus.RECYCLER_BIN, offset, true, null);
            if (pinnedTodos != null && pinnedTodos.size() > 0) {
                items.add(new CounterDelegate((int) R.string.pinned));

                for (NoteBundle note : pinnedTodos) {
                    items.add(new HomeListDelegate(note));
                }
            }

            List<NoteBundle> normalTodos = viewModel.repository.queryTodosByStatus(viewModel.query, viewModel.sortOption, NoteStatus.RECYCLER_BIN, offset, false, null);
            if (normalTodos != null && normalTodos.size() > 0) {
                items.add(new CounterDelegate((int) R.string.other));

                for (NoteBundle note : normalTodos) {
                    items.add(new HomeListDelegate(note));
                }
            }

            return items;
        }
    }

    public final void load(MultiItemRecyclerView.LayoutMode mode) {
        // Set to 0 before the task starts, so each load queries from the first offset.
        offsets.put(mode, 0);
        execute(new LoadTask() {
            @Override
            public final void onSuccess(Object result) {
                List<BaseNoteDelegate<?>> homeItemDelegate = (List<BaseNoteDelegate<?>>) result;
                // An empty result posts only EMPTY; items gets no new list and the offset is not
                // advanced.
                if (homeItemDelegate.isEmpty()) {
                    networkState.post(StateNetworkView.NetworkState.EMPTY);
                } else {
                    networkState.post(StateNetworkView.NetworkState.SUCCESS);
                    items.post(homeItemDelegate);
                    // Advanced only after a non-empty result has been posted.
                    incrementOffset(DorteTorViewModel.this, mode);
                }
                // Runs for empty and non-empty results alike, so an empty list still counts as
                // loaded; SEARCH and DETAIL_GRID set no flag.
                switch (mode) {
                    case LINEAR:
                        linearLoaded = true;
                        break;
                    case GRID:
                        gridLoaded = true;
                        break;
                    default:
                        break;
                }

            }

            @Override
            public final void onError(Throwable error) {
                // Only the state is posted; the flags stay as they were and the offset stays at 0.
                networkState.post(StateNetworkView.NetworkState.ERROR);
            }

            @Override
            public final Single<List<BaseNoteDelegate<?>>> buildObservable() {
                // SingleFromCallable runs the callable only when the Single is subscribed to. The
                // callable is given this task and the mode being loaded.
                return new SingleFromCallable(new DeleteItemsCallable(this, mode));
            }
        });
    }

    /** The same as {@link #load(MultiItemRecyclerView.LayoutMode)}. */
    public final void loadData(MultiItemRecyclerView.LayoutMode mode) {
        load(mode);
    }

    /** The same as {@link #load(MultiItemRecyclerView.LayoutMode)}. */
    public final void applyLayoutMode(MultiItemRecyclerView.LayoutMode mode) {
        load(mode);
    }

    /** The same as {@link #incrementOffset(DorteTorViewModel, MultiItemRecyclerView.LayoutMode)}. */
    public static void onItemsLoaded(DorteTorViewModel viewModel, MultiItemRecyclerView.LayoutMode mode) {
        incrementOffset(viewModel, mode);
    }

    /** The load use case of {@link #load(MultiItemRecyclerView.LayoutMode)}, with its view model. */
    public abstract class LoadTask extends BaseUseCase {
        /**
         * Lets code that holds only the task reach the outer view model.
         */
        public final DorteTorViewModel viewModel = DorteTorViewModel.this;
    }
}
