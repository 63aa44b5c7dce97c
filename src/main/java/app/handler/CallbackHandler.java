package app.handler;

/**
 * Holds the object whose callbacks it handles, with the options it was given.
 */
public final class CallbackHandler {
    public final Object owner;
    public final CallbackOptions options;

    public CallbackHandler(Object owner, CallbackOptions options) {
        this.owner = owner;
        this.options = options;
    }
}
