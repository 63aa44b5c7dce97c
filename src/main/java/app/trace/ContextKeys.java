package app.trace;

import c7.p_2;

import java.util.logging.Logger;

@Deprecated
final public class ContextKeys {
    /**
     * One shared key, used both to store a span in a context and to read it back.
     */
    public static final p_2.e_2<m7.p_2> CONTEXT_KEY;

    static {
        // Reading the logger makes sure the context class is initialized first
        Logger logger = p_2.f;
        CONTEXT_KEY = new p_2.e_2<>();
    }
}
