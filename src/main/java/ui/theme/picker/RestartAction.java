package ui.theme.picker;

import app.ads.AdSizeApplier;

/**
 * Callback for restarting the app after theme application.
 * Handles the final step of theme application.
 */
public final class RestartAction extends AdSizeApplier.Callback {

    public final ThemeFragment fragment;

    /**
     * Creates a new RestartAction callback.
     *
     * @param fragment The ThemeFragment that triggered the theme selection
     */
    public RestartAction(ThemeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Applies the theme and restarts the app.
     */
    @Override
    public final void onAdClosed() {
        // Both outcomes restart, so the chosen theme is saved whether this second ad closes or
        // fails.
        ThemeFragment.applyThemeAndRestart(fragment);
    }

    /**
     * Applies the theme and restarts the app.
     */
    @Override
    public final void onAdFailed() {
        ThemeFragment.applyThemeAndRestart(fragment);
    }
}
