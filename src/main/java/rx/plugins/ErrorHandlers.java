package rx.plugins;

import java.util.concurrent.Callable;

import io.reactivex.Scheduler;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.MissingBackpressureException;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.exceptions.UndeliverableException;

import io.reactivex.functions.Consumer;

import app.util2.Preconditions2;

import io.reactivex.internal.util.ExceptionHelper;

public final class ErrorHandlers {

    /**
     * Volatile so that a handler set on one thread is seen by all threads. reportUnhandled reads
     * it once.
     */
    public static volatile Consumer<? super Throwable> errorHandler;

    /**
     * Given a throwable (exception)
     * 1) If the error is null, replace it with a NullPointerException.
     * 2) If the error is not a bug exception, wrap it in an UndeliverableException.
     * 3) If an error handler is set, let it process the error.
     * <p>
     * Without a handler, or when the handler itself throws, the stack trace is printed and
     * the current thread's uncaught exception handler is invoked.
     *
     * @param error the error
     */
    public static void reportUnhandled(Throwable error) {
        // A single read keeps the handler fixed for this call, even if errorHandler changes
        // concurrently.
        Consumer<? super Throwable> eh = errorHandler;

        if (error == null) {
            error = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else {
            // Bug types stay unwrapped. Anything else is reported as an UndeliverableException.
            if (!isBugException(error)) {
                error = new UndeliverableException(error);
            }
        }

        if (eh != null) {
            try {
                eh.accept(error);
                return;
            } catch (Throwable ex) {
                // If the handler throws, its failure goes to the uncaught handler. Execution then
                // falls through and reports the original error as well.
                ex.printStackTrace();

                Thread currentThread = Thread.currentThread();
                currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, ex);
            }
        }

        error.printStackTrace();

        Thread currentThread = Thread.currentThread();
        currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, error);
    }

    /**
     * @param e the exception to test
     * @return true if the exception is a bug
     */
    private static boolean isBugException(Throwable e) {
        return (e instanceof OnErrorNotImplementedException)
                || (e instanceof MissingBackpressureException)
                || (e instanceof IllegalStateException)
                || (e instanceof NullPointerException)
                || (e instanceof IllegalArgumentException)
                || (e instanceof CompositeException);
    }

    public static Scheduler callScheduler(Callable<Scheduler> scheduleHandler) {
        try {
            Scheduler f = scheduleHandler.call();
            Preconditions2.checkNotNull(f, "Scheduler Callable result can't be null");
            return f;
        } catch (Throwable ex) {
            // A failure from call or from the null check goes through ExceptionHelper.wrapOrThrow,
            // and the result is thrown.
            throw ExceptionHelper.wrapOrThrow(ex);
        }
    }


    /**
     * Validate that the given action is non-null.
     *
     * @param action the action to validate
     * @throws NullPointerException if the action is null
     */
    public static void requireRunnable(Runnable action) {
        if (action == null) {
            throw new NullPointerException("run is null");
        }
    }
}
