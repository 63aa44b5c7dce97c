/*
 * Drives a support ActionMode for multi-selection in an ItemAdapter. Creating the mode switches
 * the adapter to mode 2 and marks selection active, each toggle refreshes the title with the
 * count, and destroying the mode resets the adapter to mode 0 and clears the selection. ActionMode
 * callbacks are forwarded to the listener when one is set, and that listener also supplies the
 * title text and the total selectable count.
 */
package app.ui.list;

import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;

import com.zalnotec.supernote.colornotes.R;
import com.zalnotec.supernote.colornotes.ui.widget.MultiItemRecyclerView;

import app.adapter.ItemAdapter;
import app.recycler.SelectableAdapter;

import app.util.log.DebugLogKt;

import java.util.List;

/**
 * The action mode callback used in selection mode.
 * It groups selecting and unselecting calls along with checked item counting.
 */
public final class SelectionActionModeCallback implements ActionMode.Callback {
    public final AppCompatActivity activity;
    public final ItemAdapter<?> adapter;
    public final int menuRes;
    public final SelectionCallbacks listener;
    public final String tag;
    /**
     * False until set from outside, so by default selectItem only toggles and never opens an
     * action mode.
     */
    public boolean actionModeEnabled;
    /**
     * Non-null exactly while the mode is shown. isActionModeActive and title updates rely on this.
     */
    public ActionMode actionMode;

    public SelectionActionModeCallback(AppCompatActivity activity, ItemAdapter<?> adapter, int menuRes, MultiItemRecyclerView.SelectionListener listener) {
        this.activity = activity;
        this.adapter = adapter;
        this.menuRes = menuRes;
        this.listener = listener;
        this.tag = SelectionActionModeCallback.class.getSimpleName();
    }

    public interface SelectionCallbacks extends ActionMode.Callback {}

    /**
     * Starts the action mode first if it is enabled, then toggles the target item.
     */
    public final void selectItem(int virtualPosition) {
        if (actionModeEnabled) {
            if (actionMode == null) {
                // startSupportActionMode calls onCreateActionMode, which sets adapter.mode to 2
                // before the toggle below runs.
                actionMode = activity.startSupportActionMode(this);
            }

            // The title starts at 0 and is corrected by toggleSelection right after.
            updateTitle(0);
        }

        toggleSelection(virtualPosition);
    }

    /**
     * Marks/unmarks the target item in the adapter.
     */
    public final void toggleSelection(int virtualPosition) {
        List<?> items = adapter.items;
        // An out-of-range position, including any position on an empty list, skips the toggle but
        // still refreshes the title.
        if (virtualPosition >= 0 && virtualPosition <= items.size() - 1) {
            final SelectableAdapter selectableAdapter = adapter;
            // In mode 1 an item can only be selected, not unselected, while in mode 2 each call
            // flips it. Any other mode, such as 0, changes nothing.
            if ((selectableAdapter.mode == 1 && !selectableAdapter.isSelected(virtualPosition))
                    || adapter.mode == 2) {
                adapter.toggleSelection(virtualPosition);
            }
        }

        if (actionMode != null)
            updateTitle(adapter.selectedPositions.size());
    }

    @Override
    public final void onDestroyActionMode(ActionMode actionMode) {
        DebugLogKt.logWithTag("ActionMode is about to be destroyed!", tag);
        // Mode 0 turns later toggleSelection calls into no-ops until a new action mode sets mode
        // 2.
        adapter.mode = 0;
        adapter.clearSelection();
        adapter.selectionModeActive = false;
        this.actionMode = null;

        if (listener != null) {
            // The actionMode parameter, not the field just set to null, is passed on to the
            // listener.
            listener.onDestroyActionMode(actionMode);
        }
    }

    @Override
    public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        // Returning false without a listener leaves the click unhandled.
        if (listener == null) return false;
        listener.onActionItemClicked(mode, item);
        return true;
    }

    @Override
    public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // A menuRes of 0 means no menu is inflated.
        if (menuRes != 0) mode.getMenuInflater().inflate(menuRes, menu);

        SelectableAdapter selectableAdapter = adapter;
        selectableAdapter.mode = 2;
        selectableAdapter.selectionModeActive = true;
        if (listener != null) {
            listener.onCreateActionMode(mode, menu);
        }
        return true;
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Without a listener it returns false, meaning the menu was not changed.
        if (listener == null) return false;
        listener.onPrepareActionMode(mode, menu);
        return true;
    }

    /** Shows the selected item count as the action mode title. */
    public final void updateTitle(int count) {
        if (listener != null) {
            // The listener must be a MultiItemRecyclerView.SelectionListener and actionMode set,
            // or this throws.
            MultiItemRecyclerView.SelectionListener selectionListener = (MultiItemRecyclerView.SelectionListener) listener;
            // For example, 3 selected out of 10 selectable items formats the count string with 3
            // and 10.
            actionMode.setTitle(selectionListener.view.getContext()
                    .getString(R.string.format_count_mode, count, selectionListener.adapter.getSelectableItemCount()));
        } else if (actionMode != null) {
            // Without a listener the title is just the number, for example "3".
            actionMode.setTitle(String.valueOf(count));
        }
    }

    public final boolean isActionModeActive() {
        return actionMode != null;
    }
}
