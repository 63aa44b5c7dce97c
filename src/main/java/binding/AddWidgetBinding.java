/*
 * Holds the views of the add-widget screen: inflate reads the layout and passes its root to bind,
 * which finds the toolbar, the list and the add button by id, fails on any that is absent, and
 * wraps them with the root cast to LinearLayout.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.zalnotec.supernote.colornotes.R;

/**
 * View binding of layout/fragment_add_widget.xml: the views the code reads, by their ids.
 */
public final class AddWidgetBinding implements ViewBinding {
    public final LinearLayout root;
    public final MaterialToolbar toolbar;
    public final RecyclerView recyclerView;
    public final Button btnAdd;

    public AddWidgetBinding(LinearLayout root, MaterialToolbar toolbar, RecyclerView recyclerView,
            Button btnAdd) {
        this.root = root;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.btnAdd = btnAdd;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /** Inflates the layout without attaching it to parent, which may be null. */
    public static AddWidgetBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the caller adds the view itself; parent only supplies the
        // layout params.
        return bind(inflater.inflate(R.layout.fragment_add_widget, parent, false));
    }

    /** Binds an inflated fragment_add_widget; throws if a required view is missing. */
    public static AddWidgetBinding bind(View rootView) {
        MaterialToolbar toolbar = require(rootView, R.id.toolbar);
        RecyclerView recyclerView = require(rootView, R.id.recyclerView);
        Button btnAdd = require(rootView, R.id.btnAdd);
        // The cast expects the layout's root element to be a LinearLayout; any other root type
        // fails here with a ClassCastException.
        return new AddWidgetBinding((LinearLayout) rootView, toolbar, recyclerView, btnAdd);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T require(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            // The message ends with the full resource name that getResourceName gives for the
            // missing id.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        return (T) view;
    }
}
