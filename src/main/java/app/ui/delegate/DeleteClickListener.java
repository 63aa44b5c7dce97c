/*
 * Deletes a checklist row when its delete button is clicked. It first hides the keyboard tied to
 * the row's text field, then asks the adapter to remove the item at the holder's position as read
 * at click time.
 */
package app.ui.delegate;

import android.view.View;

import app.adapter.ItemAdapter;
import app.databinding.ItemCheckListBinding;
import app.input.KeyboardUtils;

public final class DeleteClickListener implements View.OnClickListener {

    public final CheckListItemAdapter.CheckListItemHolder holder;

    public final ItemCheckListBinding binding;

    public final ItemAdapter adapter;

    public DeleteClickListener(CheckListItemAdapter.CheckListItemHolder holder, ItemCheckListBinding binding, ItemAdapter adapter) {
        this.holder = holder;
        this.binding = binding;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        CheckListItemAdapter.CheckListItemHolder holder = this.holder;
        ItemCheckListBinding binding = this.binding;
        ItemAdapter adapter = this.adapter;
        KeyboardUtils.hide(binding.edit);
        // The position is read when the click happens, so the row removed is the one the holder
        // shows now.
        adapter.removeItem(holder.getItemPosition());
    }
}
