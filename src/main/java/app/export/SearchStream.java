package app.export;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

/**
 * Streams search queries to a {@link QueryCallback} on the observing scheduler.
 */
public final class SearchStream {

    public PublishSubject<String> queries;
    /**
     * This may stay null, and queries then reach no one.
     */
    public QueryCallback listener;
    public LambdaObserver<String> observer;

    public SearchStream() {
        PublishSubject<String> source = queries = PublishSubject.create();
        TimeUnit unit = TimeUnit.MILLISECONDS;
        Scheduler timerScheduler = Schedulers.computation();
        if (unit == null) {
            throw new NullPointerException("unit is null");
        }
        if (timerScheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        // A query is passed on once typing has paused for 300 ms.
        Observable<String> timed = source.debounce(300L, unit, timerScheduler);
        Observable<String> filtered = timed.distinctUntilChanged();
        // The callbacks update LiveData and views, so queries are delivered on the main thread.
        Scheduler observeScheduler = AndroidSchedulers.mainThread();
        if (observeScheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        Observable<String> observable = filtered.observeOn(observeScheduler);
        SearchQueryConsumer onQuery = new SearchQueryConsumer(this);
        Consumer<Throwable> onError = Functions.ON_ERROR_MISSING;
        LambdaObserver<String> observer = new LambdaObserver<>(onQuery, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        // Subscribing here starts delivery at once. The kept subscription is the only handle for
        // disposing it, and until then the stream holds this object.
        observable.subscribe(observer);
        this.observer = observer;
    }

    /**
     * Callback for receiving search queries.
     */
    public interface QueryCallback {
        void onQueryChanged(String s);
    }
}
