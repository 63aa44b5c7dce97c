/*
 * Adapts one object to both a LiveData Observer and an RxJava error Consumer: the int kind chooses
 * a branch, and target holds the object that branch casts and acts on. As an observer it pushes a
 * network state into the stateNetworkView of a tag manager fragment or a checklist widget
 * activity. As a consumer it reports a failed sync or a failed PDF export. Kind numbers mean
 * different things in the two methods, so the target must match the interface the instance is
 * registered as.
 */
package app.ui.callbacks;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.zalnotec.supernote.colornotes.ui.feature.filter.ManagerTagFragment;
import com.zalnotec.supernote.colornotes.wd.WidgetAddCheckListActivity;

import app.dialog.BaseBindingActivity;
import app.callback.ExportCallback;
import io.reactivex.functions.Consumer;
import databinding.ManagerTagBinding;
import app.databinding.WidgetCheckListBinding;
import app.export.pdf.PdfExporter;
import app.result.Failure;
import sync.SyncRepo;
import ji.common.ui.BaseFragment;
import ji.common.ui.StateNetworkView;

/** Observer and error consumer shared by several screens; {@code kind} selects the handler. */
@SuppressWarnings({ "unused", "rawtypes", "unchecked" })
public final class CallbackDispatcher implements Observer, Consumer {
    public final int kind;
    public final Object target;

    @SuppressWarnings("unchecked")
    @Override
    public void onChanged(Object data) {
        // Kind 0 needs a ManagerTagFragment target and any other kind a
        // WidgetAddCheckListActivity; in both cases the data must be a NetworkState.
        switch (kind) {
            case 0: {
                BaseFragment fragment = (ManagerTagFragment) target;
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
                // A null target is allowed here: the sync callback is skipped, but the failure is
                // still logged.
                SyncRepo.Callback d = (SyncRepo.Callback) target;
                Throwable e = (Throwable) data;
                if (d != null) {
                    d.onSyncFinished(false);
                }
                Log.e("Sync..........", " failed: " + e.toString());
                break;
            }
            case 1: {
                PdfExporter d = (PdfExporter) target;
                Throwable e = (Throwable) data;
                // The error is wrapped in a Failure and handed to the exporter's callback; when no
                // callback is set, nothing is reported.
                Failure failure = new Failure(e);
                ExportCallback callback = d.callback;
                if (callback != null) {
                    callback.onResult(failure);
                }
                break;
            }
            default: {
                // The other kinds served library code that is not part of this app.
                throw new IllegalArgumentException("No such kind: " + kind);
            }
        }
    }

    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
