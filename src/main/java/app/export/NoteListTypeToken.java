package app.export;

import app.ui.delegate.CheckListItemAdapter;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Type token for a list of checklist items.
 */
public final class NoteListTypeToken
        extends TypeToken<List<CheckListItemAdapter>> {
}
