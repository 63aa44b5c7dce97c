/*
 * Turns a view click into one of three screen actions chosen by actionId: opening the folder and
 * date-range picker from the export screen, leaving the policy screen, or closing the widget note
 * activity. The target is cast to the type its branch expects, so a target of another type fails
 * with ClassCastException at click time rather than at construction.
 */
package app.callbacks;

import android.view.View;

import app.model.DateFilter;

import com.zalnotec.supernote.colornotes.R;
import com.zalnotec.supernote.colornotes.ui.feature.export.ExportFragment;
import com.zalnotec.supernote.colornotes.ui.feature.export.FolderSelectDialog;
import com.zalnotec.supernote.colornotes.ui.feature.policy.PolicyFragment;
import com.zalnotec.supernote.colornotes.wd.WidgetAddNoteContentActivity;

public final class ActivityActionClickListener implements View.OnClickListener {
  /**
   * 0 and 1 select the first two branches; any other value goes to the widget activity branch.
   */
  public final int actionId;
  public final Object target;

  public ActivityActionClickListener(final Object target, final int actionId) {
    this.actionId = actionId;
    this.target = target;
  }

  @Override
  public final void onClick(final View view) {
    switch (this.actionId) {
      case 0:
      {
        final ExportFragment exportFragment = (ExportFragment) this.target;
        // The dialog is handed the export screen's current filter, and
        // ExportFolderSelectedListener writes the user's choice back into that same dateFilter.
        final DateFilter dateFilter = exportFragment.viewModel.dateFilter.getValue();
        final FolderSelectDialog folderSelectDialog = new FolderSelectDialog();
        folderSelectDialog.selectedFilter = dateFilter;
        folderSelectDialog.listener = new ExportFolderSelectedListener(exportFragment);
        folderSelectDialog.showDialog(exportFragment.getChildFragmentManager());
        return;
      }
      case 1:
      {
        final PolicyFragment policyFragment = (PolicyFragment) this.target;
        final int initialState = PolicyFragment.initialState;
        // When the fragment was opened with the boolean argument "data" set, it only returns to
        // the previous screen. Otherwise it stores false under the first-install key and moves on
        // to the splash destination. Note that put takes the value first and the key second.
        if ((policyFragment.getArguments() != null) && policyFragment.getArguments().getBoolean("data", false)) {
          policyFragment.navigateUp();
          return;
        }
        policyFragment.preferences.put(Boolean.FALSE, "PREF_FIRST_TIME_INSTALL_APP");
        policyFragment.navigate(R.id.toSplash);
        return;
      }
      default:
      {
        final WidgetAddNoteContentActivity widgetAddNoteContentActivity = (WidgetAddNoteContentActivity) this.target;
        widgetAddNoteContentActivity.finish();
      }
    }
  }
}
