/*
 * DiffUtil callback comparing two snapshots of expandable items. Items match when they are equal,
 * and contents match when their titles are equal. Positions outside either list resolve to null
 * through getOrNull, and two nulls count as equal in both checks. isSameItem and isSameContent are
 * open for subclasses to change these rules.
 */
package app.ui.list;

import kotlin.collections.CollectionsKt;

import androidx.recyclerview.widget.DiffUtil;

import app.recycler.expandable.ExpandableItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public class ListDiffCallback<T extends ExpandableItem<?>> extends DiffUtil.Callback {

    public List<? extends T> oldItems;
    public List<? extends T> newItems;

    public ListDiffCallback(List<? extends T> oldList, ArrayList<? extends T> newList) {
        oldItems = oldList;
        newItems = newList;
    }

    public final int getOldListSize() {
        return oldItems.size();
    }

    public final int getNewListSize() {
        return newItems.size();
    }

    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // getOrNull avoids an index exception. For example, old position 5 on a 3-item list
        // compares null with the new item, and they match only if that item is also null.
        return isSameItem(
                (T) CollectionsKt.getOrNull(oldItems, oldItemPosition),
                (T) CollectionsKt.getOrNull(newItems, newItemPosition)
        );
    }

    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return isSameContent(
                (T) CollectionsKt.getOrNull(oldItems, oldItemPosition),
                (T) CollectionsKt.getOrNull(newItems, newItemPosition)
        );
    }

    public boolean isSameItem(T oldModel, T newModel) {
        return Intrinsics.areEqual(oldModel, newModel);
    }

    public boolean isSameContent(T oldModel, T newModel) {
        // Only titles are compared, so a change in other fields under the same title is not
        // reported as a content change.
        return Intrinsics.areEqual((oldModel == null) ? null : oldModel.getTitle(), (newModel != null) ? newModel.getTitle() : null);
    }
}
