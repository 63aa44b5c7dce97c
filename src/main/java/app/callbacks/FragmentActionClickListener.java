/*
 * Dispatches clicks for three fragments by actionId. It either reports the Z–A order from the
 * export sort dialog and closes it, runs the reminder screen's back handling, or navigates up from
 * the add-widget screen.
 */
package app.callbacks;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.zalnotec.supernote.colornotes.ui.feature.export.ExportSortDialog;
import com.zalnotec.supernote.colornotes.ui.feature.reminder.ReminderFragment;
import com.zalnotec.supernote.colornotes.ui.feature.widget.AddWidgetFragment;

import app.types.SortOrder;

public final class FragmentActionClickListener implements View.OnClickListener {
  /**
   * 0 and 1 pick the first two branches; every other value goes to the add-widget branch, where a
   * fragment of another type fails its cast.
   */
  public final int actionId;

  @NonNull
  public final Fragment fragment;

  public FragmentActionClickListener(@NonNull final Fragment fragment, final int actionId) {
    this.actionId = actionId;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(final View v) {
    switch (this.actionId) {
      case 0:
      {
        final ExportSortDialog dialog = (ExportSortDialog) this.fragment;
        dialog.listener.onSortTypeSelected(SortOrder.ZA);
        // Like the A–Z and newest handlers, the listener is notified before the dialog is
        // dismissed.
        dialog.dismissAllowingStateLoss();
        return;
      }
      case 1:
      {
        final ReminderFragment reminderFragment = (ReminderFragment) this.fragment;
        reminderFragment.handleBackAction();
        return;
      }

      default:
      {
        final AddWidgetFragment addWidgetFragment = (AddWidgetFragment) this.fragment;
        addWidgetFragment.navigateUp();
      }
    }
  }
}
