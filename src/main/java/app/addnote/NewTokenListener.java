/*
 * Keeps the add screen's undo and redo buttons in step with the editor history: full opacity when
 * the action is available, half opacity when not.
 */
package app.addnote;

import com.zalnotec.supernote.colornotes.ui.feature.add.AddActivity;

import app.editor.UndoRedoListener;
import databinding.AddBinding;
import app.dialog.BaseBindingActivity;
import io.reactivex.functions.Function;

public final class NewTokenListener implements UndoRedoListener {
    public final Object target;

    public NewTokenListener(Object target) {
        this.target = target;
    }

    @Override
    public final void onStateChanged(boolean canUndo, boolean canRedo) {
        // The target must be an AddActivity; any other object fails this cast.
        BaseBindingActivity activity = (AddActivity) this.target;
        // Dim the buttons that are currently unavailable
        ((AddBinding) activity.binding).buttonUndo.setAlpha(canUndo ? 1.0F : 0.5F);
        ((AddBinding) activity.binding).buttonRedo.setAlpha(canRedo ? 1.0F : 0.5F);
    }
}
