/*
 * Holds the checklist add row's button twice, as root and as button; the constructor takes both
 * and does not check that they are the same view.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * View binding of layout/item_check_list_add.xml, whose root is the button itself.
 */
public final class ButtonBinding implements ViewBinding {
    public final MaterialButton root;
    public final MaterialButton button;

    public ButtonBinding(MaterialButton root, MaterialButton button) {
        this.root = root;
        this.button = button;
    }

    @Override
    public MaterialButton getRoot() {
        return root;
    }
}
