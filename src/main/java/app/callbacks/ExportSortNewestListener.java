/*
 * Click handler for the newest-first button of the export sort dialog. It passes SortOrder.NEWEST
 * to the dialog's listener and then closes the dialog.
 */
package app.callbacks;

import android.view.View;

import androidx.annotation.NonNull;

import app.types.SortOrder;

import com.zalnotec.supernote.colornotes.ui.feature.export.ChangeOrderDialog;
import com.zalnotec.supernote.colornotes.ui.feature.export.ExportSortDialog;

public final class ExportSortNewestListener implements View.OnClickListener {
  @NonNull
  public final ExportSortDialog dialog;

  public ExportSortNewestListener(@NonNull final ExportSortDialog dialog) {
    this.dialog = dialog;
  }

  /** For the ChangeOrderDialog's own buttons; the dialog shown is always an ExportSortDialog. */
  public ExportSortNewestListener(@NonNull final ChangeOrderDialog dialog) {
    this((ExportSortDialog) dialog);
  }

  @Override
  public final void onClick(final View v) {
    final ExportSortDialog dialog2 = this.dialog;
    // The choice is reported first, so the listener runs while the dialog still exists. The
    // state-loss-tolerant dismiss avoids a failure if the host has already saved its state.
    dialog2.listener.onSortTypeSelected(SortOrder.NEWEST);
    dialog2.dismissAllowingStateLoss();
  }
}
