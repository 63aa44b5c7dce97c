/*
 * Reacts to AddWidgetTask's result: TRUE calls DateFormatter.notifyWidget with the screen and the
 * view model's widget id, FALSE shows a short failed toast. A null value would throw when unboxed.
 */
package app.widget;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.zalnotec.supernote.colornotes.R;
import com.zalnotec.supernote.colornotes.wd.WidgetAddNoteContentActivity;

import app.time.DateFormatter;

public final class SaveResultObserver implements Observer {
    public final WidgetAddNoteContentActivity activity;

    public SaveResultObserver(WidgetAddNoteContentActivity widgetAddNoteContentActivity) {
        this.activity = widgetAddNoteContentActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        WidgetAddNoteContentActivity widgetAddNoteContentActivity = this.activity;
        Boolean bool = (Boolean) obj;
        if (bool.booleanValue()) {
            DateFormatter.notifyWidget(widgetAddNoteContentActivity, widgetAddNoteContentActivity.viewModel.getWidgetId());
            return;
        }
        Toast.makeText(widgetAddNoteContentActivity, R.string.failed, Toast.LENGTH_SHORT).show();
    }
}
