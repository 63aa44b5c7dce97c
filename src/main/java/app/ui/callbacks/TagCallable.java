/*
 * Builds the tag manager's list state: it loads every stored tag, wraps each in a
 * TagManagerDelegate and finds the position of the given tag. The owner is the TagSelectAction
 * that supplies the view model and its repository, and target is the tag to mark as selected.
 */
package app.ui.callbacks;

import app.model.NoteTag;
import app.ui.delegate.TagManagerDelegate;
import com.zalnotec.supernote.colornotes.ui.feature.filter.ManagerTagViewModel;
import com.zalnotec.supernote.colornotes.ui.feature.filter.TagSelectAction;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({ "unused", "rawtypes", "unchecked" })
public final class TagCallable implements Callable {
    public final int kind;
    public final Object owner;
    public final Object target;

    @SuppressWarnings("unchecked")
    @Override
    public final Object call() throws IOException {
        switch (kind) {
            case 0: {
                TagSelectAction action = (TagSelectAction) owner;
                NoteTag selectedTagR = (NoteTag) target;
                ManagerTagViewModel model = action.viewModel;
                List<NoteTag> listTag = model.tagRepository.database.tagDao().getAll();
                // A null result from the DAO is treated as an empty list, which gives an empty
                // state with selection -1.
                if (listTag == null) {
                    listTag = new ArrayList<>();
                }

                ArrayList listTagDelegate = new ArrayList<>();
                int selectedTag = -1;
                for (int i = 0; i < listTag.size(); i++) {
                    NoteTag noteTag = listTag.get(i);
                    listTagDelegate.add(new TagManagerDelegate(noteTag));
                    // Tags match by id, not by object, and if several share the id the last index
                    // wins. For ids 3, 7 and 9 with a selected id of 7 the index is 1; a null
                    // selected tag leaves -1.
                    if (selectedTagR != null && selectedTagR.getId() == noteTag.getId()) {
                        selectedTag = i;
                    }
                }
                return new ManagerTagViewModel.ManagerTagsState(listTagDelegate, selectedTag);
            }
            default: {
                // The other kinds served library code that is not part of this app.
                throw new IllegalArgumentException("No such kind: " + kind);
            }
        }
    }

    public TagCallable(Object owner, Object target, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }
}
