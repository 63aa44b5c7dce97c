/*
 * For kind 0 it reads the stored language choice and opens LanguageDialogFragment preselected with
 * that choice. It passes a LanguageSelectedListener that applies whatever the user picks. For any
 * other kind it closes the dialog that owns the cancel button.
 */
package app.ui.setting;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.zalnotec.supernote.colornotes.ui.MainActivity;
import com.zalnotec.supernote.colornotes.ui.feature.setting.LanguageDialogFragment;
import com.zalnotec.supernote.colornotes.ui.feature.setting.SettingFragment;

import java.util.Locale;

import app.model.AppLanguage;
import ji.common.ui.ConfirmDialog;

/**
 * Opens the language picker of the settings screen (kind 0) or handles the cancel button of a
 * {@link ConfirmDialog} (any other kind).
 */
public final class LanguageClickListener implements View.OnClickListener {
    public LanguageClickListener(Fragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final int kind;
    public final Fragment target;

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                SettingFragment settingFragment = (SettingFragment) target;
                // The language is stored as an AppLanguage ordinal under PREF_LANG, the key
                // LanguageSelectedListener writes, with ENGLISH.ordinal() passed alongside;
                // because ordinals are stored, reordering the enum constants changes which
                // language a saved value maps to.
                Locale currentLocale = AppLanguage.safeValueOf(((MainActivity) settingFragment.requireActivity())
                        .adHelper.getInt(AppLanguage.ENGLISH.ordinal(), "PREF_LANG")).getLocate();
                LanguageDialogFragment languageDialogFragment = new LanguageDialogFragment();
                languageDialogFragment.currentLocale = currentLocale;
                languageDialogFragment.callback = new LanguageSelectedListener(settingFragment);
                // Shown in the settings fragment's child manager, the same manager
                // LanguageSelectedListener later uses for its restart dialog.
                languageDialogFragment.showIfAbsent(settingFragment.getChildFragmentManager());
                return;
            default:
                ConfirmDialog confirmDialog = (ConfirmDialog) target;
                // Unlike the confirm path in DialogClickListener, cancel neither sets confirmed
                // nor calls onConfirm, so the dialog just closes.
                confirmDialog.dismissAllowingStateLoss();
                ConfirmDialog.Callback callback = confirmDialog.callback;
                return;
        }
    }
}
