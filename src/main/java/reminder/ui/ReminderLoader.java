/*
 * Rebuilds the reminder items for one layout mode. buildObservable defers the build into a Single.
 * onSuccess publishes the list to detailItemsLiveData and advances that mode's page offset, and
 * onError publishes an empty list.
 */
package reminder.ui;

import com.zalnotec.supernote.colornotes.ui.feature.reminder.ReminderViewModel;
import com.zalnotec.supernote.colornotes.ui.widget.MultiItemRecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.ui.delegate.BaseNoteDelegate;
import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleFromCallable;
import app.usecase.BaseUseCase;

public final class ReminderLoader extends BaseUseCase {
    public final MultiItemRecyclerView.LayoutMode layoutType;
    public final ReminderViewModel viewModel;

    public ReminderLoader(ReminderViewModel viewModel, BaseUseCase.UseCaseOptions useCaseOptions, MultiItemRecyclerView.LayoutMode layoutMode) {
        super(useCaseOptions);
        this.viewModel = viewModel;
        this.layoutType = layoutMode;
    }

    @Override
    public final Single<List<BaseNoteDelegate<?>>> buildObservable() {
        MultiItemRecyclerView.LayoutMode mLayoutType = layoutType;
        // Each buildObservable call yields a new Single; nothing is built until it is subscribed.
        ReminderLoadTask task = new ReminderLoadTask(this, mLayoutType);
        return new SingleFromCallable<>(task);
    }

    @Override
    public final void onSuccess(Object pItems) {
        List list = (List) pItems;
        viewModel.detailItemsLiveData.setValue(list);
        // The offset moves only after the list is published and only on success, so a failed load
        // leaves paging where it was.
        ReminderViewModel.incrementPageOffset(viewModel, layoutType);
    }

    @Override
    public final void onError(Throwable pT) {
        // The error is turned into an empty list, so observers of detailItemsLiveData see no items
        // rather than a failure.
        viewModel.detailItemsLiveData.setValue(new ArrayList<>());
    }

}
