package com.zalnotec.supernote.colornotes.ui.feature.add.select_tag;

import app.base.LiveEvent;
import app.sync.TodoRepository;
import app.ui.delegate.TagItemDelegate;
import ji.common.ui.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the tag picker state, which SelectTagResource fills.
 */
public class SelectTagViewModel extends BaseViewModel {

    public LiveEvent<TagsState> state = new LiveEvent<>();
    public TodoRepository repository;

    public SelectTagViewModel(TodoRepository repository) {
        this.repository = repository;
    }

    /**
     * One snapshot of the tag list plus how many of those tags are selected.
     */
    public static final class TagsState {

        public List<TagItemDelegate> tags;
        public int selectedCount;
        /** The tag rows, under the name the list observer reads. */
        public List<TagItemDelegate> items;
        /** The index of the note's tag among tags (-1 for none), under the name the list observer reads. */
        public int selectedIndex;

        public TagsState(final ArrayList<TagItemDelegate> tags, final int selectedCount) {
            this.tags = tags;
            this.selectedCount = selectedCount;
            this.items = tags;
            this.selectedIndex = selectedCount;
        }
    }
}
