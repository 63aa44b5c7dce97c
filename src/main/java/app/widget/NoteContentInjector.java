/*
 * Context-available hook that injects a NoteContentActivityBase through its generated component.
 */
package app.widget;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class NoteContentInjector implements OnContextAvailableListener {
    public final NoteContentActivityBase activity;

    public NoteContentInjector(NoteContentActivityBase noteContentActivityBase) {
        this.activity = noteContentActivityBase;
    }

    @Override
    public final void onContextAvailable(Context context) {
        NoteContentActivityBase noteContentActivityBase = this.activity;
        if (!noteContentActivityBase.injected) {
            // The flag is set before injecting, so a repeated callback on the same activity skips
            // injection; a component that does not implement NoteContentInjectable throws
            // ClassCastException.
            noteContentActivityBase.injected = true;
            ((NoteContentInjectable) noteContentActivityBase.generatedComponent()).injectNoteContent();
        }
    }
}
