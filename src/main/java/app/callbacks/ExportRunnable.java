/*
 * Starts the export by having the fragment's view model execute an ExportUseCase bound to that
 * view model and the fragment's context. ScreenActionClickListener2 hands it to runWithPermission,
 * and unlike ExportPremiumCheckRunnable it makes no premium check.
 */
package app.callbacks;

import android.content.Context;

import androidx.annotation.NonNull;

import com.zalnotec.supernote.colornotes.ui.feature.export.ExportFragment;
import com.zalnotec.supernote.colornotes.ui.feature.export.ExportUseCase;
import com.zalnotec.supernote.colornotes.ui.feature.export.ExportViewModel;

public final class ExportRunnable implements Runnable {
  @NonNull
  public final ExportFragment fragment;

  public ExportRunnable(@NonNull final ExportFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void run() {
    final ExportViewModel s = this.fragment.viewModel;
    // requireContext throws if the fragment has been detached by the time this runs.
    final Context context = this.fragment.requireContext();
    s.execute(new ExportUseCase(s, context));
  }
}
