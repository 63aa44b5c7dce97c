/*
 * List item delegate that draws one theme color swatch. colorIndex picks the color through
 * ColorPalette.toHex, the selected flag controls the lock badge, and the adapter's selection state
 * for the position controls the check mark. onCreateViewHolder must find card, cardCheck and
 * imageLock in item_theme, or it throws.
 */
package app.ui.delegate;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ItemAdapter;
import com.zalnotec.supernote.colornotes.R;
import databinding.ItemThemeBinding;
import palette.ColorPalette;
import app.holder.BaseViewHolder;
import androidx.viewbinding.ViewBindings;

import java.util.List;

public final class ThemeItemDelegate extends BaseNoteDelegate {

    public static final class ThemeViewHolder extends BaseViewHolder {
        public ItemThemeBinding binding;

        public ThemeViewHolder(ItemThemeBinding binding, ItemAdapter itemAdapter) {
            super(binding.root, itemAdapter, false);
            this.binding = binding;
        }
    }

    public int colorIndex;
    public boolean selected;

    public ThemeItemDelegate(int colorIndex, boolean selected) {
        this.colorIndex = colorIndex;
        this.selected = selected;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, ItemAdapter itemAdapter) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_theme, viewGroup, false);
        // missingId always holds the id about to be looked up, so the thrown message names the
        // first absent view; for example, it names imageLock when card and cardCheck both exist.
        int missingId = R.id.card;
        CardView card = (CardView) ViewBindings.findChildViewById(view, R.id.card);
        if (card != null) {
            missingId = R.id.cardCheck;
            CardView cardCheck = (CardView) ViewBindings.findChildViewById(view, R.id.cardCheck);
            if (cardCheck != null) {
                missingId = R.id.imageLock;
                CardView imageLock = (CardView) ViewBindings.findChildViewById(view, R.id.imageLock);
                if (imageLock != null) {
                    ItemThemeBinding binding = new ItemThemeBinding((FrameLayout) view, card, cardCheck, imageLock);
                    return new ThemeViewHolder(binding, itemAdapter);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindViewHolder(ItemAdapter itemAdapter, RecyclerView.ViewHolder viewHolder, int position, List list) {
        ThemeViewHolder themeViewHolder = (ThemeViewHolder) viewHolder;
        int index = this.colorIndex;
        boolean showLock = this.selected;
        // 0 and 8 are View.VISIBLE and View.GONE: the lock badge shows when this delegate's
        // selected flag is true, regardless of the adapter's selection.
        themeViewHolder.binding.imageLock.setVisibility(showLock ? 0 : 8);
        // toHex must return a string that Color.parseColor accepts, or it throws
        // IllegalArgumentException.
        themeViewHolder.binding.card.setCardBackgroundColor(Color.parseColor(ColorPalette.toHex(index)));
        // The check mark follows the adapter's selection for this position, so selecting another
        // swatch needs a rebind to move it.
        themeViewHolder.binding.cardCheck.setVisibility(itemAdapter.isSelected(position) ? 0 : 8);
    }
}
