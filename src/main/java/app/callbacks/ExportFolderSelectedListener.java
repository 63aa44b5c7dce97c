/*
 * Callback for the folder selection dialog. It stores the date filter the user picked in the
 * export view model's dateFilter, which is also where the export screen reads the value it hands
 * to the next dialog.
 */
package app.callbacks;

import androidx.annotation.NonNull;

import app.model.DateFilter;

import com.zalnotec.supernote.colornotes.ui.feature.export.ExportFragment;
import com.zalnotec.supernote.colornotes.ui.feature.export.FolderSelectDialog;

public final class ExportFolderSelectedListener implements FolderSelectDialog.OnFolderSelectedListener {
  @NonNull
  public final ExportFragment fragment;

  public ExportFolderSelectedListener(@NonNull final ExportFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onFolderSelected(final DateFilter dateFilter) {
    this.fragment.viewModel.dateFilter.setValue(dateFilter);
  }
}
