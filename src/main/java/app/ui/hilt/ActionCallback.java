/*
 * Single-method callback interface whose onDone takes no arguments and returns nothing.
 */
package app.ui.hilt;

public interface ActionCallback {

    void onDone();
}
