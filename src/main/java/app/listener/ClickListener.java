package app.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.holder.BaseViewHolder;

/**
 * Click on a part of a list row. kind 1 (the colour circle of a tag manager row) makes that row
 * the adapter's only selected one; no other kind is used.
 */
public final class ClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind != 1) {
            throw new IllegalStateException("ClickListener kind " + kind + " has no action");
        }
        BaseViewHolder holder = (BaseViewHolder) target;
        int position = holder.getItemPosition();
        if (position != RecyclerView.NO_POSITION) {
            holder.adapter.select(position);
        }
    }
}
