/*
 * Starts a drag of a tag row as soon as its drag handle is pressed down, through the adapter's
 * ItemTouchHelper. It holds the holder and adapter given at creation and consumes every touch
 * event it receives.
 */
package app.ui.delegate;

import android.view.MotionEvent;
import android.view.View;

import app.adapter.ItemAdapter;

public final class TagTouchListener implements View.OnTouchListener {
    public final TagManagerDelegate.TagViewHolder holder;

    public TagTouchListener(TagManagerDelegate.TagViewHolder tagViewHolder, ItemAdapter itemAdapter) {
        this.holder = tagViewHolder;
        this.adapter = itemAdapter;
    }

    public final ItemAdapter adapter;

    // Starts dragging the tag as soon as the drag handle is pressed.
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        TagManagerDelegate.TagViewHolder tagViewHolder = this.holder;
        ItemAdapter itemAdapter = this.adapter;
        int actionMasked = motionEvent.getActionMasked();
        // 0 is MotionEvent.ACTION_DOWN; moves and ups are consumed without any action, so the
        // handle never passes touches on.
        if (actionMasked != 0) {
            return true;
        }
        itemAdapter.prepareDrag();
        // With no ItemTouchHelper attached, the press is consumed and no drag starts.
        if (itemAdapter.itemTouchHelper == null) {
            return true;
        }
        itemAdapter.prepareDrag();
        itemAdapter.itemTouchHelper.startDrag(tagViewHolder);
        return true;
    }
}
