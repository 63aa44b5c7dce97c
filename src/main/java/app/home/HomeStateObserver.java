/*
 * Observes a Boolean: when it is true, reloads items for the current layout mode and resets the
 * view mode; for every value, it ends the recycler view's refresh state.
 */
package app.home;

import androidx.lifecycle.Observer;

import com.zalnotec.supernote.colornotes.ui.feature.home.HomeFragment;

import app.databinding.HomeBinding;

public final class HomeStateObserver implements Observer {
    public final HomeFragment fragment;

    public HomeStateObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        final HomeFragment fragment = this.fragment;
        Boolean audit = (Boolean) value;
        if (audit) {
            fragment.viewModel.loadItems(((HomeBinding) fragment.binding).multiRecyclerView.layoutMode);
            fragment.resetViewMode();
        }
        ((HomeBinding) fragment.binding).multiRecyclerView.finishRefresh();
    }
}
