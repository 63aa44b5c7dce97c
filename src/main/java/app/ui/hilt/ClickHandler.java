/*
 * Item-click listener shared by three lists, where type picks the behaviour and target is cast to
 * the matching fragment. Type 0 toggles a task's done state in the calendar list, updates the row
 * at once and saves the change through a TaskCompletionRequest. Type 1 moves the selection in the
 * language dialog. Any other type applies a background in the theme picker, behind a premium
 * check, then shows an interstitial ad.
 */
package app.ui.hilt;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.adapter.ItemAdapter;

import app.ads.AdHelper;
import app.ui.delegate.BackgroundItemAdapter;
import app.ui.delegate.BaseNoteDelegate;
import app.ui.delegate.CalendarCheckAdapter;

import com.zalnotec.supernote.colornotes.ui.feature.calendar.CalendarFragment;
import com.zalnotec.supernote.colornotes.ui.feature.calendar.CalendarViewModel;
import com.zalnotec.supernote.colornotes.ui.feature.premium.PremiumActivity;
import com.zalnotec.supernote.colornotes.ui.feature.setting.LanguageDialogFragment;

import app.adapter.listener.OnItemClickListener;

import app.platform.PlatformChecks;

import ui.theme.picker.BackgroundFragment;
import ui.theme.picker.BackgroundToastCallback;

import app.usecase.BaseUseCase;

/**
 * Click listener for RecyclerView items.
 */
public final class ClickHandler implements OnItemClickListener {
    /**
     * Chooses the branch in onItemClick; the target must be the fragment type that branch casts
     * to.
     */
    public final int type;
    public final Fragment target;

    public ClickHandler(Fragment target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onItemClick(ItemAdapter adapter, View view, int position) {
        switch (type) {
            case 0:
                CalendarFragment context = ((CalendarFragment) target);
                BaseNoteDelegate item = (BaseNoteDelegate) adapter.getItem(position);
                // Only task rows react; other items, such as the date header built by
                // ValueSupplier, are ignored.
                if (item instanceof CalendarCheckAdapter) {
                    CalendarCheckAdapter realItem = (CalendarCheckAdapter) item;
                    // The scheme and row change before the database write, and this code does not
                    // undo them if the write fails.
                    realItem.scheme.setCross(!realItem.scheme.isCross());
                    adapter.notifyItemChanged(position);
                    CalendarViewModel viewModel = context.viewModel;
                    long taskId = realItem.scheme.getTaskId();
                    boolean cross = realItem.scheme.isCross();
                    BaseUseCase.UseCaseOptions options = new BaseUseCase.UseCaseOptions();
                    // No loading indicator is requested for this background write.
                    options.showLoading = false;
                    // The cross value is read after the toggle, so the stored state matches what
                    // the row now shows.
                    viewModel.execute(new TaskCompletionRequest(viewModel, options, taskId, cross));
                }
                return;
            case 1:
                LanguageDialogFragment thiz = ((LanguageDialogFragment) target);
                // Clicking the row that is already selected does nothing.
                if (!thiz.adapter.isSelected(position)) {
                    thiz.adapter.select(position);
                }
                return;
            default:
                BackgroundFragment fragment = ((BackgroundFragment) target);
                BaseNoteDelegate clicked = fragment.adapter.getItem(position);
                if (clicked instanceof BackgroundItemAdapter) {
                    // Positions 0 to 3 are free; for example, position 4 without premium opens the
                    // premium screen, and nothing is selected or saved.
                    if (!PlatformChecks.isPremium() && position > 3) {
                        PremiumActivity.start(fragment.requireContext());
                        return;
                    }
                    fragment.adapter.select(position);
                    // The chosen path is saved before the ad is shown, so it is kept whatever the
                    // ad does.
                    fragment.preferences.putString("PREF_BACKGROUND", ((BackgroundItemAdapter) clicked).background.getPath());
                    AdHelper.showInterstitialAd(new BackgroundToastCallback(fragment), fragment, true);
                }
        }
    }
}
