package views;

import android.view.View;

/**
 * Hears when a list row's view is recycled, and when the whole list is reset.
 */
public interface ViewRecycleListener {
    void reset();

    void onViewRecycled(View view);
}
