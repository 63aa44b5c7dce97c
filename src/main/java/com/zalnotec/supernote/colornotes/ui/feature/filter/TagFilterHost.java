package com.zalnotec.supernote.colornotes.ui.feature.filter;

import h8.e_2;
import app.model.NoteTag;
import r7.p_2;
import app.ui.callbacks.TagListLoader;
import usecase.BaseUseCase;

/**
 * Loads the tag list for TagPickerDialog using the tag from its arguments, which may be null, and
 * posts each result to tagsLiveData.
 */
public final class TagFilterHost extends BaseUseCase {
  public final FilterTagViewModel viewModel;
  public final NoteTag extras;

  public TagFilterHost(FilterTagViewModel viewModel, NoteTag extras) {
    this.viewModel = viewModel;
    this.extras = extras;
  }

  @Override
  public final p_2<FilterTagViewModel.TagsState> buildObservable() {
    return new e_2<>(new TagListLoader(this, extras));
  }

  @Override
  public final void onNext(Object obj) {
    final var state = (FilterTagViewModel.TagsState) obj;
    viewModel.tagsLiveData.k(state);
  }
}
