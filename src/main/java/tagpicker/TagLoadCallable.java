/*
 * Background task that, for kind 0, loads every stored tag, wraps each in a list item and finds
 * which one matches the previously selected tag, returning both as a tags state for the picker.
 * Any other kind throws.
 */
package tagpicker;

import com.zalnotec.supernote.colornotes.ui.feature.add.select_tag.SelectTagResource;
import com.zalnotec.supernote.colornotes.ui.feature.add.select_tag.SelectTagViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.model.NoteTag;

import app.ui.delegate.TagItemDelegate;

public final class TagLoadCallable implements Callable {
    public final Object owner;
    public final Object argument;
    public final int kind;



    public TagLoadCallable(Object owner, Object argument, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0: {
                final SelectTagResource selectTagResource = (SelectTagResource) owner;
                final NoteTag selectedTag = (NoteTag) argument;
                final List<NoteTag> noteTags = selectTagResource.viewModel.repository.database.tagDao().getAll();
                List<NoteTag> tags = noteTags;
                // A null result from the DAO is treated as no tags, giving an empty list and a
                // selected index of -1.
                if (noteTags == null) {
                    tags = new ArrayList<>();
                }
                final ArrayList list = new ArrayList<>();
                int selectedIndex = -1;
                for (int i = 0; i < tags.size(); ++i) {
                    final NoteTag tag = tags.get(i);
                    list.add(new TagItemDelegate(tag));
                    // Tags match by id, not identity; with duplicate ids the last match wins, so
                    // ids [3, 5, 3] with selected id 3 give index 2.
                    if (selectedTag != null && selectedTag.getId() == tag.getId()) {
                        selectedIndex = i;
                    }
                }
                return new SelectTagViewModel.TagsState(list, selectedIndex);
            }
            default:
                // The other kinds served library code that is not part of this app.
                throw new IllegalArgumentException("No such kind: " + kind);
        }
    }
}
