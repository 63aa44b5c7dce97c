/*
 * Runs ReminderTimeResetCallable over the selected positions and the item list. The outcome is
 * reported through the view model's progressVisible: the callable's true on success, false on
 * error.
 */
package reminder.ui;

import com.zalnotec.supernote.colornotes.ui.feature.reminder.ReminderViewModel;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleFromCallable;
import app.usecase.BaseUseCase;

public final class ReminderTimeResetLoader extends BaseUseCase {
    /**
     * Holds positions into items; the constructor takes a LinkedHashSet, so they are processed in
     * insertion order.
     */
    public final Set selectedIds;
    public final List items;
    public final ReminderViewModel viewModel;

    public ReminderTimeResetLoader(ReminderViewModel viewModel, BaseUseCase.UseCaseOptions useCaseOptions, LinkedHashSet set, List items) {
        super(useCaseOptions);
        this.viewModel = viewModel;
        this.selectedIds = set;
        this.items = items;
    }

    @Override
    public final Single<Boolean> buildObservable() {
        Set set = selectedIds;
        List list = items;
        // Both collections are passed by reference, so changes made to them before subscription
        // change which notes are reset.
        ReminderTimeResetCallable task = new ReminderTimeResetCallable(this, set, list);
        return new SingleFromCallable<>(task);
    }

    @Override
    public final void onSuccess(Object o) {
        Boolean result = (Boolean) o;
        // The callable only ever returns true, so a success always sets progressVisible to true.
        viewModel.progressVisible.setValue(result);
    }

    @Override
    public final void onError(Throwable throwable) {
        // Notes saved before the failure keep their cleared reminder time; only the flag is set.
        viewModel.progressVisible.setValue(false);
    }

}
