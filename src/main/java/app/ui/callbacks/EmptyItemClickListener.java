/*
 * Lets an adapter hold a non-null click listener while taps on items do nothing.
 */
package app.ui.callbacks;

import android.view.View;

import app.adapter.ItemAdapter;
import app.adapter.listener.OnItemClickListener;

/** Item click listener that ignores clicks. */
public final class EmptyItemClickListener implements OnItemClickListener {

  @Override
  public final void onItemClick(ItemAdapter adapter, View view, int position) {
  }
}
