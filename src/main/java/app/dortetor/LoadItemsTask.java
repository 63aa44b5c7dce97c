package app.dortetor;

import com.zalnotec.supernote.colornotes.ui.feature.dortetor.DorteTorViewModel;
import com.zalnotec.supernote.colornotes.ui.widget.MultiItemRecyclerView;

import app.ui.delegate.BaseNoteDelegate;
import app.usecase.BaseUseCase;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the next page on a callable and publishes it to model.switchItems, which appends it.
 */
public final class LoadItemsTask extends BaseUseCase {
    public final DorteTorViewModel model;
    public final MultiItemRecyclerView.LayoutMode sortOrder;

    public LoadItemsTask(DorteTorViewModel model, UseCaseOptions useCaseOptions, MultiItemRecyclerView.LayoutMode sortMode) {
        super(useCaseOptions);
        this.model = model;
        this.sortOrder = sortMode;
    }

    @Override
    public final void onError(Throwable th) {
        // On failure an empty page is published, which ends paging and keeps the rows shown.
        model.switchItems.setValue(new ArrayList<>());
    }

    @Override
    public final void onSuccess(Object obj) {
        model.switchItems.setValue((List) obj);
        // The items are posted before onItemsLoaded runs with the same mode.
        DorteTorViewModel.onItemsLoaded(model, sortOrder);
    }

    @Override
    public final io.reactivex.Single<List<BaseNoteDelegate<?>>> buildObservable() {
        MultiItemRecyclerView.LayoutMode sortMode = sortOrder;
        return io.reactivex.Single.fromCallable(new ItemLoadCallable(this, sortMode, 0));
    }
}
