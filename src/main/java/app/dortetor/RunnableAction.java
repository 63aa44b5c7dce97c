/*
 * Adapts a runnable to the AdSizeApplier callback: positive and negative answers both run the same
 * action, so the choice makes no difference.
 */
package app.dortetor;

import app.ads.AdSizeApplier;

public final class RunnableAction extends AdSizeApplier.Callback {
    public final Runnable action;

    public RunnableAction(DorteTorAddRunnable dorteTorAddRunnable) {
        action = dorteTorAddRunnable;
    }

    @Override
    public final void onPositive() {
        action.run();
    }

    @Override
    public final void onNegative() {
        action.run();
    }
}
