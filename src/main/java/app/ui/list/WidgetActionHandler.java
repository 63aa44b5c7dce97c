package app.ui.list;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.constraintlayout.widget.ConstraintLayout;

import c9.e_2;
import c9.f_2;
import c9.g;

import com.zalnotec.supernote.colornotes.App;
import com.zalnotec.supernote.colornotes.ui.MainActivity;
import com.zalnotec.supernote.colornotes.ui.feature.add.AddActivity;

import app.util.i_2;

import j3.j_2;
import j3.k_2;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

import k9.a0_2;

import s9.e0_2;
import s9.v0_2;
import s9.x_2;

import t.h_2;

import u9.o;

import kotlin.Unit;

import app.model.NoteBundle;
import app.model.NoteType;

public final class WidgetActionHandler implements j_2 {
    @Override
    public void a(k_2 owner) {
        owner.onStart();
    }

    @Override
    public void b(k_2 owner) {
    }

    /**
     * Starts block as a coroutine in scope's context plus dispatcher; how it starts depends on
     * which h_2.c(1) branch is taken.
     */
    public static void launchCoroutine(u9.c_2 scope, Function2 block) {
        g dispatcher = g.c;
        boolean debugEnabled = s9.p_2.a;
        f_2 expectedContext = scope.c.plus(dispatcher);
        e0_2 defaultDispatcher;
        // Adds defaultDispatcher only when the combined context is not already it and has no
        // element under the e_2.a_2.c key.
        if (expectedContext != (defaultDispatcher = x_2.a) && expectedContext.get(e_2.a_2.c) == null) {
            expectedContext = expectedContext.plus(defaultDispatcher);
        }
        s9.a_2 coroutine = new v0_2(expectedContext, true);
        switch (h_2.c(1)) {
            case 0:
                try {
                    i_2.a(c5.b_2.c(c5.b_2.a(coroutine, coroutine, block)), Unit.INSTANCE, null);
                } catch (Throwable t) {
                    s9.a_2 resumable = coroutine;
                    resumable.resumeWith(e.f_2.b(t));
                    throw t;
                }
                break;
            case 1:
                break;
            case 2:
                c5.b_2.c(c5.b_2.a(coroutine, coroutine, block)).resumeWith(Unit.INSTANCE);
                break;
            case 3:
                Object result;
                try {
                    // Runs block directly under the coroutine's context, restored in finally even
                    // if block throws; a thrown error becomes the result.
                    f_2 ctx = coroutine.d;
                    Object oldCtx = o.b(ctx, null);
                    try {
                        a0_2.d(block);
                        result = block.invoke(coroutine, coroutine);
                    } finally {
                        o.a(ctx, oldCtx);
                    }
                } catch (Throwable t) {
                    result = e.f_2.b(t);
                }
                s9.a_2 suspendable = coroutine;
                // Only a non-suspended result completes the coroutine here.
                if (result != d9.a_2.COROUTINE_SUSPENDED) {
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
        // Null, empty and non-"action" strings are ignored; any other action is stored in prefs
        // before dispatch, unknown ones included.
        if (!TextUtils.isEmpty(action) && action.startsWith("action")) {
            NoteType type;
            App.instance.prefs.putString("PREF_ACTION_WIDGET", action);
            Intent intent2;
            switch (action) {
                case "actionClickOpenNoteSuperNote":
                    // The extra may be null; it is forwarded as is.
                    NoteBundle data = (NoteBundle) intent.getParcelableExtra("data");
                    int requestCode = AddActivity.REQUEST_CODE;
                    Intent intent3 = new Intent(context, AddActivity.class);
                    intent3.putExtra("extrasData", data);
                    intent3.setFlags(335577088);
                    context.startActivity(intent3);
                    return;
                case "actionAddCheckListSuperNote":
                    type = NoteType.CHECKLIST;
                    AddActivity.start(context, type);
                    return;
                case "actionAddNoteSuperNote":
                    type = NoteType.NORMAL;
                    AddActivity.start(context, type);
                    return;
                case "actionClickOpenAppSuperNote":
                case "actionCalendarSuperNote":
                    int requestCode2 = MainActivity.REQUEST_CODE;
                    intent2 = new Intent(context, MainActivity.class);
                    intent2.setFlags(335577088);
                    context.startActivity(intent2);
                    return;
                default:
                    return;
            }
        }
    }

    public static final void addFadeInAnimator(ArrayList list, ConstraintLayout view) {
        // The view is hidden at once; the caller must start the animator added to list to show it.
        view.setAlpha(0.0f);
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f);
        list.add(animator);
    }
}
