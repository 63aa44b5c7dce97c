package app.checklist;

import app.adapter.listener.OnItemClickListener;
import app.listener.ItemListener;
import app.model.CheckItem;

/**
 * The editor's checklist listener: a tap on a list row (the add row among them, through
 * OnItemClickListener), and a row's check box tapped (told before the flip and after it, with the
 * row's item).
 */
public interface CheckListListener extends OnItemClickListener, ItemListener {
    void onCheckItemsChanged();

    void onCheckItemEdited(CheckItem checkItem);

    /** The same as {@link #onCheckItemsChanged()}. */
    default void onBeforeToggle() {
        onCheckItemsChanged();
    }

    /** The same as {@link #onCheckItemEdited(CheckItem)}. */
    default void onItemToggled(CheckItem checkItem) {
        onCheckItemEdited(checkItem);
    }
}
