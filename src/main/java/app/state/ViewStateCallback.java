package app.state;

/**
 * Injector of a Hilt activity that has no fields to fill.
 */
public interface ViewStateCallback {

    void injectPlainActivity();
}
