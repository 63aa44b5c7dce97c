/*
 * Holds the views of one checklist row, given already found: the row, its close and drag controls,
 * its checkbox and its text field. The constructor stores each reference as passed and checks
 * none.
 */
package app.databinding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * View binding of layout/item_check_list.xml: the views the code reads, by their ids.
 */
public final class ItemCheckListBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialButton buttonClose;
    public final AppCompatImageView buttonDrag;
    public final AppCompatCheckBox checkbox;
    public final AppCompatEditText edit;

    /**
     * No two of these parameters share a type or subclass one another, so the compiler rejects a
     * swapped order.
     */
    public ItemCheckListBinding(LinearLayout rootView, MaterialButton buttonClose,
            AppCompatImageView buttonDrag, AppCompatCheckBox checkbox, AppCompatEditText edit) {
        this.rootView = rootView;
        this.buttonClose = buttonClose;
        this.buttonDrag = buttonDrag;
        this.checkbox = checkbox;
        this.edit = edit;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
