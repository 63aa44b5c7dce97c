/*
 * Handles a tap on a checklist row. It tells the adapter's selectionListener that a toggle is
 * about to happen, flips the crossed flag of the CheckItem at the holder's current position, asks
 * the adapter to redraw that row, and then reports the toggled item. Both listener calls happen
 * only when selectionListener is a CheckListListener.
 */
package app.ui.delegate;

import android.view.View;

import app.adapter.ItemAdapter;
import app.checklist.CheckListListener;
import app.listener.ItemListener;

public final class CrossToggleListener implements View.OnClickListener {

    public final CheckListItemAdapter.CheckListItemHolder holder;

    public final ItemAdapter adapter;

    public CrossToggleListener(CheckListItemAdapter.CheckListItemHolder holder, ItemAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        CheckListItemAdapter.CheckListItemHolder holder = this.holder;
        ItemAdapter adapter = this.adapter;
        ItemListener selectionListener = adapter.selectionListener;
        if (selectionListener instanceof CheckListListener)
            ((CheckListListener) selectionListener).onBeforeToggle();
        // The position is read at click time, so the entry the row shows now is the one toggled,
        // even after rows have moved.
        CheckListItemAdapter checkListItemAdapter = (CheckListItemAdapter) adapter.getItem(holder.getItemPosition());
        checkListItemAdapter.item.setCross(!checkListItemAdapter.item.isCross());
        // The redraw is requested before onItemToggled, so the row already reflects the new state
        // when the listener is told.
        adapter.notifyItemChanged(holder.getItemPosition());
        ItemListener selectionListener2 = adapter.selectionListener;
        if (selectionListener2 instanceof CheckListListener)
            ((CheckListListener) selectionListener2).onItemToggled(checkListItemAdapter.item);

    }
}
