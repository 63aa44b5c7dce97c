/*
 * Keeps text snapshots of an EditText for undo and redo, attaching itself as the field's
 * TextWatcher. Each edit clears redo and reports the button state at once, then restarts a
 * one-second timer. Only when typing pauses long enough does the timer reach UndoPushConsumer on
 * the main thread, which pushes a Snapshot if the text differs from the top one. A burst of
 * keystrokes therefore yields a single undo step.
 */
package app.export;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import app.editor.UndoRedoListener;

import java.util.Stack;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Records delayed EditText snapshots so undo/redo works.
 */
public final class UndoTextWatcher implements TextWatcher {

    public EditText editText;
    public Stack<Snapshot> undoStack = new Stack<>();
    public Stack<Snapshot> redoStack = new Stack<>();
    public UndoRedoListener listener;
    public LambdaObserver<Long> pendingPush;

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
        // Any new edit makes the redo history invalid, so it is dropped at once rather than when
        // the snapshot lands.
        redoStack.clear();
        notifyStackState();
    }

    @Override
    public final void afterTextChanged(Editable s) {
        {
            // The earlier timer is disposed before a new one starts, so each keystroke pushes the
            // deadline one second later.
            LambdaObserver<Long> subscription = pendingPush;
            if (subscription != null && !subscription.isDisposed()) {
                DisposableHelper.dispose(pendingPush);
            }
        }
        TimeUnit unit = TimeUnit.MILLISECONDS;
        Scheduler scheduler = Schedulers.computation();
        // Math.max keeps the delay at 1000 ms, not below 0.
        long clampedDelay = Math.max(1000L, 0L);
        if (unit == null) {
            throw new NullPointerException("unit is null");
        }
        if (scheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        Observable<Long> timer = Observable.timer(clampedDelay, unit, scheduler);
        // The snapshot reads the EditText and updates the undo/redo buttons: main thread.
        Scheduler observeScheduler = AndroidSchedulers.mainThread();
        if (observeScheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        Observable<Long> observable = timer.observeOn(observeScheduler);
        // Errors from the timer are printed by ErrorConsumer and the stream simply ends.
        LambdaObserver<Long> observer = new LambdaObserver<>(new UndoPushConsumer(this), new ErrorConsumer(0), Functions.EMPTY_ACTION, Functions.emptyConsumer());
        observable.subscribe(observer);
        pendingPush = observer;
    }

    public final void notifyStackState() {
        UndoRedoListener l = this.listener;
        if (l == null) return;
        // Undo is enabled only with two or more snapshots, because the bottom one is the state
        // undo returns to; with a single snapshot there is nothing earlier.
        l.onStateChanged(undoStack.size() > 1, !redoStack.isEmpty());
    }

    /** The same as {@link #notifyStackState()}. */
    public final void updateButtons() {
        notifyStackState();
    }


    /**
     * Inner class, created as watcher.new Snapshot, holding text and cursor as they were when the
     * timer fired.
     */
    public final class Snapshot {

        public int cursor;
        public String text;
        /** The cursor position, under the name the undo and redo buttons read. */
        public int selection;

        public Snapshot(int cursor, String str) {
            this.cursor = cursor;
            this.text = str;
            // selection starts equal to cursor; both are public and can later diverge.
            this.selection = cursor;
        }
    }
}
