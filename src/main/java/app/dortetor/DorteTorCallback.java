/*
 * Reacts to search text typed in a DorteTorFragment and, as an Rx Action, makes sure the app's
 * Drive folder and its "files" sub folder exist with their ids stored in preferences. The query
 * path resets SEARCH paging, then either clears the list or starts a SearchItemsTask on the view
 * model. The Drive path looks each folder up by name and creates it only when the lookup returns
 * null.
 */
package app.dortetor;

import android.text.TextUtils;

import com.zalnotec.supernote.colornotes.ui.feature.dortetor.DorteTorFragment;
import com.zalnotec.supernote.colornotes.ui.feature.dortetor.DorteTorViewModel;
import com.zalnotec.supernote.colornotes.ui.widget.MultiItemRecyclerView;
import com.google.api.services.drive.model.File;
import com.karumi.dexter.R;

import java.io.IOException;
import java.util.ArrayList;

import databinding.BindingHolder;
import sync.DriveSyncClient;
import ji.common.ui.StateNetworkView.NetworkState;
import app.export.SearchStream;
import io.reactivex.functions.Action;

/**
 * Has two roles. onQueryChanged expects a DorteTorFragment and run expects a DriveSyncClient;
 * calling the wrong one throws ClassCastException.
 */
public final class DorteTorCallback implements SearchStream.QueryCallback, Action {
  public final Object fragment;

  public DorteTorCallback(Object fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onQueryChanged(String query) {
    DorteTorFragment fragment = (DorteTorFragment) this.fragment;
    MultiItemRecyclerView.LayoutMode mode = ((BindingHolder) fragment.binding).recyclerView.mode;
    MultiItemRecyclerView.LayoutMode search = MultiItemRecyclerView.LayoutMode.SEARCH;
    // Only react to queries while the list is in search mode.
    if (mode == search) {
      DorteTorViewModel viewModel = fragment.viewModel;
      // The comparison ignores case, so changing "Note" to "note" starts no new search and keeps
      // the old stored query.
      if (!query.equalsIgnoreCase(viewModel.query)) {
        viewModel.query = query;
        // Resets the SEARCH page counter to 0 so a new query starts from the first page.
        viewModel.pages.put(search, 0);
        // An empty query shows the EMPTY state and an empty list instead of running a search.
        if (TextUtils.isEmpty(query)) {
          viewModel.state.setValue(NetworkState.EMPTY);
          viewModel.items.setValue(new ArrayList<>());
        } else {
          viewModel.execute(new SearchItemsTask(viewModel));
        }
      }
    }
  }

  @Override
  public final void run() throws IOException {
    DriveSyncClient client = (DriveSyncClient) this.fragment;
    String folderId = client.preferences.getString("PREF_FOLDER_ID");
    String subFolderId = client.preferences.getString("PREF_SUB_FOLDER_ID");
    // Finds or creates the app folder and its "files" sub folder and remembers their ids.
    if (TextUtils.isEmpty(folderId) || TextUtils.isEmpty(subFolderId)) {
      // Runs again whenever either stored id is missing. The top folder is looked up with a null
      // parent, and "files" is looked up under the top folder's id, which nests it inside.
      File folder = client.findFolder(client.context.getString(R.string.app_name), null);
      if (folder == null) {
        folder = client.createFolder(client.context.getString(R.string.app_name), null);
      }
      // If the folder can be neither found nor created, nothing is stored, so the next run passes
      // the empty-id check and tries again.
      if (folder != null) {
        // The top folder id is saved before the sub folder step, so a failure there still leaves
        // this id stored. Any IOException from findFolder or createFolder propagates out of run.
        client.preferences.putString("PREF_FOLDER_ID", folder.getId());
        File subFolder = client.findFolder("files", folder.getId());
        if (subFolder == null) {
          subFolder = client.createFolder("files", folder.getId());
        }
        if (subFolder != null) {
          client.preferences.putString("PREF_SUB_FOLDER_ID", subFolder.getId());
        }
      }
    }
  }
}
