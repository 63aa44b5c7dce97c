/*
 * Wraps a call to the archive fragment's refresh in a Runnable so it can be posted or scheduled.
 */
package app.ui;

import com.zalnotec.supernote.colornotes.ui.feature.archive.ArchiveFragment;

public final class ArchiveRefreshTask implements Runnable {

    public final ArchiveFragment fragment;

    public ArchiveRefreshTask(ArchiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void run() {
        ArchiveFragment a = this.fragment; a.refresh();
    }
}
