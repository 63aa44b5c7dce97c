/*
 * Starts dragging a checklist row as soon as its drag handle is pressed down, after resetting any
 * swipe state through the adapter. It returns true for every event, so each touch on the handle is
 * consumed here.
 */
package app.ui.delegate;

import android.view.MotionEvent;
import android.view.View;

import app.adapter.ItemAdapter;

public final class DragTouchListener implements View.OnTouchListener {

    public final CheckListItemAdapter.CheckListItemHolder holder;

    public final ItemAdapter adapter;

    public DragTouchListener(CheckListItemAdapter.CheckListItemHolder holder, ItemAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        CheckListItemAdapter.CheckListItemHolder holder = this.holder;
        ItemAdapter adapter2 = this.adapter;
        if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
            adapter2.resetSwipe();
            // A drag starts only when the adapter has a touchHelper; without one, a press only
            // resets swipes.
            if (adapter2.touchHelper != null) {
                adapter2.resetSwipe();
                adapter2.touchHelper.startDrag(holder);
            }
        }
        return true;
    }
}
