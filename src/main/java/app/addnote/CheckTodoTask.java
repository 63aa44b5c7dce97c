/*
 * Use case that writes a note's cross flag in the background and then publishes the note to the
 * editor. createFlow wraps PersistTodoCallable in a Single; that callable writes the flag,
 * requests a sync and returns the note. onResult then sets that note on noteLiveData, so observers
 * see it again.
 */
package app.addnote;

import com.zalnotec.supernote.colornotes.ui.feature.add.AddViewModel;

import app.model.NoteBundle;
import io.reactivex.internal.operators.single.SingleFromCallable;
import io.reactivex.Single;
import app.usecase.BaseUseCase;

public final class CheckTodoTask extends BaseUseCase {
    public final AddViewModel viewModel;
    public final NoteBundle todo;
    public final boolean checked;

    public CheckTodoTask(AddViewModel addViewModel, NoteBundle todo, boolean checked) {
        this.viewModel = addViewModel;
        this.todo = todo;
        this.checked = checked;
    }

    @Override
    public final Single<NoteBundle> createFlow() {
        NoteBundle todo = this.todo;
        boolean checked = this.checked;
        PersistTodoCallable persistTodoCallable = new PersistTodoCallable(this, todo, checked);
        return new SingleFromCallable<>(persistTodoCallable);
    }

    @Override
    public final void onResult(Object result) {
        NoteBundle todo = (NoteBundle) result;
        AddViewModel addViewModel = this.viewModel;
        addViewModel.noteLiveData.setValue(todo);
    }
}
