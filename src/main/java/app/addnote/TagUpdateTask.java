/*
 * Use case that runs CacheCallable mode 0 inside a Single, with this task as owner, to save a
 * newly picked tag. It takes Options so TagSelectedListener can hide the loading indicator, and it
 * ignores the result.
 */
package app.addnote;

import com.zalnotec.supernote.colornotes.ui.feature.add.AddViewModel;

import app.model.NoteBundle;
import io.reactivex.internal.operators.single.SingleFromCallable;
import io.reactivex.Single;
import app.usecase.BaseUseCase;

public final class TagUpdateTask extends BaseUseCase {
    public final AddViewModel viewModel;

    public TagUpdateTask(AddViewModel viewModel, BaseUseCase.Options options) {
        super(options);
        this.viewModel = viewModel;
    }

    @Override
    public final Single<NoteBundle> createFlow() {
        CacheCallable callable = new CacheCallable(this, 0);
        return new SingleFromCallable<>(callable);
    }

    @Override
    public final void onResult(Object result) {
    }
}
