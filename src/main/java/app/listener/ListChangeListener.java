package app.listener;

import app.adapter.ItemAdapter;

/**
 * Hears changes that the user makes to the order or number of an ItemAdapter's rows. Adding one
 * to the adapter (addListener) gives the adapter its ItemTouchHelper.
 */
public interface ListChangeListener {
    /**
     * actionState is an ItemTouchHelper action state: ACTION_STATE_IDLE (0) just before the user
     * changes the list (a drag starts or a row is removed), while it is still at rest in its old
     * form.
     */
    void onListChanged(ItemAdapter<?> adapter, int actionState);

    void onDragStart();

    void onDragEnd();
}
