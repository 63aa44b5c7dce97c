/*
 * Saves a list of tags as a single-result use case and reports the outcome through the view
 * model's loadingLiveData.
 */
package app.ui.callbacks;

import app.addnote.ExportCallable;
import io.reactivex.internal.operators.single.SingleFromCallable;
import io.reactivex.Single;
import app.usecase.BaseUseCase;
import com.zalnotec.supernote.colornotes.ui.feature.filter.ManagerTagViewModel;

import java.util.List;

public final class TagSaveTask extends BaseUseCase {
    public final List tags;

    public final ManagerTagViewModel viewModel;

    public TagSaveTask(ManagerTagViewModel viewModel, BaseUseCase.UseCaseOptions options, List tags) {
        super(options);
        this.viewModel = viewModel;
        this.tags = tags;
    }

    @Override
    public final void onError(Throwable e) {
        // LiveData.setValue must be called on the main thread, so both callbacks are expected to
        // be delivered there.
        this.viewModel.loadingLiveData.setValue(Boolean.FALSE);
    }

    @Override
    public final void onSuccess(Object data) {
        Boolean result = (Boolean) data;
        // TRUE is set on any success, whatever Boolean the callable returned.
        this.viewModel.loadingLiveData.setValue(Boolean.TRUE);
    }

    @Override
    public final Single<Boolean> create() {
        List listTag = this.tags;
        // SingleFromCallable runs the callable when the Single is subscribed, not when create is
        // called, so the save happens at subscription.
        ExportCallable callable = new ExportCallable(this, listTag, 1);
        return new SingleFromCallable<>(callable);
    }
}
