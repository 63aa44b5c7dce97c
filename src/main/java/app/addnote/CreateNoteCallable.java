/*
 * Creates a new note from the one shown on the add screen. It copies the live note through JSON
 * with the "simple" Gson and puts in the given title, content and copied check items. It then
 * resets the identity fields, inserts the note, schedules a sync and notifies listeners. The
 * returned row id is what CreateNoteTask turns into its strike event.
 */
package app.addnote;

import app.sync.SyncManager;
import app.json.JsonUtils;
import app.model.NoteBundle;
import app.model.TodoItem;
import app.model.NoteStatus;
import com.zalnotec.supernote.colornotes.ui.feature.add.AddViewModel;
import com.google.gson.Gson;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public final class CreateNoteCallable implements Callable {
    public final CreateNoteTask task;
    public final String title;
    public final String content;
    public final List checkItems;

    public CreateNoteCallable(CreateNoteTask createNoteTask, String str, String str2, List list) {
        this.task = createNoteTask;
        this.title = str;
        this.content = str2;
        this.checkItems = list;
    }

    @Override
    public final Object call() {
        NoteBundle noteBundle = this.task.viewModel.noteLiveData.getValue();
        if (noteBundle == null) {
            throw new NullPointerException("Null data");
        }
        // Copy the current note through its JSON form
        String json = JsonUtils.toJson(noteBundle);
        Object copy = null;
        try {
            // The JSON round trip builds a separate NoteBundle, so the changes below leave the
            // object held in noteLiveData untouched.
            Gson gson = (Gson) ((Map) JsonUtils.gsonMap.getValue()).get("simple");
            if (gson != null) {
                copy = gson.fromJson(json, NoteBundle.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        NoteBundle newNote = (NoteBundle) copy;
        newNote.getContent().setTitle(this.title);
        newNote.getContent().setContent(this.content);
        newNote.setCheckItems(AddViewModel.copyCheckItems(this.checkItems));
        SyncManager noteRepository = this.task.viewModel.noteRepository;
        TodoItem noteContent = newNote.getContent();
        // The source note's id and widget id are replaced with 0 and both timestamps with the
        // current time before insert; the id that insertNote returns is written back so the
        // scheduled sync carries the stored id.
        noteContent.setId(0L);
        noteContent.setWidgetId(0);
        noteContent.setCreateTime(System.currentTimeMillis());
        noteContent.setLastUpdateTime(System.currentTimeMillis());
        noteContent.setStatus(NoteStatus.MAIN);
        long first = noteRepository.insertNote(newNote);
        newNote.getContent().setId(first);
        noteRepository.syncer.schedule(newNote);
        noteRepository.notifyChanged();
        return first;
    }
}
