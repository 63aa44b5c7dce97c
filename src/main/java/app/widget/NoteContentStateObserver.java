/*
 * Shows each NetworkState it receives, such as the ERROR, EMPTY or SUCCESS values LoadWidgetsTask
 * sets, in the stateView of the note content screen; the activity's binding is cast to
 * WidgetAddNoteContentBinding, so it must be that type.
 */
package app.widget;

import androidx.lifecycle.Observer;

import com.zalnotec.supernote.colornotes.wd.WidgetAddNoteContentActivity;

import ji.common.ui.StateNetworkView;

import app.databinding.WidgetAddNoteContentBinding;

public final class NoteContentStateObserver implements Observer {
    public final WidgetAddNoteContentActivity activity;

    public NoteContentStateObserver(WidgetAddNoteContentActivity widgetAddNoteContentActivity) {
        this.activity = widgetAddNoteContentActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        WidgetAddNoteContentActivity widgetAddNoteContentActivity = this.activity;
        StateNetworkView.NetworkState networkState = (StateNetworkView.NetworkState) obj;
        ((WidgetAddNoteContentBinding) widgetAddNoteContentActivity.binding).stateView.setState(networkState);
    }
}
