package com.zalnotec.supernote.colornotes.ui.feature.add.select_tag;

import app.usecase.BaseUseCase;
import app.model.NoteTag;
import io.reactivex.internal.operators.single.SingleFromCallable;
import io.reactivex.Single;
import tagpicker.TagLoadCallable;

public final class SelectTagResource extends BaseUseCase {

    public final SelectTagViewModel viewModel;
    public final NoteTag tag;

    public SelectTagResource(SelectTagViewModel viewModel, NoteTag tag) {
        this.viewModel = viewModel;
        this.tag = tag;
    }

    @Override
    public final Single<SelectTagViewModel.TagsState> createObservable() {
        // The tag, which may be null, goes straight to TagLoadCallable.
        return new SingleFromCallable<>(new TagLoadCallable(this, tag, 0));
    }

    @Override
    public final void onNext(Object data) {
        // Results must be TagsState; anything else fails this cast.
        viewModel.state.setValue((SelectTagViewModel.TagsState) data);
    }
}
