/*
 * Click listener for two screens, chosen by kind: 0 forwards to the archive fragment's action
 * handler, and any other value picks the oldest-first sort in the sort dialog and closes it.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.types.SortOrder;

import com.zalnotec.supernote.colornotes.ui.feature.archive.ArchiveFragment;
import com.zalnotec.supernote.colornotes.ui.feature.export.SortOrderDialog;

public final class FragmentClickListener implements View.OnClickListener {

   public final Fragment fragment;
   public final int kind;

   public FragmentClickListener(Fragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }
   @Override
   public final void onClick(View v) {
      switch(this.kind){
         case 0: {
            ArchiveFragment archiveFragment = (ArchiveFragment) this.fragment;
            archiveFragment.onActionClick();
            return;
         }
         default: {
            SortOrderDialog dialog = (SortOrderDialog)this.fragment;
            // The listener is told before the dialog closes; dismissAllowingStateLoss lets it
            // close even after the host's state has been saved.
            dialog.listener.onSortSelected(SortOrder.OLDEST);
            dialog.dismissAllowingStateLoss();
            return;
         }
      }
   }
}
