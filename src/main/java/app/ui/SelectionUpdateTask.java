/*
 * Use case that changes the status of the selected notes. Its source runs SelectionUpdateCallable
 * over the given indices and items, and the outcome is posted to the view model's statusUpdated
 * value.
 */
package app.ui;

import com.zalnotec.supernote.colornotes.ui.feature.archive.ArchiveViewModel;

import app.model.NoteStatus;
import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleFromCallable;
import app.usecase.BaseUseCase;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class SelectionUpdateTask extends BaseUseCase {

    public final ArchiveViewModel viewModel;
    public final Set indices;
    public final List items;
    public final NoteStatus status;

    public SelectionUpdateTask(ArchiveViewModel model, BaseUseCase.UseCaseOptions options, LinkedHashSet indices, List items, NoteStatus status) {
        super(options);
        this.viewModel = model;
        this.indices = indices;
        this.items = items;
        this.status = status;
    }

    @Override public final Single<Boolean> createSource() {
        return new SingleFromCallable<>(new SelectionUpdateCallable(this, this.indices, this.items, this.status));
    }

    @Override public final void onSuccess(Object result) {
        Boolean isOk = (Boolean) result;
        // Success carries the callable's result, which is TRUE.
        this.viewModel.statusUpdated.setValue(isOk);
    }

    @Override public final void onError(Throwable e) {
        // Any error posts FALSE, so observers can tell the update did not complete.
        this.viewModel.statusUpdated.setValue(Boolean.FALSE);
    }
}
