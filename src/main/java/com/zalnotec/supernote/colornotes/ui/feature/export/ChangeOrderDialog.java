/*
 * Shows a dialog offering four sort orders (A–Z, Z–A, newest, oldest), marks the one held by
 * viewModel and attaches a click listener to each of the four buttons. setupContent looks up every
 * required view, builds the binding and sets the marks, so viewModel must be assigned before it
 * runs. onStart then stretches the dialog window. The CallbackDialog is parameterised with
 * SortTypeListener, whose one abstract method takes a SortOrder.
 */
package com.zalnotec.supernote.colornotes.ui.feature.export;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.zalnotec.supernote.colornotes.R;

import app.callbacks.ExportSortAzListener;
import app.callbacks.ExportSortNewestListener;
import app.callbacks.FragmentActionClickListener;
import databinding.ChangeOrderBinding;
import ui.dialog.CallbackDialog;
import androidx.viewbinding.ViewBindings;
import app.model.SortOption;
import app.types.SortOrder;
import app.ui.FragmentClickListener;

public class ChangeOrderDialog extends CallbackDialog<ChangeOrderDialog.SortTypeListener> {

    /**
     * Null until setupContent finds every view; it then holds the root, the four buttons and the
     * four selection marks.
     */
    public ChangeOrderBinding binding;
    /**
     * Read in setupContent for the current sort type; if it is still null there, getSortType
     * throws NullPointerException.
     */
    public SortOption viewModel;
    /** The SortTypeListener under the name the export screen sets and the sort buttons call. */
    public SortTypeListener listener;
    public static final int defaultValue;

    static {
        defaultValue = 0;
    }

    // Binds the layout's views, failing on the first missing one, then marks the current sort type.
    @Override
    public final void setupContent() {
        // requireView fails if no view exists yet, so this must run after the dialog's view has
        // been created.
        View view = requireView();
        // id always names the view about to be looked up, so when a lookup returns null the
        // exception below reports that view; e.g. if buttonAz and buttonNewest are found but
        // buttonOldest is not, id is R.id.buttonOldest when the chain falls through.
        int id = R.id.buttonAz;
        LinearLayout buttonAz = (LinearLayout) ViewBindings.findChildViewById(view, R.id.buttonAz);
        if (buttonAz != null) {
            id = R.id.buttonNewest;
            LinearLayout buttonNewest = (LinearLayout) ViewBindings.findChildViewById(view, R.id.buttonNewest);
            if (buttonNewest != null) {
                id = R.id.buttonOldest;
                LinearLayout buttonOldest = (LinearLayout) ViewBindings.findChildViewById(view, R.id.buttonOldest);
                if (buttonOldest != null) {
                    id = R.id.buttonZa;
                    LinearLayout buttonZa = (LinearLayout) ViewBindings.findChildViewById(view, R.id.buttonZa);
                    if (buttonZa != null) {
                        id = R.id.imageAzSelect;
                        AppCompatImageView imageAzSelect = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imageAzSelect);
                        if (imageAzSelect != null) {
                            id = R.id.imageNewsSelect;
                            AppCompatImageView imageNewsSelect = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imageNewsSelect);
                            if (imageNewsSelect != null) {
                                id = R.id.imageOldestSelect;
                                AppCompatImageView imageOldestSelect = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imageOldestSelect);
                                if (imageOldestSelect != null) {
                                    id = R.id.imageZaSelect;
                                    AppCompatImageView imageZaSelect = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imageZaSelect);
                                    if (imageZaSelect != null) {
                                        id = R.id.tvTitle;
                                        // tvTitle must exist, but it is only checked and is not
                                        // kept in the binding.
                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.tvTitle) != null) {
                                            binding = new ChangeOrderBinding((FrameLayout) view, buttonAz, buttonNewest,
                                                    buttonOldest, buttonZa, imageAzSelect, imageNewsSelect,
                                                    imageOldestSelect, imageZaSelect);
                                            // Each flag calls getSortType again and compares it
                                            // with a different constant, so at most one mark is
                                            // shown; a type that matches none of the four leaves
                                            // all marks hidden.
                                            boolean isAz = viewModel.getSortType() == SortOrder.AZ;
                                            boolean isOldest = viewModel.getSortType() == SortOrder.OLDEST;
                                            boolean isNewest = viewModel.getSortType() == SortOrder.NEWEST;
                                            boolean isZa = viewModel.getSortType() == SortOrder.ZA;
                                            // INVISIBLE rather than GONE keeps each mark's space,
                                            // so the rows keep their layout whichever mark is
                                            // visible.
                                            imageNewsSelect.setVisibility(isNewest ? View.VISIBLE : View.INVISIBLE);
                                            binding.imageOldestSelect.setVisibility(isOldest ? View.VISIBLE : View.INVISIBLE);
                                            binding.imageAzSelect.setVisibility(isAz ? View.VISIBLE : View.INVISIBLE);
                                            binding.imageZaSelect.setVisibility(isZa ? View.VISIBLE : View.INVISIBLE);

                                            // Each button gets its own listener object built with
                                            // this dialog; the two generic listener classes also
                                            // take an integer, 1 for oldest and 0 for Z–A.
                                            final var context = binding.buttonNewest;
                                            context.setOnClickListener(new ExportSortNewestListener(this));
                                            binding.buttonOldest.setOnClickListener(new FragmentClickListener(this, 1));
                                            binding.buttonAz.setOnClickListener(new ExportSortAzListener(this));
                                            var v = binding.buttonZa;
                                            v.setOnClickListener(new FragmentActionClickListener(this, 0));
                                            // Returning here skips the throw below, which is
                                            // reached only when some lookup found nothing.
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the missing id for the
        // message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onStart() {
        // super.onStart runs first so the window is set up, then it is given the full parent width
        // and a height that wraps its content; the resize is skipped when getDialog returns null.
        super.onStart();
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
        }
    }

    public ChangeOrderDialog() {
        // Passes dialog_change_order to CallbackDialog; setupContent expects the view ids of that
        // layout.
        super(R.layout.dialog_change_order);
    }

    public interface SortTypeListener {
        /**
         * The only abstract method, so an implementation can be supplied as a lambda.
         */
        void onSortTypeSelected(SortOrder type);

        /** The same as {@link #onSortTypeSelected(SortOrder)}. */
        default void onSortSelected(SortOrder type) {
            onSortTypeSelected(type);
        }
    }
}
