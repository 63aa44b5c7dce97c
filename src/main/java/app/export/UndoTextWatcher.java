package app.export;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import app.editor.UndoRedoListener;

import java.util.Stack;
import java.util.concurrent.TimeUnit;

/**
 * Records delayed EditText snapshots so undo/redo works.
 */
public final class UndoTextWatcher implements TextWatcher {

    public EditText editText;
    public Stack<Snapshot> undoStack = new Stack<>();
    public Stack<Snapshot> redoStack = new Stack<>();
    public UndoRedoListener listener;
    public b8.f_2 pendingPush;

    public UndoTextWatcher(final AppCompatEditText editText, UndoRedoListener listener) {
        this.editText = editText;
        this.listener = listener;
        editText.addTextChangedListener(this);
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any edit makes the redo history stale, so it is dropped at once.
        redoStack.clear();
        notifyStackState();
    }

    @Override
    public final void afterTextChanged(Editable s) {
        {
            // Disposing the pending push restarts the wait, so a snapshot is taken only once
            // typing has paused for a second.
            b8.f_2 subscription = pendingPush;
            if (subscription != null && !subscription.e()) {
                y7.b_2.a(pendingPush);
            }
        }
        TimeUnit unit = TimeUnit.MILLISECONDS;
        r7.o scheduler = p8.a_2.a;
        // This equals 1000 ms. The max keeps the delay from going negative.
        long clampedDelay = Math.max(1000L, 0L);
        if (unit == null) {
            throw new NullPointerException("unit is null");
        }
        if (scheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        g8.m_2 timer = new g8.m_2(clampedDelay, unit, scheduler);
        r7.o observeScheduler = p8.a_2.b;
        if (observeScheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        r7.l_2 observable = new g8.k_2<>(timer, observeScheduler);
        b8.f_2 observer = new b8.f_2<>(new UndoPushConsumer(this), new ErrorConsumer(0));
        observable.c(observer);
        pendingPush = observer;
    }

    public final void notifyStackState() {
        UndoRedoListener l = this.listener;
        if (l == null) return;
        // Undo needs more than one snapshot, since the bottom one is the baseline and has nothing
        // before it.
        l.onStateChanged(undoStack.size() > 1, !redoStack.isEmpty());
    }


    /**
     * This is an inner, non-static class, so instances are created through an owning watcher.
     */
    public final class Snapshot {

        public int cursor;
        public String text;

        public Snapshot(int cursor, String str) {
            this.cursor = cursor;
            this.text = str;
        }
    }
}
