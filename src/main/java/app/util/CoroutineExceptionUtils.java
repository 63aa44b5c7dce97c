/*
 * Delivers an uncaught coroutine exception to the context's own handler, or to a global handler
 * when there is none or it fails. It also closes a resource without hiding a primary failure.
 */
package app.util;

import com.karumi.dexter.R;

import java.io.Closeable;

import kotlinx.coroutines.CoroutineExceptionHandler;

import kotlin.coroutines.CoroutineContext;

import coroutinesupport.GlobalExceptionHandler;

import kotlin.ExceptionsKt;

public final class CoroutineExceptionUtils {

    public static final int[] ELEVATION_ATTRS = {R.attr.elevation};

    public static final void handleCoroutineException(CoroutineContext context, Throwable exception) {
        try {
            CoroutineExceptionHandler handler = context.get(CoroutineExceptionHandler.Key);
            if (handler != null) {
                // Once the context's handler succeeds, the global handler is skipped.
                handler.handleException(context, exception);
                return;
            }
        } catch (Throwable handlerException) {
            // A failing handler is reported together with the original exception
            if (exception != handlerException) {
                // The handler's failure becomes the primary error with the original attached as
                // suppressed, so the global handler sees both; a handler that rethrew the same
                // object passes it on unwrapped.
                RuntimeException wrapped =
                        new RuntimeException("Exception while trying to handle coroutine exception", handlerException);
                ExceptionsKt.addSuppressed(wrapped, exception);
                exception = wrapped;
            }
            GlobalExceptionHandler.handle(context, exception);
            return;
        }
        GlobalExceptionHandler.handle(context, exception);
    }

    public static final void closeFinally(Closeable closeable, Throwable cause) {
        try {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close();
                } else {
                    try {
                        closeable.close();
                    } catch (Throwable closeException) {
                        // With a primary cause, a close failure is only attached to it as
                        // suppressed, so the caller's own exception stays the one thrown.
                        ExceptionsKt.addSuppressed(cause, closeException);
                    }
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable leaves unchanged and unchecked; the return
        // type lets callers write throw.
        throw (T) thrown;
    }
}
