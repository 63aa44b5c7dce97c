/*
 * Runs StatusUpdateCallable to set one status on the selected notes, then publishes to the view
 * model's emptyStateVisible: true on success, false on error.
 */
package reminder.ui;

import com.zalnotec.supernote.colornotes.ui.feature.reminder.ReminderViewModel;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.model.NoteStatus;
import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleFromCallable;
import app.usecase.BaseUseCase;

public final class StatusUpdateLoader extends BaseUseCase {
    /**
     * Positions into items, iterated in the insertion order of the LinkedHashSet the constructor
     * receives.
     */
    public final Set selectedIds;
    public final List items;
    public final NoteStatus status;
    public final ReminderViewModel viewModel;

    public StatusUpdateLoader(ReminderViewModel viewModel, BaseUseCase.UseCaseOptions useCaseOptions, LinkedHashSet set, List items, NoteStatus status) {
        super(useCaseOptions);
        this.viewModel = viewModel;
        this.selectedIds = set;
        this.items = items;
        this.status = status;
    }

    @Override
    public final Single<Boolean> buildObservable() {
        Set set = selectedIds;
        List list = items;
        NoteStatus noteStatus = status;
        // A new callable per buildObservable call; the store updates happen only when the
        // resulting Single is subscribed.
        StatusUpdateCallable task = new StatusUpdateCallable(this, set, list, noteStatus);
        return new SingleFromCallable<>(task);
    }

    @Override
    public final void onSuccess(Object o) {
        Boolean result = (Boolean) o;
        // The callable returns true or throws, so success always sets emptyStateVisible to true.
        viewModel.emptyStateVisible.setValue(result);
    }

    @Override
    public final void onError(Throwable throwable) {
        // The shown code does not roll back notes updated before the failure; only the flag is set
        // to false.
        viewModel.emptyStateVisible.setValue(false);
    }

}
