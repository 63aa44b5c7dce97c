/*
 * Saves the note held by SaveNoteTask's view model. It first checks that the note has something
 * written, then copies the new title, content and check items into that same object. It refreshes
 * the edit time only when the note changed, and stores the id returned by insertNote on the note
 * before returning it.
 */
package app.addnote;

import android.text.TextUtils;

import utils.CollectionUtils;
import app.model.CheckItem;
import app.model.NoteBundle;
import app.model.NoteType;
import com.zalnotec.supernote.colornotes.ui.feature.add.AddViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public final class SaveNoteCallable implements Callable {
    public final SaveNoteTask task;
    public final List checkItems;
    public final String title;
    public final String content;

    public SaveNoteCallable(SaveNoteTask saveNoteTask, List list, String str, String str2) {
        this.task = saveNoteTask;
        this.checkItems = list;
        this.title = str;
        this.content = str2;
    }

    @Override
    public final Object call() {
        // With no current note there is nothing to save, and the call ends in a
        // NullPointerException.
        NoteBundle noteBundle = this.task.viewModel.noteLiveData.getValue();
        if (noteBundle != null) {
            ArrayList extractTags = AddViewModel.extractTags(this.checkItems);
            // Without title and content, only a checklist with a titled item may be saved
            if (TextUtils.isEmpty(this.title) && TextUtils.isEmpty(this.content)) {
                boolean hasTitledItem = false;
                // E.g. empty title and content fail for a normal note, while a checklist whose
                // items include one titled "milk" passes.
                if (noteBundle.getContent().getType() == NoteType.CHECKLIST && CollectionUtils.isNotEmpty(extractTags)) {
                    Iterator iterator = extractTags.iterator();
                    while (iterator.hasNext()) {
                        if (!TextUtils.isEmpty(((CheckItem) iterator.next()).getTitle())) {
                            hasTitledItem = true;
                            break;
                        }
                    }
                }
                if (!hasTitledItem) {
                    throw new IllegalArgumentException("Null arguments");
                }
            }
            noteBundle.getContent().setTitle(this.title);
            noteBundle.getContent().setContent(this.content);
            noteBundle.setCheckItems(AddViewModel.extractTags(this.checkItems));
            // The edit time is refreshed only when lastUpdate is empty or differs from getHasCode(),
            // which is read after the new title, content and items are set.
            if (TextUtils.isEmpty(this.task.viewModel.lastUpdate) || !this.task.viewModel.lastUpdate.equals(noteBundle.getHasCode())) {
                noteBundle.getContent().setLastUpdateTime(System.currentTimeMillis());
            }
            // The id insertNote returns is stored on the note before it is handed back to the
            // task.
            noteBundle.getContent().setId(this.task.viewModel.noteRepository.insertNote(noteBundle));
            return noteBundle;
        }
        throw new NullPointerException("Null data");
    }
}
