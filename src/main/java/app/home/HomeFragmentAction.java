/*
 * Callback that performs one action on a given home fragment.
 */
package app.home;

import com.zalnotec.supernote.colornotes.ui.feature.home.HomeFragment;

public interface HomeFragmentAction {
    void apply(HomeFragment homeFragment);
}
