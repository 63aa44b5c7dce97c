/*
 * Handles the archive toolbar menu. The change-view item flips the recycler between list and grid,
 * saves the choice and schedules a follow-up runnable. The filter item opens the tag picker with
 * the current tag and routes its result back through ArchiveFilterListener.
 */
package app.ui;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import androidx.core.os.BundleKt;
import kotlin.Pair;
import app.databinding.FragmentArchiveBinding;
import com.zalnotec.supernote.colornotes.R;
import com.zalnotec.supernote.colornotes.ui.feature.archive.ArchiveFragment;
import com.zalnotec.supernote.colornotes.ui.feature.filter.TagPickerDialog;
import com.zalnotec.supernote.colornotes.ui.widget.MultiItemRecyclerView;

public final class ArchiveMenuListener implements Toolbar.OnMenuItemClickListener {

    public final ArchiveFragment fragment;

    public ArchiveMenuListener(ArchiveFragment fragment) {
        this.fragment = fragment;
    }

    /*@formatter:off*/
    @Override public final boolean onMenuItemClick(MenuItem item) {
        ArchiveFragment a = this.fragment;switch (item.getItemId()) {case R.id.menuChangeView:
        MultiItemRecyclerView recyclerView = ((FragmentArchiveBinding) a.binding).recyclerView;
        MultiItemRecyclerView.LayoutMode layoutMode = recyclerView.layoutMode;
        // Any mode other than LINEAR, SEARCH included, is switched to LINEAR.
        if (layoutMode == MultiItemRecyclerView.LayoutMode.LINEAR) {
            recyclerView.setLayoutMode(MultiItemRecyclerView.LayoutMode.GRID, true);
            // PREF_GRID_VIEW records the chosen layout, and the follow-up runnable is posted 300
            // ms later on the recycler view.
            a.prefs.putBoolean("PREF_GRID_VIEW", true);
            ((FragmentArchiveBinding) a.binding).recyclerView.postDelayed(new RefreshGridRunnable(a), 300);
        } else {
            recyclerView.setLayoutMode(MultiItemRecyclerView.LayoutMode.LINEAR, true);
            a.prefs.putBoolean("PREF_GRID_VIEW", false);
            ((FragmentArchiveBinding) a.binding).recyclerView.postDelayed(new RefreshLinearRunnable(a), 300);
        }
        // updateMenu runs after the mode change so the menu reflects the new layout.
        a.updateMenu();
        break;case R.id.menuFilterColor:
        final TagPickerDialog tagPickerDialog = new TagPickerDialog();
        tagPickerDialog.setArguments(BundleKt.bundleOf(new Pair<>("extrasData", a.viewModel.tag)));
        tagPickerDialog.listener = new ArchiveFilterListener(a);
        tagPickerDialog.showDialog(a.getChildFragmentManager());
        break;}
        // Returns true for every menu item, including ids that neither case handles.
        return true;
    }/*@formatter:on*/
}
