package app.recycler.expandable;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * An item that creates, binds and unbinds its own view holder, handles its own clicks and long
 * clicks, and can hold children.
 */
public interface ExpandableItem<VH extends RecyclerView.ViewHolder> {
    void addChild(ExpandableItem page);

    void bindViewHolder(c6.d_2<?> adapter, RecyclerView.ViewHolder viewHolder, int position, List<?> payloads);

    VH createViewHolder(ViewGroup parent, c6.d_2<?> adapter);

    void expandAll();

    boolean hasChildren();

    boolean isEnabled();

    boolean isHeader();

    boolean isSelectable();

    void notifyChanged();

    void onItemClick(c6.d_2<?> adapter, RecyclerView.ViewHolder viewHolder, int position);

    void onItemLongClick(c6.d_2<?> adapter, RecyclerView.ViewHolder viewHolder, int position);

    void reset();

    void setEnabled(boolean enabled);

    void unbindViewHolder(c6.d_2 adapter, RecyclerView.ViewHolder viewHolder);

    String getTitle();

    int getViewType();
}
