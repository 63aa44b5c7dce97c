/*
 * Ad size callback that runs the same runnable whether applying the size completes or is
 * cancelled, so the next step happens in both cases.
 */
package app.home;

import app.ads.AdSizeApplier;
import app.support.ExtrasRunnable;

public final class RunnableCallback extends AdSizeApplier.Callback {

    public final Runnable runnable;

    public RunnableCallback(ExtrasRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onComplete() {
        this.runnable.run();
    }

    @Override
    public void onCancel() {
        this.runnable.run();
    }
}
