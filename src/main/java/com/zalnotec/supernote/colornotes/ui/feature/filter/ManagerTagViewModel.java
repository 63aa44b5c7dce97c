package com.zalnotec.supernote.colornotes.ui.feature.filter;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import app.ui.delegate.TagManagerDelegate;
import ji.common.ui.BaseViewModel;
import ji.common.ui.StateNetworkView;
import app.sync.SyncManager;
import app.sync.TodoRepository;
import app.base.LiveEvent;

public class ManagerTagViewModel extends BaseViewModel {

  public LiveEvent<ManagerTagsState> tagsLiveData = new LiveEvent<>();
  public LiveEvent<StateNetworkView.NetworkState> stateLiveData = new LiveEvent<>();
  public MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
  public MutableLiveData<Integer> messageLiveData = new MutableLiveData<>();
  public TodoRepository tagRepository;
  public SyncManager tagDatabase;
  /** The same as tagDatabase, under the name the tag saving task reads. */
  public SyncManager syncManager;

  /**
   * The one SyncManager argument is stored in both tagDatabase and syncManager.
   */
  public ManagerTagViewModel(final SyncManager b, final TodoRepository r) {
    this.tagRepository = r;
    this.tagDatabase = b;
    this.syncManager = b;
  }

  public static final class ManagerTagsState {
    public List<TagManagerDelegate> tags;
    public int position;
    /**
     * Keeps the given list itself, not a copy, together with the position passed in.
     */
    public ManagerTagsState(final ArrayList<TagManagerDelegate> data, final int p) {
      this.tags = data;
      this.position = p;
    }
  }
}
