/*
 * Deferred navigation from the archive screen to the add destination, passing the note bundle
 * captured at construction as the "extrasData" argument.
 */
package app.ui;

import kotlin.Pair;

import app.model.NoteBundle;

import androidx.core.os.BundleKt;

import com.zalnotec.supernote.colornotes.R;
import com.zalnotec.supernote.colornotes.ui.feature.archive.ArchiveFragment;

import ji.common.ui.BaseFragment;

public final class OpenAddRunnable implements Runnable {

   public final NoteBundle bundle;
   public final ArchiveFragment fragment;

   public OpenAddRunnable(ArchiveFragment fragment, NoteBundle bundle) {
      this.fragment = fragment;
      this.bundle = bundle;
   }

   @Override
   public final void run() {
      BaseFragment target = this.fragment;
      NoteBundle note = this.bundle;
      target.navigateWithArgs(R.id.toAdd, BundleKt.bundleOf(new Pair<>("extrasData", note)));
   }
}
