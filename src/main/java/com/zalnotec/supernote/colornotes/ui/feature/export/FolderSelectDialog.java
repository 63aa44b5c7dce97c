package com.zalnotec.supernote.colornotes.ui.feature.export;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalnotec.supernote.colornotes.R;

import java.util.ArrayList;
import java.util.List;

import app.adapter.ItemAdapter;
import app.callbacks.ItemClickListener;
import app.callbacks.MultiActionClickListener;
import app.databinding.DialogFolderSelectBinding;
import app.model.DateFilter;
import app.ui.delegate.DateRangeAdapter;
import ui.dialog.BaseDialogFragment;

/**
 * Picks the date range of the export screen: one row per DateFilter, the current one
 * ({@link #selectedFilter}) marked. Tapping another row reports it to {@link #listener} and closes
 * the dialog (ItemClickListener, kind 0); Cancel only closes it (MultiActionClickListener, kind 0).
 */
public class FolderSelectDialog extends BaseDialogFragment {
    public DateFilter selectedFilter;
    public OnFolderSelectedListener listener;
    public ItemAdapter<DateRangeAdapter> adapter;
    public DialogFolderSelectBinding binding;

    public FolderSelectDialog() {
        super(R.layout.dialog_folder_select);
    }

    @Override
    public void setupContent() {
        binding = DialogFolderSelectBinding.bind(requireView());
        // A dialog restored by the system has lost its listener: there is nobody to tell.
        if (listener == null) {
            dismissAllowingStateLoss();
            return;
        }
        List<DateRangeAdapter> rows = new ArrayList<>();
        for (DateFilter filter : DateFilter.values()) {
            rows.add(new DateRangeAdapter(filter));
        }
        adapter = new ItemAdapter<>(rows, false);
        adapter.mode = 1;
        adapter.setListener(new ItemClickListener(this, 0));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(adapter);
        adapter.select(selectedFilter != null ? selectedFilter.ordinal() : -1);
        binding.buttonCancel.setOnClickListener(new MultiActionClickListener(this, 0));
    }

    /** Told the date range the user picked. */
    public interface OnFolderSelectedListener {
        void onFolderSelected(DateFilter dateFilter);
    }
}
