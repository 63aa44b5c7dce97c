/*
 * Gives the export screen's date range dialog its list and cancel button: bind takes an inflated
 * dialog_folder_select, checks that both ids exist and casts the root to FrameLayout, and the
 * constructor stores the three views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.zalnotec.supernote.colornotes.R;

/**
 * View binding of layout/dialog_folder_select.xml, the date range choice of the export screen.
 */
public final class DialogFolderSelectBinding implements ViewBinding {
    public final FrameLayout root;
    public final RecyclerView recyclerView;
    public final MaterialButton buttonCancel;

    public DialogFolderSelectBinding(FrameLayout root, RecyclerView recyclerView, MaterialButton buttonCancel) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.buttonCancel = buttonCancel;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /** Binds an inflated dialog_folder_select; throws if a required view is missing. */
    public static DialogFolderSelectBinding bind(View rootView) {
        // Arguments are evaluated left to right, so a root that is not a FrameLayout fails with
        // ClassCastException before either lookup runs.
        return new DialogFolderSelectBinding((FrameLayout) rootView,
                require(rootView, R.id.recyclerView), require(rootView, R.id.buttonCancel));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T require(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            // The message carries the full resource name of the missing id, so a renamed view
            // shows which lookup failed.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        return (T) view;
    }
}
