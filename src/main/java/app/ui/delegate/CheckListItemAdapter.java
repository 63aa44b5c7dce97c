/*
 * Presents one checklist entry as a row with a delete button, a drag handle, a checkbox and a text
 * field. The holder wires three listeners once, at creation: DeleteClickListener removes the row,
 * DragTouchListener starts a drag from the handle, and CrossToggleListener flips the entry's
 * crossed state when the row is tapped. On bind, cross or uncross payload strings can first update
 * the entry, then the holder redraws text, checkbox, strike-through and the edit-mode controls.
 * While a row is attached, a TitleWatcher copies each text change into the CheckItem of the
 * delegate at the holder's current adapter position.
 */
package app.ui.delegate;

import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotec.supernote.colornotes.R;
import com.google.android.material.button.MaterialButton;

import java.util.List;

import app.adapter.ItemAdapter;
import app.databinding.ItemCheckListBinding;
import app.model.CheckItem;
import androidx.viewbinding.ViewBindings;
import app.holder.BaseViewHolder;

public final class CheckListItemAdapter extends BaseNoteDelegate {

    /**
     * The entry shown; title edits and cross toggles write into this object directly.
     */
    public CheckItem item;

    /**
     * When false, the drag handle and delete button are hidden and the text field is disabled.
     */
    public boolean editMode;

    /**
     * The watcher this delegate last attached; it is kept so it can be removed before a new one is
     * added and when the view is recycled.
     */
    public TitleWatcher titleWatcher;

    public CheckListItemAdapter(CheckItem item, boolean editMode) {
        this.item = item;
        this.editMode = editMode;
    }

    @Override
    public boolean isEditable() {
        return true;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, ItemAdapter adapter) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_check_list, parent, false);
        // Each child found advances missingId, so the exception names the first absent child,
        // checked in the order close, drag, checkbox, edit.
        int missingId = R.id.buttonClose;
        MaterialButton buttonClose = (MaterialButton) ViewBindings.findChildViewById(view, R.id.buttonClose);
        if (buttonClose != null) {
            missingId = R.id.buttonDrag;
            AppCompatImageView buttonDrag = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.buttonDrag);
            if (buttonDrag != null) {
                missingId = com.karumi.dexter.R.id.checkbox;
                AppCompatCheckBox checkBox = (AppCompatCheckBox) ViewBindings.findChildViewById(view, com.karumi.dexter.R.id.checkbox);
                if (checkBox != null) {
                    missingId = R.id.edit;
                    AppCompatEditText edit = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.edit);
                    if (edit != null) {
                        ItemCheckListBinding binding = new ItemCheckListBinding((LinearLayout) view, buttonClose, buttonDrag, checkBox, edit);
                        return new CheckListItemHolder(binding, adapter);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The full bind runs even when payloads are present, so a payload-only update still redraws
     * the whole row.
     */
    @Override
    public void onBindViewHolder(ItemAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        // Apply the first cross/uncross payload before binding
        if (!payloads.isEmpty()) {
            for (Object obj : payloads) {
                // Matching is case-insensitive on toString(), and the loop stops at the first
                // match; for payloads ["x", "payloadNotifyUnCross", "payloadNotifyCross"] the item
                // ends up uncrossed.
                if (obj.toString().equalsIgnoreCase("payloadNotifyCross")) {
                    item.setCross(true);
                    break;
                } else if (obj.toString().equalsIgnoreCase("payloadNotifyUnCross")) {
                    item.setCross(false);
                    break;
                }
            }
        }
        ((CheckListItemHolder) holder).bindItem(item, editMode);
    }

    /**
     * Removes the stored watcher from the recycled holder's field, because the holder can be
     * rebound to another position and a watcher left on it would keep copying its text.
     */
    @Override
    public void onViewRecycled(ItemAdapter adapter, RecyclerView.ViewHolder holder, int position) {
        super.onViewRecycled(adapter, holder, position);
        CheckListItemHolder checkListItemHolder = (CheckListItemHolder) holder;
        if (titleWatcher != null)
            checkListItemHolder.binding.edit.removeTextChangedListener(titleWatcher);
    }

    /**
     * The previous watcher is removed first, so the field never carries two watchers from this
     * delegate; a new one is then tied to this holder and adapter.
     */
    @Override
    public void onViewAttachedToWindow(ItemAdapter adapter, RecyclerView.ViewHolder holder, int position) {
        super.onViewAttachedToWindow(adapter, holder, position);
        CheckListItemHolder checkListItemHolder = (CheckListItemHolder) holder;
        if (titleWatcher != null)
            checkListItemHolder.binding.edit.removeTextChangedListener(titleWatcher);
        titleWatcher = new TitleWatcher(adapter, checkListItemHolder);
        checkListItemHolder.binding.edit.addTextChangedListener(titleWatcher);
    }

    /**
     * Looks up the target delegate on every change through the holder's current adapter position
     * instead of keeping an item, so after moves or removals it writes into the entry the holder
     * now shows. The cast requires the delegate at that position to be a CheckListItemAdapter.
     */
    public static final class TitleWatcher implements TextWatcher {

        public final ItemAdapter adapter;

        public final RecyclerView.ViewHolder holder;

        public TitleWatcher(ItemAdapter adapter, RecyclerView.ViewHolder holder) {
            this.adapter = adapter;
            this.holder = holder;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int end) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int count, int end) {
            CheckListItemAdapter checkListItemAdapter = (CheckListItemAdapter) adapter.getItem(holder.getAdapterPosition());
            // String.valueOf turns the field's CharSequence into a String before it is stored as
            // the title.
            checkListItemAdapter.item.setTitle(String.valueOf(charSequence));
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    }

    /**
     * This holder is an inner, non-static class, so each instance also keeps a reference to the
     * delegate that created it.
     */
    public final class CheckListItemHolder extends BaseViewHolder {

        public ItemCheckListBinding binding;

        public CheckListItemHolder(ItemCheckListBinding binding, ItemAdapter adapter) {
            super(binding.rootView, adapter, false);
            this.binding = binding;

            // The listeners are set once per holder, not per bind; each one reads the holder's
            // position when it fires.
            binding.buttonClose.setOnClickListener(new DeleteClickListener(this, binding, adapter));

            binding.buttonDrag.setOnTouchListener(new DragTouchListener(this, adapter));

            binding.rootView.setOnClickListener(new CrossToggleListener(this, adapter));
        }

        public void bindItem(CheckItem item, boolean editMode) {
            TextView title = binding.edit;
            AppCompatCheckBox checkBox = binding.checkbox;
            AppCompatImageView drag = binding.buttonDrag;
            MaterialButton remove = binding.buttonClose;
            title.setText(item.getTitle());
            checkBox.setChecked(item.isCross());
            // In edit mode the handle and delete button are shown and the text can be edited;
            // otherwise the row is read-only.
            if (editMode) {
                drag.setVisibility(View.VISIBLE);
                remove.setVisibility(View.VISIBLE);
                title.setEnabled(true);
            } else {
                drag.setVisibility(View.GONE);
                remove.setVisibility(View.GONE);
                title.setEnabled(false);
            }

            // The strike-through bit is set or cleared with a mask so other paint flags stay as
            // they were; clearing matters because a recycled field may still carry the flag.
            if (item.isCross())
                title.setPaintFlags(title.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            else
                title.setPaintFlags(title.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
        }
    }
}
