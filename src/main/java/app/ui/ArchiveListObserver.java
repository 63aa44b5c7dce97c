/*
 * Appends each list posted to the observed data onto the archive screen's recycler view, adding to
 * the items already shown instead of replacing them.
 */
package app.ui;

import com.zalnotec.supernote.colornotes.ui.feature.archive.ArchiveFragment;

import java.util.List;

import androidx.lifecycle.Observer;

import databinding.ArchiveBinding;

import ji.common.ui.BaseFragment;

public final class ArchiveListObserver implements Observer {
   public final ArchiveFragment archiveFragment;

   public ArchiveListObserver(ArchiveFragment archiveFragment) {
      this.archiveFragment = archiveFragment;
   }

   @Override
   public final void onChanged(Object value) {
      BaseFragment fragment = this.archiveFragment;
      // The posted value must be a List; any other type throws ClassCastException.
      List list = (List) value;
      ((ArchiveBinding) fragment.binding).recyclerView.addItems(list);
   }
}
