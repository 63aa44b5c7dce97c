/*
 * Renders one language row: the language's preview name, plus a check mark shown only when the
 * adapter marks this row's position as selected. onCreateViewHolder inflates the language layout
 * and binds its two child views, throwing with the first missing id. onBindViewHolder reads the
 * AppLanguage held by this delegate.
 */
package app.ui.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotec.supernote.colornotes.R;

import java.util.List;

import app.adapter.ItemAdapter;
import app.databinding.ItemLangBinding;
import app.holder.BaseViewHolder;
import app.model.AppLanguage;
import androidx.viewbinding.ViewBindings;

public final class LanguageDelegate extends BaseNoteDelegate {
    /**
     * Only its previewName is read, on each bind.
     */
    public AppLanguage language;

    public LanguageDelegate(AppLanguage appLanguage) {
        this.language = appLanguage;
    }

    @Override
    public boolean shouldAnimate() {
        return true;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, ItemAdapter itemAdapter) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_lang, viewGroup, false);
        // imageChecked is looked up first and tvTitle second; missingId tracks which one a null
        // result refers to.
        int missingId = R.id.imageChecked;
        AppCompatImageView imageChecked = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imageChecked);
        if (imageChecked != null) {
            missingId = R.id.tvTitle;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
            if (tvTitle != null) {
                // The layout root must be a LinearLayout for this cast to succeed.
                return new LanguageViewHolder(new ItemLangBinding((LinearLayout) view, imageChecked, tvTitle), itemAdapter);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(ItemAdapter itemAdapter, RecyclerView.ViewHolder viewHolder, int position, List list) {
        // Selection uses the position argument, unlike the note delegates, which ask the holder
        // for its adapter position. The check mark is GONE (8) rather than invisible, so an
        // unselected row reserves no space for it.
        LanguageViewHolder languageViewHolder = (LanguageViewHolder) viewHolder;
        ((TextView) languageViewHolder.binding.tvTitle).setText(this.language.previewName);
        ((AppCompatImageView) languageViewHolder.binding.imageChecked).setVisibility(itemAdapter.isItemSelected(position) ? 0 : 8);
    }

    public static final class LanguageViewHolder extends BaseViewHolder {

        public ItemLangBinding binding;

        public LanguageViewHolder(ItemLangBinding itemLangBinding, ItemAdapter itemAdapter) {
            super((LinearLayout) itemLangBinding.rootView, itemAdapter, false);
            this.binding = itemLangBinding;
        }
    }
}
