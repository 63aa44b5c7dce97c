/*
 * Loads the tag management list through a TagCallable built from this use case and the given tag,
 * then publishes it on the view model.
 */
package com.zalnotec.supernote.colornotes.ui.feature.filter;

import io.reactivex.internal.operators.single.SingleFromCallable;
import app.model.NoteTag;
import io.reactivex.Single;
import app.ui.callbacks.TagCallable;
import app.usecase.BaseUseCase;
import ji.common.ui.StateNetworkView;

public final class TagSelectAction extends BaseUseCase {

  public final ManagerTagViewModel viewModel;
  public final NoteTag extras;


  public TagSelectAction(ManagerTagViewModel viewModel, NoteTag extras) {
    this.viewModel = viewModel;
    this.extras = extras;
  }

  @Override
  public final Single<ManagerTagViewModel.ManagerTagsState> buildObservable() {
    // The callable runs only on subscription; the 0 is passed to TagCallable unchanged.
    return new SingleFromCallable<>(new TagCallable(this, extras, 0));
  }

  @Override
  public final void onNext(Object obj) {
    final var state = (ManagerTagViewModel.ManagerTagsState) obj;
    // Tags are published first, and only then is the network state set to SUCCESS.
    this.viewModel.tagsLiveData.setValue(state);
    this.viewModel.stateLiveData.setValue(StateNetworkView.NetworkState.SUCCESS);
  }

}
