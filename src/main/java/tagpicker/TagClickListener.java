/*
 * Handles a tap in the tag picker list by reading the tapped item's tag, dismissing the dialog and
 * then passing the tag to the fragment's callback if one is set.
 */
package tagpicker;

import android.view.View;

import app.adapter.ItemAdapter;
import com.zalnotec.supernote.colornotes.ui.feature.add.select_tag.SelectTagFragment;

import app.model.NoteTag;

import app.adapter.listener.OnItemClickListener;

public final class TagClickListener implements OnItemClickListener {
    public final SelectTagFragment fragment;

    public TagClickListener(SelectTagFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(ItemAdapter adapter, View itemView, int position) {
        final SelectTagFragment fragment = this.fragment;
        final NoteTag noteTag = fragment.adapter.getItem(position).tag;
        // Dismissing while allowing state loss lets a tap that arrives after the host saved its
        // state still close the dialog instead of throwing.
        fragment.dismissAllowingStateLoss();
        final SelectTagFragment.OnTagSelectedListener listener = fragment.callback;
        if (listener != null) {
            listener.onTagSelected(noteTag);
        }
    }
}
