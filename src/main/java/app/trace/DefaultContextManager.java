/*
 * Reads and writes the value stored under ContextKeys.CONTEXT_KEY in a context's d entry table. a
 * returns the stored value, or j_2.d when the table is null or holds nothing for the key. c leaves
 * the given holder alone: it builds a new context from the old one plus an updated table and wraps
 * that in a new ContextHolder. b wraps c7.p_2.I() in a holder.
 */
package app.trace;

import c7.x0;
import c7.y0_2;

import m7.j_2;
import m7.k_2;
import m7.p_2;

public final class DefaultContextManager implements k_2 {
    @Override
    public final p_2 a(ContextHolder handle) {
        c7.p_2 context = handle.context;
        c7.p_2.e_2<p_2> key = ContextKeys.CONTEXT_KEY;
        l7.a_2.a(context, "context");
        y0_2 entries = context.d;
        Object value;
        // A context with no entries has d null, so the lookup is skipped and the j_2.d fallback is
        // returned.
        if (entries == null) {
            value = null;
        } else {
            value = entries.b(key.hashCode(), 0, key);
        }
        p_2 current = (p_2) value;
        if (current != null) {
            return current;
        }
        return j_2.d;
    }

    @Override
    public final ContextHolder c(ContextHolder handle, j_2 span) {
        c7.p_2 context = handle.context;
        l7.a_2.a(context, "context");
        c7.p_2.e_2 key = ContextKeys.CONTEXT_KEY;
        y0_2 entries = context.d;
        // With no table yet, a fresh x0 holding just this key and span starts one; otherwise the
        // pair goes into the existing table through a, with the same key.hashCode() that the
        // lookup in a(ContextHolder) uses.
        y0_2 updatedEntries = entries == null ? new x0<>(key, span) : entries.a(key, key.hashCode(), span, 0);
        c7.p_2 updatedContext = new c7.p_2(context, updatedEntries);
        return new ContextHolder(updatedContext);
    }

    @Override
    public final ContextHolder b() {
        ContextHolder contextHolder = new ContextHolder(c7.p_2.I());
        return contextHolder;
    }
}
