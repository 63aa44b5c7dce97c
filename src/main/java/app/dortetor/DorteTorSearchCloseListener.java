/*
 * Collapses the DorteTorFragment's search when the SearchView is closed.
 */
package app.dortetor;

import androidx.appcompat.widget.SearchView;

import com.zalnotec.supernote.colornotes.ui.feature.dortetor.DorteTorFragment;

public final class DorteTorSearchCloseListener implements SearchView.OnCloseListener {
  public final DorteTorFragment fragment;

  public DorteTorSearchCloseListener(DorteTorFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final boolean onClose() {
    this.fragment.collapseSearch();
    // Returning false lets the SearchView go on with its default close behaviour after
    // collapseSearch.
    return false;
  }
}
