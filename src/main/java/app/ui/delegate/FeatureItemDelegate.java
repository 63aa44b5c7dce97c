package app.ui.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adapter.ItemAdapter;
import com.zalnotec.supernote.colornotes.R;
import databinding.ItemUnlockFeatureBinding;
import viewholder.BaseViewHolder;
import views.ViewLookup;

import java.util.List;

/**
 * Shows one line of feature text. The layout has a single required view, tvFeature.
 */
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
    public final RecyclerView.d0 createViewHolder(ViewGroup viewGroup, ItemAdapter itemAdapter) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_unlock_feature, viewGroup, false);
        TextView tvFeature = (TextView) ViewLookup.find(R.id.tvFeature, view);
        // A bad layout fails at creation rather than at bind, and the message names the missing
        // id.
        if (tvFeature == null) {
            String resourceName = view.getResources().getResourceName(R.id.tvFeature);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The inflated root must be a LinearLayout for this cast.
        ItemUnlockFeatureBinding binding = new ItemUnlockFeatureBinding((LinearLayout) view, tvFeature);
        return new FeatureViewHolder(binding, itemAdapter);
    }

    /**
     * There is no null check here; TextView shows a null text as empty.
     */
    @Override
    public final void bindViewHolder(ItemAdapter itemAdapter, RecyclerView.d0 viewHolder, int position, List list) {
        ((FeatureViewHolder) viewHolder).binding.tvFeature.setText(this.text);
    }
}
