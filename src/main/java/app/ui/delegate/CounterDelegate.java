/*
 * Renders a row that shows one string resource, fixed at construction, in an inflated counter
 * layout. The holder keeps its generated binding, so binding only has to set that text. Rows of
 * this kind report false for isSelectable and a fixed view type.
 */
package app.ui.delegate;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.adapter.ItemAdapter;
import app.databinding.ItemCounterBinding;
import app.holder.BaseViewHolder;

public final class CounterDelegate extends BaseNoteDelegate {
    /**
     * String resource id passed straight to setText on each bind; it is public and mutable, so a
     * new value shows on the next bind.
     */
    public int textRes;

    public CounterDelegate(int textRes) {
        this.textRes = textRes;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, ItemAdapter itemAdapter) {
        return new CounterViewHolder(ItemCounterBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup), itemAdapter);
    }

    /**
     * A section header is not a note, so it cannot be selected and spans a full grid row.
     */
    @Override
    public boolean isSelectable() {
        return false;
    }

    /**
     * The only delegate in this package that overrides the view type, and it returns the same
     * constant for every instance.
     */
    @Override
    public int getViewType() {
        return 2;
    }

    @Override
    public void onBindViewHolder(ItemAdapter itemAdapter, RecyclerView.ViewHolder viewHolder, int position, List list) {
        CounterViewHolder counterViewHolder = (CounterViewHolder) viewHolder;
        // Uses the resource-id overload of setText, so the text comes from the current resources
        // each time a row is bound.
        counterViewHolder.binding.textView.setText(this.textRes);
    }

    public static final class CounterViewHolder extends BaseViewHolder {

        public ItemCounterBinding binding;

        public CounterViewHolder(ItemCounterBinding itemCounterBinding, ItemAdapter itemAdapter) {
            super(itemCounterBinding.rootView, itemAdapter, false);
            this.binding = itemCounterBinding;
        }
    }
}
