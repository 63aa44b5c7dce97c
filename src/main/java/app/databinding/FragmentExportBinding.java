/*
 * Gives the export screen typed handles to its root and thirteen child views of an inflated
 * fragment_export layout. The only way in is bind, which runs the private constructor. The
 * constructor casts the root to LinearLayout, then looks up each child by id through require in
 * field order, so the first id not found stops construction with an exception naming that id. All
 * fields are final and set once, so a binding covers one inflation and must be made again after
 * the view is inflated anew.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.zalnotec.supernote.colornotes.R;

/**
 * View binding of layout/fragment_export.xml, the screen that exports all notes.
 */
public final class FragmentExportBinding implements ViewBinding {
    public final LinearLayout root;
    public final MaterialToolbar toolbar;
    public final LinearLayout buttonSort;
    public final TextView tvSort;
    public final LinearLayout buttonDateRange;
    public final TextView tvDateRange;
    public final LinearLayout layoutCustomDate;
    public final LinearLayout buttonStartDate;
    public final TextView tvStartDate;
    public final LinearLayout buttonEndDate;
    public final TextView tvEndDate;
    public final MaterialButton buttonExportTxt;
    public final MaterialButton buttonExportPdf;
    public final ProgressBar progressBar;

    private FragmentExportBinding(View root) {
        // A root of another type fails here with ClassCastException before any child is looked up.
        this.root = (LinearLayout) root;
        toolbar = require(root, R.id.toolbar);
        buttonSort = require(root, R.id.buttonSort);
        tvSort = require(root, R.id.tvSort);
        buttonDateRange = require(root, R.id.buttonDateRange);
        tvDateRange = require(root, R.id.tvDateRange);
        layoutCustomDate = require(root, R.id.layoutCustomDate);
        buttonStartDate = require(root, R.id.buttonStartDate);
        tvStartDate = require(root, R.id.tvStartDate);
        buttonEndDate = require(root, R.id.buttonEndDate);
        tvEndDate = require(root, R.id.tvEndDate);
        buttonExportTxt = require(root, R.id.buttonExportTxt);
        buttonExportPdf = require(root, R.id.buttonExportPdf);
        progressBar = require(root, R.id.progressBar);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /** Binds an inflated fragment_export; throws if a required view is missing. */
    public static FragmentExportBinding bind(View rootView) {
        return new FragmentExportBinding(rootView);
    }

    /**
     * The cast to T is unchecked because generics are erased: a view of the wrong class is not
     * caught inside this method but fails with ClassCastException at the field assignment that
     * fixes T.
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
