/*
 * Satisfies ItemDragListener for adapters that need one, doing nothing when an item is dragged or
 * a drag starts or ends.
 */
package app.ui.callbacks;

import app.adapter.ItemAdapter;
import app.adapter.listener.ItemDragListener;

@SuppressWarnings("unused")
public final class NoOpAdapterListener implements ItemDragListener {

  @Override
  public final void onItemDragged(ItemAdapter adapter, int position) {}

  @Override
  public final void onDragStart() {}

  @Override
  public final void onDragEnd() {}
}
