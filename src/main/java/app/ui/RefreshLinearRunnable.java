/*
 * Deferred task that reloads the archive view model in linear layout mode; it keeps a reference to
 * the fragment until it runs.
 */
package app.ui;

import com.zalnotec.supernote.colornotes.ui.feature.archive.ArchiveFragment;
import com.zalnotec.supernote.colornotes.ui.widget.MultiItemRecyclerView;

public final class RefreshLinearRunnable implements Runnable {

   public final ArchiveFragment fragment;

   public RefreshLinearRunnable(ArchiveFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      this.fragment.archiveViewModel.reload(MultiItemRecyclerView.LayoutMode.LINEAR);
   }
}
