/*
 * Renders a row that holds only a progress bar and has nothing to bind. onCreateViewHolder checks
 * that the progress view exists, throwing with its resource name if not, and then wraps the root
 * in a binding; the holder does not keep that binding.
 */
package app.ui.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotec.supernote.colornotes.R;

import java.util.List;

import app.adapter.ItemAdapter;
import app.databinding.ItemProgressBinding;
import app.holder.BaseViewHolder;
import androidx.viewbinding.ViewBindings;

public final class ProgressDelegate extends BaseNoteDelegate {

    /**
     * Declared as an inner, non-static class, so each holder carries a reference to its enclosing
     * delegate.
     */
    public final class ProgressViewHolder extends BaseViewHolder {

        public ProgressViewHolder(ItemProgressBinding itemProgressBinding, ItemAdapter itemAdapter) {
            super(itemProgressBinding.rootView, itemAdapter, false);
        }
    }

    /**
     * The loading row is not data, so it cannot be selected and spans a full grid row.
     */
    @Override
    public boolean isSelectable() {
        return false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, ItemAdapter itemAdapter) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_progress, viewGroup, false);
        // The bar is looked up only to check that it is present; the binding built below is given
        // the root alone.
        if ((ProgressBar) ViewBindings.findChildViewById(view, R.id.progress) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.progress)));
        }
        return new ProgressViewHolder(new ItemProgressBinding((ConstraintLayout) view), itemAdapter);
    }

    /**
     * Nothing to set: every progress row looks the same.
     */
    @Override
    public void onBindViewHolder(ItemAdapter itemAdapter, RecyclerView.ViewHolder viewHolder, int position, List list) {
    }
}
