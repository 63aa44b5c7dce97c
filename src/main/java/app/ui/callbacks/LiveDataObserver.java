/*
 * Receives LiveData values for two screens, chosen by kind. For the tag manager fragment, a
 * Boolean true closes the fragment. For the checklist widget activity, a list of tags becomes a
 * fresh ItemAdapter with click, drag, swipe and load-more support, which replaces the activity's
 * adapter and is attached to its recycler view.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import com.zalnotec.supernote.colornotes.ui.feature.filter.ManagerTagFragment;
import com.zalnotec.supernote.colornotes.wd.WidgetAddCheckListActivity;

import java.util.List;

import app.adapter.ItemAdapter;
import app.databinding.WidgetCheckListBinding;
import app.callbacks.ItemClickListener;
import app.ui.delegate.ProgressDelegate;
import app.widget.CheckListCallback;
import ji.common.ui.BaseFragment;

@SuppressWarnings({ "unused", "rawtypes", "unchecked" })
public final class LiveDataObserver implements Observer {
    public final int kind;
    public final Object target;

    @SuppressWarnings("unchecked")
    @Override
    public final void onChanged(Object data) {
        switch (kind) {
            case 0: {
                BaseFragment fragment = (ManagerTagFragment) target;
                Boolean loading = (Boolean) data;
                // The value is unboxed, so null would throw NullPointerException; false leaves the
                // fragment open.
                if (loading) {
                    fragment.close();
                }
                break;
            }
            default: {
                WidgetAddCheckListActivity activity = (WidgetAddCheckListActivity) target;
                List listTag = (List) data;
                ItemAdapter itemAdapter = new ItemAdapter<>(listTag, false);
                itemAdapter.setOnItemClickListener(new ItemClickListener(activity, 1));
                // The adapter is stored on the activity before setAdapter reads it back, and
                // LiveDataObserver2 later appends pages to this same field.
                activity.adapter = itemAdapter;
                itemAdapter.enableDrag();
                itemAdapter.enableSwipe();
                ((WidgetCheckListBinding) activity.binding).recyclerView
                        .setAdapter(activity.adapter);

                ItemAdapter adapter = activity.adapter;
                // Load more is enabled only after the adapter is attached; further pages are
                // requested through a CheckListCallback bound to this activity.
                adapter.enableLoadMore();
                adapter.setLoadMoreListener(new CheckListCallback(activity), new ProgressDelegate());
                break;
            }
        }
    }

    public LiveDataObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
