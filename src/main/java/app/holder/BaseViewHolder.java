package app.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.adapter.ItemAdapter;

/**
 * View holder of an ItemAdapter row. Taps and long presses on the row go to the adapter's
 * listeners, except on header rows.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    public final ItemAdapter adapter;

    public BaseViewHolder(View view, ItemAdapter adapter, boolean header) {
        super(view);
        this.adapter = adapter;
        if (!header) {
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }
    }

    /**
     * The row's current position in the adapter, or RecyclerView.NO_POSITION.
     */
    public int getItemPosition() {
        return getAdapterPosition();
    }

    /**
     * Adds the animators that bring the row in; the adapter plays them together. None by default.
     */
    public void addAnimators(ArrayList animators) {
    }

    @Override
    public void onClick(View view) {
        int position = getItemPosition();
        if (position != RecyclerView.NO_POSITION) {
            adapter.performItemClick(view, position);
        }
    }

    @Override
    public boolean onLongClick(View view) {
        int position = getItemPosition();
        return position != RecyclerView.NO_POSITION && adapter.performItemLongClick(view, position);
    }
}
