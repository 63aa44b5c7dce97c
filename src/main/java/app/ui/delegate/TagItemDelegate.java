/*
 * List item delegate for one note tag, aware of the adapter's selection. onCreateViewHolder
 * inflates item_tag and binds its solid card, stroke, circle and name views into a TagViewHolder.
 * onBindViewHolder then draws either the fixed "all notes" entry for a tag with id 0 or the tag's
 * own title and colors, using the adapter's selection state at that position to decide on the
 * stroke.
 */
package app.ui.delegate;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ItemAdapter;
import androidx.core.content.ContextCompat;
import app.model.NoteTag;
import com.zalnotec.supernote.colornotes.R;
import databinding.ItemTagBinding;
import utils.CollectionUtils;
import app.holder.BaseViewHolder;
import androidx.viewbinding.ViewBindings;

import java.util.List;

public final class TagItemDelegate extends BaseNoteDelegate {

    public static final class TagViewHolder extends BaseViewHolder {
        public ItemTagBinding binding;

        public TagViewHolder(ItemTagBinding binding, ItemAdapter itemAdapter) {
            super(binding.root, itemAdapter, false);
            this.binding = binding;
        }
    }

    public NoteTag tag;

    public TagItemDelegate(NoteTag tag) {
        this.tag = tag;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, ItemAdapter itemAdapter) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_tag, viewGroup, false);
        // missingId is advanced before each lookup, so when a lookup returns null the exception
        // names that view; for example, if bg_solid exists but bg_stroke is absent, the message
        // names bg_stroke. A holder is returned only when all four views are found.
        int missingId = R.id.bg_solid;
        CardView bgSolid = (CardView) ViewBindings.findChildViewById(view, R.id.bg_solid);
        if (bgSolid != null) {
            missingId = R.id.bg_stroke;
            View bgStroke = ViewBindings.findChildViewById(view, R.id.bg_stroke);
            if (bgStroke != null) {
                missingId = R.id.circle;
                View circle = ViewBindings.findChildViewById(view, R.id.circle);
                if (circle != null) {
                    missingId = R.id.tvName;
                    TextView tvName = (TextView) ViewBindings.findChildViewById(view, R.id.tvName);
                    if (tvName != null) {
                        ItemTagBinding binding = new ItemTagBinding((ConstraintLayout) view, bgSolid, bgStroke, circle, tvName);
                        return new TagViewHolder(binding, itemAdapter);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindViewHolder(ItemAdapter itemAdapter, RecyclerView.ViewHolder viewHolder, int position, List list) {
        TagViewHolder tagViewHolder = (TagViewHolder) viewHolder;
        NoteTag t = this.tag;
        // Selection is read from the adapter by position rather than stored in the delegate, so
        // the row must be rebound after a selection change for its stroke to update.
        boolean isSelected = itemAdapter.isSelected(position);
        // Id 0 stands for the all-notes entry: it gets the none icon, a visible gray stroke of
        // width 3 and a white card, and its selection state is not used.
        if (t.getId() == 0L) {
            tagViewHolder.binding.circle.setBackgroundResource(R.drawable.ic_none);
            tagViewHolder.binding.bgStroke.setVisibility(View.VISIBLE);
            TextView textView = tagViewHolder.binding.tvName;
            textView.setText(textView.getContext().getString(R.string.all_notes));
            tagViewHolder.binding.bgSolid.setCardBackgroundColor(ContextCompat.getColor(tagViewHolder.binding.tvName.getContext(), R.color.white));
            int grayColor = ContextCompat.getColor(tagViewHolder.binding.tvName.getContext(), R.color.gnt_gray);
            Drawable background = tagViewHolder.binding.bgStroke.getBackground();
            // The stroke is recolored only when the background is a GradientDrawable; any other
            // drawable keeps its previous stroke.
            if (background instanceof GradientDrawable) {
                ((GradientDrawable) background).setStroke(3, grayColor);
                return;
            }
            return;
        }
        tagViewHolder.binding.tvName.setText(t.getTitle());
        // A holder reused from the id 0 row still shows ic_none, so the colour dot is set again.
        tagViewHolder.binding.circle.setBackgroundResource(R.drawable.bg_circle);
        CollectionUtils.tint(t.getColor(), tagViewHolder.binding.circle.getBackground());
        // The stroke is shown for a selected tag or one without a sub color
        if (isSelected || t.getSubColor() == -1) {
            tagViewHolder.binding.bgStroke.setVisibility(View.VISIBLE);
            // A selected or unsubcolored tag is outlined in its main color at width 3, the same
            // width as the gray outline of the id 0 entry.
            int color = t.getColor();
            Drawable strokeBackground = tagViewHolder.binding.bgStroke.getBackground();
            if (strokeBackground instanceof GradientDrawable) {
                ((GradientDrawable) strokeBackground).setStroke(3, color);
            }
        } else {
            // GONE, not INVISIBLE, so an unstroked tag takes no layout space for the stroke.
            tagViewHolder.binding.bgStroke.setVisibility(View.GONE);
        }
        // Set in both visibility branches, so a holder reused from the id 0 row loses its white
        // card.
        tagViewHolder.binding.bgSolid.setCardBackgroundColor(t.getSubColor());
    }
}
