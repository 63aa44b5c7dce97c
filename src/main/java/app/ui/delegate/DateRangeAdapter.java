/*
 * Shows one DateFilter as a selectable list row: the text view shows the filter's title, and a
 * marker image is visible only while the adapter reports the row as selected. Creation looks up
 * the marker and the text view by id and fails with the resource name of the first one that is
 * missing. Unlike the other delegates in this package, it extends BaseDelegate directly.
 */
package app.ui.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotec.supernote.colornotes.R;

import java.util.List;

import app.adapter.ItemAdapter;
import app.databinding.ItemDateRangeBinding;
import app.item.BaseDelegate;
import app.model.DateFilter;
import androidx.viewbinding.ViewBindings;
import app.holder.BaseViewHolder;

public final class DateRangeAdapter extends BaseDelegate {

    /**
     * The filter shown on every bind; its title field supplies the row text.
     */
    public DateFilter range;

    public DateRangeAdapter(DateFilter range) {
        this.range = range;
    }

    @Override
    public boolean isSelectable() {
        return true;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, ItemAdapter adapter) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_date_range, parent, false);
        // missingId follows the lookups, so the exception names imageSelect if that child is
        // absent, otherwise rd.
        int missingId = R.id.imageSelect;
        AppCompatImageView imageSelect = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imageSelect);
        if (imageSelect != null) {
            missingId = R.id.rd;
            TextView rd = (TextView) ViewBindings.findChildViewById(view, R.id.rd);
            if (rd != null) {
                // The root cast requires the layout's top view to be a LinearLayout.
                ItemDateRangeBinding binding = new ItemDateRangeBinding((LinearLayout) view, imageSelect, rd);
                return new DateRangeViewHolder(binding, adapter);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Selection is read from the adapter on each bind, so binding the row again after a selection
     * change updates the marker.
     */
    @Override
    public void onBindViewHolder(ItemAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        ((DateRangeViewHolder) holder)
                .bindRange(range, adapter.isSelected(position));
    }

    public static final class DateRangeViewHolder extends BaseViewHolder {

        public ItemDateRangeBinding binding;

        public DateRangeViewHolder(ItemDateRangeBinding binding, ItemAdapter adapter) {
            super(binding.rootView, adapter, false);
            this.binding = binding;
        }

        public void bindRange(DateFilter range, boolean isSelected) {
            binding.rd.setText(range.title);
            // INVISIBLE rather than GONE keeps the marker's space in the layout whether or not the
            // row is selected.
            binding.imageSelect.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
