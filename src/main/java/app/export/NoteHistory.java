package app.export;

import app.editor.UndoRedoListener;
import app.json.JsonUtils;
import app.ui.delegate.CheckListItemAdapter;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Stack;

/**
 * Undo/redo history for the note editor's checklist state.
 */
public final class NoteHistory {

    public Stack<List<CheckListItemAdapter>> undoStack = new Stack<>();
    public Stack<List<CheckListItemAdapter>> redoStack = new Stack<>();
    /** The redo history, under the name the add row uses when it drops it. */
    public final Stack<List<CheckListItemAdapter>> entries = redoStack;
    public UndoRedoListener listener;

    public NoteHistory(UndoRedoListener listener) {
        this.listener = listener;
    }

    /**
     * The JSON round trip yields new objects, so later edits to the live items leave the snapshot
     * unchanged. The result is null when the "simple" Gson is absent or parsing fails.
     */
    public static List<CheckListItemAdapter> parseNotes(ArrayList<CheckListItemAdapter>
                                                                modelList) {
        String json = JsonUtils.toJson(modelList);
        Type type = new NoteListTypeToken().getType();
        Object result;
        try {
            Gson gson = (Gson) ((Map) JsonUtils.gsonMap.getValue()).get("simple");
            if (gson != null) {
                result = gson.fromJson(json, type);
            } else {
                result = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return (List<CheckListItemAdapter>) result;
    }

    /** The same as {@link #parseNotes(ArrayList)}: a deep copy of the rows. */
    public static List<CheckListItemAdapter> copyOf(ArrayList<CheckListItemAdapter> modelList) {
        return parseNotes(modelList);
    }

    /** The same as {@link #notifyStackChanged()}. */
    public final void updateButtons() {
        notifyStackChanged();
    }

    /** The same as {@link #notifyStackChanged()}. */
    public final void update() {
        notifyStackChanged();
    }

    public final void notifyStackChanged() {
        UndoRedoListener l = listener;
        if (l == null) return;
        // Here a single snapshot is enough to turn undo on, unlike the text history.
        l.onStateChanged(!undoStack.isEmpty(), !redoStack.isEmpty());
    }
}
