/*
 * Dismiss callback that clears the app-wide initialized flag on App.instance and then forwards the
 * same event to an optional delegate callback.
 */
package app.ads;

import com.zalnotec.supernote.colornotes.App;
import app.ads.AdSizeApplier;

public final class ForwardingDismissCallback extends AdSizeApplier.DismissCallback {

    public final AdSizeApplier.DismissCallback delegate;

    public ForwardingDismissCallback(AdSizeApplier.DismissCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onDismissed() {
        // The flag is cleared on both dismissal and cancellation, before the delegate runs, so the
        // delegate already sees it as false.
        App.instance.initialized = false;
        if (delegate != null) {
            delegate.onDismissed();
        }
    }

    @Override
    public final void onCancelled() {
        App.instance.initialized = false;
        if (delegate != null) {
            delegate.onCancelled();
        }
    }
}
