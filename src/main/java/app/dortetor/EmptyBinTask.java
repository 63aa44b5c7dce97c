/*
 * Use case that empties the recycler bin. buildObservable runs DorteTorCallable with kind 0, which
 * casts its owner back to this task to reach model. The Boolean result, or false on error, is
 * posted to model.emptyBinResult.
 */
package app.dortetor;

import com.zalnotec.supernote.colornotes.ui.feature.dortetor.DorteTorViewModel;

import app.usecase.BaseUseCase;

public final class EmptyBinTask extends BaseUseCase {
    public final DorteTorViewModel model;

    public EmptyBinTask(DorteTorViewModel model, UseCaseOptions options) {
        super(options);
        this.model = model;
    }

    @Override
    public final void onError(Throwable th) {
        model.emptyBinResult.setValue(false);
    }

    @Override
    public final void onSuccess(Object obj) {
        Boolean sent = (Boolean) obj;
        model.emptyBinResult.setValue(sent);
    }

    @Override
    public final io.reactivex.Single<Boolean> buildObservable() {
        return new io.reactivex.internal.operators.single.SingleFromCallable(new DorteTorCallable(this, 0));
    }
}
