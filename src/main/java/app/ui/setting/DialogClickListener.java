/*
 * The target fragment is cast to whatever type the kind expects, so pairing a kind with the wrong
 * fragment type compiles but throws ClassCastException on the first click, not at construction.
 */
package app.ui.setting;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.zalnotec.supernote.colornotes.R;
import com.zalnotec.supernote.colornotes.ui.feature.setting.SettingFragment;

import ji.common.ui.ConfirmDialog;

/**
 * Handles the add-widget item of the settings screen (kind 0) or the confirm button of a
 * {@link ConfirmDialog} (any other kind).
 */
public final class DialogClickListener implements View.OnClickListener {
    public DialogClickListener(Fragment target, int kind) {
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
                settingFragment.navigate(R.id.toAddWidget);

                return;
            default:
                ConfirmDialog confirmDialog = (ConfirmDialog) target;
                // confirmed is set before the dismiss call, so it is already true while the
                // dismissal runs.
                confirmDialog.confirmed = true;
                // The allowing-state-loss variant dismisses without throwing even if the host has
                // already saved its instance state.
                confirmDialog.dismissAllowingStateLoss();
                ConfirmDialog.Callback callback = confirmDialog.callback;
                // The callback is optional; a dialog built without one just closes.
                if (callback != null) {
                    callback.onConfirm();
                }
                return;
        }
    }
}
