/*
 * Single-based base class whose subclasses implement execute with a Receiver.
 */
package app.domain;

import callback.Receiver;
import io.reactivex.Single;

public abstract class ResultUseCase<T> extends Single<T> {
    public abstract void execute(Receiver receiver);
}
