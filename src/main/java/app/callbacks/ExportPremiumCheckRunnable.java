/*
 * Runs the export only for premium users. When the platform check passes, the export view model
 * executes an ExportObserver built from the view model and the fragment's context. Otherwise the
 * premium purchase screen is started instead.
 */
package app.callbacks;

import android.content.Context;

import androidx.annotation.NonNull;

import com.zalnotec.supernote.colornotes.ui.feature.export.ExportFragment;
import com.zalnotec.supernote.colornotes.ui.feature.export.ExportViewModel;
import com.zalnotec.supernote.colornotes.ui.feature.premium.PremiumActivity;

import app.platform.PlatformChecks;

public final class ExportPremiumCheckRunnable implements Runnable {
    @NonNull
    public final ExportFragment fragment;

    public ExportPremiumCheckRunnable(@NonNull final ExportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        final ExportFragment fragment = this.fragment;
        if (PlatformChecks.isPremium()) {
            final ExportViewModel s = fragment.viewModel;
            // requireContext throws if the fragment is no longer attached when this runnable
            // finally runs.
            final Context context = fragment.requireContext();
            s.execute(new ExportObserver(s, context));
        } else {
            PremiumActivity.start(fragment.requireContext());
        }
    }
}
