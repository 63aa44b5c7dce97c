/*
 * Gives the activity_widget_add_note_content screen its toolbar, list and state view. inflate
 * builds the layout detached and passes it to bind. bind looks up the three children by id through
 * require, casts the root and calls the constructor. The public constructor can also be called
 * directly with views already found, which bypasses these checks.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.zalnotec.supernote.colornotes.R;

import ji.common.ui.StateNetworkView;

/**
 * View binding of layout/activity_widget_add_note_content.xml: the views the code reads, by their ids.
 */
public final class WidgetAddNoteContentBinding implements ViewBinding {
    public final LinearLayout root;
    public final MaterialToolbar toolbar;
    public final RecyclerView recyclerView;
    public final StateNetworkView stateView;

    public WidgetAddNoteContentBinding(LinearLayout root, MaterialToolbar toolbar,
            RecyclerView recyclerView, StateNetworkView stateView) {
        this.root = root;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.stateView = stateView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /** Inflates the layout without attaching it to parent, which may be null. */
    public static WidgetAddNoteContentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // false leaves the view unattached, so the caller adds it; a non-null parent only supplies
        // layout params for the root.
        return bind(inflater.inflate(R.layout.activity_widget_add_note_content, parent, false));
    }

    /** Binds an inflated activity_widget_add_note_content; throws if a required view is missing. */
    public static WidgetAddNoteContentBinding bind(View rootView) {
        MaterialToolbar toolbar = require(rootView, R.id.toolbar);
        RecyclerView recyclerView = require(rootView, R.id.recyclerView);
        // The field is stateView but the id looked up is stateNetworkView; renaming either one
        // means keeping this lookup in step.
        StateNetworkView stateView = require(rootView, R.id.stateNetworkView);
        return new WidgetAddNoteContentBinding((LinearLayout) rootView, toolbar, recyclerView,
                stateView);
    }

    /**
     * Erasure makes this cast unchecked, so a view of the wrong class fails with
     * ClassCastException at the caller's assignment, not here.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T require(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        return (T) view;
    }
}
