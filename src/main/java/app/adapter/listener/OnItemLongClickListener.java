package app.adapter.listener;

import android.view.View;

import app.adapter.ItemAdapter;

/**
 * Hears long presses on the rows of an ItemAdapter whose item is enabled. Returns true when the
 * press was used.
 */
public interface OnItemLongClickListener {
    boolean onItemLongClick(ItemAdapter<?> adapter, View view, int position);
}
