package com.zalnotec.supernote.colornotes.ui.feature.filter;

import java.util.ArrayList;
import java.util.List;

import app.ui.delegate.TagItemDelegate;
import ji.common.ui.BaseViewModel;
import app.sync.TodoRepository;
import app.base.LiveEvent;

public class FilterTagViewModel extends BaseViewModel {
    public LiveEvent<TagsState> tagsLiveData = new LiveEvent<>();
    public TodoRepository tagRepository;
    public FilterTagViewModel(TodoRepository tagRepository) {
        this.tagRepository = tagRepository;
    }

    public static final class TagsState {
        public List<TagItemDelegate> tags;
        public int position;
        /** The same as position, under the name the dialog's observer reads. */
        public int selectedTags;
        /**
         * Keeps the given list itself, not a copy, and stores p in both position and selectedTags,
         * so the two start equal.
         */
        public TagsState(final ArrayList<TagItemDelegate> data, final int p) {
            this.tags = data;
            this.position = p;
            this.selectedTags = p;
        }
    }
}
