/*
 * Empty BaseDelegate subtype that most delegates in this package extend; it adds no members.
 */
package app.ui.delegate;

import androidx.recyclerview.widget.RecyclerView;

import app.item.BaseDelegate;

public abstract class BaseNoteDelegate<T extends RecyclerView.ViewHolder> extends BaseDelegate<T> {
}
