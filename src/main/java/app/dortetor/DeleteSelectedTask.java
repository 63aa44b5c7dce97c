/*
 * Use case that deletes the selected notes and reports the outcome on model.actionResult.
 * buildObservable wraps DeleteSelectedCallable in a Single; onSuccess posts the Boolean it emits,
 * and onError posts false.
 */
package app.dortetor;

import com.zalnotec.supernote.colornotes.ui.feature.dortetor.DorteTorViewModel;

import app.usecase.BaseUseCase;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class DeleteSelectedTask extends BaseUseCase {
    public final Set selected;
    public final List items;
    public final DorteTorViewModel model;

    public DeleteSelectedTask(DorteTorViewModel model, UseCaseOptions options, LinkedHashSet selectedItems, List itemList) {
        super(options);
        this.model = model;
        // The field holds the same set object the caller passed, so the callable iterates whatever
        // the set contains when it runs.
        this.selected = selectedItems;
        this.items = itemList;
    }

    @Override
    public final void onError(Throwable th) {
        model.actionResult.setValue(Boolean.valueOf(false));
    }

    @Override
    public final void onSuccess(Object obj) {
        Boolean NotesDeleted = (Boolean) obj;
        model.actionResult.setValue(NotesDeleted);
    }

    @Override
    public final io.reactivex.Single<Boolean> buildObservable() {
        Set selected = this.selected;
        List items = this.items;
        return io.reactivex.Single.fromCallable(new DeleteSelectedCallable(this, selected, items));
    }
}
