/*
 * Seek bar listener that, when the SeekbarView has showValue set, writes the current progress as
 * text into its tvValue view; the start and stop of touch tracking are ignored.
 */
package app.dialog;

import android.widget.SeekBar;
import android.widget.TextView;

import com.zalnotec.supernote.colornotes.R;

import ji.common.ui.SeekbarView;

public final class SeekbarChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final SeekbarView seekbar;

    public SeekbarChangeListener(SeekbarView seekbarView) {
        this.seekbar = seekbarView;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        SeekbarView seekbarView = this.seekbar;
        // Runs for user and programmatic changes alike, since fromUser is not checked.
        if (seekbarView.showValue) {
            ((TextView) seekbarView.findView(R.id.tvValue)).setText(String.valueOf(progress));
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
