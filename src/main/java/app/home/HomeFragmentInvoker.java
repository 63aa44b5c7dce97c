/*
 * Kotlin callback that, on each call, asks the view model to reload the home list for the recycler
 * view's current layout mode.
 */
package app.home;

import com.zalnotec.supernote.colornotes.ui.feature.home.HomeFragment;

import app.databinding.HomeBinding;
import kotlin.jvm.functions.Function1;
import ji.common.ui.StateNetworkView;

public final class HomeFragmentInvoker implements Function1 {
    public final HomeFragment fragment;

    public HomeFragmentInvoker(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object retainedComponentBuilder) {
        final HomeFragment fragment = this.fragment;
        // The argument must be a NetworkState, as the cast requires, but the reload does not
        // depend on its value.
        StateNetworkView.NetworkState state = (StateNetworkView.NetworkState) retainedComponentBuilder;
        fragment.viewModel.loadItems(((HomeBinding) fragment.binding).multiRecyclerView.layoutMode);
        // Returns null as the result of the Function1 call.
        return null;
    }
}
