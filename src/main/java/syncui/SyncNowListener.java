/*
 * Forwards a tap on the sync screen's button to SyncFragment.syncNow; the tapped view itself is
 * not used.
 */
package syncui;

import android.view.View;

import com.zalnotec.supernote.colornotes.ui.feature.sync.SyncFragment;

/** The sync screen's "sync now" button. */
public final class SyncNowListener implements View.OnClickListener {

    public final SyncFragment fragment;

    public SyncNowListener(SyncFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.syncNow();
    }
}
