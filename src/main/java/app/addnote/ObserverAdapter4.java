/*
 * LiveData observer with two kinds set by switching_field: kind 0 switches the add screen's edit
 * mode on or off, and any other kind gives the home screen's list a new set of items.
 */
package app.addnote;

import androidx.lifecycle.Observer;

import com.zalnotec.supernote.colornotes.ui.feature.add.AddActivity;
import com.zalnotec.supernote.colornotes.ui.feature.home.HomeFragment;

import app.databinding.HomeBinding;
import ji.common.ui.BaseFragment;

import java.util.List;

public final class ObserverAdapter4 implements Observer {
    public final int switching_field;
    public final Object target;

    public ObserverAdapter4(Object obj, int i) {
        this.switching_field = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.switching_field) {
            case 0: {
                AddActivity activity = (AddActivity) this.target;
                // Auto-unboxing: a null value throws NullPointerException here, so the source must
                // only emit true or false.
                boolean booleanValue = (Boolean) obj;
                activity.setEditMode(booleanValue);
                return;
            }
            default: {
                BaseFragment homeFragment = (HomeFragment) this.target;
                List list = (List) obj;
                ((HomeBinding) homeFragment.binding).multiRecyclerView.setItems(list);
                return;
            }
        }
    }
}
