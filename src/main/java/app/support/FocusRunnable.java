/*
 * Deferred action chosen by an integer kind. It either focuses an EditText and opens the soft
 * keyboard on it, or switches a DorteTorFragment's view model to linear layout.
 */
package app.support;

import android.widget.EditText;

import com.zalnotec.supernote.colornotes.ui.feature.add.AddActivity;
import com.zalnotec.supernote.colornotes.ui.feature.dortetor.DorteTorFragment;
import com.zalnotec.supernote.colornotes.ui.widget.MultiItemRecyclerView;

import java.util.Collections;

import app.input.KeyboardUtils;

/**
 * switching_field picks the action and target type: 0 expects an EmptyCursorFactory, 1 an
 * EditText, and anything else a DorteTorFragment.
 */
public final class FocusRunnable implements Runnable {
    public final int switching_field;

    public final Object target;


    public FocusRunnable(Object obj, int kind) {
        this.switching_field = kind;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.switching_field) {
            case 0:
                ((EmptyCursorFactory)this.target).getClass();
                Collections.emptyList();
                throw null;
            case 1:
                EditText editText = (EditText)this.target;
                editText.requestFocus();
                // Puts the caret at the end of the existing text so typing appends to it; with 5
                // characters, for example, the selection lands at index 5.
                editText.setSelection(editText.getText().length());
                // The keyboard opens only after focus and caret are set, so it targets this field.
                KeyboardUtils.show((EditText)this.target);
                return;
            default:
                ((DorteTorFragment)this.target).viewModel.applyLayoutMode(MultiItemRecyclerView.LayoutMode.LINEAR);
                return;
        }
    }
}
