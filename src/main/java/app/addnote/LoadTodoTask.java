/*
 * Use case that loads the editor's note from the given Bundle in the background and publishes it
 * on noteLiveData. ExportCallable in mode 0 does the work inside a Single, and onResult casts its
 * result to NoteBundle. The Options pass to BaseUseCase unchanged.
 */
package app.addnote;

import android.os.Bundle;

import com.zalnotec.supernote.colornotes.ui.feature.add.AddViewModel;

import app.model.NoteBundle;
import io.reactivex.internal.operators.single.SingleFromCallable;
import io.reactivex.Single;
import app.usecase.BaseUseCase;

public final class LoadTodoTask extends BaseUseCase {

    public final AddViewModel viewModel;

    public final Bundle bundle;

    public LoadTodoTask(AddViewModel addViewModel, BaseUseCase.Options options, Bundle bundle) {
        super(options);
        this.viewModel = addViewModel;
        this.bundle = bundle;
    }

    @Override
    public final Single<NoteBundle> createFlow() {
        Bundle extras = this.bundle;
        ExportCallable callable = new ExportCallable(this, extras, 0);
        return new SingleFromCallable<>(callable);
    }

    @Override
    public final void onResult(Object result) {
        NoteBundle todo = (NoteBundle) result;
        AddViewModel addViewModel = this.viewModel;
        addViewModel.noteLiveData.setValue(todo);
    }
}
