package app.layouts;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of layout/layout_home_button_menu.xml (the selection bar included as flButtonMenu in
 * fragment_home): the views the code reads, by their ids.
 */
public final class ButtonMenuBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialTextView btnArchiveHome;
    public final MaterialTextView btnCChangeColor;
    public final MaterialTextView btnDeleteHome;

    public ButtonMenuBinding(ConstraintLayout root, MaterialTextView btnArchiveHome,
            MaterialTextView btnCChangeColor, MaterialTextView btnDeleteHome) {
        this.root = root;
        this.btnArchiveHome = btnArchiveHome;
        this.btnCChangeColor = btnCChangeColor;
        this.btnDeleteHome = btnDeleteHome;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
