package app.export;

import android.util.Log;

/**
 * Commits the delayed undo snapshot after the typing burst settles.
 */
public final class UndoPushConsumer implements io.reactivex.functions.Consumer {

    public final UndoTextWatcher owner;

    public UndoPushConsumer(UndoTextWatcher owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj) {
        UndoTextWatcher watcher = owner;
        // The cursor saved is the selection end at commit time, not at the keystroke.
        int cursorPosition = watcher.editText.getSelectionEnd();
        String str = watcher.editText.getText().toString();
        // The first snapshot is always kept as the baseline.
        if (watcher.undoStack.isEmpty()) {
            watcher.undoStack.add(watcher.new Snapshot(cursorPosition, str));
            Log.e("OnPush: empty stack", str);
        } else {
            UndoTextWatcher.Snapshot lastState = watcher.undoStack.peek();
            // Texts are compared exactly, so edits that change only case are recorded too.
            if (!lastState.text.equals(str)) {
                watcher.undoStack.add(watcher.new Snapshot(cursorPosition, str));
            }
            Log.e("OnPush: check", str + "/" + lastState.text);
        }
        Log.e("OnPush: stack count:", "" + watcher.undoStack.size());
        watcher.notifyStackState();
    }
}
