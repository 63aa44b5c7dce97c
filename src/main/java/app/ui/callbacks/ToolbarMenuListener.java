/*
 * Saves the tags whichever toolbar menu item is clicked, and returns true to tell the toolbar the
 * click was handled.
 */
package app.ui.callbacks;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.zalnotec.supernote.colornotes.ui.feature.filter.ManagerTagFragment;

public final class ToolbarMenuListener implements Toolbar.OnMenuItemClickListener {

  public final ManagerTagFragment fragment;

  public ToolbarMenuListener(ManagerTagFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final boolean onMenuItemClick(MenuItem item) {
    ManagerTagFragment fragment = this.fragment;
    fragment.saveTags();
    return true;
  }
}
