package app.dialog;

/**
 * Injector of a Hilt fragment that has no fields to fill.
 */
public interface DialogCallback {

    void injectUnboundFragment();
}
