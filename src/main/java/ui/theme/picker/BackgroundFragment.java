package ui.theme.picker;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnotec.supernote.colornotes.R;
import com.zalnotec.supernote.colornotes.ui.feature.theme.BackgroundViewModel;

import java.util.ArrayList;

import app.adapter.ItemAdapter;
import app.addnote.ObserverAdapter3;
import app.ads.AdHelper;
import app.databinding.FragmentBackgroundBinding;
import prefs.PreferenceStore;
import app.ui.delegate.BaseNoteDelegate;
import app.ui.hilt.ClickHandler;

/**
 * Fragment for selecting theme backgrounds.
 * Displays the background options from which the user can choose.
 */
public class BackgroundFragment extends BackgroundBaseFragment {

    public BackgroundViewModel viewModel;
    public ItemAdapter<BaseNoteDelegate<?>> adapter;
    public PreferenceStore preferences;

    /**
     * Performs initialization of the ViewModel, adapter, and observers.
     */
    @Override
    public final void setupView() {
        viewModel = getViewModel(BackgroundViewModel.class);

        // Requested on every setupView call, before any item can be clicked.
        AdHelper.loadInterstitialAd(this);

        // Initialize adapter with empty list
        adapter = new ItemAdapter<>(new ArrayList<>(), false);

        // Set adapter mode and click listener
        adapter.mode = 1;
        // Adapter and listener are in place before observing and loading, so delivered results
        // have a target.
        adapter.setOnItemClickListener(new ClickHandler(this, 2));

        // Configure RecyclerView
        ((FragmentBackgroundBinding) binding).recyclerView.setAdapter(adapter);

        // Observe ViewModel data changes
        observe(viewModel.items, new ObserverAdapter3(this, 2));

        // Load initial data
        viewModel.execute(new BackgroundListSource(viewModel));
    }

    /**
     * Creates the view binding for this fragment's view.
     *
     * @return The binding instance
     * @throws NullPointerException if the recycler view is missing from the layout
     */
    @Override
    public final androidx.viewbinding.ViewBinding bindView() {
        // requireView throws if called before the fragment's view exists.
        View view = requireView();
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
        // A layout without R.id.recyclerView fails here with the resource name in the message,
        // rather than later at setAdapter.
        if (recyclerView == null) {
            String resourceName = view.getResources().getResourceName(R.id.recyclerView);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The cast requires the root of fragment_background to be a FrameLayout.
        return new FragmentBackgroundBinding((FrameLayout) view, recyclerView);
    }
}
