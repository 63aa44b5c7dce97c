package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout/item_progress.xml: the views the code reads, by their ids.
 */
public final class ItemProgressBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public ItemProgressBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
