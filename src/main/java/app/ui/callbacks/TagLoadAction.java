/*
 * Takes a NetworkState argument, ignores its value, and starts a TagSelectAction on the fragment's
 * view model so the tag list is loaded again.
 */
package app.ui.callbacks;

import android.os.Bundle;

import kotlin.jvm.functions.Function1;
import app.model.NoteTag;
import com.zalnotec.supernote.colornotes.ui.feature.filter.ManagerTagFragment;
import com.zalnotec.supernote.colornotes.ui.feature.filter.ManagerTagViewModel;
import com.zalnotec.supernote.colornotes.ui.feature.filter.TagSelectAction;

import ji.common.ui.StateNetworkView;

/** Reloads the tags, keeping the tag passed in the fragment arguments selected. */
public final class TagLoadAction implements Function1 {

  public final ManagerTagFragment fragment;

  public TagLoadAction(ManagerTagFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final Object invoke(Object p0) {
    ManagerTagFragment fragment = this.fragment;
    StateNetworkView.NetworkState state = (StateNetworkView.NetworkState) p0;
    ManagerTagViewModel viewModel = fragment.viewModel;
    Bundle data = fragment.getArguments();
    // With no arguments bundle, or no "extrasData" entry, the selected tag is null and TagCallable
    // reports no selection.
    NoteTag selectedTag =
        data != null
            ? (NoteTag) data.getParcelable("extrasData")
            : null;

    viewModel.execute(new TagSelectAction(viewModel, selectedTag));

    // A Function1 implemented in Java must return an Object, and null stands for no result here.
    return null;
  }
}
