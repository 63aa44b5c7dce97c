package coroutinesupport;

import kotlin.coroutines.CoroutineContext;

/**
 * Last stop for a coroutine exception that no handler in the context took: it goes to the
 * current thread's uncaught-exception handler.
 */
public final class GlobalExceptionHandler {
    public static void handle(CoroutineContext context, Throwable exception) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, exception);
    }
}
