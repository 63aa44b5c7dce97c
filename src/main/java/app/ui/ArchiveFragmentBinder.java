package app.ui;

import com.zalnotec.supernote.colornotes.ui.feature.archive.ArchiveFragment;

/**
 * Callback that takes an ArchiveFragment to bind against.
 */
public interface ArchiveFragmentBinder {

    void bindFragment(ArchiveFragment fragment);
}
