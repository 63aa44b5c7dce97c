/*
 * Robolectric tests of AddActivity, the note editor, opened the way the app opens it. Home's add
 * buttons and list rows start it by intent; since Robolectric does not start that activity, open()
 * builds it from the recorded intent. Notes are stored with store() and read back by id with
 * stored() or by status with list(), so assertions check what reached the database, not what the
 * editor shows. Actions go through the toolbar menu, clicks on checklist rows and raw touch events
 * sent to the row list, with idle after each so queued work finishes.
 */
package com.zalnotec.supernote.colornotes;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.model.CheckItem;
import app.model.NoteBundle;
import app.model.NoteStatus;
import app.model.NoteTag;
import app.model.NoteType;
import app.model.SortOption;
import app.model.TodoItem;
import app.types.SortOrder;

import com.zalnotec.supernote.colornotes.ui.MainActivity;
import com.zalnotec.supernote.colornotes.ui.feature.add.AddActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The note editor as the app opens it: from home's add buttons, or with a stored note. */
@RunWith(RobolectricTestRunner.class)
public class NoteEditorTest extends AppHarness {

    /**
     * Creation times start here and grow by one per stored note, while each stored note's update
     * time is fixed at 1000, so a test can see whether a save rewrote it.
     */
    private static long created = 1000L;

    /** Opens the editor the way home's add button does (the intent the nav host starts). */
    private static AddActivity openFromHome(int fab) {
        // Home is launched first because the fab, not the test, builds the editor's intent.
        MainActivity home = launchAtHome();
        home.findViewById(fab).performClick();
        idle(500);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(AddActivity.class.getName(), intent.getComponent().getClassName());
        // Robolectric only records the started intent, so the editor is built from it here.
        return open(intent);
    }

    /** Opens the first note of home's list with a tap on its row. */
    private static AddActivity openFromHomeList() {
        MainActivity home = launchAtHome();
        ViewGroup lists = home.findViewById(R.id.multiRecyclerView);
        RecyclerView list = null;
        for (int i = 0; i < lists.getChildCount(); i++) {
            // Keeps the last visible child, which is the list for the current layout mode.
            if (lists.getChildAt(i).getVisibility() == View.VISIBLE) {
                list = (RecyclerView) lists.getChildAt(i);
            }
        }
        // Position 0 is the Other header, so position 1 is the first note; with one stored note
        // Plan, the rows are Other and Plan.
        layout(list).findViewHolderForAdapterPosition(1).itemView.performClick();
        idle(500);
        return open(shadowOf(home).getNextStartedActivity());
    }

    private static AddActivity open(Intent intent) {
        // setup() takes the activity through create, start and resume to a visible window.
        AddActivity editor = Robolectric.buildActivity(AddActivity.class, intent).setup().get();
        idle(500);
        return editor;
    }

    /** Opens a stored note the way a list item does (extrasData = the note). */
    private static AddActivity openStored(NoteBundle note) {
        launchAtHome();
        // Passes the note as read back from the database, so it carries the id and rows the store
        // gave it rather than the bundle built in store().
        return open(new Intent(app(), AddActivity.class).putExtra("extrasData",
                app().storage.database.todoDao().findById(note.getContent().getId())));
    }

    private static NoteBundle store(String title, NoteStatus status, String... rows) {
        TodoItem content = new TodoItem();
        content.setTitle(title);
        // With no rows the note is a normal note with body text; with any rows it is a checklist
        // whose body stays null.
        content.setContent(rows.length == 0 ? "text of " + title : null);
        content.setType(rows.length == 0 ? NoteType.NORMAL : NoteType.CHECKLIST);
        content.setStatus(status);
        content.setCreateTime(++created);
        // A fixed update time of 1000, the value the edit-time tests compare against.
        content.setLastUpdateTime(1000L);
        // The default tag is set both as the content's tag id and on the bundle.
        NoteTag tag = app().localeHolder.database.tagDao().getDefault();
        content.setTagId(tag.getId());
        NoteBundle note = new NoteBundle();
        note.setContent(content);
        note.setTag(tag);
        List<CheckItem> items = new ArrayList<>();
        for (String row : rows) {
            CheckItem item = new CheckItem();
            item.setTitle(row);
            items.add(item);
        }
        note.setCheckItems(items);
        app().localeHolder.insertNote(note);
        return note;
    }

    private static NoteBundle stored(NoteBundle note) {
        // Returns null once a note is deleted for good, which the delete-forever test relies on.
        return app().storage.database.todoDao().findById(note.getContent().getId());
    }

