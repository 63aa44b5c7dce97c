package app.item;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.adapter.ItemAdapter;

/**
 * One row of an ItemAdapter. The item creates and binds its own view holder; all items of one
 * class share a view type unless the class gives its own in getViewType.
 */
public abstract class BaseDelegate<VH extends RecyclerView.ViewHolder> {
    // View types handed out per item class; they start high so they stay clear of the fixed
    // types that classes return from getViewType.
    private static final Map<Class<?>, Integer> VIEW_TYPES = new HashMap<>();

    public abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, ItemAdapter adapter);

    public abstract void onBindViewHolder(ItemAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads);

    public void onViewRecycled(ItemAdapter adapter, RecyclerView.ViewHolder holder, int position) {
    }

    public void onViewAttachedToWindow(ItemAdapter adapter, RecyclerView.ViewHolder holder, int position) {
    }

    /**
     * Disabled rows take no clicks.
     */
    public boolean isEnabled() {
        return true;
    }

    /**
     * Only selectable rows can be selected and count in getSelectableItemCount; in a grid the
     * others take the full width.
     */
    public boolean isSelectable() {
        return true;
    }

    /**
     * Draggable rows can be moved by the adapter's ItemTouchHelper; by default the rows that say
     * so under the other name, isEditable.
     */
    public boolean isDraggable() {
        return isEditable();
    }

    /**
     * The same as isDraggable, under the name the checklist rows use (the editor's rows, which
     * are moved by their drag handle).
     */
    public boolean isEditable() {
        return false;
    }

    /**
     * Rows that animate in (their holder's addAnimators) the first time their position is shown,
     * when the adapter's entry animations are on.
     */
    public boolean shouldAnimate() {
        return false;
    }

    /**
     * The id used when the adapter has stable ids; null means the item object itself.
     */
    public String getStableId() {
        return null;
    }

    public int getViewType() {
        synchronized (VIEW_TYPES) {
            Integer type = VIEW_TYPES.get(getClass());
            if (type == null) {
                type = 1000 + VIEW_TYPES.size();
                VIEW_TYPES.put(getClass(), type);
            }
            return type;
        }
    }
}
