package app.dortetor;

import com.zalnotec.supernote.colornotes.ui.feature.dortetor.DorteTorViewModel;

import app.usecase.BaseUseCase;

/**
 * Deletes every note whose status is RECYCLER_BIN and publishes the result to emptyBinResult.
 */
public final class EmptyBinTask extends BaseUseCase {
    public final DorteTorViewModel model;

    public EmptyBinTask(DorteTorViewModel model, UseCaseOptions options) {
        super(options);
        this.model = model;
    }

    @Override
    public final void onError(Throwable th) {
        // An error publishes false. Success publishes the callable's result, which is always true.
        model.emptyBinResult.k(false);
    }

    @Override
    public final void onSuccess(Object obj) {
        Boolean sent = (Boolean) obj;
        model.emptyBinResult.k(sent);
    }

    @Override
    public final r7.p_2<Boolean> buildObservable() {
        return new h8.e_2<>(new DorteTorCallable(this, 0));
    }
}
