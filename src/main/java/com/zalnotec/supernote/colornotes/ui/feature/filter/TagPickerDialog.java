/*
 * Shows a card with an edit button and a tag list. setupContent falls back to listener when no
 * callback was set, binds the views, fetches FilterTagViewModel, observes its tags and starts
 * TagFilterHost with the tag from the arguments. The base fragment is parameterised with
 * TagFilterListener.
 */
package com.zalnotec.supernote.colornotes.ui.feature.filter;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotec.supernote.colornotes.R;

import app.adapter.ItemAdapter;
import app.addnote.ObserverAdapter2;
import databinding.TagFilterBinding;
import app.ui.delegate.TagItemDelegate;
import androidx.viewbinding.ViewBindings;
import app.model.NoteTag;
import app.ui.callbacks.BaseContextFragment;
import app.ui.callbacks.FragmentClickListener;
import app.viewmodel.ViewModelLocator;

public class TagPickerDialog extends BaseContextFragment<TagPickerDialog.TagFilterListener> {
  public static final int defaultValue;
  public TagFilterBinding binding;
  public FilterTagViewModel viewModel;
  public ItemAdapter<TagItemDelegate> adapter;

  static {
    defaultValue = 0;
  }


  /** The callback under the name the screens set; used when callback is not set. */
  public TagFilterListener listener;

  // Binds the layout's views, failing on the first missing one, then loads the tags.
  @Override
  public final void setupContent() {
    // An existing callback wins; listener is copied only here, so it must be assigned before
    // setupContent runs to take effect.
    if (callback == null) {
      callback = listener;
    }
    View view = requireView();
    // id tracks the lookup in progress so the exception names the missing view.
    int id = R.id.btnEdit;
    TextView btnEdit = (TextView) ViewBindings.findChildViewById(view, R.id.btnEdit);
    if (btnEdit != null) {
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
      if (recyclerView != null) {
        binding = new TagFilterBinding((CardView) view, btnEdit, recyclerView);
        // The view model is fetched only after the binding exists, so a missing view throws before
        // any observer or load starts.
        viewModel = ViewModelLocator.get(this, FilterTagViewModel.class);
        binding.btnEdit.setOnClickListener(new FragmentClickListener(this, 0));
        viewModel.tagsLiveData.observe(getViewLifecycleOwner(), new ObserverAdapter2(this, 1));
        final var mTagViewModel = viewModel;
        final var extras = getArguments();
        // p is null when there are no arguments or no extrasData entry, and it is passed to
        // TagFilterHost as is.
        final NoteTag p = (extras != null) ? (NoteTag) extras.getParcelable("extrasData") : null;
        mTagViewModel.execute(new TagFilterHost(mTagViewModel, p));
        return;
      }
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Has two methods: one without arguments for the edit action and one that takes a NoteTag.
   */
  public interface TagFilterListener {
    void onEditClicked();
    void onTagSelected(final NoteTag obj);
  }
}
