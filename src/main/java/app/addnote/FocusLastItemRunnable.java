/*
 * Moves input focus to the last checklist row in the editor. Only mode 0 is handled: it looks up
 * the holder for the last adapter position and posts FocusEditRunnable to that row's edit field.
 */
package app.addnote;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnotec.supernote.colornotes.R;
import com.zalnotec.supernote.colornotes.ui.feature.add.AddActivity;

import java.util.stream.DoubleStream;

import databinding.AddBinding;

public final class FocusLastItemRunnable implements Runnable {
    public final int mode;
    public final Object target;

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // focus the text field of the last list row
                AddActivity activity = (AddActivity) this.target;
                // The result is null when the row is not laid out, and then nothing is focused.
                // With three items, position 2 is looked up.
                RecyclerView.ViewHolder viewHolder = ((AddBinding) activity.binding).recyclerView.findViewHolderForAdapterPosition(activity.adapter.getDataSize() - 1);
                if (viewHolder != null) {
                    EditText editText = (EditText) viewHolder.itemView.findViewById(R.id.edit);
                    if (editText != null) {
                        // Posting defers the focus until after the row's current layout pass.
                        editText.post(new FocusEditRunnable(editText));
                    }
                }
                return;
            default:
                // The other modes served library code that is not part of this app.
                throw new IllegalArgumentException("No such mode: " + this.mode);
        }
    }

    public FocusLastItemRunnable(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }
}
