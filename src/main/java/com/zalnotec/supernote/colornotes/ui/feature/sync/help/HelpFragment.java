/*
 * Lists help items for the sync feature in a RecyclerView under a toolbar. createBinding requires
 * both views, naming the first missing one in its exception. setupViews gets HelpViewModel,
 * observes its helpItems through SwitchingListObserver, and then runs LoadHelpAction on the view
 * model with the current context to fill that list.
 */
package com.zalnotec.supernote.colornotes.ui.feature.sync.help;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.addnote.MultiActionClickListener;

import com.zalnotec.supernote.colornotes.R;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;

import app.dortetor.SwitchingListObserver;

import synchelp.BaseListFragment;
import synchelp.HelpViewModel;
import synchelp.LoadHelpAction;

import databinding.FragmentSyncHelpBinding;

import androidx.viewbinding.ViewBindings;

public class HelpFragment extends BaseListFragment {
    public static final int DEFAULT_INDEX = 0;
    public HelpViewModel viewModel;

    public HelpFragment() {
        super(R.layout.fragment_sync_help);
    }

    @Override
    public final ViewBinding createBinding() {
        View view = requireView();
        int missingId = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
        if (recyclerView != null) {
            missingId = R.id.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
            if (toolbar != null) {
                return new FragmentSyncHelpBinding((LinearLayout) view, recyclerView, toolbar);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupViews() {
        FragmentSyncHelpBinding binding = (FragmentSyncHelpBinding) this.binding;
        viewModel = obtainViewModel(HelpViewModel.class);
        // The toolbar's navigation icon gets its click handling from MultiActionClickListener,
        // which holds this fragment.
        binding.toolbar.setNavigationOnClickListener(new MultiActionClickListener(this, 3));
        observe(viewModel.helpItems, new SwitchingListObserver(this, 1));
        // The load runs through the view model's execute, after the observer on helpItems is
        // already registered.
        viewModel.execute(new LoadHelpAction(viewModel, requireContext()));
    }
}
