/*
 * Starts deleting the selected rows when the user confirms: it takes the recycler adapter's items
 * and selected positions, runs DeleteSelectedTask with a progress indicator, then clears the
 * fragment's selection.
 */
package app.dortetor;

import com.zalnotec.supernote.colornotes.ui.feature.dortetor.DorteTorFragment;
import com.zalnotec.supernote.colornotes.ui.feature.dortetor.DorteTorViewModel;

import app.ui.binding.DorteTorBinding;
import app.usecase.BaseUseCase;

import java.util.LinkedHashSet;
import java.util.List;

import ji.common.ui.ConfirmDialog;

public final class DorteTorConfirmListener extends ConfirmDialog.Listener {
    public final DorteTorFragment fragment;

    public DorteTorConfirmListener(DorteTorFragment dorteTorFragment) {
        fragment = dorteTorFragment;
    }

    @Override
    public final void onConfirm() {
        DorteTorViewModel viewModel = fragment.viewModel;
        List<?> items = ((DorteTorBinding) fragment.binding).recyclerView.getAdapter().items;
        LinkedHashSet selectedItems = ((DorteTorBinding) fragment.binding).recyclerView.getAdapter().selectedPositions;
        BaseUseCase.UseCaseOptions options = new BaseUseCase.UseCaseOptions();
        options.showProgress = true;
        viewModel.execute(new DeleteSelectedTask(viewModel, options, selectedItems, items));
        // Runs only after execute has received the task. The task keeps the adapter's own
        // selectedPositions set, not a copy.
        fragment.clearSelection();
    }
}
