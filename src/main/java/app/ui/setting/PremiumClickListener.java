/*
 * Opens the premium screen through PremiumActivity.start with the settings fragment's context;
 * requireContext throws if the fragment is detached at click time.
 */
package app.ui.setting;

import android.view.View;

import com.zalnotec.supernote.colornotes.ui.feature.premium.PremiumActivity;
import com.zalnotec.supernote.colornotes.ui.feature.setting.SettingFragment;

public final class PremiumClickListener implements View.OnClickListener {
    public final SettingFragment fragment;

    public PremiumClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        PremiumActivity.start(fragment.requireContext());
    }
}
