package ui.theme.picker;

import app.ads.AdHelper;
import app.ads.AdSizeApplier;
import app.ui.delegate.BaseNoteDelegate;
import app.ui.delegate.ThemeItemDelegate;

/**
 * Callback for applying a theme after the ad.
 * Updates the theme ID and initiates theme application.
 */
public final class ThemeApplyAction extends AdSizeApplier.Callback {

    public final ThemeFragment fragment;
    public final BaseNoteDelegate<?> item;

    /**
     * Creates a new ThemeApplyAction callback.
     *
     * @param fragment The ThemeFragment that triggered the theme selection
     * @param item The theme item that was selected
     */
    public ThemeApplyAction(ThemeFragment fragment, BaseNoteDelegate<?> item) {
        this.fragment = fragment;
        this.item = item;
    }

    /**
     * Updates the theme ID and shows the next ad before restarting.
     */
    @Override
    public final void onAdClosed() {
        // themeId must be set before RestartAction runs, because applyThemeAndRestart saves
        // fragment.themeId. The cast relies on the instanceof check in ThemeItemClickListener.
        fragment.themeId = ((ThemeItemDelegate) item).colorIndex;
        AdHelper.showInterstitialAd(new RestartAction(fragment), fragment, false);
    }

    /**
     * Updates the theme ID and shows the next ad before restarting.
     */
    @Override
    public final void onAdFailed() {
        // Same path as onAdClosed, so the theme is still applied when the ad fails.
        fragment.themeId = ((ThemeItemDelegate) item).colorIndex;
        AdHelper.showInterstitialAd(new RestartAction(fragment), fragment, false);
    }
}
