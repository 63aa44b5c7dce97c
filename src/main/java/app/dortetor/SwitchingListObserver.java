/*
 * Observer that serves two fragments, chosen by an int klass. For 0, it pushes each emitted list
 * into a DorteTorFragment's recycler view through updateItems. Otherwise it gives a HelpFragment's
 * recycler view a new ItemAdapter over the list.
 */
package app.dortetor;

import androidx.lifecycle.Observer;

import com.zalnotec.supernote.colornotes.ui.feature.dortetor.DorteTorFragment;
import com.zalnotec.supernote.colornotes.ui.feature.sync.help.HelpFragment;

import java.util.List;

import app.adapter.ItemAdapter;
import databinding.BindingHolder;
import databinding.FragmentSyncHelpBinding;
import ji.common.ui.BaseFragment;

public final class SwitchingListObserver implements Observer {
  public final BaseFragment fragment;

  public SwitchingListObserver(BaseFragment fragment, int klass) {
    this.klass = klass;
        this.fragment = fragment;
  }

  public final int klass;
  @Override
  public final void onChanged(Object items) {
    switch (this.klass) {
      case 0: {
        // The cast fails unless klass 0 is paired with a DorteTorFragment.
        BaseFragment dorteTorFragment = (DorteTorFragment) this.fragment;
        List list = (List) items;
        ((BindingHolder) dorteTorFragment.binding).recyclerView.updateItems(list);
        return;
      }
      default: {
        // Any klass other than 0 must be paired with a HelpFragment, or this cast throws.
        BaseFragment helpFragment = (HelpFragment) this.fragment;
        List list = (List) items;
        // Every emission builds a new adapter, which replaces the previous one along with its
        // state.
        ItemAdapter adapter = new ItemAdapter<>(list, false);
        ((FragmentSyncHelpBinding) helpFragment.binding).recyclerView.setAdapter(adapter);
        return;
      }
    }
  }
}
