/*
 * Adapts one target object to four callback interfaces, and each callback casts target to the type
 * it needs. The status callback expects an AddActivity, search close a HomeFragment, tab setup a
 * List of tab titles, and a successful task result a SyncFragment. Only the callback matching the
 * object passed in may be called, since the others would fail on their cast.
 */
package app.addnote;

import androidx.appcompat.widget.SearchView;

import com.zalnotec.supernote.colornotes.ui.feature.add.AddActivity;
import com.zalnotec.supernote.colornotes.ui.feature.home.HomeFragment;
import com.zalnotec.supernote.colornotes.ui.feature.sync.SyncFragment;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

import backup.BackupListener;
import callback.StatusCallback;
import sync.DriveSyncClient;
import ji.common.ui.StateNetworkView;
import app.model.NoteBundle;

public final class CallbackAdapter implements
        StatusCallback, TabLayoutMediator.TabConfigurationStrategy,
        SearchView.OnCloseListener, OnSuccessListener {
    public final Object target;

    @Override
    public void onStatusChanged(NoteBundle todo) {
        ((AddActivity) this.target).setupMenu(todo);
    }

    @Override
    public boolean onClose() {
        ((HomeFragment) this.target).handleBack();
        // Returning false lets SearchView carry on with its default close handling after
        // handleBack.
        return false;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int i) {
        List list = (List) this.target;
        // Tab i takes the i-th entry, so the list needs a CharSequence for every tab position.
        tab.setText((CharSequence) list.get(i));
    }

    @Override
    public void onSuccess(Object obj) {
        // Order matters: LOADING is passed to networkState and the account is shown before connect.
        // The listener is attached after connect, and SUCCESS is passed directly only when
        // driveBackup is already ready at that point.
        SyncFragment syncFragment = (SyncFragment) this.target;
        syncFragment.viewModel.networkState.setValue(StateNetworkView.NetworkState.LOADING);
        syncFragment.updateAccountUi();
        syncFragment.viewModel.driveBackup.connect();
        DriveSyncClient driveBackup = syncFragment.viewModel.driveBackup;
        driveBackup.listener = new BackupListener(syncFragment);
        if (driveBackup.isReady) {
            syncFragment.viewModel.networkState.setValue(StateNetworkView.NetworkState.SUCCESS);
        }
    }

    public CallbackAdapter(Object obj) {
        this.target = obj;
    }
}
