/*
 * Opens AddActivity for a new checklist from the widget screen's toolbar, passing the note type
 * and the widget id being configured.
 */
package app.widget;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.zalnotec.supernote.colornotes.ui.feature.add.AddActivity;
import com.zalnotec.supernote.colornotes.wd.WidgetAddCheckListActivity;

import app.model.NoteType;

/**
 * Menu callback of the checklist widget screen. The target must be a WidgetAddCheckListActivity;
 * a wrong target throws ClassCastException.
 */
public final class WidgetMenuHandler implements Toolbar.OnMenuItemClickListener {
    public final Object target;

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // Every menu item takes this path, since menuItem is never inspected, and returning true
        // marks the click as handled.
        WidgetAddCheckListActivity widgetAddCheckListActivity = (WidgetAddCheckListActivity) this.target;
        int widgetId = widgetAddCheckListActivity.viewModel.getWidgetId();
        NoteType noteType = NoteType.CHECKLIST;
        Intent intent = new Intent(widgetAddCheckListActivity, AddActivity.class);
        intent.putExtra("extrasScreenFrom", noteType);
        intent.putExtra("extrasWdgId", widgetId);
        // The result comes back to the activity under request code 2.
        widgetAddCheckListActivity.startActivityForResult(intent, 2);
        return true;
    }

    public WidgetMenuHandler(Object obj) {
        this.target = obj;
    }
}
