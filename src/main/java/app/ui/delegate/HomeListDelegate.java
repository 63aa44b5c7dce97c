/*
 * Renders one note as a list row: title, colour accents from the note's tag, a type icon, a
 * reminder clock, the last-update date and a selection marker, with no body text or check items.
 * onCreateViewHolder resolves each child of the linear row layout into a binding, throwing with
 * the first missing id. onBindViewHolder fills the binding from the held NoteBundle and the
 * adapter's selection state. The holder also supplies entry animators that fade, scale and slide
 * the row in from the right, and the delegate exposes the note id as its stable id.
 */
package app.ui.delegate;

import android.animation.ObjectAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotec.supernote.colornotes.App;
import com.zalnotec.supernote.colornotes.R;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.List;

import app.adapter.ItemAdapter;
import androidx.core.content.ContextCompat;
import app.databinding.ItemHomeListBinding;
import app.time.DateFormatter;
import app.holder.BaseViewHolder;
import app.model.NoteBundle;
import app.model.NoteType;
import app.model.TodoItem;
import app.ui.list.WidgetActionHandler;
import androidx.viewbinding.ViewBindings;
import utils.CollectionUtils;

public final class HomeListDelegate extends BaseNoteDelegate {
    public NoteBundle note;

    public HomeListDelegate(NoteBundle noteBundle) {
        this.note = noteBundle;
    }

    @Override
    public boolean shouldAnimate() {
        return true;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, ItemAdapter itemAdapter) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home_linear, viewGroup, false);
        // Each step sets missingId before its lookup, so the final throw names the first view not
        // found; e.g. a layout lacking tvDate reports tvDate, and the later views are never
        // checked.
        int missingId = R.id.bg_solid;
        CardView bgSolid = (CardView) ViewBindings.findChildViewById(view, R.id.bg_solid);
        if (bgSolid != null) {
            missingId = R.id.imgClock;
            ImageView imgClock = (ImageView) ViewBindings.findChildViewById(view, R.id.imgClock);
            if (imgClock != null) {
                missingId = R.id.imgIcon;
                ImageView imgIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.imgIcon);
                if (imgIcon != null) {
                    missingId = R.id.select;
                    View select = ViewBindings.findChildViewById(view, R.id.select);
                    if (select != null) {
                        missingId = R.id.tvDate;
                        MaterialTextView tvDate = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvDate);
                        if (tvDate != null) {
                            missingId = R.id.tvTitle;
                            MaterialTextView tvTitle = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                            if (tvTitle != null) {
                                missingId = R.id.view;
                                // Typed as a plain View, unlike the grid layout where the same id
                                // is cast to CardView; only setBackgroundColor is used on it.
                                View colorView = ViewBindings.findChildViewById(view, R.id.view);
                                if (colorView != null) {
                                    // This cast requires the row layout's root to be a
                                    // ConstraintLayout.
                                    ItemHomeListBinding binding = new ItemHomeListBinding((ConstraintLayout) view, bgSolid, imgClock,
                                            imgIcon, select, tvDate, tvTitle, colorView);
                                    return new ListViewHolder(binding, itemAdapter);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public String getStableId() {
        // The note's id as a string, so two delegates for the same note give the same stable id
        // whatever else about the note changed.
        return String.valueOf(this.note.getContent().getId());
    }

    @Override
    public void onBindViewHolder(ItemAdapter itemAdapter, RecyclerView.ViewHolder viewHolder, int position, List list) {
        ListViewHolder listViewHolder = (ListViewHolder) viewHolder;
        NoteBundle noteBundle = this.note;
        TodoItem content = noteBundle.getContent();
        CollectionUtils.setStrikeThrough(listViewHolder.binding.tvTitle, noteBundle.isComplete());
        // Untagged notes get the same yellow fallback colours as the grid card.
        int color = noteBundle.getTag() != null ? noteBundle.getTag().getColor() : ContextCompat.getColor(App.instance, R.color.yellow2);
        int subColor = noteBundle.getTag() != null ? noteBundle.getTag().getSubColor() : ContextCompat.getColor(App.instance, R.color.yellowf2);
        listViewHolder.binding.view.setBackgroundColor(color);
        listViewHolder.binding.imgIcon.setColorFilter(color);
        listViewHolder.binding.imgClock.setColorFilter(color);
        listViewHolder.binding.bgSolid.setCardBackgroundColor(subColor);
        listViewHolder.binding.tvTitle.setText(content.getTitle());
        listViewHolder.binding.imgIcon.setImageResource(content.getType() == NoteType.NORMAL ? R.drawable.ic_sticky_note : R.drawable.ic_checklist);
        // Visible (0) with a positive reminder time, otherwise invisible (4), so the row keeps the
        // clock's space.
        listViewHolder.binding.imgClock.setVisibility(content.getReminderTime() > 0 ? 0 : 4);
        listViewHolder.binding.tvDate.setText(DateFormatter.format(noteBundle.getContent().getLastUpdateTime(), "dd/MM/yyyy"));
        // Shown only in selection mode and gone (8) otherwise; the selected state comes from the
        // holder's live adapter position.
        listViewHolder.binding.select.setVisibility(listViewHolder.adapter.selectionModeActive ? 0 : 8);
        listViewHolder.binding.select.setSelected(listViewHolder.adapter.isItemSelected(listViewHolder.getAdapterPosition()));
    }

    public static final class ListViewHolder extends BaseViewHolder {

        public ItemHomeListBinding binding;

        public ListViewHolder(ItemHomeListBinding itemHomeListBinding, ItemAdapter itemAdapter) {
            super(itemHomeListBinding.rootView, itemAdapter, false);
            this.binding = itemHomeListBinding;
        }

        @Override
        public final void addAnimators(ArrayList arrayList) {
            // Adds animators to the caller's list: fade-ins from WidgetActionHandler, scales from
            // 0.5 to 1 on both axes, and a horizontal slide.
            float width;
            ConstraintLayout constraintLayout = this.binding.rootView;
            WidgetActionHandler.addFadeInAnimator(arrayList, constraintLayout);
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(constraintLayout, "scaleX", 0.5f, 1.0f);
            arrayList.add(scaleX);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(constraintLayout, "scaleY", 0.5f, 1.0f);
            arrayList.add(scaleY);
            // constraintLayout2 is the same root view as constraintLayout.
            ConstraintLayout constraintLayout2 = this.binding.rootView;
            RecyclerView recyclerView = this.adapter.getRecyclerView();
            WidgetActionHandler.addFadeInAnimator(arrayList, constraintLayout2);
            float[] values = new float[2];
            // The slide distance is the layout manager's width, so the row starts one full list
            // width to the right; e.g. a 1080-pixel wide list animates translationX from 1080 to
            // 0. Without a layout manager the start is 0 and the row does not slide.
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager == null) {
                width = 0.0f;
            } else {
                width = layoutManager.getWidth();
            }
            values[0] = width * 1.0f;
            values[1] = 0.0f;
            ObjectAnimator translationX = ObjectAnimator.ofFloat(constraintLayout2, "translationX", values);
            arrayList.add(translationX);
        }
    }
}
