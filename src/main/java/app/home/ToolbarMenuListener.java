/*
 * Handles the home toolbar menu. Change view switches between LINEAR and GRID, stores the choice
 * under PREF_GRID_VIEW, reloads items after a 300 ms delay and updates the menu icon. Filter opens
 * a TagPickerDialog given the current extra filter, with a FilterTagListener as its callback.
 * Every item, including unknown ids, is reported as handled.
 */
package app.home;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.zalnotec.supernote.colornotes.R;
import com.zalnotec.supernote.colornotes.ui.feature.filter.TagPickerDialog;
import com.zalnotec.supernote.colornotes.ui.feature.home.HomeFragment;
import com.zalnotec.supernote.colornotes.ui.widget.MultiItemRecyclerView;

import app.databinding.HomeBinding;
import app.support.ViewRunnable;
import kotlin.Pair;
import androidx.core.os.BundleKt;

/**
 * The home toolbar's menu: change view and filter by tag. The field holds the HomeFragment.
 */
public final class ToolbarMenuListener implements Toolbar.OnMenuItemClickListener {
    public final Object fragment;

    public ToolbarMenuListener(Object obj) {
        this.fragment = obj;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        HomeFragment fragment = (HomeFragment) this.fragment;
        int itemId = menuItem.getItemId();
        // Ids other than the two known ones fall through and do nothing.
        if (itemId != R.id.menuChangeView) {
            if (itemId == R.id.menuFilterColor) {
                final TagPickerDialog dialog = new TagPickerDialog();
                // The current filter travels to the dialog in its arguments under the key
                // extrasData.
                dialog.setArguments(BundleKt.bundleOf(new Pair("extrasData", fragment.viewModel.extraFilter)));
                dialog.callback = new FilterTagListener(fragment);
                dialog.showIfAbsent(fragment.getChildFragmentManager());
            }
        } else {
            MultiItemRecyclerView recyclerView = ((HomeBinding) fragment.binding).multiRecyclerView;
            // Any mode other than LINEAR, such as GRID or SEARCH, switches to LINEAR.
            if (recyclerView.layoutMode == MultiItemRecyclerView.LayoutMode.LINEAR) {
                recyclerView.setLayoutMode(MultiItemRecyclerView.LayoutMode.GRID, true);
                // The preference is written right after the switch, before the delayed reload
                // runs.
                fragment.preferences.putBoolean("PREF_GRID_VIEW", true);
                ((HomeBinding) fragment.binding).multiRecyclerView.postDelayed(new ViewRunnable(fragment, 1), 300);
            } else {
                recyclerView.setLayoutMode(MultiItemRecyclerView.LayoutMode.LINEAR, true);
                fragment.preferences.putBoolean("PREF_GRID_VIEW", false);
                ((HomeBinding) fragment.binding).multiRecyclerView.postDelayed(new LinearViewRunnable(fragment), 300);
            }
            // Runs after either branch, so the icon reflects the newly set mode.
            fragment.updateMenuIcon();
        }
        return true;
    }
}
