package ui.theme.picker;

import android.widget.Toast;

import com.zalnotec.supernote.colornotes.R;

import app.ads.AdSizeApplier;

/**
 * Callback implementation that displays a toast message indicating success.
 */
public final class BackgroundToastCallback extends AdSizeApplier.Callback {
    /**
     * Held so the toast can use the fragment's context. requireContext throws if the fragment is
     * detached when the callback fires.
     */
    public final BackgroundFragment fragment;

    public BackgroundToastCallback(BackgroundFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Displays a success toast message.
     */
    @Override
    public final void onAdClosed() {
        Toast.makeText(fragment.requireContext(),
                R.string.success,
                Toast.LENGTH_SHORT).show();
    }

    /**
     * Displays a success toast message in this implementation as well.
     */
    @Override
    public final void onAdFailed() {
        // Same message as onAdClosed, so both outcomes end the same way.
        Toast.makeText(fragment.requireContext(),
                R.string.success,
                Toast.LENGTH_SHORT).show();
    }
}
