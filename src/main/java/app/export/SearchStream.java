package app.export;

import java.util.concurrent.TimeUnit;

/**
 * Streams search queries to a {@link QueryCallback} on the observing scheduler.
 */
public final class SearchStream {

    public q8.b_2<String> queries;
    /**
     * This may stay null, and queries then reach no one.
     */
    public QueryCallback listener;
    public b8.f_2 subscription;

    public SearchStream() {
        q8.b_2<String> source = queries = new q8.b_2<>();
        TimeUnit unit = TimeUnit.MILLISECONDS;
        r7.o timerScheduler = p8.a_2.a;
        if (unit == null) {
            throw new NullPointerException("unit is null");
        }
        if (timerScheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        g8.c_2 timed = new g8.c_2<>(source, unit, timerScheduler);
        g8.d_2 filtered = new g8.d_2<>(timed);
        r7.o observeScheduler = p8.a_2.b;
        if (observeScheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        r7.l_2 observable = new g8.k_2<>(filtered, observeScheduler);
        SearchQueryConsumer onQuery = new SearchQueryConsumer(this);
        z7.a_2.i_2 onError = z7.a_2.e;
        b8.f_2 observer = new b8.f_2<>(onQuery, onError);
        // Subscribing here starts delivery at once. The kept subscription is the only handle for
        // disposing it, and until then the stream holds this object.
        observable.c(observer);
        subscription = observer;
    }

    /**
     * Callback for receiving search queries.
     */
    public interface QueryCallback {
        void onQueryChanged(String s);
    }
}
