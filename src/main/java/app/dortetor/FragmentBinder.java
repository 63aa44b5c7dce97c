/*
 * Callback contract that hands a DorteTorFragment to an implementation to act on.
 */
package app.dortetor;

import com.zalnotec.supernote.colornotes.ui.feature.dortetor.DorteTorFragment;

public interface FragmentBinder {
    void bind(DorteTorFragment fragment);
}
