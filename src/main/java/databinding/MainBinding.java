package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout/activity_main.xml: the views the code reads, by their ids.
 */
public final class MainBinding implements ViewBinding {
    public final ConstraintLayout root;

    public MainBinding(ConstraintLayout root) {
        this.root = root;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
