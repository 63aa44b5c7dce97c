package app.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.zalnotec.supernote.colornotes.ui.widget.ScaleCheckBox;

/**
 * View binding of layout/item_task_calendar.xml: the views the code reads, by their ids.
 */
public final class ItemTaskCalendarBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ScaleCheckBox checkbox;

    public ItemTaskCalendarBinding(LinearLayout rootView, ScaleCheckBox checkbox) {
        this.rootView = rootView;
        this.checkbox = checkbox;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
