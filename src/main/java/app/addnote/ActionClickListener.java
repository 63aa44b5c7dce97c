/*
 * Handles three kinds of clicks chosen by action: 0 undoes the last edit in the note editor, 1
 * closes the export dialog and asks its callback for an image export, and any other value either
 * leaves search mode on the home screen or opens the home screen's start drawer. Undo works on
 * whichever history in the activity's textWatcher is on screen, the text one or the checklist one.
 * It moves the undone state onto a redo stack, from which UndoRedoClickListener can bring it back.
 */
package app.addnote;

import android.view.Gravity;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.zalnotec.supernote.colornotes.ui.feature.add.AddActivity;
import com.zalnotec.supernote.colornotes.ui.feature.add.AddViewModel;
import com.zalnotec.supernote.colornotes.ui.feature.home.HomeFragment;
import com.zalnotec.supernote.colornotes.ui.widget.MultiItemRecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.adapter.ItemAdapter;
import app.ui.delegate.CheckListItemAdapter;
import databinding.AddBinding;
import app.databinding.HomeBinding;
import app.export.NoteHistory;
import app.export.UndoTextWatcher;
import app.export.UndoRedoController;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. target must be an AddActivity for 0, an ExportDialogFragment
     * for 1 and a HomeFragment for any other value, or the cast there throws ClassCastException.
     */
    public final int action;
    public final Object target;

    public ActionClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        if (action != 0) {
            if (action != 1) {
                HomeFragment homeFragment = (HomeFragment) this.target;
                HomeBinding homeBinding = (HomeBinding) homeFragment.binding;
                // While the list is in search mode, the navigation click acts as back and the
                // drawer stays shut.
                if (homeBinding.multiRecyclerView.mode == MultiItemRecyclerView.LayoutMode.SEARCH) {
                    homeFragment.handleBack();
                    return;
                }
                DrawerLayout drawerLayout = homeBinding.drawerLayout;
                // START is resolved against the layout direction, so in a right-to-left layout the
                // drawer on the right opens.
                View drawer = findDrawer(drawerLayout, GravityCompat.START);
                if (drawer != null) {
                    drawerLayout.openDrawer(drawer);
                    return;
                }
                throw new IllegalArgumentException("No drawer view found with gravity " + "LEFT");
            }
            ExportDialogFragment exportDialogFragment = (ExportDialogFragment) this.target;
            // The dialog is dismissed before the callback runs; dismissAllowingStateLoss does not
            // throw when the fragment state is already saved.
            exportDialogFragment.dismissAllowingStateLoss();
            Object obj = exportDialogFragment.callback;
            if (obj != null) {
                ((ExportDialogFragment.ExportDialogListener) obj).onExportAsImage();
                return;
            }
            return;
        }
        // undo: the text note or the checklist, whichever is shown
        AddActivity addActivity = (AddActivity) this.target;
        // 0 is View.VISIBLE: a visible content field means a text note, and otherwise the
        // checklist history is used.
        if (((AddBinding) addActivity.binding).contentEdit.getVisibility() == 0) {
            UndoTextWatcher textUndo = addActivity.textWatcher.textUndo;
            // At least two snapshots are needed because the top one is the current text and the
            // one beneath it is restored, so the bottom snapshot is never popped. With three
            // snapshots, for example, the third moves to redo and the second is shown.
            if (textUndo.undoStack.size() > 1) {
                // The watcher is detached while the text is set, so the restore is not recorded as
                // a new edit; it is attached again at the end.
                textUndo.editText.removeTextChangedListener(textUndo);
                UndoTextWatcher.Snapshot pop = textUndo.undoStack.pop();
                textUndo.redoStack.add(pop);
                if (!textUndo.undoStack.isEmpty()) {
                    UndoTextWatcher.Snapshot peek = textUndo.undoStack.peek();
                    textUndo.editText.setText(peek.text);
                    textUndo.editText.setSelection(peek.selection);
                } else {
                    textUndo.editText.setText("");
                }
                textUndo.updateButtons();
                textUndo.editText.addTextChangedListener(textUndo);
            }
            return;
        }
        NoteHistory history = addActivity.textWatcher.listUndo;
        List<CheckListItemAdapter> poll;
        if (history.undoStack.isEmpty()) {
            poll = null;
        } else {
            poll = history.undoStack.pop();
            history.updateButtons();
        }
        if (poll != null) {
            ItemAdapter itemAdapter = addActivity.adapter;
            if (itemAdapter != null) {
                UndoRedoController helper = addActivity.textWatcher;
                List list = itemAdapter.items;
                ArrayList current = AddViewModel.copyItems(list);
                // keep the current items so the undo can be redone
                NoteHistory listUndo = helper.listUndo;
                listUndo.redoStack.push(NoteHistory.copyOf(current));
                listUndo.updateButtons();
                addActivity.adapter.replaceItems(poll);
            }
        }
    }

    /**
     * The child of drawerLayout that is a drawer at gravity (START or END, as resolved for the
     * layout direction), or null.
     */
    private static View findDrawer(DrawerLayout drawerLayout, int gravity) {
        // The wanted gravity and each child's gravity are made absolute for their layout direction
        // and masked to the horizontal bits. A child set to START or LEFT therefore matches START
        // alike in a left-to-right layout.
        int absolute = GravityCompat.getAbsoluteGravity(gravity, ViewCompat.getLayoutDirection(drawerLayout))
                & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < drawerLayout.getChildCount(); i++) {
            View child = drawerLayout.getChildAt(i);
            int childGravity = ((DrawerLayout.LayoutParams) child.getLayoutParams()).gravity;
            int childAbsolute = GravityCompat.getAbsoluteGravity(childGravity, ViewCompat.getLayoutDirection(child))
                    & Gravity.HORIZONTAL_GRAVITY_MASK;
            if (childAbsolute == absolute) {
                return child;
            }
        }
        return null;
    }
}
