/*
 * Handles the tag picker dialog on the home screen. Choosing a tag stores it as the view model's
 * extra filter and reloads the items in the recycler view's current layout mode. The edit action
 * navigates to the tag manager and passes the current filter under the key extrasData.
 */
package app.home;

import app.databinding.HomeBinding;
import app.model.NoteTag;
import com.zalnotec.supernote.colornotes.R;
import com.zalnotec.supernote.colornotes.ui.feature.filter.TagPickerDialog;
import com.zalnotec.supernote.colornotes.ui.feature.home.HomeFragment;

public final class FilterTagListener implements TagPickerDialog.TagFilterListener {

    public final HomeFragment fragment;

    public FilterTagListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTagSelected(NoteTag tag) {
        fragment.viewModel.extraFilter = tag;
        fragment.viewModel.loadItems(((HomeBinding) fragment.binding).multiRecyclerView.layoutMode);
    }

    @Override
    public void onEditClicked() {
        fragment.navigate(R.id.toMoveManagerTagFragment, androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("extrasData", fragment.viewModel.extraFilter)));
    }
}
