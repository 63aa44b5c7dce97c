/*
 * Updates the current note in the repository on a background callable and posts true to
 * checkEvent, or false when the view model holds no note.
 */
package app.addnote;

import app.usecase.BaseUseCase;
import com.zalnotec.supernote.colornotes.ui.feature.add.AddViewModel;

public final class CheckResultTask extends BaseUseCase {
    public final AddViewModel viewModel;

    public CheckResultTask(AddViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final io.reactivex.Single<Boolean> createFlow() {
        // Kind 0 selects DataSaveCallable's note-update branch, which casts its task back to this
        // class.
        DataSaveCallable callable = new DataSaveCallable(this, 0);
        return io.reactivex.Single.fromCallable(callable);
    }

    @Override
    public final void onResult(Object o) {
        Boolean bool = (Boolean) o;
        this.viewModel.checkEvent.setValue(bool);
    }
}
