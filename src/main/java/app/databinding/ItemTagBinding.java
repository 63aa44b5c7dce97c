/*
 * Holds the views of one tag-manager row, handed in already found and stored unchecked. Its simple
 * name matches the filter-row binding in another package. Code that uses both must therefore
 * import one and write the other with its full package name.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout/item_manager_tag.xml (a row of the tag manager; the filter row of
 * layout/item_tag.xml has its own databinding.ItemTagBinding).
 */
public final class ItemTagBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final CardView bgSolid;
    public final View bgStroke;
    public final View circle;
    public final EditText edtName;
    public final AppCompatImageView imgDrag;

    /**
     * bgStroke and circle are both plain View, so a swap between them compiles.
     */
    public ItemTagBinding(ConstraintLayout rootView, CardView bgSolid, View bgStroke, View circle,
            EditText edtName, AppCompatImageView imgDrag) {
        this.rootView = rootView;
        this.bgSolid = bgSolid;
        this.bgStroke = bgStroke;
        this.circle = circle;
        this.edtName = edtName;
        this.imgDrag = imgDrag;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
