package app.util.log;

/**
 * Calls to these methods produce no output; message and tag are ignored.
 */
public final class DebugLogKt {

    /**
     * logging debug purpose
     */
    public static final void log(String message) {
        logWithTag(message, "MY_LOG");
    }

    public static final void logWithTag(String message, String tag) {
        // Intentionally does nothing
    }
}
