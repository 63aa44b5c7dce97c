package app.ui.callbacks;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.zalnotec.supernote.colornotes.ui.feature.filter.ManagerTagFragment;
import com.zalnotec.supernote.colornotes.wd.WidgetAddCheckListActivity;
import com.google.firebase.inappmessaging.internal.ImpressionStorageClient;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpressionList;

import app.dialog.BaseBindingActivity;
import app.callback.ExportCallback;
import io.reactivex.functions.Consumer;
import databinding.ManagerTagBinding;
import app.databinding.WidgetCheckListBinding;
import app.export.pdf.PdfExporter;
import app.result.Failure;
import app.sync.SyncRepo;
import ji.common.ui.BaseFragment;
import ji.common.ui.StateNetworkView;

/** Observer and error consumer shared by several screens; {@code kind} selects the handler. */
@SuppressWarnings({ "unused", "rawtypes", "unchecked" })
public final class CallbackDispatcher implements Observer, Consumer {
    // kind has separate meanings for each interface. For onChanged, 0 targets ManagerTagFragment
    // and other values a WidgetAddCheckListActivity. For accept, 0 targets SyncRepo.Callback, 1 a
    // PdfExporter, and other values an ImpressionStorageClient.
    public final int kind;
    public final Object target;

    @SuppressWarnings("unchecked")
    @Override
    public void onChanged(Object data) {
        switch (kind) {
            case 0: {
                BaseFragment fragment = (ManagerTagFragment) target;
                // The network state is passed through unchanged to the screen's state view.
                StateNetworkView.NetworkState state = (StateNetworkView.NetworkState) data;
                ((ManagerTagBinding) fragment.binding).stateNetworkView.setState(state);
                break;
            }
            default: {
                BaseBindingActivity activity = (WidgetAddCheckListActivity) target;
                StateNetworkView.NetworkState state = (StateNetworkView.NetworkState) data;
                ((WidgetCheckListBinding) activity.binding).stateNetworkView.setState(state);
                break;
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void accept(Object data) {
        switch (kind) {
            case 0: {
                SyncRepo.Callback d = (SyncRepo.Callback) target;
                Throwable e = (Throwable) data;
                // The callback is optional. The failure is logged whether or not one is present.
                if (d != null) {
                    ((com.google.android.datatransport.runtime.scheduling.jobscheduling.m_2) d).a(false);
                }
                // e must be non-null, since the message calls e.toString().
                Log.e("Sync..........", android.support.v4.media.c_2.a(" failed: ").append(e.toString()).toString());
                break;
            }
            case 1: {
                PdfExporter d = (PdfExporter) target;
                Throwable e = (Throwable) data;
                // The error is wrapped as a Failure. Without a callback the result is dropped.
                Failure failure = new Failure(e);
                ExportCallback callback = d.callback;
                if (callback != null) {
                    callback.onResult(failure);
                }
                break;
            }
            default: {
                ImpressionStorageClient c = (ImpressionStorageClient) target;
                CampaignImpressionList d = (CampaignImpressionList) data;
                // This kind receives a CampaignImpressionList, not a Throwable.
                ImpressionStorageClient.c(c, d);
            }
        }
    }

    // The argument order is target first, then kind.
    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
