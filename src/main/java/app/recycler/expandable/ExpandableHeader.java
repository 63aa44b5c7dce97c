/*
 * An ExpandableItem holding a header of an ExpandableChild type, returned by getHeader.
 */
package app.recycler.expandable;

import androidx.recyclerview.widget.RecyclerView;

public interface ExpandableHeader<VH extends RecyclerView.ViewHolder, H extends ExpandableChild<?>> extends ExpandableItem<VH> {
    void bindHeader();

    H getHeader();
}
