/*
 * Defers navigation from a DorteTorFragment to the add destination: when run, it passes the stored
 * NoteBundle to that destination under the "extrasData" key of a one-entry bundle.
 */
package app.dortetor;

import kotlin.Pair;

import com.zalnotec.supernote.colornotes.R;
import com.zalnotec.supernote.colornotes.ui.feature.dortetor.DorteTorFragment;

import androidx.core.os.BundleKt;
import ji.common.ui.BaseFragment;
import app.model.NoteBundle;

public final class DorteTorAddRunnable implements Runnable {
  public final DorteTorFragment fragment;
  public final NoteBundle extras;

  public DorteTorAddRunnable(DorteTorFragment fragment, NoteBundle data) {
    this.fragment = fragment;
    this.extras = data;
  }

  @Override
  public final void run() {
    BaseFragment fragment = this.fragment;
    NoteBundle extras = this.extras;
    // The bundle holds whatever NoteBundle the constructor received, including null.
    fragment.navigate(R.id.toAdd, BundleKt.bundleOf(new Pair<>("extrasData", extras)));
  }
}
