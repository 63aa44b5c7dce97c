package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout/item_unlock_feature.xml: the views the code reads, by their ids.
 */
public final class ItemUnlockFeatureBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView tvFeature;

    public ItemUnlockFeatureBinding(LinearLayout root, TextView tvFeature) {
        this.root = root;
        this.tvFeature = tvFeature;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
