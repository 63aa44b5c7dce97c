/*
 * Observes a completion flag for the archive screen. When it is true, the list selection is
 * cleared and selection mode is left; in every case the refresh indicator is stopped.
 */
package app.ui;

import com.zalnotec.supernote.colornotes.ui.feature.archive.ArchiveFragment;

import androidx.lifecycle.Observer;

import databinding.ArchiveBinding;

public final class ArchiveBooleanObserver implements Observer {
   public final ArchiveFragment archiveFragment;

   public ArchiveBooleanObserver(ArchiveFragment archiveFragment) {
      this.archiveFragment = archiveFragment;
   }

   @Override
   public final void onChanged(Object value) {
      ArchiveFragment fragment = this.archiveFragment;
      // Unboxing throws NullPointerException if a null value is posted.
      Boolean done = (Boolean) value;
      if (done) {
         ((ArchiveBinding) fragment.binding).recyclerView.resetSelection();
         fragment.exitSelection();
      }
      ((ArchiveBinding) fragment.binding).recyclerView.stopRefreshing();
   }
}
