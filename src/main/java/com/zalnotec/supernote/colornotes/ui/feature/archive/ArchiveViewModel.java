package com.zalnotec.supernote.colornotes.ui.feature.archive;

import androidx.lifecycle.MutableLiveData;

import app.usecase.BaseUseCase;
import app.base.LiveEvent;
import app.model.NoteBundle;
import app.model.NoteStatus;
import app.model.NoteTag;
import app.model.SortOption;
import io.reactivex.internal.operators.single.SingleFromCallable;
import io.reactivex.Single;
import app.sync.SyncManager;
import app.sync.TodoRepository;
import app.types.SortOrder;
import app.ui.ArchiveTaskCallable;
import app.ui.delegate.BaseNoteDelegate;
import app.ui.delegate.CounterDelegate;
import app.ui.delegate.HomeGridDelegate;
import app.ui.delegate.HomeListDelegate;

import com.zalnotec.supernote.colornotes.R;
import com.zalnotec.supernote.colornotes.ui.widget.MultiItemRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ji.common.ui.BaseViewModel;
import ji.common.ui.StateNetworkView;

/**
 * Loads archived notes and keeps a separate paging offset for each layout mode.
 */
public class ArchiveViewModel extends BaseViewModel {

    /**
     * Set after the first successful load in GRID or LINEAR, and cleared by the fragment's
     * resetLayout.
     */
    public boolean gridLoaded;
    public boolean linearLoaded;
    public LiveEvent<StateNetworkView.NetworkState> stateLiveEvent = new LiveEvent<>();
    public LiveEvent<List<BaseNoteDelegate<?>>> listLiveEvent = new LiveEvent<>();
    public LiveEvent<List<BaseNoteDelegate<?>>> archiveListLiveEvent = new LiveEvent<>();
    public MutableLiveData<Boolean> booleanLiveData = new MutableLiveData<>();
    public SortOption sort = new SortOption(SortOrder.NEWEST, false);
    public boolean searching;
    public String query;
    public NoteTag tag;
    /**
     * A missing key counts as 0. loadItems resets a mode to 0, and each non-empty result raises it
     * by one; for example, a first non-empty load moves it from 0 to 1.
     */
    public HashMap<MultiItemRecyclerView.LayoutMode, Integer> offsets = new HashMap<>();
    public TodoRepository repository;
    public SyncManager syncManager;
    /** The same objects as above, under the names the tasks and listeners use. */
    public LiveEvent<StateNetworkView.NetworkState> state = stateLiveEvent;
    public LiveEvent<StateNetworkView.NetworkState> searchState = stateLiveEvent;
    public LiveEvent<List<BaseNoteDelegate<?>>> notes = listLiveEvent;
    public LiveEvent<List<BaseNoteDelegate<?>>> searchItems = listLiveEvent;
    public LiveEvent<List<BaseNoteDelegate<?>>> items = archiveListLiveEvent;
    public MutableLiveData<Boolean> statusUpdated = booleanLiveData;
    public HashMap<MultiItemRecyclerView.LayoutMode, Integer> pageIndexes = offsets;

    public ArchiveViewModel(SyncManager syncManager, TodoRepository repository) {
        this.repository = repository;
        this.syncManager = syncManager;
    }

