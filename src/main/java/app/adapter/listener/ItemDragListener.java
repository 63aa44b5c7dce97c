package app.adapter.listener;

import app.adapter.ItemAdapter;

/**
 * Hears rows being dragged in an ItemAdapter. Adding one to the adapter (addListener) gives the
 * adapter its ItemTouchHelper.
 */
public interface ItemDragListener {
    /**
     * A dragged row has just moved to position.
     */
    void onItemDragged(ItemAdapter<?> adapter, int position);

    void onDragStart();

    void onDragEnd();
}
