package ui.theme.picker;

import android.view.View;

import com.zalnotec.supernote.colornotes.ui.feature.premium.PremiumActivity;

import app.adapter.ItemAdapter;
import app.adapter.listener.OnItemClickListener;
import app.ads.AdHelper;
import app.ui.delegate.BaseNoteDelegate;
import app.ui.delegate.ThemeItemDelegate;

/**
 * Click listener for theme items in the recycler view.
 * Handles premium themes and ad display.
 */
public final class ThemeItemClickListener implements OnItemClickListener {

    public final ThemeFragment fragment;

    /**
     * Constructor for the ThemeItemClickListener.
     *
     * @param fragment The ThemeFragment that hosts this listener.
     */
    public ThemeItemClickListener(ThemeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(ItemAdapter adapter, View view, int position) {
        // The item comes from the fragment's adapter, not the adapter argument. Items that are not
        // ThemeItemDelegate are ignored.
        BaseNoteDelegate<?> item = fragment.adapter.getItem(position);
        if (item instanceof ThemeItemDelegate) {
            // Selected items open PremiumActivity and apply nothing. Other items go through the
            // chain ThemeApplyAction, then RestartAction.
            if (((ThemeItemDelegate) item).selected) {
                // Open the premium screen
                PremiumActivity.start(fragment.requireContext());
            } else {
                // Show ad, then apply the theme
                AdHelper.showInterstitialAd(
                        new ThemeApplyAction(fragment, item),
                        fragment,
                        false
                );
            }
        }
    }
}
