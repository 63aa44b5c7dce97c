/*
 * Sends every click on its view to SettingFragment.onSettingItemClick, without looking at which
 * view was clicked.
 */
package app.ui.setting;

import android.view.View;

import com.zalnotec.supernote.colornotes.ui.feature.setting.SettingFragment;

public final class SettingItemClickListener implements View.OnClickListener {
    public final SettingFragment fragment;

    public SettingItemClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onSettingItemClick();
    }
}
