/*
 * Runnable that stores a kind and a target, both final and set once in the constructor. It
 * switches on the kind each time run is called.
 */
package app.support;

import java.util.Collections;

/**
 * Kind 0 expects an EmptyCursorFactory target. Any other kind does nothing.
 */
public final class TokenRunnable implements Runnable {
    public final int switching_field;

    public final Object target;

    public TokenRunnable(Object obj, int kind) {
        this.switching_field = kind;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.switching_field) {
            case 0:
                ((EmptyCursorFactory)this.target).getClass();
                Collections.emptyList();
                throw null;
            default:
                return;
        }
    }
}
