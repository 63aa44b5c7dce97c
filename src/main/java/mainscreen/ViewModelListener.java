package mainscreen;

import com.zalnotec.supernote.colornotes.ui.MainViewModel;

import io.reactivex.functions.Action;

import widget.util.WidgetUpdater;

/**
 * Runs off the main thread once the theme colours for the widgets are stored on first launch, and
 * redraws the placed widget that uses them.
 */
public final class ViewModelListener implements Action {
    public final MainViewModel model;

    public ViewModelListener(MainViewModel model) {
        this.model = model;
    }

    @Override
    public void run() {
        // Only the quick navigator widget is drawn with the stored colours; the note widgets keep
        // their layout colours. Its id is 0 while none is placed, and then nothing is drawn.
        WidgetUpdater.updateQuickNavigatorWidget(model.adHelper.getInt(0, "PREF_NAVIGATOR_WIDGET"));
    }
}
