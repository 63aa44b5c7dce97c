/*
 * Handles a click for one of three fragments, chosen by mode: the tag picker's edit button, a
 * status change for the items selected in DorteTorFragment, or closing the language dialog.
 */
package app.ui.callbacks;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import databinding.BindingHolder;
import app.model.NoteStatus;
import app.dortetor.UpdateStatusTask;
import app.usecase.BaseUseCase;
import com.zalnotec.supernote.colornotes.ui.feature.filter.TagPickerDialog;
import com.zalnotec.supernote.colornotes.ui.feature.dortetor.DorteTorFragment;
import com.zalnotec.supernote.colornotes.ui.feature.dortetor.DorteTorViewModel;
import com.zalnotec.supernote.colornotes.ui.feature.setting.LanguageDialogFragment;
import ui.dialog.CallbackDialog;

import java.util.LinkedHashSet;
import java.util.List;

/** Click listener shared by several fragments; {@code mode} selects the action. */
public final class FragmentClickListener implements View.OnClickListener {

  /**
   * mode 0 expects a TagPickerDialog, 1 a DorteTorFragment, and any other value a
   * LanguageDialogFragment. A fragment of another type fails the cast with ClassCastException.
   */
  public final int mode;
  public final Fragment fragment;

  public FragmentClickListener(Fragment fragment, int mode) {
    this.mode = mode;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    switch (mode) {
      case 0:
        // Only the listener is notified; unlike a tag tap in FilterItemClickListener, the dialog
        // is not dismissed here.
        CallbackDialog dialog = (TagPickerDialog) fragment;
        Object callback = dialog.callback;
        if (callback != null) {
          ((TagPickerDialog.TagFilterListener) callback).onEditClicked();
        }
        break;
      case 1:
        DorteTorFragment dorteTorFragment = (DorteTorFragment) fragment;
        DorteTorViewModel viewModel = dorteTorFragment.viewModel;
        NoteStatus status = NoteStatus.MAIN;
        // Both the full item list and the selected set come from the recycler view's adapter, so
        // they describe the same list the user is selecting from.
        List items =
            ((BindingHolder) dorteTorFragment.binding).recyclerView.getAdapter().items;
        LinkedHashSet selectedItems =
            ((BindingHolder) dorteTorFragment.binding).recyclerView.getAdapter().selectedItems;
        BaseUseCase.UseCaseOptions options = new BaseUseCase.UseCaseOptions();
        options.showLoading = true;
        // Moves the selected items to NoteStatus.MAIN. The task is built before exitSelectionMode
        // runs, so it receives the selection as it stood at the click.
        viewModel.execute(
            new UpdateStatusTask(viewModel, options, selectedItems, items, status));

        dorteTorFragment.exitSelectionMode();
        break;
      default:
        DialogFragment languageDialog = (LanguageDialogFragment) fragment;
        // dismissAllowingStateLoss dismisses even after the fragment state has been saved, where a
        // plain dismiss would throw.
        languageDialog.dismissAllowingStateLoss();
        break;
    }
  }
}
