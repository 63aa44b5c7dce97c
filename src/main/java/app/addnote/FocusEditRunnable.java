/*
 * Requests focus on one EditText and then shows the soft keyboard for it, in that order;
 * FocusLastItemRunnable posts it to the field's queue.
 */
package app.addnote;

import android.widget.EditText;

import app.input.KeyboardUtils;

public final class FocusEditRunnable implements Runnable {
    public final EditText editText;

    public FocusEditRunnable(EditText editText) {
        this.editText = editText;
    }

    @Override
    public final void run() {
        EditText editText = this.editText;
        editText.requestFocus();
        KeyboardUtils.showKeyboard(editText);
    }
}
