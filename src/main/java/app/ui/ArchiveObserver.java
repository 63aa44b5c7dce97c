/*
 * Observer shared by three screens, with behaviour chosen by kind: 0 pushes a network state into
 * the archive state view, 1 builds and installs the tag manager adapter from a tags state, and any
 * other value reacts to the result of adding a widget checklist. The target and the posted value
 * must both have the types that the kind's branch casts to.
 */
package app.ui;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.adapter.ItemAdapter;

import app.ui.callbacks.EmptyItemClickListener;
import app.ui.callbacks.NoOpAdapterListener;

import com.zalnotec.supernote.colornotes.R;
import com.zalnotec.supernote.colornotes.ui.feature.archive.ArchiveFragment;
import com.zalnotec.supernote.colornotes.ui.feature.filter.ManagerTagFragment;
import com.zalnotec.supernote.colornotes.ui.feature.filter.ManagerTagViewModel;
import com.zalnotec.supernote.colornotes.wd.WidgetAddCheckListActivity;

import databinding.ArchiveBinding;
import databinding.ManagerTagBinding;

import app.time.DateFormatter;

import ji.common.ui.BaseFragment;
import ji.common.ui.StateNetworkView;

public final class ArchiveObserver implements Observer {

   public final Object target;
   public final int kind;
   public ArchiveObserver(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onChanged(Object value) {
      switch(this.kind){
         case 0: {
            BaseFragment fragment = (ArchiveFragment) this.target;
            StateNetworkView.NetworkState state = (StateNetworkView.NetworkState) value;
            ((ArchiveBinding) fragment.binding).stateView.setState(state);
            return;
         }
         case 1: {
            ManagerTagFragment fragment = (ManagerTagFragment) this.target;
            ManagerTagViewModel.ManagerTagsState state = (ManagerTagViewModel.ManagerTagsState) value;
            // A new adapter is built for every posted state and replaces the previous one; both of
            // its listeners are the empty and no-op implementations.
            ItemAdapter adapter = new ItemAdapter<>(state.tags, false);
            adapter.mode = 1;
            adapter.addListener(new EmptyItemClickListener());
            adapter.addListener(new NoOpAdapterListener());

            // The adapter is stored on the fragment before the selection is set and the adapter is
            // attached, because the attach line reads it back from the fragment.
            fragment.adapter = adapter;
            adapter.setSelection(state.position);

            ((ManagerTagBinding) fragment.binding).recyclerView.setAdapter(fragment.adapter);
            fragment.adapter.setShowSelection(true);
            return;
         }
         default: {
            WidgetAddCheckListActivity activity = (WidgetAddCheckListActivity) this.target;
            Boolean added = (Boolean) value;
            // On success the widget with the view model's widget id is updated through
            // DateFormatter; on failure a short toast shows the failed string.
            if(added) {
               DateFormatter.update(activity, activity.viewModel.getWidgetId());
            } else {
               Toast.makeText(activity, R.string.failed, Toast.LENGTH_SHORT).show();
            }
            return;
         }
      }
   }
}
