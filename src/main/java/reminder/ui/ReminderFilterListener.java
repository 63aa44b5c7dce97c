/*
 * Handles tag picker events for the reminder fragment: an edit click opens the tag manager with
 * the current filter, and a picked tag replaces the filter and reloads the items.
 */
package reminder.ui;

import com.zalnotec.supernote.colornotes.R;
import com.zalnotec.supernote.colornotes.ui.feature.filter.TagPickerDialog;
import com.zalnotec.supernote.colornotes.ui.feature.reminder.ReminderFragment;
import com.zalnotec.supernote.colornotes.ui.feature.reminder.ReminderViewModel;

import binding.FragmentReminderBinding;
import androidx.core.os.BundleKt;
import app.model.NoteTag;
import kotlin.Pair;

public final class ReminderFilterListener implements TagPickerDialog.TagFilterListener {
    public final ReminderFragment fragment;

    public ReminderFilterListener(ReminderFragment reminderFragment) {
        this.fragment = reminderFragment;
    }

    @Override
    public final void onEditClicked() {
        ReminderFragment reminderFragment = this.fragment;
        // Passes the view model's stored filter tag under "extrasData", not anything chosen in the
        // dialog.
        reminderFragment.navigate(R.id.toMoveManagerTagFragment,
                BundleKt.bundleOf(new Pair<>("extrasData", reminderFragment.viewModel.filter)));
    }

    @Override
    public final void onTagSelected(NoteTag noteTag) {
        ReminderFragment reminderFragment = this.fragment;
        ReminderViewModel reminderViewModel = reminderFragment.viewModel;
        // The filter is stored before loadItems runs so the reload uses it. The reload keeps the
        // layout mode the list already shows, so picking a tag does not switch between grid and
        // linear.
        reminderViewModel.filter = noteTag;
        reminderViewModel.loadItems(((FragmentReminderBinding) reminderFragment.binding).multiItemView.layoutMode);
    }
}
