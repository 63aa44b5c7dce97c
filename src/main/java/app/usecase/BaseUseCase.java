package app.usecase;

import io.reactivex.Single;

/**
 * One piece of background work for a view model. BaseViewModel.execute subscribes to its source on
 * the io scheduler and hands the result to onSuccess (or the failure to onError) on the main
 * thread.
 * <p>
 * A subclass overrides one of the source methods (buildObservable, createFlow, createSource,
 * createLoader, createObservable, buildTask, buildSource or create; the others return null) and
 * one of the result methods: onSuccess passes the result on to onResult, onResult to onNext, and
 * onNext to onExported.
 */
public abstract class BaseUseCase<T> {

    /** How the caller wants this run shown; kept for the caller, the base does not read it. */
    public final UseCaseOptions options;

    public BaseUseCase() {
        this(new UseCaseOptions());
    }

    public BaseUseCase(UseCaseOptions options) {
        this.options = options != null ? options : new UseCaseOptions();
    }

    public Single<T> buildObservable() {
        return null;
    }

    public Single<T> createFlow() {
        return null;
    }

    public Single<T> createSource() {
        return null;
    }

    public Single<T> createLoader() {
        return null;
    }

    public Single<T> createObservable() {
        return null;
    }

    public Single<T> buildTask() {
        return null;
    }

    public Single<T> buildSource() {
        return null;
    }

    public Single<T> create() {
        return null;
    }

    /**
     * The source of this use case: the first source method that returns one.
     *
     * @throws IllegalStateException if the subclass overrides none of them
     */
    public final Single<T> getSource() {
        Single<T> source = buildObservable();
        if (source == null) source = createFlow();
        if (source == null) source = createSource();
        if (source == null) source = createLoader();
        if (source == null) source = createObservable();
        if (source == null) source = buildTask();
        if (source == null) source = buildSource();
        if (source == null) source = create();
        if (source == null) {
            throw new IllegalStateException(getClass().getName() + " defines no source");
        }
        return source;
    }

    public void onSuccess(T result) {
        onResult(result);
    }

    public void onResult(T result) {
        onNext(result);
    }

    public void onNext(T result) {
        onExported(result);
    }

    /** The last result hook, under the name the export use cases override. */
    public void onExported(T result) {
    }

    /** Errors are dropped unless the subclass handles them. */
    public void onError(Throwable error) {
    }

    /** Display flags a caller sets before handing the use case to execute. */
    public static class UseCaseOptions {
        public boolean showLoading = true;
        public boolean showError = true;
        public boolean showProgress = true;
        public boolean retry = true;
        public boolean all;
        public boolean enabled;
    }

    /** The same options under the name some callers use. */
    public static class Options extends UseCaseOptions {
    }

    /** The same options under the name some callers use. */
    public static class Params extends UseCaseOptions {
    }

    /** The same options under the name some callers use. */
    public static class Config extends UseCaseOptions {
    }
}
