/*
 * One click listener class shared by several screens, with the action chosen by kind: 0 sends the
 * archive selection to the recycler bin, 1 starts an export, 2 navigates home to move settings,
 * and any other value goes back from the sync screen. The fragment passed in must match the kind,
 * because each branch casts it and a mismatch throws ClassCastException.
 */
package app.ui;

import android.view.View;

import app.model.NoteStatus;

import com.zalnotec.supernote.colornotes.R;
import com.zalnotec.supernote.colornotes.ui.feature.archive.ArchiveFragment;
import com.zalnotec.supernote.colornotes.ui.feature.archive.ArchiveViewModel;
import com.zalnotec.supernote.colornotes.ui.feature.export.ExportFragment;
import com.zalnotec.supernote.colornotes.ui.feature.home.HomeFragment;
import com.zalnotec.supernote.colornotes.ui.feature.sync.SyncFragment;

import databinding.ArchiveBinding;

import ji.common.ui.BaseFragment;

import app.usecase.BaseUseCase;

import java.util.LinkedHashSet;
import java.util.List;

public final class ArchiveClickListener implements View.OnClickListener {

   public final BaseFragment fragment;
   public final int kind;

   public ArchiveClickListener(BaseFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      switch(this.kind){
         case 0: {
            ArchiveFragment archiveFragment = (ArchiveFragment)this.fragment;
            ArchiveViewModel viewModel = archiveFragment.archiveViewModel;
            // The selected set and the full item list are passed to SelectionUpdateTask with
            // RECYCLER_BIN as the target status, and a progress indicator is requested.
            NoteStatus status = NoteStatus.RECYCLER_BIN;
            List items = ((ArchiveBinding)archiveFragment.binding).recyclerView.getAdapter().items;
            LinkedHashSet selected = ((ArchiveBinding)archiveFragment.binding).recyclerView.getAdapter().selected;
            BaseUseCase.Params params = new BaseUseCase.Params();
            params.showProgress = true;
            viewModel.execute(new SelectionUpdateTask(viewModel, params, selected, items, status));
            // Selection mode is left as soon as the task is handed to execute.
            archiveFragment.exitSelection();
            return;
         }
         case 1: {
            ExportFragment exportFragment = (ExportFragment) this.fragment;
            exportFragment.startExport(false);
            return;
         }
         case 2: {
            BaseFragment homeFragment = (HomeFragment) this.fragment;
            homeFragment.navigate(R.id.toMoveSettingFragment);
            return;
         }
         default: {
            BaseFragment syncFragment = (SyncFragment) this.fragment;
            syncFragment.goBack();
            return;
         }
      }
   }
}
