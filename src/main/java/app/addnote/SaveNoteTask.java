package app.addnote;

import app.model.NoteBundle;
import app.usecase.BaseUseCase;
import com.zalnotec.supernote.colornotes.R;
import com.zalnotec.supernote.colornotes.ui.feature.add.AddViewModel;

import java.util.List;

public final class SaveNoteTask extends BaseUseCase {
    public final AddViewModel viewModel;
    public final List checkItems;
    public final String title;
    public final String content;
    /**
     * notifyFailure also changes success handling. For an existing note it raises warningEvent
     * instead of updating noteLiveData.
     */
    public final boolean notifyFailure;

    public SaveNoteTask(AddViewModel addViewModel, List list, String str, String str2, boolean z) {
        this.viewModel = addViewModel;
        this.checkItems = list;
        this.title = str;
        this.content = str2;
        this.notifyFailure = z;
    }

    @Override
    public final io.reactivex.Single<NoteBundle> createFlow() {
        SaveNoteCallable callable = new SaveNoteCallable(this, this.checkItems, this.title, this.content);
        return io.reactivex.Single.fromCallable(callable);
    }

    @Override
    public final void onError(Throwable th) {
        // Errors stay silent unless notifyFailure is set.
        if (this.notifyFailure) {
            this.viewModel.warningEvent.setValue(Boolean.TRUE);
        }
        // Save from the menu: a note with nothing written is refused (SaveNoteCallable), and the
        // user is told why.
        if (!this.notifyFailure && th instanceof IllegalArgumentException) {
            this.viewModel.messages.setValue(R.string.note_empty);
        }
    }

    @Override
    public final void onResult(Object o) {
        NoteBundle noteBundle = (NoteBundle) o;
        // Every successful save clears isEditing before any event is raised.
        this.viewModel.isEditing = false;
        // The saved state is the new reference for the next save's edit time.
        this.viewModel.lastUpdate = noteBundle.getHasCode();
        // New notes raise archiveEvent. Only existing notes saved with notifyFailure false feed
        // the result back into noteLiveData.
        if (this.viewModel.isNewNote) {
            this.viewModel.archiveEvent.setValue(Boolean.TRUE);
        } else if (this.notifyFailure) {
            this.viewModel.warningEvent.setValue(Boolean.TRUE);
        } else {
            this.viewModel.noteLiveData.setValue(noteBundle);
        }
    }
}
