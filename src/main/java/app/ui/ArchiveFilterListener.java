/*
 * Applies the outcome of the archive tag picker. Choosing a tag stores it on the archive view
 * model and reloads the list, and the edit action opens the tag manager screen carrying the
 * current tag under "extrasData".
 */
package app.ui;

import androidx.core.os.BundleKt;
import kotlin.Pair;
import app.databinding.FragmentArchiveBinding;
import app.model.NoteTag;
import com.zalnotec.supernote.colornotes.R;
import com.zalnotec.supernote.colornotes.ui.feature.archive.ArchiveFragment;
import com.zalnotec.supernote.colornotes.ui.feature.archive.ArchiveViewModel;
import com.zalnotec.supernote.colornotes.ui.feature.filter.TagPickerDialog;

public final class ArchiveFilterListener implements TagPickerDialog.TagFilterListener {

    public final ArchiveFragment fragment;

    public ArchiveFilterListener(ArchiveFragment fragment) {
        this.fragment = fragment;
    }

    /*@formatter:off*/
    @Override public final void onTagSelected(NoteTag tag) {
        ArchiveViewModel vm = this.fragment.viewModel;
        vm.tag = tag;
        // The reload uses the recycler view's current layout mode, so the result matches the grid
        // or list being shown.
        vm.load(((FragmentArchiveBinding) this.fragment.binding).recyclerView.layoutMode);
    }

    @Override public final void onEditClicked() {
        this.fragment.navigate(R.id.toMoveManagerTagFragment, BundleKt.bundleOf(new Pair<>("extrasData", this.fragment.viewModel.tag)));
    }
}
