/*
 * An ExpandableItem with a typed list of children, their count, and an expanded flag with toggle.
 */
package app.recycler.expandable;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public interface ExpandableGroup<VH extends RecyclerView.ViewHolder, S extends ExpandableItem<?>> extends ExpandableItem<VH> {
    int getChildCount();

    List<S> getChildren();

    boolean isExpanded();

    void toggle();
}
