/*
 * Implemented by the generated component; BaseContextFragment calls onReady once to inject its
 * dialog.
 */
package app.ui.callbacks;

public interface ReadyCallback {

    void onReady();
}
