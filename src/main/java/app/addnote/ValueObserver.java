/*
 * LiveData observer chosen by switching_field. Kind 0 answers an exported file's Uri with a
 * success dialog on the add screen, whose button opens the file. Any other kind installs a new
 * item list on a calendar fragment.
 */
package app.addnote;

import android.net.Uri;

import androidx.lifecycle.Observer;

import com.zalnotec.supernote.colornotes.R;
import com.zalnotec.supernote.colornotes.ui.feature.add.AddActivity;
import com.zalnotec.supernote.colornotes.ui.feature.calendar.CalendarFragment;

import java.util.List;

import app.adapter.ItemAdapter;
import app.databinding.CalendarBinding;
import app.ui.hilt.ClickHandler;
import ji.common.ui.ConfirmDialog;

public final class ValueObserver implements Observer {
    public final int switching_field;
    public final Object target;

    public ValueObserver(Object obj, int i) {
        this.switching_field = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.switching_field) {
            case 0: {
                AddActivity activity = (AddActivity) this.target;
                Uri uri = (Uri) obj;
                ConfirmDialog.Builder builder = new ConfirmDialog.Builder(activity);
                builder.setTitle(R.string.export);
                builder.setMessage(R.string.success);
                builder.setPositiveButton(R.string.open_file);
                // The action captures this Uri, so each emission gets a dialog bound to its own
                // file.
                builder.action = new OpenExportedFileAction(activity, uri);
                builder.build().show(activity.getSupportFragmentManager());
                return;
            }
            default: {
                CalendarFragment calendarFragment = (CalendarFragment) this.target;
                List list = (List) obj;
                ItemAdapter adapter = new ItemAdapter<>(list, false);
                // ClickHandler of kind 0 receives the item clicks on behalf of the calendar
                // fragment.
                adapter.setListener(new ClickHandler(calendarFragment, 0));
                calendarFragment.adapter = adapter;
                // prepare and refresh run before the adapter is attached, so the RecyclerView
                // receives it already prepared.
                adapter.prepare();
                adapter.refresh();
                ((CalendarBinding) calendarFragment.binding).recyclerView.setAdapter(calendarFragment.adapter);
                return;
            }
        }
    }
}
