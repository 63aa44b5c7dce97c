package app.addnote;

import app.usecase.BaseUseCase;
import com.zalnotec.supernote.colornotes.ui.feature.add.AddViewModel;

/**
 * Runs DataSaveCallable kind 0 and passes its Boolean to checkEvent. The value is FALSE when no
 * note was loaded.
 */
public final class CheckResultTask extends BaseUseCase {
    public final AddViewModel viewModel;

    public CheckResultTask(AddViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final r7.p_2<Boolean> createFlow() {
        DataSaveCallable callable = new DataSaveCallable(this, 0);
        return new h8.e_2<>(callable);
    }

    @Override
    public final void onResult(Object o) {
        Boolean bool = (Boolean) o;
        this.viewModel.checkEvent.k(bool);
    }
}
