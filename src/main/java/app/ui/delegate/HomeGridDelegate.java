/*
 * Renders one note as a grid card. A plain note shows its body text, and a checklist note shows
 * its first three items as tinted check boxes; both show a title, colour accents, a reminder
 * clock, the last-update date and a selection marker. onCreateViewHolder resolves every child of
 * the grid layout, including a nested three-box sub-layout, into a binding, or throws naming the
 * first missing id. onBindViewHolder reads the NoteBundle held by this delegate and the adapter's
 * selection state, and the static setCheckItem fills one box from one position of the check list.
 */
package app.ui.delegate;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotec.supernote.colornotes.App;
import com.zalnotec.supernote.colornotes.R;
import com.zalnotec.supernote.colornotes.ui.widget.ScaleCheckBox;
import com.google.android.material.textview.MaterialTextView;

import java.util.List;

import app.adapter.ItemAdapter;
import androidx.core.content.ContextCompat;
import app.databinding.CheckListBinding;
import app.databinding.ItemHomeGridBinding;
import app.time.DateFormatter;
import app.holder.BaseViewHolder;
import app.model.CheckItem;
import app.model.NoteBundle;
import app.model.NoteType;
import androidx.viewbinding.ViewBindings;
import utils.CollectionUtils;

public final class HomeGridDelegate extends BaseNoteDelegate {
    /**
     * Note drawn on every bind; it is read afresh each time, so swapping it changes what the next
     * bind shows.
     */
    public NoteBundle note;

    public HomeGridDelegate(NoteBundle noteBundle) {
        this.note = noteBundle;
    }

