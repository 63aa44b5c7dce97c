/*
 * When a ConfirmDialog is confirmed, starts an EmptyBinTask on the fragment's view model with
 * params.all set, then clears the fragment's selection.
 */
package app.dortetor;

import com.zalnotec.supernote.colornotes.ui.feature.dortetor.DorteTorFragment;
import com.zalnotec.supernote.colornotes.ui.feature.dortetor.DorteTorViewModel;

import ji.common.ui.ConfirmDialog;
import app.usecase.BaseUseCase;

public final class DorteTorConfirmCallback extends ConfirmDialog.Callback {
  public final DorteTorFragment fragment;

  public DorteTorConfirmCallback(DorteTorFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onConfirm() {
    DorteTorViewModel viewModel = fragment.viewModel;
    BaseUseCase.Params params = new BaseUseCase.Params();
    // Params is built fresh, with only all set, and every other field keeps its default.
    params.all = true;
    viewModel.execute(new EmptyBinTask(viewModel, params));
    fragment.clearSelection();
  }
}
