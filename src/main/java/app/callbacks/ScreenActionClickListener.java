/*
 * Dispatches clicks on three screens by actionId. It opens the export sort dialog, opens a
 * published document from the home screen, or resets reminder times for the items selected in the
 * reminder list. The BaseFragment target is cast to the screen type its branch expects.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;

import app.model.SortOption;

import com.zalnotec.supernote.colornotes.ui.feature.export.ExportFragment;
import com.zalnotec.supernote.colornotes.ui.feature.export.ExportSortDialog;
import com.zalnotec.supernote.colornotes.ui.feature.home.HomeFragment;
import com.zalnotec.supernote.colornotes.ui.feature.reminder.ReminderFragment;
import com.zalnotec.supernote.colornotes.ui.feature.reminder.ReminderViewModel;

import databinding.ReminderBinding;

import ji.common.ui.BaseFragment;

import reminder.ui.ReminderTimeResetLoader;

import app.usecase.BaseUseCase;

import java.util.LinkedHashSet;
import java.util.List;

public final class ScreenActionClickListener implements View.OnClickListener {
  /**
   * 0 selects export, 1 selects home, and any other value selects the reminder branch.
   */
  public final int actionId;

  @NonNull
  public final BaseFragment target;

  public ScreenActionClickListener(@NonNull final BaseFragment target, final int actionId) {
    this.actionId = actionId;
    this.target = target;
  }

  @Override
  public final void onClick(final View v) {
    switch (this.actionId) {
      case 0:
      {
        final ExportFragment exportFragment = (ExportFragment) this.target;
        // The dialog receives the current SortOption through its viewModel field.
        // ExportSortTypeListener later writes the chosen order back into this same sortOption.
        final SortOption sortOption = exportFragment.viewModel.sortOption.getValue();
        final ExportSortDialog sortDialog = new ExportSortDialog();
        sortDialog.viewModel = sortOption;
        sortDialog.listener = new ExportSortTypeListener(exportFragment);
        // The child fragment manager ties the dialog to the export fragment's lifetime.
        sortDialog.showDialog(exportFragment.getChildFragmentManager());
        return;
      }
      case 1:
      {
        final HomeFragment homeFragment = (HomeFragment) this.target;
        final Uri parse = Uri.parse("https://docs.google.com/document/d/e/EXAMPLE_DOCUMENT_ID/pub");
        // startActivity throws ActivityNotFoundException when nothing can view the address. Unlike
        // the settings store link, no fallback is tried here.
        homeFragment.startActivity(new Intent("android.intent.action.VIEW", parse));
        return;
      }
      default:
      {
        final ReminderFragment reminderFragment = (ReminderFragment) this.target;
        final ReminderViewModel viewModel = reminderFragment.viewModel;
        // The full item list and the selected set are both read from the adapter at click time and
        // handed to the loader together.
        final List items = ((ReminderBinding) reminderFragment.binding).recyclerView.getAdapter().items;
        final LinkedHashSet selectedItems = ((ReminderBinding) reminderFragment.binding).recyclerView.getAdapter().selectedItems;
        final BaseUseCase.Params params = new BaseUseCase.Params();
        // The params flag this run to show a loading state.
        params.showLoading = true;
        viewModel.execute(new ReminderTimeResetLoader(viewModel, params, selectedItems, items));
        // The view leaves selection mode as soon as execute returns.
        reminderFragment.resetViewMode();
      }
    }
  }
}
