/*
 * Click listener shared by two screens and chosen by switching_field: kind 0 serves the export
 * dialog's PDF button, and any other kind opens a SelectTagFragment from a HomeFragment.
 */
package app.addnote;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.zalnotec.supernote.colornotes.ui.feature.add.select_tag.SelectTagFragment;
import com.zalnotec.supernote.colornotes.ui.feature.home.HomeFragment;

import app.home.SelectTagListener;

public final class FragmentClickListener implements View.OnClickListener {
    public final int switching_field;
    public final Fragment target;

    public FragmentClickListener(Fragment fragment, int i) {
        this.switching_field = i;
        this.target = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0: {
                ExportDialogFragment dialog = (ExportDialogFragment) this.target;
                // Dismissed first and with state loss allowed, so the dialog closes even after
                // state is saved, and before the export starts.
                dialog.dismissAllowingStateLoss();
                Object callback = dialog.callback;
                // A dialog shown without a callback just closes.
                if (callback != null) {
                    ((ExportDialogFragment.ExportDialogListener) callback).onPdfExport();
                }
                return;
            }
            default: {
                HomeFragment homeFragment = (HomeFragment) this.target;
                SelectTagFragment dialog = new SelectTagFragment();
                // The callback is set before show so the tag picker has its listener from the
                // start; showing it on the child fragment manager ties it to the home fragment.
                dialog.callback = new SelectTagListener(homeFragment);
                dialog.show(homeFragment.getChildFragmentManager());
                return;
            }
        }
    }
}
