/*
 * Holds the three CardViews of one theme item under a FrameLayout root, stored as passed; getRoot
 * returns that root.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout/item_theme.xml: the views the code reads, by their ids.
 */
public final class ItemThemeBinding implements ViewBinding {
    public final FrameLayout root;
    public final CardView card;
    public final CardView cardCheck;
    public final CardView imageLock;

    /**
     * All three children share the CardView type, and imageLock is a CardView too, so argument
     * order alone decides which field gets which view.
     */
    public ItemThemeBinding(FrameLayout root, CardView card, CardView cardCheck, CardView imageLock) {
        this.root = root;
        this.card = card;
        this.cardCheck = cardCheck;
        this.imageLock = imageLock;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
