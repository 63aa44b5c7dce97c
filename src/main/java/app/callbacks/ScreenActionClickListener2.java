/*
 * A second click dispatcher for the same screens. It starts the export behind a permission check,
 * opens the add-note screen from home, moves the selected reminders to the recycle bin, or toggles
 * sign-in on the sync screen, depending on actionId.
 */
package app.callbacks;

import kotlin.Pair;
import android.view.View;

import androidx.annotation.NonNull;

import app.model.NoteStatus;
import app.model.NoteType;

import androidx.core.os.BundleKt;

import com.zalnotec.supernote.colornotes.R;
import com.zalnotec.supernote.colornotes.ui.feature.export.ExportFragment;
import com.zalnotec.supernote.colornotes.ui.feature.home.HomeFragment;
import com.zalnotec.supernote.colornotes.ui.feature.reminder.ReminderFragment;
import com.zalnotec.supernote.colornotes.ui.feature.reminder.ReminderViewModel;
import com.zalnotec.supernote.colornotes.ui.feature.sync.SyncFragment;

import app.databinding.HomeBinding;
import databinding.ReminderBinding;

import ji.common.ui.BaseFragment;

import reminder.ui.StatusUpdateLoader;

import app.usecase.BaseUseCase;

import java.util.LinkedHashSet;
import java.util.List;

public final class ScreenActionClickListener2 implements View.OnClickListener {
  /**
   * 0 selects export, 1 home, 2 reminder; any other value selects the sync branch.
   */
  public final int actionId;

  @NonNull
  public final BaseFragment target;

  public ScreenActionClickListener2(@NonNull final BaseFragment target, final int actionId) {
    this.actionId = actionId;
    this.target = target;
  }

  @Override
  public final void onClick(final View v) {
    switch (this.actionId) {
      case 0:
      {
        final ExportFragment exportFragment = (ExportFragment) this.target;
        // ExportRunnable is handed to runWithPermission rather than run directly, so the export
        // starts only by way of the fragment's permission handling.
        exportFragment.runWithPermission(new ExportRunnable(exportFragment));
        return;
      }
      case 1:
      {
        final BaseFragment homeFragment = (HomeFragment) this.target;
        ((HomeBinding) homeFragment.binding).menuAdd.close(false);
        final Pair[] pairs = new Pair[1];
        final NoteType noteType = NoteType.NORMAL;
        // The add screen receives NoteType.NORMAL under the key extrasScreenFrom in its arguments
        // bundle.
        pairs[0] = new Pair<>("extrasScreenFrom", noteType);
        homeFragment.navigateWithArgs(R.id.toAdd, BundleKt.bundleOf(pairs));
        return;
      }
      case 2:
      {
        final ReminderFragment reminderFragment = (ReminderFragment) this.target;
        final ReminderViewModel viewModel = reminderFragment.viewModel;
        // The selected reminders are given the status RECYCLER_BIN. The loader receives the
        // selection, the full list and this target status.
        final NoteStatus status = NoteStatus.RECYCLER_BIN;
        final List items = ((ReminderBinding) reminderFragment.binding).recyclerView.getAdapter().items;
        final LinkedHashSet selectedItems = ((ReminderBinding) reminderFragment.binding).recyclerView.getAdapter().selectedItems;
        final BaseUseCase.Params params = new BaseUseCase.Params();
        params.showLoading = true;
        viewModel.execute(new StatusUpdateLoader(viewModel, params, selectedItems, items, status));
        // As with the time reset, the view leaves selection mode right after the work is queued.
        reminderFragment.resetViewMode();
        return;
      }

      default:
      {
        final SyncFragment syncFragment = (SyncFragment) this.target;
        // Sign-in state handling is left entirely to the sync fragment.
        syncFragment.toggleSignIn();
      }
    }
  }
}
