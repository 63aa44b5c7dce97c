package com.zalnotec.supernote.colornotes.ui.feature.add.select_tag;

import android.os.Bundle;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ItemAdapter;
import app.binding.SelectTagBinding;
import app.model.NoteTag;
import app.ui.delegate.TagItemDelegate;
import app.viewmodel.ViewModelLocator;
import androidx.viewbinding.ViewBindings;
import com.zalnotec.supernote.colornotes.R;
import tagpicker.FragmentObserver;
import tagpicker.InjectableDialogFragment;

/**
 * Dialog that lists tags for picking. The host is reached through OnTagSelectedListener.
 */
public class SelectTagFragment
        extends InjectableDialogFragment<SelectTagFragment.OnTagSelectedListener> {

    public static final int DEFAULT_FLAG = 0;
    public SelectTagBinding binding;
    public ItemAdapter<TagItemDelegate> adapter;
    public SelectTagViewModel viewModel;

    @Override
    public final void setupViews() {
        // requireView throws if the fragment's view has not been created yet or has been
        // destroyed.
        View view = requireView();
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
        if (recyclerView == null) {
            String resourceName = view.getResources().getResourceName(R.id.recyclerView);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The layout root must be a CardView for this cast.
        binding = new SelectTagBinding((CardView) view, recyclerView);
        viewModel = ViewModelLocator.get(this, SelectTagViewModel.class);
        // Observing with the view lifecycle owner removes the observer when the view is destroyed.
        // This avoids duplicate observers when the view is recreated.
        viewModel.state.observe(getViewLifecycleOwner(), new FragmentObserver(this, 0));
        Bundle bundle = getArguments();
        // Missing arguments or a missing extra both yield a null tag, which is passed on as is.
        NoteTag tag = bundle != null ? (NoteTag) bundle.getParcelable("extrasData") : null;
        viewModel.execute(new SelectTagResource(viewModel, tag));
    }

    public interface OnTagSelectedListener {

        void onTagSelected(NoteTag tag);
    }
}
