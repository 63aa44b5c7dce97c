package app.util;

import handles.Handle;

import rx.plugins.ErrorHandlers;

import java.util.concurrent.atomic.AtomicLong;

public final class BackpressureUtils implements Handle {

    public static final BackpressureUtils INSTANCE = new BackpressureUtils();

    /**
     * Adds two long values and caps the result at {@link Long#MAX_VALUE}.
     *
     * @param a first value
     * @param b second value
     * @return the result or {@code Long.MAX_VALUE} if it overflowed
     */
    public static long addCapped(long a, long b) {
        // Any negative sum returns Long.MAX_VALUE, so both inputs must be non-negative. Example:
        // MAX_VALUE - 1 + 5 wraps negative and is capped.
        long u = a + b;
        if (u < 0) {
            return Long.MAX_VALUE;
        }
        return u;
    }

    /**
     * Atomically adds the positive value n to the requested value in the AtomicLong and
     * caps the result at Long.MAX_VALUE and returns the previous value.
     *
     * @param requested the AtomicLong holding the current requested value
     * @param n the value to add, must be positive (not verified)
     * @return the original value before the add
     */
    public static long addCappedRequest(AtomicLong requested, long n) {
        for (;;) {
            long r = requested.get();
            // MAX_VALUE means unbounded and is never changed here or in subtractProduced.
            if (r == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            long u = addCapped(r, n);
            // Retries when another thread changed the value between the read and the update.
            if (requested.compareAndSet(r, u)) {
                return r;
            }
        }
    }

    /**
     * Atomically subtract the given number (positive, not validated) from the
     * atomic long if its value is not Long.MAX_VALUE.
     * <p>
     * A negative result is reported as an error and replaced by zero.
     * @param requested the atomic long keeping track of requests
     * @param n the produced element count, positive (not validated)
     */
    public static void subtractProduced(AtomicLong requested, long n) {
        for (;;) {
            long current = requested.get();
            if (current == Long.MAX_VALUE) {
                break;
            }
            long update = current - n;
            // Clamped to zero after reporting, so the counter never goes negative.
            if (update < 0) {
                ErrorHandlers.reportUnhandled(new IllegalStateException(
                        "More produced than requested: " + update));
                update = 0;
            }
            if (requested.compareAndSet(current, update)) {
                break;
            }
        }
    }

    @Override
    public void dispose() {}

    /**
     * Always reports zero, and dispose does nothing.
     */
    @Override
    public int count() {
        return 0;
    }
}
