/*
 * Holds the sort-order dialog's four option rows and the four check images beside them, each set
 * once in the constructor. Callers read the rows to attach click handling and the images to mark
 * the current choice; getRoot gives the dialog's outer frame.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout/dialog_change_order.xml: the views the code reads, by their ids.
 */
public final class ChangeOrderBinding implements ViewBinding {
    public final FrameLayout root;
    public final LinearLayout buttonAz;
    public final LinearLayout buttonNewest;
    public final LinearLayout buttonOldest;
    public final LinearLayout buttonZa;
    public final AppCompatImageView imageAzSelect;
    public final AppCompatImageView imageNewsSelect;
    public final AppCompatImageView imageOldestSelect;
    public final AppCompatImageView imageZaSelect;

    /**
     * The four rows are all LinearLayout and the four images all AppCompatImageView, so the
     * argument order alone ties each field to its view. A swapped pair compiles and marks or
     * triggers the wrong option.
     */
    public ChangeOrderBinding(FrameLayout root, LinearLayout buttonAz, LinearLayout buttonNewest,
            LinearLayout buttonOldest, LinearLayout buttonZa, AppCompatImageView imageAzSelect,
            AppCompatImageView imageNewsSelect, AppCompatImageView imageOldestSelect,
            AppCompatImageView imageZaSelect) {
        this.root = root;
        this.buttonAz = buttonAz;
        this.buttonNewest = buttonNewest;
        this.buttonOldest = buttonOldest;
        this.buttonZa = buttonZa;
        this.imageAzSelect = imageAzSelect;
        this.imageNewsSelect = imageNewsSelect;
        this.imageOldestSelect = imageOldestSelect;
        this.imageZaSelect = imageZaSelect;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
