/*
 * Use case that gives one tag to the selected notes and reports the outcome to the home view
 * model. createLoader wraps an AssignTagTask in a SingleFromCallable, so the edits run only when
 * that Single is subscribed. onSuccess passes the task's Boolean to refreshingLiveData, and
 * onError passes false.
 */
package app.home;

import com.zalnotec.supernote.colornotes.ui.feature.home.HomeViewModel;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.model.NoteTag;
import app.usecase.BaseUseCase;
import io.reactivex.internal.operators.single.SingleFromCallable;
import io.reactivex.Single;

public final class AssignTagAction extends BaseUseCase {

    public final HomeViewModel viewModel;
    /**
     * Holds Integer positions into items, not note ids, in the order they were added to the
     * LinkedHashSet.
     */
    public final Set ids;
    public final List items;
    public final NoteTag tag;

    public AssignTagAction(HomeViewModel homeViewModel, BaseUseCase.UseCaseOptions options, LinkedHashSet set, List list, NoteTag tag) {
        super(options);
        this.viewModel = homeViewModel;
        this.ids = set;
        this.items = list;
        this.tag = tag;
    }

    @Override
    public Single<Boolean> createLoader() {
        return new SingleFromCallable<>(new AssignTagTask(this, this.ids, this.items, this.tag));
    }

    @Override
    public void onSuccess(Object result) {
        Boolean isSuccess = (Boolean) result;
        this.viewModel.refreshingLiveData.setValue(isSuccess);
    }

    @Override
    public void onError(Throwable th) {
        this.viewModel.refreshingLiveData.setValue(false);
    }
}
