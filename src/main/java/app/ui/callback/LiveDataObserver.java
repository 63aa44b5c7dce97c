/*
 * A single LiveData observer shared by three screens, with kind selecting which one. The target is
 * cast to the splash fragment, the add-widget fragment or the note-content activity, and each
 * branch reads the emitted value in its own way.
 */
package app.ui.callback;

import androidx.lifecycle.Observer;

import com.zalnotec.supernote.colornotes.R;
import com.zalnotec.supernote.colornotes.ui.feature.splash.SplashFragment;
import com.zalnotec.supernote.colornotes.ui.feature.widget.AddWidgetFragment;
import com.zalnotec.supernote.colornotes.wd.WidgetAddNoteContentActivity;

import app.adapter.ItemAdapter;
import binding.AddWidgetBinding;
import app.widget.ui.WidgetTypeClickListener;

import java.util.List;

public final class LiveDataObserver implements Observer {
    public final int kind;
    public final Object target;
    public LiveDataObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object t2) {
        // kind 0 is the splash screen, 1 is the widget list, and any other value is the
        // note-content activity. A target of the wrong type throws ClassCastException.
        switch (kind) {
            case 0 -> {
                SplashFragment fragment = (SplashFragment) target;
                Boolean aBoolean = (Boolean) t2;
                // Unboxing means a null emission throws NullPointerException here.
                if (aBoolean) {
                    // Pending handler tasks are cleared before navigating, so delayed splash work
                    // cannot fire afterwards. The flag is then reset to false, and that
                    // re-emission takes no action.
                    fragment.handler.removeCallbacksAndMessages(null);
                    fragment.navigate(R.id.toHome);
                    fragment.viewModel.navigateLiveData.setValue(Boolean.FALSE);
                }
            }
            case 1 -> {
                AddWidgetFragment fragment = (AddWidgetFragment) target;
                List widgetItems = (List) t2;
                // Each emission builds a fresh adapter and replaces the previous one on both the
                // fragment and the RecyclerView.
                ItemAdapter adapter = new ItemAdapter<>(widgetItems, false);
                adapter.mode = 1;
                adapter.setListener(new WidgetTypeClickListener());
                fragment.adapter = adapter;
                ((AddWidgetBinding) fragment.binding).recyclerView.setAdapter(adapter);
            }
            default -> {
                WidgetAddNoteContentActivity activity = (WidgetAddNoteContentActivity) target;
                List noteList = (List) t2;
                // Passing the current count as the position appends the new notes after the
                // existing ones.
                activity.adapter.addItems(activity.adapter.getDataCount(), noteList);
            }
        }
    }
}
