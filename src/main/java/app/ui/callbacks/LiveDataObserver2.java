/*
 * Routes LiveData values by kind: a selected index for the tag manager's adapter, or a further
 * page of tags for the checklist widget's adapter.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import com.zalnotec.supernote.colornotes.ui.feature.filter.ManagerTagFragment;
import com.zalnotec.supernote.colornotes.wd.WidgetAddCheckListActivity;

import java.util.List;

@SuppressWarnings({ "unused", "rawtypes", "unchecked" })
public final class LiveDataObserver2 implements Observer {
    public final int kind;
    public final Object target;

    @SuppressWarnings("unchecked")
    @Override
    public final void onChanged(Object data) {
        switch (kind) {
            case 0: {
                ManagerTagFragment fragment = (ManagerTagFragment) target;
                Integer selectedIndex = (Integer) data;
                // -1 is the index TagCallable reports when no tag matches, so nothing is selected
                // in that case; a null value fails on unboxing.
                if (selectedIndex.intValue() != -1) {
                    fragment.adapter.selectItem(selectedIndex);
                }
                break;
            }
            default: {
                WidgetAddCheckListActivity activity = (WidgetAddCheckListActivity) target;
                List listTag = (List) data;
                // Appends after the current items: with 20 items and a page of 10, the new ones
                // fill positions 20 to 29. activity.adapter must already be set, as
                // LiveDataObserver's other kind does.
                activity.adapter.addItems(activity.adapter.getDataCount(), listTag);
                break;
            }
        }
    }

    public LiveDataObserver2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
