/*
 * Deprecated single-method callback whose onEvent takes no arguments and returns nothing.
 */
package app.listener;

@Deprecated
public interface Callback {

    void onEvent();
}
