package app.addnote;

import com.zalnotec.supernote.colornotes.ui.feature.add.AddActivity;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.internal.firebase.inappmessaging.v1.CampaignProto;

import app.callback.ToggleStateListener;
import databinding.AddBinding;
import app.dialog.BaseBindingActivity;
import io.reactivex.functions.Function;

/**
 * target is AddActivity for onStateChanged and a ThickContent for apply.
 */
public final class NewTokenListener implements ToggleStateListener, Function {
    public final Object target;

    public NewTokenListener(Object target) {
        this.target = target;
    }

    @Override
    public final void onStateChanged(boolean canUndo, boolean canRedo) {
        // For example, canUndo true and canRedo false leaves undo opaque and redo at half alpha.
        BaseBindingActivity activity = (AddActivity) this.target;
        int flag = AddActivity.initialFlag;
        // Dim the buttons that are currently unavailable
        ((AddBinding) activity.binding).buttonUndo.setAlpha(canUndo ? 1.0F : 0.5F);
        ((AddBinding) activity.binding).buttonRedo.setAlpha(canRedo ? 1.0F : 0.5F);
    }

    @Override
    public final Object apply(Object obj) {
        // obj must be a Boolean, or the cast throws.
        return InAppMessageStreamManager.c((CampaignProto.ThickContent) this.target, (Boolean) obj);
    }
}
