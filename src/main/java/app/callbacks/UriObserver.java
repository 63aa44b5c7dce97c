package app.callbacks;

import androidx.lifecycle.Observer;

import com.zalnotec.supernote.colornotes.ui.feature.dortetor.DorteTorFragment;

import databinding.BindingHolder;
import ji.common.ui.StateNetworkView;

/**
 * Shows a screen's load state on its state view. kind 1 serves the recycler bin
 * (DorteTorFragment); no other kind is used.
 */
public final class UriObserver implements Observer<StateNetworkView.NetworkState> {
    public final Object target;
    public final int kind;

    public UriObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(StateNetworkView.NetworkState state) {
        if (kind != 1) {
            throw new IllegalStateException("UriObserver kind " + kind + " has no screen");
        }
        DorteTorFragment fragment = (DorteTorFragment) target;
        ((BindingHolder) fragment.binding).stateNetworkView.setState(state);
    }
}
