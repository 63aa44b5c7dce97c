/*
 * Holds one gRPC Context in a final field and is passed into and returned from the trace context
 * manager calls.
 */
package app.trace;

import io.grpc.Context;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
