package syncui;

import com.zalnotec.supernote.colornotes.ui.feature.sync.SyncFragment;

import com.google.android.gms.auth.api.signin.GoogleSignIn;

import backup.SignInOptionsProvider;
import ji.common.ui.ConfirmDialog;

/**
 * Sign-out, once the user has confirmed it: the account is signed out, the drive client forgets
 * the account's folders, and the screen shows the signed-out state.
 */
public final class ConfirmListener extends ConfirmDialog.Callback {

    public final SyncFragment fragment;

    public ConfirmListener(SyncFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        GoogleSignIn.getClient(fragment.requireContext(), SignInOptionsProvider.defaultOptions())
                .signOut()
                .addOnCompleteListener(task -> {
                    fragment.viewModel.driveBackup.disconnect();
                    if (fragment.getView() != null) {
                        fragment.updateAccountUi();
                    }
                });
    }
}
