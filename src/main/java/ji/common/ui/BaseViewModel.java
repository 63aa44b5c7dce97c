package ji.common.ui;

import androidx.lifecycle.ViewModel;

import app.base.LiveEvent;
import app.usecase.BaseUseCase;
import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

/**
 * View model base: runs use cases off the main thread and drops every running one when the view
 * model is cleared.
 */
public abstract class BaseViewModel extends ViewModel {

    public final CompositeDisposable disposables = new CompositeDisposable();

    /** String resource ids of messages for the user, observed by the screen as one-shot events. */
    public final LiveEvent<Integer> messages = new LiveEvent<>();

    /** Runs plain actions on a given scheduler, bound to this view model's lifetime. */
    public final TaskRunner taskRunner = new TaskRunner();

    /**
     * Subscribes to the use case's source on the io scheduler; the result goes to its onSuccess
     * and a failure to its onError, both on the main thread.
     */
    public final <T> void execute(BaseUseCase<T> useCase) {
        Disposable disposable = useCase.getSource()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(useCase::onSuccess, useCase::onError);
        disposables.add(disposable);
    }

    /** The same as {@link #execute(BaseUseCase)}. */
    public final <T> void executeUseCase(BaseUseCase<T> useCase) {
        execute(useCase);
    }

    @Override
    protected void onCleared() {
        disposables.clear();
        super.onCleared();
    }

    public final class TaskRunner {
        /** Runs the action on the scheduler; errors are dropped. */
        public void run(Scheduler scheduler, Action action) {
            disposables.add(Completable.fromAction(action)
                    .subscribeOn(scheduler)
                    .subscribe(() -> { }, error -> { }));
        }
    }
}
