/*
 * Holds the views of one date-range row, passed in already found. The fields keep the references
 * as given, with no null or type check, and getRoot returns the row itself.
 */
package app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout/item_date_range.xml: the views the code reads, by their ids.
 */
public final class ItemDateRangeBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final AppCompatImageView imageSelect;
    public final TextView rd;

    public ItemDateRangeBinding(LinearLayout rootView, AppCompatImageView imageSelect, TextView rd) {
        this.rootView = rootView;
        this.imageSelect = imageSelect;
        this.rd = rd;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
