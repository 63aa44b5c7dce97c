/*
 * Callable with two jobs chosen by switching_field, each run for a use case. Kind 0 resolves the
 * note an add screen should open: the NoteBundle passed in the launch extras, or, when none was
 * passed, a fresh to-do note with one blank check item and the default tag. It also records the
 * note's hash value on the view model. Any other kind numbers a list of tags from 1 upward in list
 * order and stores each one, returning TRUE.
 */
package app.addnote;

import android.os.Bundle;

import com.zalnotec.supernote.colornotes.R;

import app.model.CheckItem;
import app.model.NoteBundle;
import app.model.NoteStatus;
import app.model.NoteTag;
import app.model.NoteType;
import app.model.TodoItem;
import app.ui.callbacks.TagSaveTask;
import app.ui.delegate.TagManagerDelegate;
import app.usecase.BaseUseCase;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

public final class ExportCallable implements Callable {
    public final int switching_field;
    public final BaseUseCase useCase;
    public final Object argument;

    public ExportCallable(BaseUseCase baseUseCase, Object obj, int i) {
        this.switching_field = i;
        this.useCase = baseUseCase;
        this.argument = obj;
    }

    @Override
    public final Object call() {
        int i = this.switching_field;
        int index = 0;
        switch (i) {
            case 0:
                LoadTodoTask loadTodoTask = (LoadTodoTask) this.useCase;
                Bundle bundle = (Bundle) this.argument;
                // Started with no extras at all: the same as an empty bundle (a new note).
                if (bundle == null) {
                    bundle = new Bundle();
                }
                // isEditing, focusViewId and isNewNote are only touched when no note was passed; a
                // passed-in note leaves them as they were.
                NoteBundle noteBundle = (NoteBundle) bundle.getParcelable("extrasData");
                if (noteBundle == null) {
                    // No note was passed in: build a new empty one
                    loadTodoTask.viewModel.isEditing = true;
                    loadTodoTask.viewModel.focusViewId = R.id.edit_content;
                    int widgetId = bundle.getInt("extrasWdgId");
                    // A missing widget id reads as 0, so isNewNote is true only for a positive id:
                    // 7 gives true, 0 gives false.
                    loadTodoTask.viewModel.isNewNote = widgetId > 0;
                    NoteType noteType = (NoteType) bundle.getSerializable("extrasScreenFrom");
                    NoteBundle noteBundle2 = new NoteBundle();
                    TodoItem todoItem = new TodoItem();
                    todoItem.setType(noteType);
                    todoItem.setCreateTime(System.currentTimeMillis());
                    todoItem.setLastUpdateTime(System.currentTimeMillis());
                    todoItem.setStatus(NoteStatus.MAIN);
                    todoItem.setWidgetId(widgetId);
                    todoItem.setAddToCalendar(true);
                    noteBundle2.setContent(todoItem);
                    noteBundle2.setCheckItems(Arrays.asList(new CheckItem()));
                    // With no default tag the new note keeps no tag id and no tag.
                    NoteTag noteTag = loadTodoTask.viewModel.tagRepository.database.tagDao().getDefault();
                    if (noteTag != null) {
                        todoItem.setTagId(noteTag.getId());
                        noteBundle2.setTag(noteTag);
                    }
                    noteBundle = noteBundle2;
                }
                // Captures the hash value of the note as loaded, for new and passed-in notes
                // alike.
                loadTodoTask.viewModel.lastUpdate = noteBundle.getHasCode();
                return noteBundle;
            default:
                TagSaveTask tagSaveTask = (TagSaveTask) this.useCase;
                List list = (List) this.argument;
                while (index < list.size()) {
                    NoteTag tag = ((TagManagerDelegate) list.get(index)).tag;
                    index++;
                    // The index is bumped before use, so numbering is 1-based: a list of three
                    // tags gets index ids 1, 2 and 3.
                    tag.setIndexId(index);
                    tagSaveTask.viewModel.syncManager.database.tagDao().insert(tag);
                    // The broadcast is sent once per tag, after each insert, not once for the
                    // whole list.
                    tagSaveTask.viewModel.syncManager.sendUpdateCountBroadcast();
                }
                return Boolean.TRUE;
        }
    }
}
