package app.editor;

/**
 * Told whether undo and redo are possible whenever an undo history changes.
 */
public interface UndoRedoListener {
    void onStateChanged(boolean canUndo, boolean canRedo);
}
