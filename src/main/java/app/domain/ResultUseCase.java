package app.domain;

import callback.Receiver;
import stream.Source;

/**
 * Subclasses define the work that execute runs for the given receiver.
 */
public abstract class ResultUseCase<T> extends Source<T> {
    public abstract void execute(Receiver receiver);
}
