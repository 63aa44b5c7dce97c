/*
 * Restarts MainActivity in a fresh task when the language-change dialog is confirmed, so no
 * activity from the old stack survives.
 */
package app.ui.setting;

import android.content.Context;
import android.content.Intent;

import com.zalnotec.supernote.colornotes.ui.MainActivity;
import com.zalnotec.supernote.colornotes.ui.feature.setting.SettingFragment;

import ji.common.ui.ConfirmDialog;

public final class RestartConfirmCallback extends ConfirmDialog.Callback {
    public final SettingFragment fragment;

    public RestartConfirmCallback(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        Context context = fragment.requireContext();
        Intent intent = new Intent(context, MainActivity.class);
        // CLEAR_TASK only takes effect together with NEW_TASK; with both, every existing activity
        // in the task is finished before the new MainActivity starts.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
