package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of layout/layout_recycler_bin_button_menu.xml (the selection bar included as
 * flButtonMenu in fragment_recycler_bin).
 */
public final class BottomMenuBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialTextView btnDelete;
    public final MaterialTextView btnRestore;
    /** The whole bar, as DorteTorItemListener names it. */
    public final ConstraintLayout actionView;

    public BottomMenuBinding(ConstraintLayout root, MaterialTextView btnDelete,
            MaterialTextView btnRestore) {
        this.root = root;
        this.btnDelete = btnDelete;
        this.btnRestore = btnRestore;
        this.actionView = root;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
