/*
 * Deferred task that reloads the archive view model in grid layout mode; it keeps a reference to
 * the fragment until it runs.
 */
package app.ui;

import com.zalnotec.supernote.colornotes.ui.feature.archive.ArchiveFragment;
import com.zalnotec.supernote.colornotes.ui.widget.MultiItemRecyclerView;

public final class RefreshGridRunnable implements Runnable {

   public final ArchiveFragment fragment;

   public RefreshGridRunnable(ArchiveFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      this.fragment.archiveViewModel.reload(MultiItemRecyclerView.LayoutMode.GRID);
   }
}
