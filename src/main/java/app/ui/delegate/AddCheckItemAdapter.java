/*
 * Supplies a list row that is only one MaterialButton, inflated from item_check_list_add and
 * marked as not editable. The button is the layout's root, so the binding wraps the same view
 * twice. Binding does nothing because the row shows no per-item data.
 */
package app.ui.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnotec.supernote.colornotes.R;
import com.google.android.material.button.MaterialButton;

import java.util.List;

import app.adapter.ItemAdapter;
import app.binding.ButtonBinding;
import app.holder.BaseViewHolder;

public final class AddCheckItemAdapter extends BaseNoteDelegate {

    public AddCheckItemAdapter() {
    }

    @Override
    public boolean isEditable() {
        return false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, ItemAdapter adapter) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_check_list_add, parent, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // The cast requires the layout's root to be a MaterialButton; any other root type throws
        // ClassCastException here.
        MaterialButton button = (MaterialButton) view;
        ButtonBinding binding = new ButtonBinding(button, button);
        return new AddCheckItemHolder(binding, adapter);
    }

    @Override
    public void onBindViewHolder(ItemAdapter adapter, RecyclerView.ViewHolder viewHolder, int position, List payloads) {
    }

    public static final class AddCheckItemHolder extends BaseViewHolder {

        public AddCheckItemHolder(ButtonBinding binding, ItemAdapter adapter) {
            // The button itself becomes the holder's item view.
            super((MaterialButton) binding.root, adapter, false);
        }
    }
}
