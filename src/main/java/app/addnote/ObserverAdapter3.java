/*
 * LiveData observer with three kinds set by switching_field. Kind 0 ends the add screen with
 * RESULT_OK. Kind 1 shows a network state on the home screen. Any other kind fills a
 * BackgroundFragment's adapter from a pair of selected position and item list.
 */
package app.addnote;

import android.app.Activity;
import android.util.Pair;

import androidx.lifecycle.Observer;

import com.zalnotec.supernote.colornotes.ui.feature.add.AddActivity;
import com.zalnotec.supernote.colornotes.ui.feature.home.HomeFragment;

import app.databinding.HomeBinding;
import ji.common.ui.BaseFragment;
import ji.common.ui.StateNetworkView;
import ui.theme.picker.BackgroundFragment;

import java.util.List;

public final class ObserverAdapter3 implements Observer {
    public final int switching_field;
    public final Object target;

    public ObserverAdapter3(Object obj, int i) {
        this.switching_field = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.switching_field) {
            case 0: {
                Activity activity = (AddActivity) this.target;
                // The result is set before finish so the caller receives RESULT_OK.
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                return;
            }
            case 1: {
                BaseFragment homeFragment = (HomeFragment) this.target;
                StateNetworkView.NetworkState networkState = (StateNetworkView.NetworkState) obj;
                ((HomeBinding) homeFragment.binding).stateNetworkView.setState(networkState);
                return;
            }
            default: {
                BackgroundFragment backgroundFragment = (BackgroundFragment) this.target;
                // The pair holds the selected position first and the list second; for example, (2,
                // items) selects the third item.
                Pair pair = (Pair) obj;
                // Items are set before the selection so the position refers to the new list.
                backgroundFragment.adapter.setItems((List) pair.second);
                backgroundFragment.adapter.setSelectedPosition(((Integer) pair.first).intValue());
                return;
            }
        }
    }
}
