/*
 * Shows the tag management screen. createBinding checks the layout's views and returns a
 * ManagerTagBinding. setupViews then fetches ManagerTagViewModel, wires the toolbar and the retry
 * action, observes the view model's state, loading, message and tag streams, and starts
 * TagSelectAction with the tag from the arguments. saveSelectedTags sends the adapter's current
 * items to TagSaveTask through the same view model, so setupViews must have run and adapter must
 * be set first.
 */
package com.zalnotec.supernote.colornotes.ui.feature.filter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotec.supernote.colornotes.R;
import com.google.android.material.appbar.MaterialToolbar;

import app.adapter.ItemAdapter;
import app.callbacks.MultiActionClickListener;
import databinding.ManagerTagBinding;
import app.ui.delegate.TagManagerDelegate;
import androidx.viewbinding.ViewBindings;
import app.lifecycle.LifecycleCallbacks;
import app.model.NoteTag;
import app.ui.callbacks.BaseTagFragment;
import app.ui.callbacks.CallbackDispatcher;
import app.ui.callbacks.LiveDataObserver;
import app.ui.callbacks.LiveDataObserver2;
import app.ui.callbacks.TagLoadAction;
import app.ui.callbacks.TagRetryRunnable;
import app.ui.callbacks.TagSaveTask;
import app.ui.callbacks.ToolbarMenuListener;
import app.ui.ArchiveObserver;
import app.usecase.BaseUseCase;
import app.viewmodel.ViewModelLocator;

import java.util.List;

import ji.common.ui.StateNetworkView;

public class ManagerTagFragment extends BaseTagFragment {
  public ManagerTagViewModel viewModel;
  public ItemAdapter<TagManagerDelegate> adapter;
  public static final int defaultValue;

  static {
    defaultValue = 0;
  }


  // Binds the layout's views, failing on the first missing one.
  @Override
  public final androidx.viewbinding.ViewBinding createBinding() {
    View view = requireView();
    // id tracks the view being looked up so the exception names the first one missing;
    // image_background must exist but is not kept in the binding.
    int id = R.id.image_background;
    if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.image_background) != null) {
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
      if (recyclerView != null) {
        id = R.id.stateNetworkView;
        StateNetworkView stateNetworkView = (StateNetworkView) ViewBindings.findChildViewById(view, R.id.stateNetworkView);
        if (stateNetworkView != null) {
          id = R.id.toolbar;
          MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
          if (toolbar != null) {
            return new ManagerTagBinding((RelativeLayout) view, recyclerView, stateNetworkView, toolbar);
          }
        }
      }
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final void setupViews() {
    // The view model is fetched first because every observer and the initial load below use it.
    viewModel = ViewModelLocator.get(this, ManagerTagViewModel.class);

    LifecycleCallbacks.register(this, new TagRetryRunnable(this));
    // The cast throws ClassCastException unless this.binding holds a ManagerTagBinding.
    final var binding = (ManagerTagBinding) this.binding;
    binding.stateNetworkView.onRetry = new TagLoadAction(this);
    final var toolbar = binding.toolbar;
    toolbar.setNavigationOnClickListener(new MultiActionClickListener(this, 1));
    binding.toolbar.setOnMenuItemClickListener(new ToolbarMenuListener(this));

    observe(viewModel.stateLiveData, new CallbackDispatcher(this, 0));
    observe(viewModel.loadingLiveData, new LiveDataObserver(this, 0));
    observe(viewModel.messageLiveData , new LiveDataObserver2(this, 0));

    // Unlike the three calls above, tags are observed directly against the view lifecycle owner
    // rather than through observe.
    viewModel.tagsLiveData.observe(getViewLifecycleOwner(), new ArchiveObserver(this, 1));

    final var mTagViewModel = viewModel;
    final var extras = getArguments();
    // With no arguments, or no extrasData entry, p is null and TagSelectAction receives null.
    final NoteTag p = (extras != null) ? (NoteTag) extras.getParcelable("extrasData") : null;
    mTagViewModel.execute(new TagSelectAction(mTagViewModel, p));
  }

  public void saveSelectedTags() {
    final var viewModel = this.viewModel;
    final List<TagManagerDelegate> list = adapter.items;
    // enabled is set on fresh options before the task is queued. The adapter's items list is
    // passed by reference, not copied.
    final var options = new BaseUseCase.UseCaseOptions();
    options.enabled = true;
    viewModel.execute(new TagSaveTask(viewModel, options, list));
  }

  public ManagerTagFragment() {
    super(R.layout.fragment_manager_tag);
  }

  /** The same as {@link #saveSelectedTags()}. */
  public void saveTags() {
    saveSelectedTags();
  }

}
