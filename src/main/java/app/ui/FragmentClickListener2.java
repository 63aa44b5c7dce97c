/*
 * Shared click handler whose kind value picks the screen and action. Kind 0 moves the selected
 * archived notes back to the main list and clears the selection, and kind 1 starts an export on
 * the export screen. Kind 2 opens the privacy policy page with an ACTION_VIEW intent, and any
 * other value turns on search in the reminder screen. The target fragment must match the class its
 * branch casts to.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.databinding.FragmentArchiveBinding;
import app.model.NoteStatus;
import app.usecase.BaseUseCase;
import com.zalnotec.supernote.colornotes.ui.feature.archive.ArchiveFragment;
import com.zalnotec.supernote.colornotes.ui.feature.archive.ArchiveViewModel;
import com.zalnotec.supernote.colornotes.ui.feature.export.ExportFragment;
import com.zalnotec.supernote.colornotes.ui.feature.policy.PolicyFragment;
import com.zalnotec.supernote.colornotes.ui.feature.reminder.ReminderFragment;

import java.util.LinkedHashSet;
import java.util.List;

import ji.common.ui.BaseFragment;

public final class FragmentClickListener2 implements View.OnClickListener {

    public final int kind;
    public final BaseFragment target;

    public FragmentClickListener2(BaseFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /*@formatter:off*/
    @Override public final void onClick(View v) {
        switch (this.kind) {case 0:
        ArchiveFragment a1 = (ArchiveFragment) this.target;
        ArchiveViewModel viewModel = a1.viewModel;
        NoteStatus status = NoteStatus.MAIN;
        // The adapter's items and selected positions are handed to the task, which looks the items
        // up by index when it runs.
        List data = ((FragmentArchiveBinding) a1.binding).recyclerView.getAdapter().items;
        LinkedHashSet set = ((FragmentArchiveBinding) a1.binding).recyclerView.getAdapter().selectedPositions;
        BaseUseCase.UseCaseOptions options = new BaseUseCase.UseCaseOptions();
        options.showLoading = true;
        // moves the selected archived notes back to the main list
        viewModel.execute(new SelectionUpdateTask(viewModel, options, set, data, status));
        // The selection is cleared right after the task is queued, without waiting for its result.
        a1.clearSelection();
        break;case 1: ((ExportFragment)this.target).startExport(true); break;case 2:
        PolicyFragment a = (PolicyFragment) this.target;
        String policyHas = "https://policy.example/privacy";
        a.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(policyHas)));
        break; default:
        ReminderFragment a2 = (ReminderFragment) this.target;
        a2.setSearchMode(true);
    }}/*@formatter:on*/
}
