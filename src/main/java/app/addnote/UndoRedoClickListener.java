/*
 * Handles two kinds of clicks chosen by action: 0 redoes the last undone edit in the note editor,
 * and any other value closes the export dialog and asks its callback for a text export. Redo
 * mirrors the undo in ActionClickListener: a state popped from the redo stack goes back onto the
 * undo side and is shown.
 */
package app.addnote;

import android.view.View;

import com.zalnotec.supernote.colornotes.ui.feature.add.AddActivity;
import com.zalnotec.supernote.colornotes.ui.feature.add.AddViewModel;

import java.util.List;

import app.adapter.ItemAdapter;
import app.ui.delegate.CheckListItemAdapter;
import databinding.AddBinding;
import app.export.NoteHistory;
import app.export.UndoTextWatcher;
import app.export.UndoRedoController;

public final class UndoRedoClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public UndoRedoClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        if (action != 0) {
            ExportDialogFragment exportDialogFragment = (ExportDialogFragment) this.target;
            exportDialogFragment.dismissAllowingStateLoss();
            Object obj = exportDialogFragment.callback;
            if (obj != null) {
                ((ExportDialogFragment.ExportDialogListener) obj).onExportAsText();
                return;
            }
            return;
        }
        // redo: the text note or the checklist, whichever is shown
        AddActivity addActivity = (AddActivity) this.target;
        if (((AddBinding) addActivity.binding).contentEdit.getVisibility() == 0) {
            UndoTextWatcher textUndo = addActivity.textWatcher.textUndo;
            // Unlike undo, one snapshot is enough here, because the popped snapshot is shown
            // directly rather than the one beneath it.
            if (!textUndo.redoStack.isEmpty()) {
                // The watcher is detached so that setting the restored text is not recorded as a
                // new edit.
                textUndo.editText.removeTextChangedListener(textUndo);
                UndoTextWatcher.Snapshot pop = textUndo.redoStack.pop();
                textUndo.undoStack.add(pop);
                textUndo.editText.setText(pop.text);
                textUndo.editText.setSelection(pop.selection);
                textUndo.updateButtons();
                textUndo.editText.addTextChangedListener(textUndo);
            }
            return;
        }
        NoteHistory history = addActivity.textWatcher.listUndo;
        List<CheckListItemAdapter> poll;
        if (history.redoStack.isEmpty()) {
            poll = null;
        } else {
            poll = history.redoStack.pop();
            history.updateButtons();
        }
        if (poll != null) {
            ItemAdapter itemAdapter = addActivity.adapter;
            if (itemAdapter != null) {
                UndoRedoController helper = addActivity.textWatcher;
                List list = itemAdapter.items;
                // pushUndoState saves a copy of the current items before they are replaced, so the
                // redone step can be undone again.
                helper.pushUndoState(AddViewModel.copyItems(list));
                addActivity.adapter.replaceItems(poll);
            }
        }
    }
}
