/*
 * Loads the home screen's notes for one layout mode and publishes them through live data for the
 * view to observe. loadItems stores page offset 0 for the mode, then runs a PageLoader whose work
 * is an OwnerLoadTask. The task is given the loader itself, which reaches this view model through
 * its viewModel field. The search query, sort option, extra filter and the mode's stored offset
 * are the inputs buildItems passes to the repository. A finished load sets the network state and
 * may set the item list, the mode's offset and a per-tab loaded flag.
 */
package com.zalnotec.supernote.colornotes.ui.feature.home;

import androidx.lifecycle.MutableLiveData;

import app.usecase.BaseUseCase;
import app.base.LiveEvent;

import com.zalnotec.supernote.colornotes.R;
import com.zalnotec.supernote.colornotes.ui.widget.MultiItemRecyclerView;

import app.sync.SyncManager;
import app.sync.TodoRepository;

import app.ui.delegate.BaseNoteDelegate;
import app.ui.delegate.CounterDelegate;
import app.ui.delegate.HomeGridDelegate;
import app.ui.delegate.HomeListDelegate;

import io.reactivex.internal.operators.single.SingleFromCallable;

import app.home.OwnerLoadTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ji.common.ui.BaseViewModel;
import ji.common.ui.StateNetworkView;

import app.model.NoteBundle;
import app.model.NoteStatus;
import app.model.NoteTag;
import app.model.SortOption;

import io.reactivex.Single;

import app.types.SortOrder;

public class HomeViewModel extends BaseViewModel {

  /**
   * Note repository.
   */
  public TodoRepository noteRepository;
  public SyncManager cacheSource;

  /**
   * Receives the list from each non-empty load; an empty result leaves its last value as it was.
   */
  public LiveEvent<List<BaseNoteDelegate<?>>> itemsLiveData = new LiveEvent<>();
  public LiveEvent<List<BaseNoteDelegate<?>>> allItemsLiveData = new LiveEvent<>();

  /**
   * Set once a load for the mode with ordinal 0 succeeds, empty or not; secondTabLoaded does the
   * same for ordinal 1.
   */
  public boolean firstTabLoaded;
  public boolean secondTabLoaded;

  public MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
  public MutableLiveData<Boolean> refreshingLiveData = new MutableLiveData<>();

  public LiveEvent<StateNetworkView.NetworkState> stateLiveData = new LiveEvent<>();

  public boolean isFirstLoad;

  // filter
  public String searchQuery;
  public SortOption sortOrder = new SortOption(SortOrder.NEWEST, false);
  public NoteTag extraFilter;

  // page offset per layout mode
  public HashMap pageOffsets = new HashMap<>();

  /**
   * Adds one to the mode's stored offset, or stores 1 when the mode has no entry yet; after
   * loadItems stores 0, a successful load leaves 1.
   */
  public static void incrementPageOffset(HomeViewModel mainViewModel, MultiItemRecyclerView.LayoutMode mode) {
    if (mainViewModel.pageOffsets.containsKey(mode)) {
      mainViewModel.pageOffsets.put(mode, (int) mainViewModel.pageOffsets.get(mode) + 1);
    } else {
      mainViewModel.pageOffsets.put(mode, 0 + 1);
    }
  }

  /**
   * Builds the pinned and other note sections for the given layout mode.
   */
  public static ArrayList buildItems(HomeViewModel model, MultiItemRecyclerView.LayoutMode mode) {
    boolean grid = mode == MultiItemRecyclerView.LayoutMode.GRID;
    ArrayList list = new ArrayList<>();
    // A mode with no entry reads from offset 0.
    int offset = 0;
    if (model.pageOffsets.containsKey(mode)) {
      offset = (Integer) model.pageOffsets.get(mode);
    }
    // The same query runs twice with the same offset, differing only in the boolean: true fetches
    // the pinned notes, false the rest.
    List<NoteBundle> pinnedNotes = model.noteRepository.queryTodosByStatus(model.searchQuery, model.sortOrder, NoteStatus.MAIN,
        offset, true, model.extraFilter);
    // A section header is added only when its query returns at least one note, so 2 pinned and 3
    // other notes give 7 items: header, 2 notes, header, 3 notes; with no notes the list is empty.
    if (pinnedNotes != null && !pinnedNotes.isEmpty()) {
      list.add(new CounterDelegate(R.string.pinned));
      for (NoteBundle note : pinnedNotes) {
        // Each note becomes a grid delegate in GRID mode and a list delegate in any other mode.
        list.add(grid ? new HomeGridDelegate(note) : new HomeListDelegate(note));
      }
    }
    List<NoteBundle> otherNotes = model.noteRepository.queryTodosByStatus(model.searchQuery, model.sortOrder, NoteStatus.MAIN,
        offset, false, model.extraFilter);
    if (otherNotes != null && !otherNotes.isEmpty()) {
      list.add(new CounterDelegate(R.string.other));
      for (NoteBundle note : otherNotes) {
        list.add(grid ? new HomeGridDelegate(note) : new HomeListDelegate(note));
      }
    }
    return list;
  }

  public HomeViewModel(SyncManager cacheSource, TodoRepository noteRepository) {
    this.noteRepository = noteRepository;
    this.cacheSource = cacheSource;
  }

  /**
   * Storing 0 first means every call starts the mode from the first page.
   */
  public final void loadItems(final MultiItemRecyclerView.LayoutMode mode) {
    pageOffsets.put(mode, 0);
    execute(new PageLoader(){
      @Override
      public Single<List<BaseNoteDelegate<?>>> buildObservable() {
        // The task is handed this PageLoader, not the view model; it can reach the view model
        // through viewModel.
        return new SingleFromCallable<>(new OwnerLoadTask(this, mode));
      }

      @Override
      public void onSuccess(List<BaseNoteDelegate<?>> items) {
        // An empty result only sets EMPTY: the published list and the offset stay as they were.
        if (items.isEmpty()) {
          stateLiveData.setValue(StateNetworkView.NetworkState.EMPTY);
        } else {
          stateLiveData.setValue(StateNetworkView.NetworkState.SUCCESS);
          itemsLiveData.setValue(items);
          // Advancing only after a non-empty load moves the mode's offset from 0 to 1.
          incrementPageOffset(HomeViewModel.this, mode);
        }
        // Ordinal 0 marks the first tab loaded and 1 the second; any other mode sets neither flag.
        int ordinal = mode.ordinal();
        if (ordinal == 0) {
          firstTabLoaded = true;
        } else if (ordinal == 1) {
          secondTabLoaded = true;
        }
      }

      @Override
      public void onError(Throwable throwable) {
        // A failed load changes only the state; items, offset and tab flags are left alone.
        stateLiveData.setValue(StateNetworkView.NetworkState.ERROR);
      }
    });
  }

  /**
   * The use case that loads one page of a layout mode's list for this view model.
   */
  public abstract class PageLoader extends BaseUseCase<List<BaseNoteDelegate<?>>> {
    /**
     * Lets code that holds only the loader reach the enclosing view model.
     */
    public final HomeViewModel viewModel = HomeViewModel.this;
  }

}
