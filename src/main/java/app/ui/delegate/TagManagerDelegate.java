/*
 * Renders one tag in a reorderable list: an editable name field, a colour circle, a fill in the
 * tag's sub-colour, and an outline shown for selected tags or for a sub-colour of -1. The holder
 * wires the drag handle to TagTouchListener once, at creation, and keeps a TagTitleWatcher that
 * copies edits of the name field into the bound NoteTag. onBindViewHolder must drop the old
 * watcher before it sets the text and attach the new one after it.
 */
package app.ui.delegate;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotec.supernote.colornotes.R;

import java.util.List;

import app.adapter.ItemAdapter;
import app.databinding.ItemTagBinding;
import app.holder.BaseViewHolder;
import app.listener.ClickListener;
import app.model.NoteTag;
import androidx.viewbinding.ViewBindings;
import utils.CollectionUtils;

public final class TagManagerDelegate extends BaseNoteDelegate {
    /**
     * Tag shown and edited by this row; the name field writes straight into this object through
     * the watcher.
     */
    public NoteTag tag;

    public TagManagerDelegate(NoteTag noteTag) {
        this.tag = noteTag;
    }

    @Override
    public boolean isDraggable() {
        return true;
    }

    @Override
    public boolean shouldAnimate() {
        return true;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, ItemAdapter itemAdapter) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_manager_tag, viewGroup, false);
        // The five required ids are checked in a fixed order, and the first null lookup ends the
        // search under the name held in missingId.
        int missingId = R.id.bg_solid;
        CardView bgSolid = (CardView) ViewBindings.findChildViewById(view, R.id.bg_solid);
        if (bgSolid != null) {
            missingId = R.id.bg_stroke;
            View bgStroke = ViewBindings.findChildViewById(view, R.id.bg_stroke);
            if (bgStroke != null) {
                missingId = R.id.circle;
                View circle = ViewBindings.findChildViewById(view, R.id.circle);
                if (circle != null) {
                    missingId = R.id.edtName;
                    EditText edtName = (EditText) ViewBindings.findChildViewById(view, R.id.edtName);
                    if (edtName != null) {
                        missingId = R.id.imgDrag;
                        AppCompatImageView imgDrag = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgDrag);
                        if (imgDrag != null) {
                            // The root must be a ConstraintLayout; bgStroke and circle stay plain
                            // Views because only their backgrounds and visibility are used.
                            ItemTagBinding binding = new ItemTagBinding((ConstraintLayout) view, bgSolid, bgStroke, circle, edtName, imgDrag);
                            return new TagViewHolder(binding, itemAdapter);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(ItemAdapter itemAdapter, RecyclerView.ViewHolder viewHolder, int position, List list) {
        TagViewHolder tagViewHolder = (TagViewHolder) viewHolder;
        NoteTag noteTag = this.tag;
        // Selection comes from the adapter by the position argument.
        boolean isItemSelected = itemAdapter.isItemSelected(position);
        // A new ClickListener is set on every bind, replacing the one left from the holder's
        // previous use.
        tagViewHolder.binding.circle.setOnClickListener(new ClickListener(tagViewHolder, 1));
        // A recycled holder still has the watcher of its previous tag; it must go before the
        // new title is set, or that tag would take this one's title.
        tagViewHolder.unwatchTitle();
        ((EditText) tagViewHolder.binding.edtName).setText(noteTag.getTitle());
        // Tints the circle's background drawable with the tag's main colour.
        CollectionUtils.setBackgroundTint(noteTag.getColor(), tagViewHolder.binding.circle.getBackground());
        // The outline shows for a selected tag, and for any tag whose sub-colour is -1 whether
        // selected or not; otherwise it is GONE. E.g. an unselected tag with sub-colour -1 still
        // gets the outline.
        if (!isItemSelected && noteTag.getSubColor() != -1) {
            tagViewHolder.binding.bgStroke.setVisibility(View.GONE);
        } else {
            tagViewHolder.binding.bgStroke.setVisibility(View.VISIBLE);
            int color = noteTag.getColor();
            Drawable background = tagViewHolder.binding.bgStroke.getBackground();
            // Only a GradientDrawable background can take a stroke, here 3 pixels wide in the tag
            // colour; any other background is left as it is.
            if (background instanceof GradientDrawable) {
                ((GradientDrawable) background).setStroke(3, color);
            }
        }
        ((CardView) tagViewHolder.binding.bgSolid).setCardBackgroundColor(noteTag.getSubColor());
        // Attached last, after setText, so filling the field during bind does not rewrite the
        // tag's title or its update time.
        tagViewHolder.watchTitle(noteTag);
    }

    public static final class TagViewHolder extends BaseViewHolder {

        public ItemTagBinding binding;
        public static final int DEFAULT_POSITION = 0;

        public TagViewHolder(ItemTagBinding itemTagBinding, ItemAdapter itemAdapter) {
            super((ConstraintLayout) itemTagBinding.rootView, itemAdapter, false);
            this.binding = itemTagBinding;
            // The touch listener is set once per holder and keeps this holder and the adapter, so
            // it drags whichever tag the holder is bound to at the time.
            itemTagBinding.imgDrag.setOnTouchListener(new TagTouchListener(this, itemAdapter));
        }

        /** The watcher that copies the name field into the bound tag's title, if any. */
        public TagTitleWatcher titleWatcher;

        /** The name field's edits go to tag's title from now on. */
        public void watchTitle(NoteTag tag) {
            // Removing first keeps at most one watcher on the field, even if watchTitle is called
            // twice in a row.
            unwatchTitle();
            titleWatcher = new TagTitleWatcher(tag);
            ((EditText) binding.edtName).addTextChangedListener(titleWatcher);
        }

        /**
         * Does nothing when no watcher is attached, and clearing the field turns a second call
         * into a no-op.
         */
        public void unwatchTitle() {
            if (titleWatcher != null) {
                ((EditText) binding.edtName).removeTextChangedListener(titleWatcher);
                titleWatcher = null;
            }
        }
    }
}
