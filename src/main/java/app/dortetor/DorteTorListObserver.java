/*
 * Observer that replaces the DorteTorFragment's recycler view items with each emitted list.
 */
package app.dortetor;

import androidx.lifecycle.Observer;

import com.zalnotec.supernote.colornotes.ui.feature.dortetor.DorteTorFragment;

import java.util.List;

import databinding.BindingHolder;
import ji.common.ui.BaseFragment;

public final class DorteTorListObserver implements Observer {
  public final DorteTorFragment fragment;

  public DorteTorListObserver(DorteTorFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(Object items) {
    BaseFragment fragment = this.fragment;
    // The emitted value is cast to a raw List, so a value that is not a List throws
    // ClassCastException here.
    List list = (List) items;
    ((BindingHolder) fragment.binding).recyclerView.setItems(list);
  }
}
