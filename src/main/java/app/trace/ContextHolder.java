package app.trace;

import c7.p_2;

/**
 * Immutable wrapper around one context; updates return a new holder.
 */
public final class ContextHolder {
    public final p_2 context;

    public ContextHolder(p_2 context) {
        this.context = context;
    }
}
