/*
 * LiveData observer chosen by switching_field: kind 0 closes the add screen on any value, and any
 * other kind builds a TagPickerDialog's tag list from a TagsState.
 */
package app.addnote;

import android.app.Activity;

import androidx.lifecycle.Observer;

import com.zalnotec.supernote.colornotes.ui.feature.add.AddActivity;
import com.zalnotec.supernote.colornotes.ui.feature.filter.FilterTagViewModel;
import com.zalnotec.supernote.colornotes.ui.feature.filter.TagPickerDialog;

import app.adapter.ItemAdapter;
import app.ui.callbacks.FilterItemClickListener;

public final class ObserverAdapter2 implements Observer {
    public final int switching_field;
    public final Object target;

    public ObserverAdapter2(Object obj, int i) {
        this.switching_field = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.switching_field) {
            case 0: {
                Activity activity = (AddActivity) this.target;
                // The emitted value is ignored; any emission, null included, finishes the
                // activity.
                activity.finish();
                return;
            }
            default: {
                TagPickerDialog dialog = (TagPickerDialog) this.target;
                FilterTagViewModel.TagsState state = (FilterTagViewModel.TagsState) obj;
                ItemAdapter adapter = new ItemAdapter<>(state.tags, false);
                adapter.mode = 1;
                adapter.setListener(new FilterItemClickListener(dialog));
                dialog.adapter = adapter;
                // The selected tags are applied after the adapter is stored and before it reaches
                // the RecyclerView.
                adapter.setSelectedItems(state.selectedTags);
                // Each emission builds and attaches a new adapter rather than updating the old
                // one.
                dialog.binding.recyclerView.setAdapter(dialog.adapter);
                return;
            }
        }
    }
}
