/*
 * Holds the five views of one background tile, handed in already found. The constructor checks
 * nothing, so a null argument stays a null field, and getRoot returns whatever rootView was given.
 */
package app.databinding;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout/item_background.xml: the views the code reads, by their ids.
 */
public final class ItemBackgroundBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final AppCompatImageView background;
    public final CardView cardCheck;
    public final CardView cardLock;
    public final AppCompatImageView imageNone;

    /**
     * Argument order follows the field order; swapping cardCheck and cardLock still compiles,
     * since both are CardView.
     */
    public ItemBackgroundBinding(FrameLayout rootView, AppCompatImageView background,
            CardView cardCheck, CardView cardLock, AppCompatImageView imageNone) {
        this.rootView = rootView;
        this.background = background;
        this.cardCheck = cardCheck;
        this.cardLock = cardLock;
        this.imageNone = imageNone;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
