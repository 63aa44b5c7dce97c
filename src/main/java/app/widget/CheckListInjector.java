/*
 * Context-available hook that injects a CheckListActivityBase through its generated component.
 */
package app.widget;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class CheckListInjector implements OnContextAvailableListener {
    public final CheckListActivityBase activity;

    public CheckListInjector(CheckListActivityBase checkListActivityBase) {
        this.activity = checkListActivityBase;
    }

    @Override
    public final void onContextAvailable(Context context) {
        CheckListActivityBase checkListActivityBase = this.activity;
        if (!checkListActivityBase.injected) {
            // The flag is set before injecting, so a repeated callback on the same activity skips
            // injection; a component that does not implement CheckListInjectable throws
            // ClassCastException.
            checkListActivityBase.injected = true;
            ((CheckListInjectable) checkListActivityBase.generatedComponent()).injectCheckList();
        }
    }
}
