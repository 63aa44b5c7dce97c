/*
 * Makes a clicked widget type the selected one; clicking the position that is already selected
 * does nothing.
 */
package app.widget.ui;

import android.view.View;

import app.adapter.ItemAdapter;
import app.adapter.listener.OnItemClickListener;

public final class WidgetTypeClickListener implements OnItemClickListener {
    @Override
    public final void onItemClick(ItemAdapter adapter, View view, int position) {
        if (!adapter.isSelected(position)) {
            adapter.select(position);
        }
    }
}
