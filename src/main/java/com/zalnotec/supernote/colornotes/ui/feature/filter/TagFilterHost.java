/*
 * Loads the filter dialog's tags through a TagListLoader built from this use case and the given
 * tag, and publishes the resulting TagsState on the view model.
 */
package com.zalnotec.supernote.colornotes.ui.feature.filter;

import io.reactivex.internal.operators.single.SingleFromCallable;
import app.model.NoteTag;
import io.reactivex.Single;
import app.ui.callbacks.TagListLoader;
import app.usecase.BaseUseCase;

public final class TagFilterHost extends BaseUseCase {
  public final FilterTagViewModel viewModel;
  public final NoteTag extras;

  public TagFilterHost(FilterTagViewModel viewModel, NoteTag extras) {
    this.viewModel = viewModel;
    this.extras = extras;
  }

  @Override
  public final Single<FilterTagViewModel.TagsState> buildObservable() {
    // The callable runs only when the Single is subscribed, not when this object is built.
    return new SingleFromCallable<>(new TagListLoader(this, extras));
  }

  @Override
  public final void onNext(Object obj) {
    // A result that is not a TagsState throws ClassCastException here.
    final var state = (FilterTagViewModel.TagsState) obj;
    viewModel.tagsLiveData.setValue(state);
  }
}
