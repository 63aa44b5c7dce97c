/*
 * Adapts a Runnable to the ad size callback, running it whether sizing completes or is cancelled,
 * so the caller continues either way.
 */
package app.ui;

import app.ads.AdSizeApplier;

public final class RunnableCallbackAdapter extends AdSizeApplier.Callback {
    public final Runnable callback;

    public RunnableCallbackAdapter(Runnable callback) {
        this.callback = callback;
    }

    @Override public final void onComplete() { this.callback.run(); }
    @Override public final void onCancel() { this.callback.run(); }
}
