package ui.theme.picker;

import android.util.Pair;

import com.zalnotec.supernote.colornotes.ui.feature.theme.ThemeViewModel;

import java.util.List;

import app.dortetor.DorteTorCallable;
import app.ui.delegate.BaseNoteDelegate;
import app.usecase.BaseUseCase;
import io.reactivex.Single;

/**
 * Use case for loading available themes.
 * Extends BaseUseCase to handle data fetching and updating the ViewModel.
 */
public final class ThemeListSource extends BaseUseCase {

    /**
     * The ViewModel whose items receive the result. setupView creates a new source for each load.
     */
    public final ThemeViewModel viewModel;

    /**
     * Creates a new ThemeListSource for the specified ViewModel.
     *
     * @param viewModel The ThemeViewModel to update with loaded data
     */
    public ThemeListSource(ThemeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Retrieves the theme list as a reactive stream.
     *
     * @return A stream containing the selected position and list of theme items
     */
    @Override
    public final Single<Pair<Integer, List<BaseNoteDelegate<?>>>> buildObservable() {
        // The load runs in DorteTorLoadCallable, which is handed this source. The tag 1 is
        // passed through as is.
        return Single.fromCallable((java.util.concurrent.Callable) new DorteTorCallable(this, 1));
    }

    /**
     * Updates the ViewModel with the loaded theme list.
     *
     * @param entities The pair containing the selected position and list of theme items
     */
    @Override
    public final void onResult(Object entities) {
        // The cast assumes the stream emits the Pair declared by buildObservable. Any other value
        // throws ClassCastException.
        Pair pair = (Pair) entities;
        viewModel.items.setValue(pair);
    }
}
