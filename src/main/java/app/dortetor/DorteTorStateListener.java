/*
 * Kotlin function callback that asks the fragment's view model to load data for the recycler
 * view's current layout mode. It ignores its argument and always returns null.
 */
package app.dortetor;

import com.zalnotec.supernote.colornotes.ui.feature.dortetor.DorteTorFragment;

import databinding.BindingHolder;
import kotlin.jvm.functions.Function1;

public final class DorteTorStateListener implements Function1 {
  public final DorteTorFragment fragment;
  public DorteTorStateListener(DorteTorFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final Object invoke(Object em) {
    DorteTorFragment fragment = this.fragment;
    fragment.viewModel.loadData(((BindingHolder) fragment.binding).recyclerView.mode);
    return null;
  }
}
