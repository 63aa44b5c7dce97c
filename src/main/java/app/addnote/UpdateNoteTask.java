/*
 * Runs PersistNoteCallable, which deletes the given note from the repository, and then posts that
 * note to noteUpdateEvent.
 */
package app.addnote;

import app.model.NoteBundle;
import app.usecase.BaseUseCase;
import com.zalnotec.supernote.colornotes.ui.feature.add.AddViewModel;

public final class UpdateNoteTask extends BaseUseCase {
    public final AddViewModel viewModel;
    public final NoteBundle note;

    public UpdateNoteTask(AddViewModel addViewModel, BaseUseCase.UseCaseOptions useCaseOptions, NoteBundle noteBundle) {
        // Unlike the other tasks here, it passes the caller's UseCaseOptions, with flags such as
        // showLoading and showError, to the base class.
        super(useCaseOptions);
        this.viewModel = addViewModel;
        this.note = noteBundle;
    }

    @Override
    public final io.reactivex.Single<NoteBundle> createFlow() {
        PersistNoteCallable callable = new PersistNoteCallable(this, this.note);
        return io.reactivex.Single.fromCallable(callable);
    }

    @Override
    public final void onResult(Object o) {
        NoteBundle noteBundle = (NoteBundle) o;
        this.viewModel.noteUpdateEvent.setValue(noteBundle);
    }
}
