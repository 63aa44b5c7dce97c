/*
 * Abstract base that implements Callback and leaves onEvent to subclasses.
 */
package app.listener;

public abstract class BaseCallback implements Callback {
}
