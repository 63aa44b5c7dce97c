/*
 * Click listener that serves two fragments, chosen by an int code. Code 0 opens a delete-forever
 * confirmation dialog on a DorteTorFragment. Any other code closes a LanguageDialogFragment and
 * reports its first selected language. The fragment passed in must match the code, because each
 * branch casts it.
 */
package app.dortetor;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.adapter.ItemAdapter;
import app.ui.delegate.LanguageDelegate;
import utils.CollectionUtils;
import com.zalnotec.supernote.colornotes.R;
import com.zalnotec.supernote.colornotes.ui.feature.dortetor.DorteTorFragment;
import com.zalnotec.supernote.colornotes.ui.feature.setting.LanguageDialogFragment;

import java.util.List;

import ji.common.ui.ConfirmDialog;

public final class FragmentClickListener implements View.OnClickListener {
  public final Fragment fragment;

  public FragmentClickListener(Fragment fragment, int code) {
    this.code = code;
    this.fragment = fragment;
  }

  public final int code;

  @Override
  public final void onClick(View view) {
    switch (this.code) {
      case 0: {
        DorteTorFragment dorteTorFragment = (DorteTorFragment) this.fragment;
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(dorteTorFragment.requireContext());
        builder.setTitle(R.string.confirm_title);
        builder.setMessage(R.string.confirm_delete_forever_item);
        ConfirmDialog dialog = builder.build();
        // Confirming the dialog is handled by a DorteTorConfirmListener bound to this fragment,
        // attached before the dialog is shown.
        dialog.callback = new DorteTorConfirmListener(dorteTorFragment);
        dialog.show(dorteTorFragment.getChildFragmentManager());
        return;
      }
      default: {
        LanguageDialogFragment dialogFragment = (LanguageDialogFragment) this.fragment;
        // The dialog is dismissed before the selection is read. dismissAllowingStateLoss does not
        // throw if the fragment's state was already saved.
        dialogFragment.dismissAllowingStateLoss();
        ItemAdapter<LanguageDelegate> adapter = dialogFragment.adapter;
        if (adapter != null) {
          // Only the first element of the converted selection is used, and it is read as an
          // adapter position. With no selection, no language is reported.
          List list = CollectionUtils.toList(adapter.selectedPositions);
          if (!list.isEmpty()) {
            dialogFragment.callback.onLanguageSelected(dialogFragment.adapter.getItem((Integer) list.get(0)).language);
          }
        }
        return;
      }
    }
  }
}
