package app.export;

/**
 * Prints stream errors.
 */
public final class ErrorConsumer implements io.reactivex.functions.Consumer {

    public final int kind;

    public ErrorConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        Throwable t = (Throwable) obj;
        // Every kind prints the trace.
        // Errors are never rethrown.
        switch (kind) {
            case 0:
                t.printStackTrace();
                return;
            default:
                t.printStackTrace();
                return;
        }
    }
}
