/*
 * Marks an ExpandableItem that can be an ExpandableHeader's header; it adds no methods.
 */
package app.recycler.expandable;

import androidx.recyclerview.widget.RecyclerView;

public interface ExpandableChild<VH extends RecyclerView.ViewHolder> extends ExpandableItem<VH> {
}
