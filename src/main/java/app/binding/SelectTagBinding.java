package app.binding;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout/dialog_select_tag.xml: the views the code reads, by their ids.
 */
public final class SelectTagBinding implements ViewBinding {
    public final CardView root;
    public final RecyclerView recyclerView;

    public SelectTagBinding(CardView root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    public CardView getRoot() {
        return root;
    }
}
