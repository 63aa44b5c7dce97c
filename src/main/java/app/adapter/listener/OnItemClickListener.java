package app.adapter.listener;

import android.view.View;

import app.adapter.ItemAdapter;

/**
 * Hears taps on the rows of an ItemAdapter whose item is enabled.
 */
public interface OnItemClickListener {
    void onItemClick(ItemAdapter<?> adapter, View view, int position);
}
