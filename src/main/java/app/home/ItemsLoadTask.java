/*
 * Use case that builds the home item list for one layout mode through ListLoadTask and publishes
 * it to the view model's allItemsLiveData. The list is built only when the Single from
 * createLoader is subscribed, and its result arrives at onSuccess.
 */
package app.home;

import com.zalnotec.supernote.colornotes.ui.feature.home.HomeViewModel;
import com.zalnotec.supernote.colornotes.ui.widget.MultiItemRecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.ui.delegate.BaseNoteDelegate;
import app.usecase.BaseUseCase;
import io.reactivex.internal.operators.single.SingleFromCallable;
import io.reactivex.Single;

public final class ItemsLoadTask extends BaseUseCase {

    public final HomeViewModel viewModel;

    public final MultiItemRecyclerView.LayoutMode mode;

    public ItemsLoadTask(HomeViewModel viewModel, BaseUseCase.UseCaseOptions options, MultiItemRecyclerView.LayoutMode layoutMode) {
        super(options);
        this.viewModel = viewModel;
        this.mode = layoutMode;
    }

    @Override
    public Single<List<BaseNoteDelegate<?>>> createLoader() {
        return new SingleFromCallable<>(new ListLoadTask(this, this.mode));
    }

    @Override
    public void onSuccess(Object result) {
        // The page offset for this mode advances only on success, after the list is published. An
        // error instead publishes an empty list and leaves the offset unchanged.
        List list = (List) result;
        this.viewModel.allItemsLiveData.setValue(list);
        HomeViewModel.incrementPageOffset(viewModel, this.mode);
    }

    @Override
    public void onError(Throwable th) {
        this.viewModel.allItemsLiveData.setValue(new ArrayList<>());
    }
}
