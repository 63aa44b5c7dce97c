/*
 * Use case that sets one status on the selected notes through SetStatusTask and reports the
 * outcome through the home view model's loadingLiveData. The wrapped callable runs only when the
 * Single from createLoader is subscribed. Success publishes the task's Boolean, and any error
 * publishes false.
 */
package app.home;

import com.zalnotec.supernote.colornotes.ui.feature.home.HomeViewModel;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.model.NoteStatus;
import app.usecase.BaseUseCase;
import io.reactivex.internal.operators.single.SingleFromCallable;
import io.reactivex.Single;

public final class SetStatusAction extends BaseUseCase {

    public final HomeViewModel viewModel;
    /**
     * Integer positions into items, not note ids, iterated in the order they were added.
     */
    public final Set ids;
    public final List items;
    public final NoteStatus status;

    public SetStatusAction(HomeViewModel homeViewModel, BaseUseCase.UseCaseOptions options, LinkedHashSet set, List list, NoteStatus status) {
        super(options);
        this.viewModel = homeViewModel;
        this.ids = set;
        this.items = list;
        this.status = status;
    }

    @Override
    public Single<Boolean> createLoader() {
        return new SingleFromCallable<>(new SetStatusTask(this, this.ids, this.items, this.status));
    }

    @Override
    public void onSuccess(Object result) {
        Boolean isSuccess = (Boolean) result;
        this.viewModel.loadingLiveData.setValue(isSuccess);
    }

    @Override
    public void onError(Throwable th) {
        this.viewModel.loadingLiveData.setValue(false);
    }
}
