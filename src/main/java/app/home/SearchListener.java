/*
 * Reacts to search text only while the recycler view is in SEARCH mode, and only when the text
 * differs, ignoring case, from the query stored in the view model.
 */
package app.home;

import android.text.TextUtils;

import com.zalnotec.supernote.colornotes.ui.feature.home.HomeFragment;
import com.zalnotec.supernote.colornotes.ui.feature.home.HomeViewModel;
import com.zalnotec.supernote.colornotes.ui.widget.MultiItemRecyclerView;

import java.util.ArrayList;

import app.databinding.HomeBinding;
import app.export.SearchStream;
import ji.common.ui.StateNetworkView;

/**
 * Runs the home search for each query the search stream delivers; the field holds the HomeFragment.
 */
public final class SearchListener implements SearchStream.QueryCallback {
    public final Object fragment;

    public SearchListener(Object obj){
        this.fragment=obj;
    }

    @Override
    public final void onQueryChanged(String text) {
        HomeFragment fragment = (HomeFragment) this.fragment;
        if (((HomeBinding) fragment.binding).multiRecyclerView.layoutMode == MultiItemRecyclerView.LayoutMode.SEARCH) {
            HomeViewModel viewModel = fragment.viewModel;
            // A change of case only, such as Note to note, is ignored and starts no new search.
            if (!text.equalsIgnoreCase(viewModel.searchQuery)) {
                viewModel.searchQuery = text;
                // Resets the SEARCH page offset to 0, so results for the new query start from the
                // first page.
                viewModel.pageOffsets.put(MultiItemRecyclerView.LayoutMode.SEARCH, 0);
                // Empty text runs no task: the state is set to EMPTY and the item list to an empty
                // list directly.
                if (TextUtils.isEmpty(text)) {
                    viewModel.stateLiveData.setValue(StateNetworkView.NetworkState.EMPTY);
                    viewModel.itemsLiveData.setValue(new ArrayList<>());
                } else {
                    viewModel.execute(new SearchTask(viewModel));
                }
            }
        }
    }
}
