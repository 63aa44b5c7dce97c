package app.addnote;

import androidx.appcompat.widget.SearchView;

import com.zalnotec.supernote.colornotes.ui.feature.add.AddActivity;
import com.zalnotec.supernote.colornotes.ui.feature.home.HomeFragment;
import com.zalnotec.supernote.colornotes.ui.feature.sync.SyncFragment;
import com.google.android.datatransport.Transport;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.database.android.AndroidAuthTokenProvider;
import com.google.firebase.database.core.TokenProvider;
import com.google.firebase.inappmessaging.internal.MetricsLoggerClient;
import com.google.firebase.inappmessaging.internal.injection.modules.TransportClientModule;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.List;

import backup.BackupListener;
import callback.StatusCallback;
import drive.DriveBackup;
import ji.common.ui.StateNetworkView;
import model.Todo;

/**
 * One adapter for many callback interfaces. Each method casts target to its own type, so target
 * must match the interface the adapter is used through, or a ClassCastException follows.
 */
public final class CallbackAdapter implements
        StatusCallback, TabLayoutMediator.TabConfigurationStrategy,
        Continuation, SearchView.OnCloseListener, OnSuccessListener, Deferred.DeferredHandler,
        OnFailureListener, MetricsLoggerClient.EngagementMetricsLoggerInterface {
    public final Object target;

    @Override
    public void onStatusChanged(Todo todo) {
        ((AddActivity) this.target).setupMenu(todo);
    }

    @Override
    public void handle(Provider provider) {
        CrashlyticsNativeComponentDeferredProxy.a((CrashlyticsNativeComponentDeferredProxy) this.target, provider);
    }

    @Override
    public void logEvent(byte[] bArr) {
        TransportClientModule.b((Transport) this.target, bArr);
    }

    @Override
    public void onClose() {
        ((HomeFragment) this.target).handleBack();
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int i) {
        // target is the list of tab titles, indexed by tab position; a position past its end
        // throws IndexOutOfBoundsException.
        List list = (List) this.target;
        tab.setText((CharSequence) list.get(i));
    }

    @Override
    public void onFailure(Exception exc) {
        AndroidAuthTokenProvider.e((TokenProvider.GetTokenCompletionListener) this.target, exc);
    }

    @Override
    public void onSuccess(Object obj) {
        // Order matters: LOADING is passed to networkState and sign-in is toggled before connect.
        // The listener is attached after connect, and SUCCESS is passed directly only when
        // driveBackup is already ready at that point.
        SyncFragment syncFragment = (SyncFragment) this.target;
        syncFragment.viewModel.networkState.setValue(StateNetworkView.NetworkState.LOADING);
        syncFragment.toggleSignIn();
        syncFragment.viewModel.driveBackup.connect();
        DriveBackup driveBackup = syncFragment.viewModel.driveBackup;
        driveBackup.listener = new BackupListener(syncFragment);
        if (driveBackup.isReady) {
            syncFragment.viewModel.networkState.setValue(StateNetworkView.NetworkState.SUCCESS);
        }
    }

    public CallbackAdapter(Object obj) {
        this.target = obj;
    }

    @Override
    public Object then(Task task) {
        return FirebaseRemoteConfig.i((FirebaseRemoteConfig) this.target, task);
    }
}
