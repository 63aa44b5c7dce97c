package ui.theme.picker;

import android.util.Pair;

import com.zalnotec.supernote.colornotes.ui.feature.theme.BackgroundViewModel;

import java.util.List;

import app.export.TaskCallable;
import app.ui.delegate.BaseNoteDelegate;
import app.usecase.BaseUseCase;
import io.reactivex.Single;

/**
 * Use case for loading the list of background items.
 * Extends BaseUseCase to handle data fetching and updating the ViewModel.
 */
public final class BackgroundListSource extends BaseUseCase {

    /**
     * The ViewModel whose items receive the result. setupView creates a new source for each load.
     */
    public final BackgroundViewModel viewModel;

    /**
     * Creates a new BackgroundListSource for the specified ViewModel.
     *
     * @param viewModel The BackgroundViewModel to update with loaded data
     */
    public BackgroundListSource(BackgroundViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Retrieves the background list as a reactive stream.
     *
     * @return A stream containing the selected position and list of background items
     */
    @Override
    public final Single<Pair<Integer, List<BaseNoteDelegate<?>>>> buildObservable() {
        // The load runs in TaskCallable, which is handed this source. The tag 1 is passed through
        // as is.
        return Single.fromCallable(new TaskCallable(this, 1));
    }

    /**
     * Updates the ViewModel with the loaded background list.
     *
     * @param entities The pair containing the selected position and list of background items
     */
    @Override
    public final void onResult(Object entities) {
        // The cast assumes the stream emits the Pair declared by buildObservable. Any other value
        // throws ClassCastException.
        Pair pair = (Pair) entities;
        viewModel.items.setValue(pair);
    }
}
