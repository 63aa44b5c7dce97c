package reminder.ui;

import androidx.appcompat.widget.SearchView;

import com.zalnotec.supernote.colornotes.ui.feature.reminder.ReminderFragment;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;

import rx.SuccessEmitter;

/**
 * One class serves two callbacks; the constructor argument must have the type the invoked callback
 * casts to, or a ClassCastException follows.
 */
public final class ReminderCloseListener implements SearchView.OnCloseListener, OnSuccessListener {
    public final Object target;

    public ReminderCloseListener(Object obj) {
        this.target = obj;
    }

    @Override
    public final void onClose() {
        ((ReminderFragment) this.target).handleBackAction();
    }

    @Override
    public final void onSuccess(Object obj) {
        InAppMessageStreamManager.G((SuccessEmitter) this.target, obj);
    }
}
