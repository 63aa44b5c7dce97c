/*
 * Holds the views of one language row, the title text and the check image, passed in already
 * found. They are stored as given with no checks, and getRoot returns the row.
 */
package app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout/item_lang.xml: the views the code reads, by their ids.
 */
public final class ItemLangBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final AppCompatImageView imageChecked;
    public final TextView tvTitle;

    public ItemLangBinding(LinearLayout rootView, AppCompatImageView imageChecked, TextView tvTitle) {
        this.rootView = rootView;
        this.imageChecked = imageChecked;
        this.tvTitle = tvTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
