/*
 * Single lifecycle observer whose behaviour is picked by an integer kind: kind 0 rebuilds the tag
 * picker's list adapter from a fresh tags state, while any other kind reacts to a search-mode flag
 * on the home screen. The stored fragment and the observed value are cast to the types matching
 * the kind, so the kind given at construction must agree with the fragment passed in.
 */
package tagpicker;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotec.supernote.colornotes.ui.feature.add.select_tag.SelectTagFragment;
import com.zalnotec.supernote.colornotes.ui.feature.add.select_tag.SelectTagViewModel;
import com.zalnotec.supernote.colornotes.ui.feature.home.HomeFragment;

import app.adapter.ItemAdapter;
import app.databinding.HomeBinding;

public final class FragmentObserver implements Observer {

    public final Fragment fragment;
    public final int kind;

    public FragmentObserver(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        switch (kind) {
            case 0: {
                final SelectTagFragment selectTagFragment = (SelectTagFragment) this.fragment;
                final SelectTagViewModel.TagsState tagsState = (SelectTagViewModel.TagsState) o;
                ItemAdapter itemAdapter = new ItemAdapter<>(tagsState.items, false);
                itemAdapter.mode = 1;
                itemAdapter.setOnItemClickListener(new TagClickListener(selectTagFragment));
                selectTagFragment.adapter = itemAdapter;
                // The selection index is -1 when no tag matched; it is applied before the adapter
                // reaches the recycler view.
                itemAdapter.selectPosition(tagsState.selectedIndex);
                ((RecyclerView) selectTagFragment.binding.recyclerView).setAdapter(selectTagFragment.adapter);
                return;
            }
            default: {
                final HomeFragment homeFragment = (HomeFragment) this.fragment;
                final Boolean isSearchMode = (Boolean) o;
                // Entering search mode clears the list and resets the view mode first; the refresh
                // below runs in both cases.
                if (isSearchMode) {
                    ((HomeBinding) homeFragment.binding).multiRecyclerView.clear();
                    homeFragment.resetViewMode();
                }
                ((HomeBinding) homeFragment.binding).multiRecyclerView.refresh();
                return;
            }
        }
    }
}
