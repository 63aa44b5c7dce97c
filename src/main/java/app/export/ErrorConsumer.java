package app.export;

import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;

/**
 * Prints stream errors or hands them to InAppMessageStreamManager.
 */
public final class ErrorConsumer implements io.reactivex.functions.Consumer {

    public final int kind;

    public ErrorConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        Throwable t = (Throwable) obj;
        // Kind 0 only prints the trace, and every other kind goes to InAppMessageStreamManager.
        // Errors are never rethrown.
        switch (kind) {
            case 0:
                t.printStackTrace();
                return;
            default:
                InAppMessageStreamManager.j(t);
                return;
        }
    }
}
