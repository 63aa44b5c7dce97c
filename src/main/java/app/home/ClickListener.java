/*
 * Handles two kinds of click in one class, chosen by clickId: id 0 archives the notes selected on
 * the home screen, and any other id closes a PremiumActivity. The target is cast without a check,
 * so it must match the id.
 */
package app.home;

import android.app.Activity;
import android.view.View;

import com.zalnotec.supernote.colornotes.ui.feature.home.HomeFragment;
import com.zalnotec.supernote.colornotes.ui.feature.home.HomeViewModel;
import com.zalnotec.supernote.colornotes.ui.feature.premium.PremiumActivity;

import java.util.LinkedHashSet;
import java.util.List;

import app.databinding.HomeBinding;
import app.model.NoteStatus;
import app.usecase.BaseUseCase;

public final class ClickListener implements View.OnClickListener {
    public final int clickId;
    public final Object target;

    public ClickListener(Object obj, int i) {
        this.clickId = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.clickId) {
            case 0:
                HomeFragment fragment = (HomeFragment) target;
                HomeViewModel viewModel = fragment.viewModel;
                NoteStatus status = NoteStatus.ARCHIVE;
                // The adapter's full item list and its selected id set go together to
                // SetStatusAction with status ARCHIVE; showLoading asks for a loading indicator
                // while the task runs.
                List items = ((HomeBinding) fragment.binding).multiRecyclerView.getAdapter().items;
                LinkedHashSet ids = ((HomeBinding) fragment.binding).multiRecyclerView.getAdapter().selectedIds;
                BaseUseCase.Config config = new BaseUseCase.Config();
                config.showLoading = true;
                viewModel.execute(new SetStatusAction(viewModel, config, ids, items, status));
                // Called right after the task is queued, not when it completes.
                fragment.resetViewMode();
                return;
            default:
                // Every id other than 0 treats the target as a PremiumActivity.
                final Activity activity = (PremiumActivity) target;
                activity.finish();

        }
    }
}
