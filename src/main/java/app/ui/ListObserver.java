/*
 * Observer for two screens, chosen by kind: 0 replaces the archive recycler's items with the
 * posted list, and any other value updates the theme picker from a Pair holding the selected
 * position and the item list.
 */
package app.ui;

import android.util.Pair;

import com.zalnotec.supernote.colornotes.ui.feature.archive.ArchiveFragment;

import java.util.List;

import androidx.lifecycle.Observer;

import databinding.ArchiveBinding;

import ji.common.ui.BaseFragment;

import ui.theme.picker.ThemeFragment;

public final class ListObserver implements Observer {

   public final BaseFragment fragment;
   public final int kind;

   @Override
   public final void onChanged(Object value) {
      switch(this.kind){
         case 0: {
            BaseFragment archiveFragment = (ArchiveFragment)this.fragment;
            List list = (List) value;
            ((ArchiveBinding)archiveFragment.binding).recyclerView.setItems(list);
            return;
         }
         default: {
            ThemeFragment themeFragment = (ThemeFragment)this.fragment;
            Pair pair = (Pair) value;
            // Items are replaced before the position is selected, so the index refers to the new
            // list.
            themeFragment.adapter.replaceItems((List) pair.second);
            // pair.first must be a non-null Integer, since unboxing null throws
            // NullPointerException.
            themeFragment.adapter.selectPosition((Integer) pair.first);
            return;
         }
      }
   }

   public ListObserver(BaseFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }
}