    @Override
    public boolean shouldAnimate() {
        return true;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, ItemAdapter itemAdapter) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home_grid, viewGroup, false);
        // missingId names the outer view to report if a lookup fails; missingCheckId plays the
        // same role for the boxes inside the nested check list.
        int missingId = R.id.bg_solid;
        CardView bgSolid = (CardView) ViewBindings.findChildViewById(view, R.id.bg_solid);
        // Leaving this block reports missingId as absent from the inflated layout.
        lookup:
        if (bgSolid != null) {
            missingId = R.id.checkList;
            // The check list is a sub-layout; its three boxes are searched inside it, not inside
            // the whole card.
            View checkListView = ViewBindings.findChildViewById(view, R.id.checkList);
            if (checkListView != null) {
                // Boxes are checked in the order one, three, two, the same order they are passed
                // to CheckListBinding; a missing box is reported through missingCheckId.
                int missingCheckId = R.id.checkboxOne;
                ScaleCheckBox checkboxOne = (ScaleCheckBox) ViewBindings.findChildViewById(checkListView, R.id.checkboxOne);
                if (checkboxOne != null) {
                    missingCheckId = R.id.checkboxThree;
                    ScaleCheckBox checkboxThree = (ScaleCheckBox) ViewBindings.findChildViewById(checkListView, R.id.checkboxThree);
                    if (checkboxThree != null) {
                        missingCheckId = R.id.checkboxTwo;
                        ScaleCheckBox checkboxTwo = (ScaleCheckBox) ViewBindings.findChildViewById(checkListView, R.id.checkboxTwo);
                        if (checkboxTwo != null) {
                            // The check list root serves both as the sub-binding's root and as its
                            // checkList field, which onBindViewHolder shows or hides as a whole.
                            LinearLayout checkListLayout = (LinearLayout) checkListView;
                            CheckListBinding checkList = new CheckListBinding(checkListLayout, checkboxOne, checkboxThree, checkboxTwo, checkListLayout);
                            // From here on, each failed lookup sets missingId and breaks out of
                            // the labelled block to the final throw, instead of nesting deeper.
                            ImageView imgClock = (ImageView) ViewBindings.findChildViewById(view, R.id.imgClock);
                            if (imgClock == null) {
                                missingId = R.id.imgClock;
                                break lookup;
                            }
                            ImageView imgIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.imgIcon);
                            if (imgIcon == null) {
                                missingId = R.id.imgIcon;
                                break lookup;
                            }
                            View select = ViewBindings.findChildViewById(view, R.id.select);
                            if (select == null) {
                                missingId = R.id.select;
                                break lookup;
                            }
                            MaterialTextView tvContent = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvContent);
                            if (tvContent == null) {
                                missingId = R.id.tvContent;
                                break lookup;
                            }
                            MaterialTextView tvDate = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvDate);
                            if (tvDate == null) {
                                missingId = R.id.tvDate;
                                break lookup;
                            }
                            MaterialTextView tvTitle = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                            if (tvTitle == null) {
                                missingId = R.id.tvTitle;
                                break lookup;
                            }
                            CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.view);
                            if (cardView == null) {
                                missingId = R.id.view;
                                break lookup;
                            }
                            // The root is cast to ConstraintLayout, so the layout's root element
                            // must be one; cardView is the accent strip that bind paints in the
                            // tag colour.
                            ItemHomeGridBinding binding = new ItemHomeGridBinding((ConstraintLayout) view, bgSolid, checkList, imgClock,
                                    imgIcon, select, tvContent, tvDate, tvTitle, cardView);
                            return new GridViewHolder(binding, itemAdapter);
                        }
                    }
                }
                // Reached when the check list exists but one of its boxes does not; the message
                // uses missingCheckId, not missingId.
                throw new NullPointerException("Missing required view with ID: ".concat(checkListView.getResources().getResourceName(missingCheckId)));
            }
        }
        // Reached for a missing bg_solid, a missing checkList, or any break out of the lookup
        // block.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(ItemAdapter itemAdapter, RecyclerView.ViewHolder viewHolder, int position, List list) {
        GridViewHolder gridViewHolder = (GridViewHolder) viewHolder;
        NoteBundle noteBundle = this.note;
        // Notes with no tag fall back to the yellow2 and yellowf2 colour resources, resolved
        // through the application instance in App.instance.
        int color = noteBundle.getTag() != null ? noteBundle.getTag().getColor() : ContextCompat.getColor(App.instance, R.color.yellow2);
        int subColor = noteBundle.getTag() != null ? noteBundle.getTag().getSubColor() : ContextCompat.getColor(App.instance, R.color.yellowf2);
        // Called with the note's completion flag on every bind, for complete and incomplete notes
        // alike.
        CollectionUtils.setStrikeThrough(gridViewHolder.binding.tvTitle, noteBundle.isComplete());
        // Any type other than NORMAL takes the checklist branch.
        if (noteBundle.getContent().getType() == NoteType.NORMAL) {
            gridViewHolder.binding.tvContent.setText(noteBundle.getContent().getContent());
            gridViewHolder.binding.tvContent.setVisibility(View.VISIBLE);
            gridViewHolder.binding.checkList.checkList.setVisibility(View.GONE);
        } else {
            gridViewHolder.binding.checkList.checkList.setVisibility(View.VISIBLE);
            // Items 0, 1 and 2 fill boxes one, two and three; a list of two items, for example,
            // leaves box three invisible with empty text.
            GridViewHolder.setCheckItem(color, gridViewHolder.binding.checkList.checkboxOne, noteBundle.getCheckItems(), 0);
            GridViewHolder.setCheckItem(color, gridViewHolder.binding.checkList.checkboxTwo, noteBundle.getCheckItems(), 1);
            GridViewHolder.setCheckItem(color, gridViewHolder.binding.checkList.checkboxThree, noteBundle.getCheckItems(), 2);
        }
        gridViewHolder.binding.view.setBackgroundColor(color);
        gridViewHolder.binding.imgIcon.setColorFilter(color);
        gridViewHolder.binding.imgClock.setColorFilter(color);
        gridViewHolder.binding.bgSolid.setCardBackgroundColor(subColor);
        // 0 is View.VISIBLE and 4 is View.INVISIBLE, so the clock keeps its space when there is no
        // reminder; a reminder time of 0 or below counts as none.
        gridViewHolder.binding.imgClock.setVisibility(noteBundle.getContent().getReminderTime() > 0 ? 0 : 4);
        gridViewHolder.binding.imgIcon.setImageResource(noteBundle.getContent().getType() == NoteType.NORMAL ? R.drawable.ic_sticky_note : R.drawable.ic_checklist);
        gridViewHolder.binding.tvTitle.setText(noteBundle.getContent().getTitle());
        // Date pattern with the day first, then the month, then the four-digit year.
        gridViewHolder.binding.tvDate.setText(DateFormatter.format(noteBundle.getContent().getLastUpdateTime(), "dd/MM/yyyy"));
        // 8 is View.GONE, so the marker takes space only while the adapter is in selection mode.
        gridViewHolder.binding.select.setVisibility(gridViewHolder.adapter.selectionModeActive ? 0 : 8);
        // Uses the holder's live adapter position rather than the position argument, which this
        // method does not read.
        gridViewHolder.binding.select.setSelected(gridViewHolder.adapter.isItemSelected(gridViewHolder.getAdapterPosition()));
    }

    public static final class GridViewHolder extends BaseViewHolder {

        public ItemHomeGridBinding binding;

        public GridViewHolder(ItemHomeGridBinding itemHomeGridBinding, ItemAdapter itemAdapter) {
            super(itemHomeGridBinding.rootView, itemAdapter, false);
            this.binding = itemHomeGridBinding;
        }

        /**
         * Shows the item at index of list in one box: its text and crossed state come from the
         * item, the button tint from the note colour, and the text is struck through when crossed.
         * An absent item hides the box but keeps its space.
         */
        public static void setCheckItem(int color, ScaleCheckBox scaleCheckBox, List list, int index) {
            try {
                // An index past the end of the list (a checklist of fewer than three items) counts
                // as a null entry. Any other exception, such as a null list, is
                // printed and swallowed before the box is touched, so the box keeps its previous
                // state.
                CheckItem checkItem = index < list.size() ? (CheckItem) list.get(index) : null;
                // A null item counts as not crossed, so its box is left unchecked.
                boolean crossed = false;
                if (checkItem != null && checkItem.isCross()) {
                    crossed = true;
                }
                scaleCheckBox.setVisibility(checkItem != null ? 0 : 4);
                scaleCheckBox.setText(checkItem != null ? checkItem.getTitle() : "");
                scaleCheckBox.setChecked(crossed);
                // The loop runs over a one-element array, so the tint is applied to this single
                // box.
                for (CheckBox checkBox : new CheckBox[]{scaleCheckBox}) {
                    checkBox.setButtonTintList(ColorStateList.valueOf(color));
                }
                CollectionUtils.setStrikeThrough(scaleCheckBox, crossed);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
