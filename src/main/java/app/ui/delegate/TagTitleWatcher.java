package app.ui.delegate;

import android.text.Editable;
import android.text.TextWatcher;

import app.model.NoteTag;

/**
 * Copies every edit of the name field straight into the tag's title, one change at a time.
 */
public final class TagTitleWatcher implements TextWatcher {
    public final NoteTag tag;

    public TagTitleWatcher(NoteTag noteTag) {
        this.tag = noteTag;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // There is no trimming or empty check, so clearing the field sets an empty title.
        this.tag.setTitle(charSequence.toString());
        // The rename's time, so a sync takes the newer title of a tag to the other devices.
        this.tag.setLastUpdated(System.currentTimeMillis());
    }
}
