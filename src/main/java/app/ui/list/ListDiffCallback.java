package app.ui.list;

import a9.q_2;

import androidx.recyclerview.widget.o;

import app.recycler.expandable.ExpandableItem;

import java.util.ArrayList;
import java.util.List;

import k9.i_2;

/**
 * Subclasses override isSameItem and isSameContent; f and e give the old and new list sizes.
 */
public class ListDiffCallback<T extends ExpandableItem<?>> extends o.b_2 {

    public List<? extends T> oldItems;
    public List<? extends T> newItems;

    public ListDiffCallback(List<? extends T> oldList, ArrayList<? extends T> newList) {
        oldItems = oldList;
        newItems = newList;
    }

    public final int f() {
        return oldItems.size();
    }

    public final int e() {
        return newItems.size();
    }

    @Override
    public final boolean a(int oldItemPosition, int newItemPosition) {
        return isSameItem(
                (T) q_2.w(oldItemPosition, oldItems),
                (T) q_2.w(newItemPosition, newItems)
        );
    }

    @Override
    public final boolean b(int oldItemPosition, int newItemPosition) {
        return isSameContent(
                (T) q_2.w(oldItemPosition, oldItems),
                (T) q_2.w(newItemPosition, newItems)
        );
    }

    public boolean isSameItem(T oldModel, T newModel) {
        return i_2.a(oldModel, newModel);
    }

    public boolean isSameContent(T oldModel, T newModel) {
        // Content is compared by title only; a null model counts as a null title, so other fields
        // never count as a change.
        return i_2.a((oldModel == null) ? null : oldModel.getTitle(), (newModel != null) ? newModel.getTitle() : null);
    }
}
