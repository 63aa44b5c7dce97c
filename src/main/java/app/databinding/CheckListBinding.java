/*
 * Holds the three check boxes that preview a checklist's first rows in a grid card, plus their
 * LinearLayout container; getRoot returns rootView.
 */
package app.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.zalnotec.supernote.colornotes.ui.widget.ScaleCheckBox;

/**
 * View binding of layout/layout_grid_check_list.xml (the first three checklist rows, included as
 * checkList in item_home_grid).
 */
public final class CheckListBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ScaleCheckBox checkboxOne;
    public final ScaleCheckBox checkboxThree;
    public final ScaleCheckBox checkboxTwo;
    public final LinearLayout checkList;

    /**
     * Parameters run One, Three, Two, not in row order, so a caller passing the boxes top to
     * bottom would swap the second and third.
     */
    public CheckListBinding(LinearLayout rootView, ScaleCheckBox checkboxOne,
            ScaleCheckBox checkboxThree, ScaleCheckBox checkboxTwo, LinearLayout checkList) {
        this.rootView = rootView;
        this.checkboxOne = checkboxOne;
        this.checkboxThree = checkboxThree;
        this.checkboxTwo = checkboxTwo;
        this.checkList = checkList;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
