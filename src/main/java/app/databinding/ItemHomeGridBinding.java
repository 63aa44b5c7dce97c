/*
 * Holds the views of one grid cell of the note list, handed in already found and stored unchecked.
 * Besides plain views it carries checkList, a nested binding of another layout. The cell's
 * checklist views are therefore reached through that object rather than as fields here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of layout/item_home_grid.xml: the views the code reads, by their ids.
 */
public final class ItemHomeGridBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final CardView bgSolid;
    public final CheckListBinding checkList;
    public final ImageView imgClock;
    public final ImageView imgIcon;
    public final View select;
    public final MaterialTextView tvContent;
    public final MaterialTextView tvDate;
    public final MaterialTextView tvTitle;
    public final CardView view;

    /**
     * bgSolid and view share the CardView type, and tvContent, tvDate and tvTitle share
     * MaterialTextView, so an order slip among them compiles and binds the wrong view.
     */
    public ItemHomeGridBinding(ConstraintLayout rootView, CardView bgSolid,
            CheckListBinding checkList, ImageView imgClock, ImageView imgIcon, View select,
            MaterialTextView tvContent, MaterialTextView tvDate, MaterialTextView tvTitle,
            CardView view) {
        this.rootView = rootView;
        this.bgSolid = bgSolid;
        this.checkList = checkList;
        this.imgClock = imgClock;
        this.imgIcon = imgIcon;
        this.select = select;
        this.tvContent = tvContent;
        this.tvDate = tvDate;
        this.tvTitle = tvTitle;
        this.view = view;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
