package app.dortetor;

import androidx.lifecycle.Observer;

import com.zalnotec.supernote.colornotes.ui.feature.dortetor.DorteTorFragment;

import databinding.BindingHolder;

/**
 * Ends a selection action of the recycler bin (restore or delete forever, through
 * progressVisible). True removes the handled rows and clears the loaded flags, so the other layout
 * reloads; in every case the action mode ends and the state view follows the rows left.
 */
public final class ActionResultObserver implements Observer<Boolean> {
    public final DorteTorFragment fragment;

    public ActionResultObserver(DorteTorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean done) {
        BindingHolder binding = (BindingHolder) fragment.binding;
        if (Boolean.TRUE.equals(done)) {
            binding.recyclerView.removeSelected();
            fragment.resetModes();
        }
        binding.recyclerView.finishAction();
    }
}
