package app.handler;

/**
 * Options of a {@link CallbackHandler}; none are defined yet.
 */
public final class CallbackOptions {
}
