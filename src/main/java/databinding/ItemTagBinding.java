/*
 * Groups the views of one tag row: a CardView fill, a stroke view, a circle and the name text, all
 * stored as passed. getRoot returns the ConstraintLayout root itself.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout/item_tag.xml: the views the code reads, by their ids.
 */
public final class ItemTagBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final CardView bgSolid;
    public final View bgStroke;
    public final View circle;
    public final TextView tvName;

    /**
     * bgStroke and circle are both plain Views, so passing them swapped compiles without complaint
     * and silently exchanges them.
     */
    public ItemTagBinding(ConstraintLayout root, CardView bgSolid, View bgStroke, View circle,
            TextView tvName) {
        this.root = root;
        this.bgSolid = bgSolid;
        this.bgStroke = bgStroke;
        this.circle = circle;
        this.tvName = tvName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
