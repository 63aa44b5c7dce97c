/*
 * Injection entry point that HiltInjectedFragment casts its generated component to on the first
 * attach.
 */
package app.ui.setting;

import com.zalnotec.supernote.colornotes.ui.feature.setting.SettingFragment;

public interface SettingFragmentInjector {
    void injectFragment(SettingFragment fragment);
}
