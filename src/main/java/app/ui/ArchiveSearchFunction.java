/*
 * Callback that reloads the archive list using the recycler view's current layout mode whenever it
 * is invoked; the network state passed in is cast but not otherwise used.
 */
package app.ui;

import com.zalnotec.supernote.colornotes.ui.feature.archive.ArchiveFragment;

import databinding.ArchiveBinding;

import kotlin.jvm.functions.Function1;

import ji.common.ui.StateNetworkView;

public final class ArchiveSearchFunction implements Function1 {
   public final ArchiveFragment archiveFragment;

   public ArchiveSearchFunction(ArchiveFragment archiveFragment) {
      this.archiveFragment = archiveFragment;
   }

   @Override
   public final Object invoke(Object value) {
      ArchiveFragment fragment = this.archiveFragment;
      StateNetworkView.NetworkState state = (StateNetworkView.NetworkState) value;
      fragment.archiveViewModel.reload(((ArchiveBinding) fragment.binding).recyclerView.layoutMode);
      // Returns null, so callers get no result.
      return null;
   }
}
