package syncui;

import com.zalnotec.supernote.colornotes.R;
import com.zalnotec.supernote.colornotes.ui.feature.sync.SyncFragment;

import com.google.android.gms.tasks.OnFailureListener;

/** A sign-in that did not give an account: the user is told, and the screen stays signed out. */
public final class SignInFailureListener implements OnFailureListener {

    public final SyncFragment fragment;

    public SignInFailureListener(SyncFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Exception e) {
        if (fragment.getView() == null) {
            return;
        }
        fragment.viewModel.messages.setValue(R.string.sign_in_failed);
        fragment.updateAccountUi();
    }
}
