/*
 * Turns query changes into reminder searches. A query is acted on only while the list is in SEARCH
 * mode and differs, ignoring case, from the stored query.
 */
package reminder.ui;

import android.text.TextUtils;

import com.zalnotec.supernote.colornotes.ui.feature.reminder.ReminderFragment;
import com.zalnotec.supernote.colornotes.ui.feature.reminder.ReminderViewModel;
import com.zalnotec.supernote.colornotes.ui.widget.MultiItemRecyclerView;

import java.util.ArrayList;

import binding.FragmentReminderBinding;
import ji.common.ui.StateNetworkView;
import app.export.SearchStream;

public final class ReminderSearchListener implements SearchStream.QueryCallback {
    public final Object target;

    @Override
    public final void onQueryChanged(String str) {
        ReminderViewModel reminderViewModel;
        ReminderFragment reminderFragment = (ReminderFragment) this.target;
        // A query that differs from the last one only in letter case is skipped, e.g. "Milk" after
        // "milk". The view model is assigned inside this condition.
        if (((FragmentReminderBinding) reminderFragment.binding).multiItemView.layoutMode == MultiItemRecyclerView.LayoutMode.SEARCH
                && !str.equalsIgnoreCase((reminderViewModel = reminderFragment.viewModel).searchQuery)) {
            reminderViewModel.searchQuery = str;
            // Any accepted query restarts search paging at offset 0 before anything is loaded.
            reminderViewModel.pageOffsets.put(MultiItemRecyclerView.LayoutMode.SEARCH, 0);
            // An empty query clears the items and shows EMPTY without running a search.
            if (TextUtils.isEmpty(str)) {
                reminderViewModel.networkState.setValue(StateNetworkView.NetworkState.EMPTY);
                reminderViewModel.itemsLiveData.setValue(new ArrayList());
                return;
            }
            // Otherwise SearchLoader builds the SEARCH list and publishes the outcome.
            reminderViewModel.execute(new SearchLoader(reminderViewModel));
        }
    }

    public ReminderSearchListener(Object obj) {
        this.target = obj;
    }
}