    private static List<NoteBundle> list(NoteStatus status) {
        List<NoteBundle> notes = new ArrayList<>();
        // Queries pinned notes first, then unpinned, each with the NEWEST sort option, so pinned
        // notes lead the list; in these tests get(0) is the only note of its status.
        for (boolean pinned : new boolean[]{true, false}) {
            notes.addAll(app().storage.queryTodosByStatus(null, new SortOption(SortOrder.NEWEST, false), status, 0,
                    pinned, null));
        }
        return notes;
    }

    private static void menu(AddActivity editor, int id) {
        Toolbar toolbar = editor.findViewById(R.id.toolbar);
        // Asserting visibility first makes a test fail when the editor's current mode hides the
        // item, instead of acting on a hidden one.
        assertTrue(toolbar.getMenu().findItem(id).isVisible());
        toolbar.getMenu().performIdentifierAction(id, 0);
        idle(500);
    }

    private static boolean visible(AddActivity editor, int id) {
        Toolbar toolbar = editor.findViewById(R.id.toolbar);
        // False both when the menu lacks the item and when it hides it.
        return toolbar.getMenu().findItem(id) != null && toolbar.getMenu().findItem(id).isVisible();
    }

    private static void type(AddActivity editor, int id, String text) {
        ((EditText) editor.findViewById(id)).setText(text);
    }

    private static RecyclerView rows(AddActivity editor) {
        return layout(editor.findViewById(R.id.recyclerView));
    }

    private static RecyclerView layout(RecyclerView rows) {
        // Width is exact and height at most 4000 pixels; the layout then binds the rows that fit,
        // without which findViewHolderForAdapterPosition finds no holder.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, 4000);
        return rows;
    }

