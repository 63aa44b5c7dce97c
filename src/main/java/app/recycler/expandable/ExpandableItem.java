/*
 * Contract for one entry of an expandable RecyclerView list used with app.adapter.ItemAdapter.
 * Each item creates, binds and unbinds its own view holder, and reports its view type, title, and
 * header, enabled and selectable flags. It also handles its own clicks and long clicks, and can
 * hold children through addChild and hasChildren.
 */
package app.recycler.expandable;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public interface ExpandableItem<VH extends RecyclerView.ViewHolder> {
    void addChild(ExpandableItem page);

    void bindViewHolder(app.adapter.ItemAdapter<?> adapter, RecyclerView.ViewHolder viewHolder, int position, List<?> payloads);

    VH createViewHolder(ViewGroup parent, app.adapter.ItemAdapter<?> adapter);

    void expandAll();

    boolean hasChildren();

    boolean isEnabled();

    boolean isHeader();

    boolean isSelectable();

    void notifyChanged();

    void onItemClick(app.adapter.ItemAdapter<?> adapter, RecyclerView.ViewHolder viewHolder, int position);

    void onItemLongClick(app.adapter.ItemAdapter<?> adapter, RecyclerView.ViewHolder viewHolder, int position);

    void reset();

    void setEnabled(boolean enabled);

    void unbindViewHolder(app.adapter.ItemAdapter adapter, RecyclerView.ViewHolder viewHolder);

    String getTitle();

    int getViewType();
}
