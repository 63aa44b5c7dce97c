package app.home;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.zalnotec.supernote.colornotes.R;
import com.zalnotec.supernote.colornotes.ui.feature.filter.TagPickerDialog;
import com.zalnotec.supernote.colornotes.ui.feature.home.HomeFragment;
import com.zalnotec.supernote.colornotes.ui.widget.MultiItemRecyclerView;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.Utils;

import app.databinding.HomeBinding;
import app.support.ViewRunnable;
import app.util.Pair;
import app.util.RetainedComponentManager;

/**
 * One class serves two roles. As a toolbar menu listener the field holds a HomeFragment; as a
 * Continuation it holds a TaskCompletionSource.
 */
public final class ToolbarMenuListener implements Toolbar.f_2, Continuation {
    public final Object fragment;

    public ToolbarMenuListener(Object obj) {
        this.fragment = obj;
    }

    @Override
    public final void onMenuItemClick(MenuItem menuItem) {
        HomeFragment fragment = (HomeFragment) this.fragment;
        fragment.getClass();
        int itemId = menuItem.getItemId();
        // Item ids other than change-view and filter-color are ignored.
        if (itemId != R.id.menuChangeView) {
            if (itemId == R.id.menuFilterColor) {
                final TagPickerDialog dialog = new TagPickerDialog();
                // The dialog receives the view model's current extra filter under the key
                // "extrasData".
                dialog.setArguments(RetainedComponentManager.bundleOf(new Pair("extrasData", fragment.viewModel.extraFilter)));
                dialog.callback = new FilterTagListener(fragment);
                dialog.showIfAbsent(fragment.getChildFragmentManager());
            }
        } else {
            MultiItemRecyclerView recyclerView = ((HomeBinding) fragment.binding).recyclerView;
            // Toggles the layout: LINEAR switches to GRID, and any other mode, SEARCH included,
            // switches to LINEAR.
            if (recyclerView.layoutMode == MultiItemRecyclerView.LayoutMode.LINEAR) {
                recyclerView.setLayoutMode(MultiItemRecyclerView.LayoutMode.GRID, true);
                // The choice is stored under PREF_GRID_VIEW, and the follow-up work is posted with
                // a 300 ms delay.
                fragment.preferences.putBoolean("PREF_GRID_VIEW", true);
                ((HomeBinding) fragment.binding).recyclerView.postDelayed(new ViewRunnable(fragment, 1), 300);
            } else {
                recyclerView.setLayoutMode(MultiItemRecyclerView.LayoutMode.LINEAR, true);
                fragment.preferences.putBoolean("PREF_GRID_VIEW", false);
                ((HomeBinding) fragment.binding).recyclerView.postDelayed(new LinearViewRunnable(fragment), 300);
            }
            // Runs after either switch, so the menu icon follows the new mode.
            fragment.updateMenuIcon();
        }
    }

    @Override
    public final Object then(Task task) {
        return Utils.b((TaskCompletionSource) this.fragment, task);
    }
}