    public final void loadItems(MultiItemRecyclerView.LayoutMode mode) {
        // The offset is reset before the task is built, so every loadItems call starts from the
        // beginning.
        offsets.put(mode, 0);
        execute(new ReloadTask() {
            @Override
            public final Single<List<BaseNoteDelegate<?>>> createObservable() {
                return new SingleFromCallable<>(new ArchiveTaskCallable(this, mode));
            }

            @Override
            public final void onNext(Object result) {
                List<BaseNoteDelegate<?>> delegates = (List<BaseNoteDelegate<?>>) result;
                // An empty result reports EMPTY and publishes no list, and the offset stays
                // unchanged. The loaded flag is still set below.
                if (delegates.isEmpty()) {
                    stateLiveEvent.setValue(StateNetworkView.NetworkState.EMPTY);
                } else {
                    stateLiveEvent.setValue(StateNetworkView.NetworkState.SUCCESS);
                    listLiveEvent.setValue(delegates);
                    incrementOffset(ArchiveViewModel.this, mode);
                }
                // SEARCH and DETAIL_GRID set no loaded flag.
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
            public final void onError(Throwable e) {
                // On error, the loaded flags and offsets stay as they were.
                stateLiveEvent.setValue(StateNetworkView.NetworkState.ERROR);
            }
        });
    }

    public static void incrementOffset(ArchiveViewModel viewModel, MultiItemRecyclerView.LayoutMode mode) {

        int offset = viewModel.offsets.containsKey(mode)
                ? viewModel.offsets.get(mode)
                : 0;
        viewModel.offsets.put(mode, offset + 1);
    }

    /**
     * Runs two queries with the same offset: the call passing true fills the pinned section, and
     * the call passing false fills the other section. Each section gets a header only when it is
     * non-null and non-empty. For example, 2 pinned and 3 other notes give 7 items: header, 2,
     * header, 3.
     */
    public static ArrayList<BaseNoteDelegate<?>> buildItems(
            ArchiveViewModel viewModel, MultiItemRecyclerView.LayoutMode mode) {

        ArrayList<BaseNoteDelegate<?>> delegates;
        int offset;
        // GRID uses grid delegates; every other mode uses list delegates.
        if (mode == MultiItemRecyclerView.LayoutMode.GRID) {
            delegates = new ArrayList<>();
            offset = viewModel.offsets.containsKey(mode) ? viewModel.offsets.get(mode) : 0;
            List<NoteBundle> data = viewModel.repository.queryTodosByStatus(viewModel.query, viewModel.sort, NoteStatus.ARCHIVE, offset, true, viewModel.tag);
            if (data != null && !data.isEmpty()) {
                delegates.add(new CounterDelegate(R.string.pinned));
                for (NoteBundle item : data) {
                    delegates.add(new HomeGridDelegate(item));
                }
            }
            data = viewModel.repository.queryTodosByStatus(viewModel.query, viewModel.sort, NoteStatus.ARCHIVE, offset, false, viewModel.tag);
            if (data != null && !data.isEmpty()) {
                delegates.add(new CounterDelegate(R.string.other));
                for (NoteBundle item : data) {
                    delegates.add(new HomeGridDelegate(item));
                }
            }
        } else {
            delegates = new ArrayList<>();
            offset = viewModel.offsets.containsKey(mode) ? viewModel.offsets.get(mode) : 0;
            List<NoteBundle> data = viewModel.repository.queryTodosByStatus(viewModel.query, viewModel.sort, NoteStatus.ARCHIVE, offset, true, viewModel.tag);
            if (data != null && !data.isEmpty()) {
                delegates.add(new CounterDelegate(R.string.pinned));
                for (NoteBundle item : data) {
                    delegates.add(new HomeListDelegate(item));
                }
            }
            data = viewModel.repository.queryTodosByStatus(viewModel.query, viewModel.sort, NoteStatus.ARCHIVE, offset, false, viewModel.tag);
            if (data != null && !data.isEmpty()) {
                delegates.add(new CounterDelegate(R.string.other));
                for (NoteBundle item : data) {
                    delegates.add(new HomeListDelegate(item));
                }
            }
        }
        return delegates;
    }

    /** The same as {@link #loadItems(MultiItemRecyclerView.LayoutMode)}. */
    public final void load(MultiItemRecyclerView.LayoutMode mode) {
        loadItems(mode);
    }

    /** The same as {@link #loadItems(MultiItemRecyclerView.LayoutMode)}. */
    public final void reload(MultiItemRecyclerView.LayoutMode mode) {
        loadItems(mode);
    }

    /** The same as {@link #buildItems(ArchiveViewModel, MultiItemRecyclerView.LayoutMode)}. */
    public static ArrayList<BaseNoteDelegate<?>> loadItems(
            ArchiveViewModel viewModel, MultiItemRecyclerView.LayoutMode mode) {
        return buildItems(viewModel, mode);
    }

    /** The same as {@link #incrementOffset(ArchiveViewModel, MultiItemRecyclerView.LayoutMode)}. */
    public static void onItemsLoaded(ArchiveViewModel viewModel, MultiItemRecyclerView.LayoutMode mode) {
        incrementOffset(viewModel, mode);
    }

    /** The load use case of {@link #loadItems(MultiItemRecyclerView.LayoutMode)}, with its view model. */
    public abstract class ReloadTask extends BaseUseCase {
        public final ArchiveViewModel viewModel = ArchiveViewModel.this;
    }
}
