/*
 * List item delegate that shows one line of feature text: onCreateViewHolder inflates
 * item_unlock_feature into a FeatureViewHolder, and onBindViewHolder puts the delegate's text into
 * that holder's tvFeature.
 */
package app.ui.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ItemAdapter;
import com.zalnotec.supernote.colornotes.R;
import databinding.ItemUnlockFeatureBinding;
import app.holder.BaseViewHolder;
import androidx.viewbinding.ViewBindings;

import java.util.List;

public final class FeatureItemDelegate extends BaseNoteDelegate {

    public static final class FeatureViewHolder extends BaseViewHolder {
        public ItemUnlockFeatureBinding binding;

        public FeatureViewHolder(ItemUnlockFeatureBinding binding, ItemAdapter itemAdapter) {
            super(binding.root, itemAdapter, false);
            this.binding = binding;
        }
    }

    public String text;

    public FeatureItemDelegate(String text) {
        this.text = text;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, ItemAdapter itemAdapter) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_unlock_feature, viewGroup, false);
        // The layout must contain tvFeature; if it is absent the row cannot be built, so a
        // NullPointerException naming the resource is thrown instead of a holder being returned.
        TextView tvFeature = (TextView) ViewBindings.findChildViewById(view, R.id.tvFeature);
        if (tvFeature == null) {
            String resourceName = view.getResources().getResourceName(R.id.tvFeature);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ItemUnlockFeatureBinding binding = new ItemUnlockFeatureBinding((LinearLayout) view, tvFeature);
        return new FeatureViewHolder(binding, itemAdapter);
    }

    /**
     * The holder is cast to FeatureViewHolder, so this delegate must only be bound to holders it
     * created; position and the payload list are unused.
     */
    @Override
    public final void onBindViewHolder(ItemAdapter itemAdapter, RecyclerView.ViewHolder viewHolder, int position, List list) {
        ((FeatureViewHolder) viewHolder).binding.tvFeature.setText(this.text);
    }
}
