/*
 * Runs one AddReminderRunnable whether the ad loads or fails, so the add navigation proceeds
 * either way.
 */
package reminder.ui;

import app.ads.AdSizeApplier;

public final class RunnableAdapterCallback extends AdSizeApplier.Callback {
    public final Runnable action;

    public RunnableAdapterCallback(AddReminderRunnable runnable) {
        this.action = runnable;
    }

    @Override
    public final void onAdFailed() {
        this.action.run();
    }

    @Override
    public final void onAdLoaded() {
        this.action.run();
    }
}
