/*
 * Use case that applies one NoteStatus to the selected rows and reports on model.actionResult.
 * buildObservable wraps UpdateStatusCallable in a Single; onSuccess posts its Boolean, and onError
 * posts false.
 */
package app.dortetor;

import com.zalnotec.supernote.colornotes.ui.feature.dortetor.DorteTorViewModel;

import app.model.NoteStatus;
import app.usecase.BaseUseCase;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class UpdateStatusTask extends BaseUseCase {
    public final List items;
    public final DorteTorViewModel model;
    public final Set selected;
    public final NoteStatus status;

    public UpdateStatusTask(DorteTorViewModel model, UseCaseOptions options, LinkedHashSet selectedItems, List itemList, NoteStatus updatedStatus) {
        super(options);
        this.model = model;
        this.selected = selectedItems;
        this.items = itemList;
        this.status = updatedStatus;
    }

    @Override
    public final void onError(Throwable th) {
        model.actionResult.setValue(Boolean.valueOf(false));
    }

    @Override
    public final void onSuccess(Object obj) {
        Boolean validSetUpdated = (Boolean) obj;
        model.actionResult.setValue(validSetUpdated);
    }

    @Override
    public final io.reactivex.Single<Boolean> buildObservable() {
        Set selected = this.selected;
        List items = this.items;
        NoteStatus status = this.status;
        // Argument order matters: the callable stores this selected set as its items and this
        // items list as its positions, then indexes the list with the set's Integer values.
        return new io.reactivex.internal.operators.single.SingleFromCallable(new UpdateStatusCallable(this, selected, items, status));
    }
}
