/*
 * Receives the tag picked in SelectTagFragment for one note. It sets the tag id on the content and
 * the tag object on the note, recolours the editor, and saves through TagUpdateTask unless
 * editing.
 */
package app.addnote;

import com.zalnotec.supernote.colornotes.ui.feature.add.AddActivity;
import com.zalnotec.supernote.colornotes.ui.feature.add.AddViewModel;
import com.zalnotec.supernote.colornotes.ui.feature.add.select_tag.SelectTagFragment;

import app.model.NoteTag;
import app.model.NoteBundle;
import app.usecase.BaseUseCase;

public final class TagSelectedListener implements SelectTagFragment.OnTagSelectedListener {
    public final AddActivity activity;
    public final NoteBundle todo;

    @Override
    public final void onTagSelected(NoteTag tag) {
        AddActivity activity = this.activity;
        NoteBundle todo = this.todo;
        // Both the id and the object are set, so the stored reference and the tag used for display
        // agree.
        todo.getContent().setTagId(tag.getId());
        todo.setTag(tag);
        activity.applyNoteColor(todo);
        AddViewModel viewModel = activity.viewModel;
        // With isEditing set, the new tag is only shown; otherwise it is saved without a loading
        // indicator.
        if (!viewModel.isEditing) {
            BaseUseCase.Options options = new BaseUseCase.Options();
            options.showLoading = false;
            // The task gets only the view model; from the menuColor path, the note in noteLiveData
            // is the same object changed above.
            viewModel.execute(new TagUpdateTask(viewModel, options));
        }
    }

    public TagSelectedListener(AddActivity addActivity, NoteBundle todo) {
        this.activity = addActivity;
        this.todo = todo;
    }
}
