/*
 * Shows a fixed string in a selectable list row, inflated through ItemCounterBinding. Each bind
 * sets the row's text view to this delegate's string and ignores position and payloads.
 */
package app.ui.delegate;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.adapter.ItemAdapter;
import app.databinding.ItemCounterBinding;
import app.holder.BaseViewHolder;

public final class TextItemAdapter extends BaseNoteDelegate {

    /**
     * The same text is shown on every bind; a new value appears the next time the row is bound.
     */
    public String text;

    public TextItemAdapter(String text) {
        this.text = text;
    }

    @Override
    public boolean isSelectable() {
        return true;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, ItemAdapter adapter) {
        ItemCounterBinding binding = ItemCounterBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new TextViewHolder(binding, adapter);
    }

    @Override
    public void onBindViewHolder(ItemAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        ((TextViewHolder) holder).bindText(text);
    }

    public static final class TextViewHolder extends BaseViewHolder {

        public ItemCounterBinding binding;

        public TextViewHolder(ItemCounterBinding binding, ItemAdapter adapter) {
            super(binding.rootView, adapter, false);
            this.binding = binding;
        }

        /**
         * The text is set on every bind, so a recycled holder never keeps another row's string.
         */
        public void bindText(String text) {
            binding.text.setText(text);
        }
    }
}
