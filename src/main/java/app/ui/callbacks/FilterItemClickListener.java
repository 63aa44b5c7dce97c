/*
 * Handles a tap in the tag picker dialog by closing the dialog and passing the tapped tag to the
 * dialog's listener.
 */
package app.ui.callbacks;

import android.view.View;

import app.adapter.ItemAdapter;
import app.adapter.listener.OnItemClickListener;
import app.model.NoteTag;
import com.zalnotec.supernote.colornotes.ui.feature.filter.TagPickerDialog;

public final class FilterItemClickListener implements OnItemClickListener {

  public final TagPickerDialog filterFragment;

  public FilterItemClickListener(TagPickerDialog filterFragment) {
    this.filterFragment = filterFragment;
  }

  @Override
  public final void onItemClick(ItemAdapter adapter, View view, int position) {
    TagPickerDialog dialog = filterFragment;
    NoteTag tag = dialog.adapter.getItem(position).tag;
    dialog.dismissAllowingStateLoss();
    // A null callback means the dialog closes without notifying anyone; a non-null one must
    // implement TagFilterListener or the cast throws.
    Object callback = dialog.callback;
    if (callback != null) {
      ((TagPickerDialog.TagFilterListener) callback).onTagSelected(tag);
    }
  }
}
