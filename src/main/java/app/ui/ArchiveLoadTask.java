/*
 * Loads archive items for one layout mode as a use case. The source wraps ArchiveSourceCallable,
 * which calls the view model's loader, and the result or failure is written back to the view
 * model's items.
 */
package app.ui;

import com.zalnotec.supernote.colornotes.ui.feature.archive.ArchiveViewModel;
import com.zalnotec.supernote.colornotes.ui.widget.MultiItemRecyclerView;

import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleFromCallable;
import app.ui.delegate.BaseNoteDelegate;
import app.usecase.BaseUseCase;

import java.util.ArrayList;
import java.util.List;

public final class ArchiveLoadTask extends BaseUseCase {

    public final ArchiveViewModel viewModel;
    public final MultiItemRecyclerView.LayoutMode mode;

    public ArchiveLoadTask(ArchiveViewModel model, BaseUseCase.UseCaseOptions options, MultiItemRecyclerView.LayoutMode mode) {
        super(options);
        this.viewModel = model;
        this.mode = mode;
    }

    @Override public final Single<List<BaseNoteDelegate<?>>> createSource() {
        return new SingleFromCallable<>(new ArchiveSourceCallable(this, this.mode));
    }

    @Override public final void onSuccess(Object result) {
        List delegates = (List) result;
        this.viewModel.items.setValue(delegates);
        // Items are published first, then onItemsLoaded receives the mode the load was made for.
        ArchiveViewModel.onItemsLoaded(this.viewModel, this.mode);
    }

    @Override public final void onError(Throwable e) {
        // On failure the list is replaced with an empty one, so observers show nothing rather than
        // stale items.
        this.viewModel.items.setValue(new ArrayList<>());
    }
}
