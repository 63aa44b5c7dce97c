/*
 * Holds the views of one row of the note list in its linear form, handed in already found and
 * stored unchecked. Unlike the grid cell, it has no content text and no nested checklist binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of layout/item_home_linear.xml: the views the code reads, by their ids.
 */
public final class ItemHomeListBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final CardView bgSolid;
    public final ImageView imgClock;
    public final ImageView imgIcon;
    public final View select;
    public final MaterialTextView tvDate;
    public final MaterialTextView tvTitle;
    public final View view;

    /**
     * tvDate and tvTitle share a type, and view accepts any View including select's, so a swap
     * between them still compiles.
     */
    public ItemHomeListBinding(ConstraintLayout rootView, CardView bgSolid, ImageView imgClock,
            ImageView imgIcon, View select, MaterialTextView tvDate, MaterialTextView tvTitle,
            View view) {
        this.rootView = rootView;
        this.bgSolid = bgSolid;
        this.imgClock = imgClock;
        this.imgIcon = imgIcon;
        this.select = select;
        this.tvDate = tvDate;
        this.tvTitle = tvTitle;
        this.view = view;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
