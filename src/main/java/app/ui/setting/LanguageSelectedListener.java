/*
 * Applies a language picked in LanguageDialogFragment. The steps run in order: persist the locale
 * through LocaleManager with system-following turned off, apply it to the activity and the
 * application context, and store the choice's ordinal under PREF_LANG. It then shows a confirm
 * dialog whose RestartConfirmCallback restarts MainActivity. The choice is saved before the dialog
 * appears, so declining the restart still keeps it.
 */
package app.ui.setting;

import android.content.Context;

import com.zalnotec.supernote.colornotes.R;
import com.zalnotec.supernote.colornotes.ui.MainActivity;
import com.zalnotec.supernote.colornotes.ui.feature.setting.LanguageDialogFragment;
import com.zalnotec.supernote.colornotes.ui.feature.setting.SettingFragment;

import java.util.Locale;

import app.model.AppLanguage;
import locale.LocaleManager;
import locale.LocaleUpdater;
import ji.common.ui.ConfirmDialog;

public final class LanguageSelectedListener implements LanguageDialogFragment.LanguageSelectListener {
    public final SettingFragment fragment;

    public LanguageSelectedListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLanguageSelected(AppLanguage language) {
        // Throws if the fragment is detached, and throws ClassCastException if the host is not
        // MainActivity.
        MainActivity mainActivity = (MainActivity) fragment.requireActivity();

        // Apply the chosen locale through Lingver to the activity and the application context
        LocaleManager lingver = LocaleManager.instance;
        // Selection fails unless LocaleManager.instance has been set up before the picker is used.
        if (lingver == null) {
            throw new IllegalStateException("Lingver should be initialized first");
        }
        Locale locale = language.getLocate();
        lingver.store.setFollowSystemLocale(false);
        lingver.store.persistLocale(locale);
        LocaleUpdater.applyLocale(mainActivity, locale);
        Context applicationContext = mainActivity.getApplicationContext();
        // The application context is a separate object in normal apps and gets the locale too; the
        // identity check skips a second apply when the two are the same.
        if (applicationContext != mainActivity) {
            LocaleUpdater.applyLocale(applicationContext, locale);
        }

        // Writes the ordinal that LanguageClickListener reads to preselect the picker next time.
        mainActivity.adHelper.putInt(language.ordinal(), "PREF_LANG");

        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(fragment.requireContext());
        builder.setTitle(R.string.confirm);
        builder.setMessage(R.string.change_language_message);
        // Confirming runs RestartConfirmCallback.onConfirm through the dialog's callback, which
        // restarts the app's main activity.
        builder.callback = new RestartConfirmCallback(fragment);
        builder.build().showIfAbsent(fragment.getChildFragmentManager());
    }
}
