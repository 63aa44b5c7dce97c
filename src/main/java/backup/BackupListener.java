package backup;

import com.zalnotec.supernote.colornotes.R;
import com.zalnotec.supernote.colornotes.ui.feature.sync.SyncFragment;

import ji.common.ui.StateNetworkView.NetworkState;
import sync.DriveSyncClient;

/**
 * The drive connect after a sign-in, as the sync screen sees it: SUCCESS once the app's folders
 * are there, ERROR and a message when the drive cannot be reached.
 */
public final class BackupListener implements DriveSyncClient.Listener {

    public final SyncFragment fragment;

    public BackupListener(SyncFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDriveReady() {
        fragment.viewModel.networkState.setValue(NetworkState.SUCCESS);
    }

    @Override
    public void onDriveError(Throwable error) {
        fragment.viewModel.networkState.setValue(NetworkState.ERROR);
        fragment.viewModel.messages.setValue(R.string.sync_failed);
    }
}
