package app.selection;

/**
 * Injector of a Hilt fragment that has no fields to fill.
 */
public interface SelectionCallback {

    void injectMinimalFragment();
}