    private static View row(AddActivity editor, int position) {
        return rows(editor).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a row's check box as a finger does: down and up on the box, through the list. */
    private static void tapBox(AddActivity editor, int position) {
        RecyclerView rows = rows(editor);
        View row = row(editor, position);
        View box = row.findViewById(R.id.checkbox);
        // Centre of the box, found by adding the row's offset in the list to the box's offset and
        // half its size.
        float x = row.getLeft() + box.getLeft() + box.getWidth() / 2f;
        float y = row.getTop() + box.getTop() + box.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A down event followed by an up event 50 ms later at the same point reaches the box
        // through the list's own touch handling, unlike performClick on the box.
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle(500);
        // The row is fetched again after the wait, since the tap may have rebound it.
        assertTrue(((CheckBox) row(editor, position).findViewById(R.id.checkbox)).isChecked());
    }

    /** Opens the colour dialog from the menu and taps the tag row at the position. */
    private static void pickColour(AddActivity editor, int position) {
        menu(editor, R.id.menuColor);
        // The colour dialog is taken as the first fragment in the activity's fragment manager.
        RecyclerView tags = (RecyclerView) editor.getSupportFragmentManager().getFragments().get(0)
                .requireView().findViewById(R.id.recyclerView);
        layout(tags).findViewHolderForAdapterPosition(position).itemView.performClick();
        idle(500);
    }

    @Test
    public void newTextNoteIsWrittenSavedAndListed() {
        AddActivity editor = openFromHome(R.id.fabAddNote);
        // A new note opens in edit mode, with Save shown.
        assertTrue(visible(editor, R.id.menuSave));
        type(editor, R.id.edit_title, "Groceries");
        type(editor, R.id.edit_content, "eggs and flour");

        menu(editor, R.id.menuSave);

        // This is the only stored note, so it is first in list().
        NoteBundle saved = list(NoteStatus.MAIN).get(0);
        assertEquals("eggs and flour", saved.getContent().getContent());
        assertEquals(NoteType.NORMAL, saved.getContent().getType());
        // A new note with no colour picked is saved with the default tag.
        assertEquals(app().localeHolder.database.tagDao().getDefault().getId(), saved.getTag().getId());
        assertTrue(visible(editor, R.id.menuEdit));
        // After saving, the editor is in view mode: Edit is offered and the title is disabled.
        assertFalse(editor.findViewById(R.id.edit_title).isEnabled());
        editor.onBackPressed();
        idle(500);
        assertTrue(editor.isFinishing());
        // Back after saving leaves exactly one stored note, so back does not save a second copy.
        assertEquals(1, list(NoteStatus.MAIN).size());
    }

    @Test
    public void emptyNoteIsRefused() {
        AddActivity editor = openFromHome(R.id.fabAddNote);
        menu(editor, R.id.menuSave);
        // Saving with no title and no text shows the note_empty toast, stores nothing and stays in
        // edit mode.
        assertEquals(editor.getString(R.string.note_empty), ShadowToast.getTextOfLatestToast());
        assertTrue(list(NoteStatus.MAIN).isEmpty());
        assertTrue(visible(editor, R.id.menuSave));
    }

    @Test
    public void newChecklistRowsAreAddedTickedAndDeleted() {
        AddActivity editor = openFromHome(R.id.fabAddChecklist);
        // Opened from the checklist button, the editor shows its row list.
        assertEquals(View.VISIBLE, editor.findViewById(R.id.recyclerView).getVisibility());
        type(editor, R.id.edit_title, "Trip");
        ((EditText) row(editor, 0).findViewById(R.id.edit)).setText("tent");
        // Trace of the rows: tent is typed into row 0; a click on row 1 adds a row, filled with
        // map; a click on row 2 adds stove; the later click on the filled row 1 ticks map, and row
        // 2's close button removes stove.
        row(editor, 1).performClick();
        idle(500);
        ((EditText) row(editor, 1).findViewById(R.id.edit)).setText("map");
        row(editor, 2).performClick();
        idle(500);
        ((EditText) row(editor, 2).findViewById(R.id.edit)).setText("stove");
        row(editor, 1).performClick();
        row(editor, 2).findViewById(R.id.buttonClose).performClick();
        idle(500);

        menu(editor, R.id.menuSave);

        List<CheckItem> items = list(NoteStatus.MAIN).get(0).getCheckItems();
        assertEquals(2, items.size());
        assertEquals("tent", items.get(0).getTitle());
        assertFalse(items.get(0).isCross());
        assertEquals("map", items.get(1).getTitle());
        assertTrue(items.get(1).isCross());
    }

    @Test
    public void storedNoteOpensInViewModeAndAnEditIsSavedOnBackWithItsEditTime() {
        // Stored with update time 1000, which the last assert must see replaced.
        NoteBundle note = store("Plan", NoteStatus.MAIN);
        AddActivity editor = openFromHomeList();
        assertEquals("Plan", ((EditText) editor.findViewById(R.id.edit_title)).getText().toString());
        assertFalse(editor.findViewById(R.id.edit_title).isEnabled());
        assertTrue(visible(editor, R.id.menuEdit));

        // Tapping the title area switches from view mode to edit mode.
        editor.findViewById(R.id.viewClickTitle).performClick();
        idle(500);
        assertTrue(editor.findViewById(R.id.edit_title).isEnabled());
        type(editor, R.id.edit_title, "Plan B");
        Toolbar toolbar = editor.findViewById(R.id.toolbar);
        // Clicks the toolbar's navigation button, which saves the edit and closes the editor.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        idle(500);

        assertTrue(editor.isFinishing());
        assertEquals("Plan B", stored(note).getContent().getTitle());
        // The save stamps a new edit time, so it differs from the 1000 the note was stored with.
        assertNotEquals(1000L, stored(note).getContent().getLastUpdateTime());
    }

    @Test
    public void undoAndRedoRestoreTheText() {
        AddActivity editor = openFromHome(R.id.fabAddNote);
        type(editor, R.id.edit_content, "one");
        idle(1500);
        type(editor, R.id.edit_content, "one two");
        idle(1500);
        type(editor, R.id.edit_content, "One two"); // only the case changes
        idle(1500);

        // Undo walks back one recorded text at a time, One two to one two and then to one; redo
        // steps forward again to one two.
        editor.findViewById(R.id.buttonUndo).performClick();
        idle(100);
        assertEquals("one two", ((EditText) editor.findViewById(R.id.edit_content)).getText().toString());
        editor.findViewById(R.id.buttonUndo).performClick();
        idle(100);
        assertEquals("one", ((EditText) editor.findViewById(R.id.edit_content)).getText().toString());
        editor.findViewById(R.id.buttonRedo).performClick();
        idle(100);
        assertEquals("one two", ((EditText) editor.findViewById(R.id.edit_content)).getText().toString());
    }

    @Test
    public void undoAndRedoRestoreChecklistRows() {
        AddActivity editor = openFromHome(R.id.fabAddChecklist);
        ((EditText) row(editor, 0).findViewById(R.id.edit)).setText("tent");
        // Clicking the row after the last one adds a row, giving two; undo removes it and redo
        // brings it back.
        row(editor, 1).performClick();
        idle(500);
        assertEquals(2, editor.adapter.getDataCount());

        editor.findViewById(R.id.buttonUndo).performClick();
        idle(100);
        assertEquals(1, editor.adapter.getDataCount());
        editor.findViewById(R.id.buttonRedo).performClick();
        idle(100);
        assertEquals(2, editor.adapter.getDataCount());
    }

    @Test
    public void checkAllInViewModeCrossesEveryStoredRow() {
        NoteBundle note = store("Trip", NoteStatus.MAIN, "tent", "map");
        AddActivity editor = openStored(note);
        // In view mode, check-all writes to the store at once with no save, and a second press
        // unticks every row.
        menu(editor, R.id.menuCheckUncheck);
        for (CheckItem item : stored(note).getCheckItems()) {
            assertTrue(item.isCross());
        }
        menu(editor, R.id.menuCheckUncheck);
        for (CheckItem item : stored(note).getCheckItems()) {
            assertFalse(item.isCross());
        }
    }

    @Test
    public void tickingARowInViewModeStoresItAndKeepsTheEditorOpen() {
        NoteBundle note = store("Trip", NoteStatus.MAIN, "tent", "map");
        AddActivity editor = openStored(note);
        // Each click in view mode ticks that row and stores it straight away, and the editor stays
        // open.
        row(editor, 0).performClick();
        idle(500);
        row(editor, 1).performClick();
        idle(500);
        assertFalse(editor.isFinishing());
        List<CheckItem> items = stored(note).getCheckItems();
        assertEquals(2, items.size());
        assertTrue(items.get(0).isCross() && items.get(1).isCross());
    }

    @Test
    public void tickingARowByItsCheckBoxIsStoredInViewAndEditMode() {
        NoteBundle note = store("Trip", NoteStatus.MAIN, "tent", "map");
        AddActivity editor = openStored(note);
        // In view mode the tap is stored at once; after switching to edit mode the tap is stored
        // only with Save.
        tapBox(editor, 0);
        assertTrue(stored(note).getCheckItems().get(0).isCross());
        menu(editor, R.id.menuEdit);
        tapBox(editor, 1);
        menu(editor, R.id.menuSave);
        assertTrue(stored(note).getCheckItems().get(1).isCross());
    }

    @Test
    public void pinArchiveAndUnarchiveAreStored() {
        NoteBundle note = store("Plan", NoteStatus.MAIN);
        AddActivity editor = openStored(note);
        menu(editor, R.id.menuPin);
        // Pin and archive act on the stored note immediately in view mode.
        assertTrue(stored(note).getContent().isPin());
        menu(editor, R.id.menuArchive);
        assertEquals(NoteStatus.ARCHIVE, stored(note).getContent().getStatus());
        // Once the note is archived, the item's title becomes un_archive, and pressing it again
        // restores MAIN.
        assertEquals(editor.getString(R.string.un_archive),
                ((Toolbar) editor.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menuArchive).getTitle());
        menu(editor, R.id.menuArchive);
        assertEquals(NoteStatus.MAIN, stored(note).getContent().getStatus());
    }

    @Test
    public void colourPickedInTheTagDialogIsStored() {
        NoteBundle note = store("Plan", NoteStatus.MAIN);
        AddActivity editor = openStored(note);
        // Row 2 of this dialog is the third stored tag, because this dialog has no all row ahead
        // of the tags.
        pickColour(editor, 2);
        NoteTag third = app().localeHolder.database.tagDao().getAll().get(2);
        assertEquals(third.getId(), stored(note).getContent().getTagId());
    }

    @Test
    public void deleteWithConfirmMovesToTheBinAndTheBinRestoresOrDeletesForever() {
        NoteBundle note = store("Plan", NoteStatus.MAIN);
        AddActivity editor = openStored(note);
        menu(editor, R.id.menuDelete);
        // The confirmation dialog is the first fragment in the editor's fragment manager.
        DialogFragment dialog = (DialogFragment)
                editor.getSupportFragmentManager().getFragments().get(0);
        dialog.getDialog().findViewById(R.id.btnConfirmOk).performClick();
        idle(500);
        // Confirming moves the note to the bin and closes the editor.
        assertEquals(NoteStatus.RECYCLER_BIN, stored(note).getContent().getStatus());
        assertTrue(editor.isFinishing());

        editor = openStored(note);
        // A binned note opens without Edit, and tapping the title leaves the title disabled.
        assertFalse(visible(editor, R.id.menuEdit));
        editor.findViewById(R.id.viewClickTitle).performClick();
        idle(500);
        assertFalse(editor.findViewById(R.id.edit_title).isEnabled());
        // Restoring returns the note to MAIN and makes Edit available again.
        menu(editor, R.id.menuRestoreMain);
        assertEquals(NoteStatus.MAIN, stored(note).getContent().getStatus());
        assertTrue(visible(editor, R.id.menuEdit));

        NoteBundle binned = store("Old", NoteStatus.RECYCLER_BIN);
        editor = openStored(binned);
        // Delete forever on a binned note also asks for confirmation.
        menu(editor, R.id.menuDeleteForever);
        dialog = (DialogFragment) editor.getSupportFragmentManager().getFragments().get(0);
        dialog.getDialog().findViewById(R.id.btnConfirmOk).performClick();
        idle(500);
        // The binned note is gone from the store, and the restored note is still in MAIN.
        assertNull(stored(binned));
        assertEquals(NoteStatus.MAIN, stored(note).getContent().getStatus());
        assertEquals(1, app().localeHolder.database.itemLinkDao().getAll().size());
        assertTrue(editor.isFinishing());
    }

    @Test
    public void copyStoresASecondNoteWithItsOwnRows() {
        NoteBundle note = store("Trip", NoteStatus.MAIN, "tent");
        AddActivity editor = openStored(note);
        menu(editor, R.id.menuCopy);
        // Copying reports success and leaves two MAIN notes.
        assertEquals(editor.getString(R.string.success), ShadowToast.getTextOfLatestToast());
        assertEquals(2, list(NoteStatus.MAIN).size());

        // Ticking a row after the copy changes the original's row, and every MAIN note still has
        // exactly one row.
        row(editor, 0).performClick();
        idle(500);
        assertEquals(1, stored(note).getCheckItems().size());
        assertTrue(stored(note).getCheckItems().get(0).isCross());
        for (NoteBundle copy : list(NoteStatus.MAIN)) {
            assertEquals(1, copy.getCheckItems().size());
        }
    }

    @Test
    public void shareSendsTheNoteTextThroughAChooser() {
        NoteBundle note = store("Plan", NoteStatus.MAIN);
        AddActivity editor = openStored(note);
        menu(editor, R.id.menuShare);
        Intent chooser = shadowOf(editor).getNextStartedActivity();
        // Share starts a chooser that wraps an ACTION_SEND intent.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The text is the title, a newline, then the body: Plan and text of Plan.
        assertEquals("Plan\ntext of Plan", send.getStringExtra(Intent.EXTRA_TEXT));

        editor = openStored(store("Trip", NoteStatus.MAIN, "tent", "map"));
        // With map ticked, each checklist row follows the title on its own line, prefixed with [ ]
        // when unticked and [x] when ticked.
        row(editor, 1).performClick();
        idle(500);
        menu(editor, R.id.menuShare);
        send = shadowOf(editor).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Trip\n[ ]tent\n[x]map", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void checkAllInEditModeCrossesRowsOffScreenToo() {
        // Forty rows, so check-all has to reach every row whether or not it is bound to a view.
        String[] many = new String[40];
        for (int i = 0; i < many.length; i++) {
            many[i] = "row " + i;
        }
        NoteBundle note = store("Long", NoteStatus.MAIN, many);
        AddActivity editor = openStored(note);
        menu(editor, R.id.menuEdit);
        menu(editor, R.id.menuCheckUncheck);
        menu(editor, R.id.menuSave);
        for (CheckItem item : stored(note).getCheckItems()) {
            // The row title is the failure message, naming the row left unticked.
            assertTrue(item.getTitle(), item.isCross());
        }
    }

    @Test
    public void saveWithoutChangesKeepsTheEditTime() {
        NoteBundle note = store("Plan", NoteStatus.MAIN);
        AddActivity editor = openStored(note);
        menu(editor, R.id.menuEdit);
        menu(editor, R.id.menuSave);
        // Edit then Save with nothing changed keeps the stored update time of 1000.
        assertEquals(1000L, stored(note).getContent().getLastUpdateTime());
    }

    @Test
    public void tickAfterSavingANewChecklistUpdatesTheSavedRow() {
        AddActivity editor = openFromHome(R.id.fabAddChecklist);
        ((EditText) row(editor, 0).findViewById(R.id.edit)).setText("tent");
        menu(editor, R.id.menuSave);
        // After a new checklist is saved, a tick must update the same stored row and leave one
        // row, not add another.
        row(editor, 0).performClick();
        idle(500);
        List<CheckItem> items = list(NoteStatus.MAIN).get(0).getCheckItems();
        assertEquals(1, items.size());
        assertTrue(items.get(0).isCross());
    }

    @Test
    public void deletedRowComesBackWithUndo() {
        AddActivity editor = openFromHome(R.id.fabAddChecklist);
        ((EditText) row(editor, 0).findViewById(R.id.edit)).setText("tent");
        row(editor, 1).performClick();
        idle(500);
        ((EditText) row(editor, 1).findViewById(R.id.edit)).setText("map");
        // Removes tent from row 0; undo must bring it back in its place with its text.
        row(editor, 0).findViewById(R.id.buttonClose).performClick();
        idle(500);
        editor.findViewById(R.id.buttonUndo).performClick();
        idle(500);
        assertEquals(2, editor.adapter.getDataCount());
        assertEquals("tent", ((EditText) row(editor, 0).findViewById(R.id.edit)).getText().toString());
    }

    @Test
    public void emptyNewNoteIsDroppedOnBack() {
        AddActivity editor = openFromHome(R.id.fabAddNote);
        // Back on a new note with nothing typed stores nothing.
        editor.onBackPressed();
        idle(500);
        assertTrue(editor.isFinishing());
        assertTrue(list(NoteStatus.MAIN).isEmpty());
    }

    @Test
    public void deleteWhileEditingMovesTheStoredNoteToTheBin() {
        NoteBundle note = store("Plan", NoteStatus.MAIN);
        AddActivity editor = openStored(note);
        menu(editor, R.id.menuEdit);
        // Delete also works from edit mode and moves the stored note to the bin.
        menu(editor, R.id.menuDelete);
        DialogFragment dialog = (DialogFragment)
                editor.getSupportFragmentManager().getFragments().get(0);
        dialog.getDialog().findViewById(R.id.btnConfirmOk).performClick();
        idle(500);
        assertEquals(NoteStatus.RECYCLER_BIN, stored(note).getContent().getStatus());
    }

    @Test
    public void archivePinAndColourOfANewNoteAreSavedWithIt() {
        AddActivity editor = openFromHome(R.id.fabAddNote);
        type(editor, R.id.edit_title, "Later");
        // Pin, archive and colour are set before the first save and stored with it.
        menu(editor, R.id.menuPin);
        menu(editor, R.id.menuArchive);
        pickColour(editor, 1);
        menu(editor, R.id.menuSave);
        NoteBundle saved = list(NoteStatus.ARCHIVE).get(0);
        assertTrue(saved.getContent().isPin());
        assertEquals(app().localeHolder.database.tagDao().getAll().get(1).getId(), saved.getTag().getId());
        // The note is archived on save, so it is listed under ARCHIVE and not MAIN.
        assertTrue(list(NoteStatus.MAIN).isEmpty());
    }

    @Test
    public void rowDraggedByItsHandleKeepsItsNewPlaceWhenSaved() {
        NoteBundle note = store("Trip", NoteStatus.MAIN, "tent", "map", "stove");
        AddActivity editor = openStored(note);
        menu(editor, R.id.menuEdit);
        RecyclerView rows = rows(editor);
        View first = row(editor, 0);
        // The touch starts one pixel inside the drag handle's left edge, at the row's vertical
        // centre.
        float x = first.findViewById(R.id.buttonDrag).getLeft() + 1;
        float y = first.getTop() + first.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves of a quarter row height each carry the touch 2.5 rows down; laying out after
        // each step lets the list move the dragged row as it goes.
        for (int step = 1; step <= 10; step++) {
            rows.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 20, MotionEvent.ACTION_MOVE,
                    x, y + step * first.getHeight() * 0.25f, 0));
            idle(20);
            layout(rows);
        }
        // Released 2.5 row heights below the start, past map and stove.
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, x,
                y + 2.5f * first.getHeight(), 0));
        idle(1000);
        menu(editor, R.id.menuSave);
        List<String> titles = new ArrayList<>();
        for (CheckItem item : stored(note).getCheckItems()) {
            titles.add(item.getTitle());
        }
        // tent moved from first to last, and the other rows kept their order.
        assertEquals(Arrays.asList("map", "stove", "tent"), titles);
    }
}
