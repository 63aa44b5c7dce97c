/*
 * Keeps the tag filter dialog's CardView root, edit control and tag list, stored as given; getRoot
 * returns the card itself.
 */
package databinding;

import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout/dialog_filter_tag.xml: the views the code reads, by their ids.
 */
public final class TagFilterBinding implements ViewBinding {
    public final CardView root;
    /**
     * Typed as a TextView, not a Button, so clicks must be set on the text view directly.
     */
    public final TextView btnEdit;
    public final RecyclerView recyclerView;

    public TagFilterBinding(CardView root, TextView btnEdit, RecyclerView recyclerView) {
        this.root = root;
        this.btnEdit = btnEdit;
        this.recyclerView = recyclerView;
    }

    @Override
    public CardView getRoot() {
        return root;
    }
}
