/*
 * Applies a sort order chosen in the export sort dialog to the export view model. It reads the
 * current SortOption, changes its sort type and sets it back on sortOption.
 */
package app.callbacks;

import androidx.annotation.NonNull;

import app.model.SortOption;

import app.types.SortOrder;

import com.zalnotec.supernote.colornotes.ui.feature.export.ExportFragment;
import com.zalnotec.supernote.colornotes.ui.feature.export.ExportSortDialog;
import com.zalnotec.supernote.colornotes.ui.feature.export.ExportViewModel;

public final class ExportSortTypeListener implements ExportSortDialog.SortTypeListener {
    @NonNull
    public final ExportFragment fragment;

    public ExportSortTypeListener(@NonNull final ExportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSortTypeSelected(final SortOrder sortOrder) {
        final ExportFragment fragment = this.fragment;
        final ExportViewModel s = fragment.viewModel;
        final SortOption sortOption = s.sortOption.getValue();
        // The existing SortOption is changed in place. Setting the same object again is the step
        // that signals the change. A null current value would throw here, so sortOption must hold
        // a value before the dialog is used.
        sortOption.setSortType(sortOrder);
        s.sortOption.setValue(sortOption);
    }
}
