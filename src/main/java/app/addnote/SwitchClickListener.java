/*
 * Click listener shared by four screens and selected by switching_field. Kind 0 acts as back on
 * the add screen. Kind 1 closes the export dialog. Kind 2 moves the home screen's selected notes
 * to the recycle bin. Any other kind starts a purchase from the premium screen.
 */
package app.addnote;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.zalnotec.supernote.colornotes.ui.feature.add.AddActivity;
import com.zalnotec.supernote.colornotes.ui.feature.home.HomeFragment;
import com.zalnotec.supernote.colornotes.ui.feature.home.HomeViewModel;
import com.zalnotec.supernote.colornotes.ui.feature.premium.PremiumActivity;

import app.platform.PlatformChecks;
import app.databinding.HomeBinding;
import app.home.SetStatusAction;
import app.model.NoteStatus;
import app.usecase.BaseUseCase;

import java.util.LinkedHashSet;
import java.util.List;

public final class SwitchClickListener implements View.OnClickListener {
    public final int switching_field;
    public final Object target;

    public SwitchClickListener(Object target, int i) {
        this.switching_field = i;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0: {
                AddActivity activity = (AddActivity) this.target;
                activity.onBackPressed();
                return;
            }
            case 1: {
                // Cancel only dismisses; the export listener is not called.
                DialogFragment dialog = (ExportDialogFragment) this.target;
                dialog.dismissAllowingStateLoss();
                return;
            }
            case 2: {
                HomeFragment homeFragment = (HomeFragment) this.target;
                HomeViewModel viewModel = homeFragment.viewModel;
                NoteStatus status = NoteStatus.RECYCLER_BIN;
                // Both the full list and the selected set are read from the list's adapter at
                // click time; the set is a LinkedHashSet, so selection order is kept.
                List items = ((HomeBinding) homeFragment.binding).multiRecyclerView.getAdapter().items;
                LinkedHashSet selectedItems = ((HomeBinding) homeFragment.binding).multiRecyclerView.getAdapter().selectedItems;
                BaseUseCase.Options options = new BaseUseCase.Options();
                // Unlike the quiet calendar load, this status change shows loading while it runs.
                options.showLoading = true;
                viewModel.execute(new SetStatusAction(viewModel, options, selectedItems, items, status));
                // View mode is reset as soon as execute returns, not when the status change
                // reports back.
                homeFragment.resetViewMode();
                return;
            }
            default: {
                PremiumActivity activity = (PremiumActivity) this.target;
                // Starts the purchase of a fixed yearly product id.
                PlatformChecks.purchase(activity, "com.zalnotec.supernote_yearly");
                return;
            }
        }
    }
}
