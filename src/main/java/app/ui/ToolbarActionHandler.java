/*
 * Serves two screens: as a search query callback it drives the archive search, and as a toolbar
 * menu listener it opens help from the sync screen whatever item was tapped. The owner must be an
 * ArchiveFragment when handling queries and a SyncFragment when handling menu clicks.
 */
package app.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.zalnotec.supernote.colornotes.R;
import com.zalnotec.supernote.colornotes.ui.feature.archive.ArchiveFragment;
import com.zalnotec.supernote.colornotes.ui.feature.archive.ArchiveViewModel;
import com.zalnotec.supernote.colornotes.ui.feature.sync.SyncFragment;
import com.zalnotec.supernote.colornotes.ui.widget.MultiItemRecyclerView;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;

import databinding.ArchiveBinding;

import ji.common.ui.BaseFragment;
import ji.common.ui.StateNetworkView;

import app.export.SearchStream;

public final class ToolbarActionHandler implements SearchStream.QueryCallback, Toolbar.OnMenuItemClickListener {

   public final Object owner;
   public ToolbarActionHandler(Object owner) {
      this.owner = owner;
   }

   @Override
   public final void onQueryChanged(String query) {
      ArchiveFragment archiveFragment = (ArchiveFragment) this.owner;
      // Queries are ignored unless the list is in search mode.
      if(((ArchiveBinding)archiveFragment.binding).recyclerView.layoutMode == MultiItemRecyclerView.LayoutMode.SEARCH) {
         ArchiveViewModel viewModel = archiveFragment.archiveViewModel;
         // The comparison ignores case, so changing only the letter case doesn't restart the
         // search; a new query resets the search page index to 0.
         if(!query.equalsIgnoreCase(viewModel.query)) {
            viewModel.query = query;
            viewModel.pageIndexes.put(MultiItemRecyclerView.LayoutMode.SEARCH, 0);
            // An empty or null query clears the results and shows the empty state without running
            // a search.
            if(TextUtils.isEmpty(query)) {
               viewModel.state.setValue(StateNetworkView.NetworkState.EMPTY);
               viewModel.notes.setValue(new ArrayList<>());
            } else {
               viewModel.execute(new SearchLoadTask(viewModel));
            }
         }
      }
   }

   @Override
   public final boolean onMenuItemClick(MenuItem item) {
      BaseFragment fragment = (SyncFragment)this.owner;
      fragment.navigate(R.id.toHelp);
      // Returning true marks the click as handled.
      return true;
   }
}
