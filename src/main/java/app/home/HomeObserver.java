/*
 * LiveData observer with two modes picked by clickId: 0 appends each emitted list to the home
 * recycler view, and any other id drives the progress dialog from network state emissions. The
 * dialog is stored on the BaseFragment so that a later emission can dismiss the one an earlier
 * emission showed.
 */
package app.home;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import com.zalnotec.supernote.colornotes.ui.feature.home.HomeFragment;

import java.util.List;

import app.databinding.HomeBinding;
import app.dialog.ProgressDialogFragment;
import ji.common.ui.BaseFragment;
import ji.common.ui.StateNetworkView;

public final class HomeObserver implements Observer {
    public final int clickId;
    public final BaseFragment target;

    public HomeObserver(BaseFragment target, int clickId) {
        this.clickId = clickId;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch (clickId) {
            case 0:
                HomeFragment fragment = (HomeFragment) target;
                List list = (List) value;
                ((HomeBinding) fragment.binding).multiRecyclerView.addItems(list);
                break;
            default:
                BaseFragment fragment2 = target;
                StateNetworkView.NetworkState networkState = (StateNetworkView.NetworkState) value;
                ProgressDialogFragment progressDialog = fragment2.progressDialog;
                if (progressDialog != null) {
                    // Each emission lowers the pending count by one, and a showing dialog is
                    // dismissed once the count reaches zero or below; for example, a count of 1
                    // becomes 0 and the dialog closes.
                    progressDialog.count--;
                    if (progressDialog.getDialog() != null) {
                        Dialog dialog = progressDialog.getDialog();
                        // Dismiss only when the dialog is showing and no request is pending.
                        if (dialog != null && dialog.isShowing() && progressDialog.count <= 0) {
                            // dismissAllowingStateLoss lets the dismissal go through even after
                            // the fragment's state has been saved.
                            progressDialog.dismissAllowingStateLoss();
                        }
                    }
                }
                // Ordinal 0 is the first NetworkState constant; for it a new dialog is shown at
                // once with showNow and stored on the fragment, replacing the reference to any
                // earlier one.
                if (networkState.ordinal() == 0) {
                    (fragment2.progressDialog = new ProgressDialogFragment()).showNow(fragment2.getChildFragmentManager(), "ProgressDialog");
                }
        }
    }
}
