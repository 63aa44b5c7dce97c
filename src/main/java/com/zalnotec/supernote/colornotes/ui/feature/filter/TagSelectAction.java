package com.zalnotec.supernote.colornotes.ui.feature.filter;

import h8.e_2;
import app.model.NoteTag;
import r7.p_2;
import app.ui.callbacks.TagCallable;
import usecase.BaseUseCase;
import ji.common.ui.StateNetworkView;

/**
 * Loads the tags for ManagerTagFragment using the tag from its arguments, which may be null.
 */
public final class TagSelectAction extends BaseUseCase {

  public final ManagerTagViewModel viewModel;
  public final NoteTag extras;


  public TagSelectAction(ManagerTagViewModel viewModel, NoteTag extras) {
    this.viewModel = viewModel;
    this.extras = extras;
  }

  @Override
  public final p_2<ManagerTagViewModel.ManagerTagsState> buildObservable() {
    return new e_2<>(new TagCallable(this, extras, 0));
  }

  @Override
  public final void onNext(Object obj) {
    final var state = (ManagerTagViewModel.ManagerTagsState) obj;
    this.viewModel.tagsLiveData.k(state);
    // SUCCESS is posted after the tag state on each emission, so observers see the data before the
    // state changes.
    this.viewModel.stateLiveData.k(StateNetworkView.NetworkState.SUCCESS);
  }

}
