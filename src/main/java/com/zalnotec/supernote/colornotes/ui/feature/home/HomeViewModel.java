package com.zalnotec.supernote.colornotes.ui.feature.home;

import androidx.lifecycle.r_2;

import arch.BaseUseCase;
import arch.LiveEvent;

import com.zalnotec.supernote.colornotes.R;
import com.zalnotec.supernote.colornotes.ui.widget.MultiItemRecyclerView;

import app.sync.SyncManager;
import app.sync.TodoRepository;

import app.ui.delegate.BaseNoteDelegate;
import delegate.HeaderDelegate;
import app.ui.delegate.HomeGridDelegate;
import app.ui.delegate.HomeListDelegate;

import h8.e_2;

import app.home.OwnerLoadTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ji.common.ui.BaseViewModel;
import ji.common.ui.StateNetworkView;

import model.Note;
import app.model.NoteStatus;
import app.model.NoteTag;
import app.model.SortOption;

import r7.p_2;

import app.types.SortOrder;

public class HomeViewModel extends BaseViewModel {

  /**
   * Note repository.
   */
  public TodoRepository noteRepository;
  public SyncManager cacheSource;

  public LiveEvent<List<BaseNoteDelegate<?>>> itemsLiveData = new LiveEvent<>();
  public LiveEvent<List<BaseNoteDelegate<?>>> allItemsLiveData = new LiveEvent<>();

  public boolean firstTabLoaded;
  public boolean secondTabLoaded;

  public r_2<Boolean> loadingLiveData = new r_2<>();
  public r_2<Boolean> refreshingLiveData = new r_2<>();

  public LiveEvent<StateNetworkView.NetworkState> stateLiveData = new LiveEvent<>();

  public boolean isFirstLoad;

  // filter
  public String searchQuery;
  public SortOption sortOrder = new SortOption(SortOrder.NEWEST, false);
  public NoteTag extraFilter;

  // page offset per layout mode
  public HashMap pageOffsets = new HashMap<>();

  /**
   * Raises the stored offset for this layout mode by one. A mode with no entry counts as 0 and
   * becomes 1. Stored values must be Integer, since they are unboxed on read.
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
    // Both queries use the same offset. A section header is added only when its query returns
    // notes, so a search with no matches gives an empty list.
    boolean grid = mode == MultiItemRecyclerView.LayoutMode.GRID;
    ArrayList list = new ArrayList<>();
    int offset = 0;
    if (model.pageOffsets.containsKey(mode)) {
      offset = (Integer) model.pageOffsets.get(mode);
    }
    // true selects the pinned notes; the second query passes false to get the rest.
    List<Note> pinnedNotes = model.noteRepository.getNotes(model.searchQuery, model.sortOrder, NoteStatus.MAIN,
        offset, true, model.extraFilter);
    if (pinnedNotes != null && !pinnedNotes.isEmpty()) {
      list.add(new HeaderDelegate(R.string.pinned));
      for (Note note : pinnedNotes) {
        list.add(grid ? new HomeGridDelegate(note) : new HomeListDelegate(note));
      }
    }
    List<Note> otherNotes = model.noteRepository.getNotes(model.searchQuery, model.sortOrder, NoteStatus.MAIN,
        offset, false, model.extraFilter);
    if (otherNotes != null && !otherNotes.isEmpty()) {
      list.add(new HeaderDelegate(R.string.other));
      for (Note note : otherNotes) {
        list.add(grid ? new HomeGridDelegate(note) : new HomeListDelegate(note));
      }
    }
    return list;
  }

  public HomeViewModel(SyncManager cacheSource, TodoRepository noteRepository) {
    this.noteRepository = noteRepository;
    this.cacheSource = cacheSource;
  }

  public final void loadItems(final MultiItemRecyclerView.LayoutMode mode) {
    // Resetting first means every load starts again from offset 0, whatever earlier loads left
    // behind.
    pageOffsets.put(mode, 0);
    execute(new BaseUseCase<List<BaseNoteDelegate<?>>>(){
      @Override
      public p_2<List<BaseNoteDelegate<?>>> buildObservable() {
        return new e_2<>(new OwnerLoadTask(HomeViewModel.this, mode));
      }

      @Override
      public void onSuccess(List<BaseNoteDelegate<?>> items) {
        // An empty result posts EMPTY but neither emits items nor advances the offset.
        if (items.isEmpty()) {
          stateLiveData.k(StateNetworkView.NetworkState.EMPTY);
        } else {
          stateLiveData.k(StateNetworkView.NetworkState.SUCCESS);
          itemsLiveData.k(items);
          incrementPageOffset(HomeViewModel.this, mode);
        }
        // Depends on the declaration order of LayoutMode: reordering the enum swaps which flag
        // gets set. Flags are set on any success, empty or not, and never on error.
        int ordinal = mode.ordinal();
        if (ordinal == 0) {
          firstTabLoaded = true;
        } else if (ordinal == 1) {
          secondTabLoaded = true;
        }
      }

      @Override
      public void onError(Throwable throwable) {
        stateLiveData.k(StateNetworkView.NetworkState.ERROR);
      }
    });
  }

}
