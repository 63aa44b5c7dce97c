package com.zalnotec.supernote.colornotes.ui.feature.widget;

import com.zalnotec.supernote.colornotes.R;

import app.adapter.ItemAdapter;
import app.callbacks.FragmentActionClickListener;
import app.ui.ActionClickListener;
import app.ui.callback.LiveDataObserver;
import app.widget.ui.AddWidgetBaseFragment;
import app.widget.ui.WidgetTypesLoadTask;

import binding.AddWidgetBinding;

/**
 * Add a widget to the home screen: lists the widget types with their previews; the add button
 * asks the launcher to pin the selected one.
 */
public class AddWidgetFragment extends AddWidgetBaseFragment<AddWidgetBinding> {

    public ItemAdapter adapter;

    public AddWidgetViewModel viewModel;

    public AddWidgetFragment() {
        super(R.layout.fragment_add_widget);
    }

    @Override
    public AddWidgetBinding createBinding() {
        return AddWidgetBinding.bind(requireView());
    }

    @Override
    public void setupViews() {
        viewModel = obtainViewModel(AddWidgetViewModel.class);
        binding.toolbar.setNavigationOnClickListener(new FragmentActionClickListener(this, 2));
        binding.btnAdd.setOnClickListener(new ActionClickListener(this, 2));
        observe(viewModel.widgetPreviews, new LiveDataObserver(this, 1));
        viewModel.execute(new WidgetTypesLoadTask(viewModel));
    }
}
