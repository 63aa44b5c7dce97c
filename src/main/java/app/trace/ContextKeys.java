/*
 * Defines the one gRPC Context key under which the current OpenCensus trace Span is stored and
 * read.
 */
package app.trace;

import io.grpc.Context;
import io.opencensus.trace.Span;

import java.util.logging.Logger;

@Deprecated
final public class ContextKeys {
    public static final Context.Key<Span> CONTEXT_KEY;

    static {
        CONTEXT_KEY = Context.key("opencensus-trace-span-key");
    }
}
