/*
 * Wraps ManagerTagFragment.saveTags so that saving can be handed to anything that accepts a
 * Runnable.
 */
package app.ui.callbacks;

import com.zalnotec.supernote.colornotes.ui.feature.filter.ManagerTagFragment;

public final class TagRetryRunnable implements Runnable {

  public final ManagerTagFragment fragment;

  public TagRetryRunnable(ManagerTagFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void run() {
    ManagerTagFragment fragment = this.fragment;
    fragment.saveTags();
  }
}
