/*
 * Picks the trace context manager once, when the class initializes, and routes current() to it. It
 * tries to load and initialize the OpenTelemetry shim class by name with the loader of k_2. If
 * that class exists, the result of q.a_2.a on it becomes the manager. If the class is missing, it
 * logs at FINE and falls back to DefaultContextManager.
 */
package app.trace;

import java.util.logging.Level;
import java.util.logging.Logger;

import m7.k_2;

public final class ContextManagerProvider {
    public static final Logger LOGGER = Logger.getLogger(ContextManagerProvider.class.getName());
    /**
     * Static fields initialize in textual order, so LOGGER must stay above this line: get() logs
     * in its catch block, and swapping the two fields would leave LOGGER null there.
     */
    public static final k_2 contextManager = get();

    public static ContextHolder current() {
        return contextManager.b();
    }

    private static k_2 get() {
        ClassLoader classLoader = k_2.class.getClassLoader();
        Object result;
        try {
            // Call Class.forName with initialize=true to force class initialization.
            Class<?> clazz =
                    Class.forName("io.opentelemetry.opencensusshim.OpenTelemetryContextManager",
                            true,
                            classLoader);
            result = q.a_2.a(clazz, k_2.class);
        } catch (ClassNotFoundException e) {
            LOGGER.log(Level.FINE, "Couldn't load full implementation for OpenTelemetry context manager, now loading original implementation.", e);
            result = new DefaultContextManager();
        }
        return (k_2) result;
    }
}
