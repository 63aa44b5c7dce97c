package syncui;

import com.zalnotec.supernote.colornotes.ui.feature.sync.SyncFragment;

import sync.SyncRepo;

/** Hands the end of a sync to the sync screen, while it still shows. */
public final class SyncDoneListener implements SyncRepo.Callback {

    public final SyncFragment fragment;

    public SyncDoneListener(SyncFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSyncFinished(boolean success) {
        if (fragment.getView() != null) {
            fragment.onSyncFinished(success);
        }
    }
}
