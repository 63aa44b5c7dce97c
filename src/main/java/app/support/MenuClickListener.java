/*
 * Handles toolbar menu clicks in two ways, chosen by the kind given at construction. For kind 1 it
 * serves a reminder screen. The change-view item toggles the list between linear and grid layout,
 * stores the choice in preferences and posts a follow-up runnable. The filter-color item opens a
 * tag picker seeded with the current filter. For any other kind it starts AddActivity with the
 * widget id from the activity's view model and expects a result under request code 2.
 */
package app.support;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.zalnotec.supernote.colornotes.R;
import com.zalnotec.supernote.colornotes.ui.feature.add.AddActivity;
import com.zalnotec.supernote.colornotes.ui.feature.filter.TagPickerDialog;
import com.zalnotec.supernote.colornotes.ui.feature.reminder.ReminderFragment;
import com.zalnotec.supernote.colornotes.ui.widget.MultiItemRecyclerView;
import com.zalnotec.supernote.colornotes.wd.WidgetAddNoteContentActivity;

import databinding.ReminderBinding;
import app.model.NoteType;
import kotlin.Pair;
import androidx.core.os.BundleKt;
import reminder.ui.GridLayoutRunnable;
import reminder.ui.LinearLayoutRunnable;
import reminder.ui.ReminderFilterListener;

/**
 * onMenuItemClick casts the owner by kind: a ReminderFragment for kind 1 and a
 * WidgetAddNoteContentActivity for any other kind.
 */
public final class MenuClickListener implements Toolbar.OnMenuItemClickListener {
    public final int switching_field;

    public final Object owner;


    public MenuClickListener(Object obj, int kind) {
        this.switching_field = kind;
        this.owner = obj;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem itemMenu) {
        switch (this.switching_field) {
            case 1:
                ReminderFragment reminderFragment = (ReminderFragment)this.owner;
                // Any item other than the two checked here still reaches return true, so every
                // click counts as consumed.
                int itemId = itemMenu.getItemId();
                if (itemId != R.id.menuChangeView) {
                    if (itemId == R.id.menuFilterColor) {
                        TagPickerDialog tagPickerDialog = new TagPickerDialog();
                        // The dialog gets the view model's current filter under extrasData. Its
                        // listener is a ReminderFilterListener bound to this same fragment.
                        tagPickerDialog.setArguments(BundleKt.bundleOf(new Pair<>("extrasData", reminderFragment.viewModel.filter)));
                        tagPickerDialog.listener = new ReminderFilterListener(reminderFragment);
                        tagPickerDialog.show(reminderFragment.getChildFragmentManager());
                    }
                }
                else {
                    // toggle between list and grid layout and remember the choice
                    if (((ReminderBinding)reminderFragment.binding).recyclerView.layoutMode == MultiItemRecyclerView.LayoutMode.LINEAR) {
                        ((ReminderBinding)reminderFragment.binding).recyclerView.setLayoutMode(MultiItemRecyclerView.LayoutMode.GRID, true);
                        // PREF_GRID_VIEW true means grid. Both branches write the flag, so the
                        // stored value matches the mode just applied.
                        reminderFragment.prefs.putBoolean("PREF_GRID_VIEW", true);
                        ((ReminderBinding)reminderFragment.binding).recyclerView.postDelayed((Runnable)new GridLayoutRunnable(reminderFragment), 300);
                    }
                    else {
                        ((ReminderBinding) reminderFragment.binding).recyclerView.setLayoutMode(MultiItemRecyclerView.LayoutMode.LINEAR, true);
                        reminderFragment.prefs.putBoolean("PREF_GRID_VIEW", false);
                        ((ReminderBinding)reminderFragment.binding).recyclerView.postDelayed(new LinearLayoutRunnable(reminderFragment), 300);
                    }
                    // Runs after either branch so the menu icon reflects the layout that was just
                    // set.
                    reminderFragment.updateViewMenuIcon();
                }
                return true;
            default:
                WidgetAddNoteContentActivity activity = (WidgetAddNoteContentActivity) this.owner;
                int widgetId = activity.viewModel.getWidgetId();
                // The screen-from extra is always NORMAL on this path.
                NoteType type = NoteType.NORMAL;
                Intent addActivityIntent = new Intent(activity, AddActivity.class);
                addActivityIntent.putExtra("extrasScreenFrom", type);
                addActivityIntent.putExtra("extrasWdgId", widgetId);
                // Request code 2 tags this launch so the activity can recognise the result when it
                // returns.
                activity.startActivityForResult(addActivityIntent, 2);
                return true;
        }
    }
}
