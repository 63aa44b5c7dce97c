/*
 * Static helpers for widget-driven UI. handleWidgetAction maps a widget intent's action string to
 * opening a note, starting a new note of a given type, or opening the main screen, and saves the
 * action to preferences before dispatching. launchCoroutine starts a suspend block in a scope,
 * falling back to the default dispatcher. addFadeInAnimator queues a fade-in for a view.
 */
package app.ui.list;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import com.zalnotec.supernote.colornotes.App;
import com.zalnotec.supernote.colornotes.ui.MainActivity;
import com.zalnotec.supernote.colornotes.ui.feature.add.AddActivity;

import kotlinx.coroutines.internal.DispatchedContinuationKt;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

import kotlin.jvm.internal.TypeIntrinsics;

import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DebugKt;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.internal.ThreadContextKt;

import kotlin.ResultKt;
import kotlin.Unit;

import app.model.NoteBundle;
import app.model.NoteType;

public final class WidgetActionHandler {
    /**
     * Starts block as a coroutine in scope's context plus dispatcher; how it starts depends on
     * which CoroutineStart branch is taken.
     */
    public static void launchCoroutine(CoroutineScope scope, Function2 block) {
        // An empty context, so the scope's own context is used as is before the dispatcher check.
        EmptyCoroutineContext dispatcher = EmptyCoroutineContext.INSTANCE;
        boolean debugEnabled = DebugKt.getDEBUG();
        CoroutineContext expectedContext = scope.getCoroutineContext().plus(dispatcher);
        CoroutineDispatcher defaultDispatcher;
        // Adds defaultDispatcher only when the combined context is not already it and has no
        // element under the ContinuationInterceptor key.
        if (expectedContext != (defaultDispatcher = Dispatchers.getDefault()) && expectedContext.get(ContinuationInterceptor.Key) == null) {
            expectedContext = expectedContext.plus(defaultDispatcher);
        }
        // Anonymous AbstractCoroutine with initParentJob and active both true. It serves as both
        // the receiver and the completion of the block.
        AbstractCoroutine coroutine = new AbstractCoroutine<Unit>(expectedContext, true, true) { };
        // CoroutineStart.DEFAULT has ordinal 0, so only the first case runs. The other cases
        // follow the LAZY, ATOMIC and UNDISPATCHED orders.
        switch (CoroutineStart.DEFAULT.ordinal()) {
            case 0:
                try {
                    // Creates the coroutine, wraps it with the context's interceptor and resumes
                    // it through a cancellable dispatch, so the block starts on the dispatcher
                    // rather than inline.
                    DispatchedContinuationKt.resumeCancellableWith(IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, coroutine, coroutine)), Unit.INSTANCE, null);
                } catch (Throwable t) {
                    // A failure while starting completes the coroutine with that failure and is
                    // rethrown to the caller.
                    AbstractCoroutine resumable = coroutine;
                    resumable.resumeWith(ResultKt.createFailure(t));
                    throw t;
                }
                break;
            case 1:
                // Lazy start: nothing is started here.
                break;
            case 2:
                // Atomic start: dispatched without a cancellation check.
                IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, coroutine, coroutine)).resumeWith(Unit.INSTANCE);
                break;
            case 3:
                Object result;
                try {
                    CoroutineContext ctx = coroutine.getContext();
                    // Runs the block inline on the calling thread with the coroutine's thread
                    // context installed. The previous context is restored afterwards, even on an
                    // exception.
                    Object oldCtx = ThreadContextKt.updateThreadContext(ctx, null);
                    try {
                        TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2);
                        result = block.invoke(coroutine, coroutine);
                    } finally {
                        ThreadContextKt.restoreThreadContext(ctx, oldCtx);
                    }
                } catch (Throwable t) {
                    result = ResultKt.createFailure(t);
                }
                AbstractCoroutine suspendable = coroutine;
                // A suspended block resumes itself later. Only an immediate return value or
                // failure completes the coroutine here.
                if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    suspendable.resumeWith(result);
                }
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    public static void handleWidgetAction(Context context, Intent intent) {
        String action = intent.getAction();
        Log.e("Widget", "Action: " + action);
        // A null or empty action, or one not starting with "action", is ignored before anything is
        // saved.
        if (!TextUtils.isEmpty(action) && action.startsWith("action")) {
            NoteType type;
            // Stored under PREF_ACTION_WIDGET for every action with the prefix, including ones the
            // switch below ignores.
            App.instance.prefs.putString("PREF_ACTION_WIDGET", action);
            Intent intent2;
            switch (action) {
                case "actionClickOpenNoteSuperNote":
                    // The parcelable is passed on under extrasData and may be null when the intent
                    // has no data extra.
                    NoteBundle data = (NoteBundle) intent.getParcelableExtra("data");
                    Intent intent3 = new Intent(context, AddActivity.class);
                    intent3.putExtra("extrasData", data);
                    // NEW_TASK allows starting an activity from a non-activity context, and
                    // CLEAR_TASK replaces any existing task for it.
                    intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(intent3);
                    return;
                // The two add actions differ only in the NoteType handed to AddActivity.start.
                case "actionAddCheckListSuperNote":
                    type = NoteType.CHECKLIST;
                    AddActivity.start(context, type);
                    return;
                case "actionAddNoteSuperNote":
                    type = NoteType.NORMAL;
                    AddActivity.start(context, type);
                    return;
                case "actionClickOpenAppSuperNote":
                // Opening the app and the calendar action both open MainActivity fresh. No extra
                // distinguishes them.
                case "actionCalendarSuperNote":
                    intent2 = new Intent(context, MainActivity.class);
                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(intent2);
                    return;
                default:
                    return;
            }
        }
    }

    public static final void addFadeInAnimator(ArrayList list, ConstraintLayout view) {
        // Alpha is set to 0 immediately, so the view stays hidden until the caller starts the
        // animator from the list.
        view.setAlpha(0.0f);
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f);
        list.add(animator);
    }
}
