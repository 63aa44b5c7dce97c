/*
 * Tests the archive and recycle bin screens. Each test seeds notes with a given status, clears the
 * first-run flag, opens the screen from the home drawer and then works the list through long-click
 * selection, toolbar menus, the search view and confirm dialogs. Checks cover both the rows the
 * list shows and the status kept in the database. Every expected row list starts with "Other"
 * ahead of the seeded titles, and the seeded notes are listed newest first.
 */
package com.zalnotec.supernote.colornotes;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zalnotec.supernote.colornotes.ui.MainActivity;
import com.zalnotec.supernote.colornotes.ui.feature.add.AddActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import app.model.ItemLink;
import app.model.NoteBundle;
import app.model.NoteStatus;
import app.model.NoteTag;

import static com.zalnotec.supernote.colornotes.ListScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The archive and the recycle bin, reached from the home drawer. */
@RunWith(RobolectricTestRunner.class)
public class ArchiveBinTest extends AppHarness {

    /**
     * Goes through the home screen, so the screen is reached by the drawer's navigation just as a
     * user would reach it; the 1000 ms idle lets the navigation and the first list load finish.
     */
    private static MainActivity open(int drawerButton) {
        MainActivity activity = launchAtHome();
        find(activity, drawerButton).performClick();
        idle(1000);
        return activity;
    }

    /**
     * A long click starts selection mode, which makes the selection action buttons used by the
     * callers appear; clicking the row instead would open the note.
     */
    private static void select(MainActivity activity, String title) {
        rowWithText(find(activity, R.id.multiRecyclerView), title).performLongClick();
        idle(500);
    }

    /** 101 notes of status: the screen shows one page, and the end of the list brings the rest below it. */
    private static void assertPages(int drawerButton, NoteStatus status) {
        // Seeds 101 notes of the status with no tag (0). The adapter starts with 101 items, and
        // scrolling to the last position, 100, then idling makes the count rise to 102, so
        // reaching the end adds one more item to the list.
        for (int i = 0; i < 101; i++) seed("Note " + i, false, status, 0);
        MainActivity activity = open(drawerButton);
        View widget = find(activity, R.id.multiRecyclerView);
        app.adapter.ItemAdapter<?> adapter = (app.adapter.ItemAdapter<?>) shownList(widget).getAdapter();
        assertEquals(101, adapter.getDataCount());
        shownList(widget).scrollToPosition(100);
        shownList(widget);
        idle(1000);
        assertEquals(102, adapter.getDataCount());
    }

    // ---- archive

    @Test
    public void archiveLoadsTheNextPageAtTheEnd() {
        assertPages(R.id.btnArchive, NoteStatus.ARCHIVE);
    }

    @Test
    public void archiveListsArchivedNotesAndBackLeavesThemThere() {
        // "Ideas" is seeded with the default status, so the row list, which holds only "Old",
        // shows that notes outside the archive stay off this screen.
        NoteBundle old = seed("Old", false, NoteStatus.ARCHIVE, 0);
        seed("Ideas");
        MainActivity activity = open(R.id.btnArchive);
        assertEquals(R.id.archiveFragment, screen(activity));
        assertEquals(Arrays.asList("Other", "Old"), rows(find(activity, R.id.multiRecyclerView)));

        // Back returns to home without changing the note: it is still ARCHIVE afterwards.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle(1000);
        assertEquals(R.id.homeFragment, screen(activity));
        assertEquals(NoteStatus.ARCHIVE, status(old));
    }

    @Test
    public void archiveAndBinSwitchToGridAndBack() {
        // The view mode is switched only on the archive screen, yet the recycle bin then opens as
        // a staggered grid, so the choice is shared by both screens. Switching again there goes
        // back to a plain list, and the row order is the same in either mode.
        seed("Old", false, NoteStatus.ARCHIVE, 0);
        seed("Binned", false, NoteStatus.RECYCLER_BIN, 0);
        MainActivity activity = open(R.id.btnArchive);
        menu(activity, R.id.menuChangeView);
        View widget = find(activity, R.id.multiRecyclerView);
        assertTrue(shownList(widget).getLayoutManager() instanceof StaggeredGridLayoutManager);
        assertEquals(Arrays.asList("Other", "Old"), rows(widget));

        activity.getOnBackPressedDispatcher().onBackPressed();
        idle(1000);
        find(activity, R.id.btnRecycleBin).performClick();
        idle(1000);
        widget = find(activity, R.id.multiRecyclerView);
        assertTrue(shownList(widget).getLayoutManager() instanceof StaggeredGridLayoutManager);
        assertEquals(Arrays.asList("Other", "Binned"), rows(widget));
        menu(activity, R.id.menuChangeView);
        assertFalse(shownList(widget).getLayoutManager() instanceof StaggeredGridLayoutManager);
        assertEquals(Arrays.asList("Other", "Binned"), rows(widget));
    }

    @Test
    public void archiveSearchesAndFiltersByTag() {
        // Tag index 1 from the tag table is attached to "Old report", while "Old idea" carries 0,
        // no tag; choosing row 2 of the colour filter dialog then leaves only the tagged note.
        NoteTag work = app().localeHolder.database.tagDao().getAll().get(1);
        seed("Old report", false, NoteStatus.ARCHIVE, work.getId());
        seed("Old idea", false, NoteStatus.ARCHIVE, 0);
        MainActivity activity = open(R.id.btnArchive);
        View widget = find(activity, R.id.multiRecyclerView);
        menu(activity, R.id.menuFilterColor);
        clickRow(dialog(activity), 2);
        assertEquals(Arrays.asList("Other", "Old report"), rows(widget));

        // Row 0 of the filter dialog is chosen before searching, so only the query decides which
        // archived note is left.
        menu(activity, R.id.menuFilterColor);
        clickRow(dialog(activity), 0);
        // The search view must be expanded and idled before a query is set; with submit false the
        // list filters on the text change alone, and "idea" matches only "Old idea".
        SearchView search = (SearchView) find(activity, R.id.menuSearch);
        search.setIconified(false);
        idle(500);
        search.setQuery("idea", false);
        idle(1000);
        assertEquals(Arrays.asList("Other", "Old idea"), rows(widget));
    }

    @Test
    public void archiveOpensANote() {
        NoteBundle old = seed("Old", false, NoteStatus.ARCHIVE, 0);
        MainActivity activity = open(R.id.btnArchive);
        // A plain click opens the editor, and the started intent carries the note under
        // "extrasData"; matching content ids shows it is the clicked note.
        rowWithText(find(activity, R.id.multiRecyclerView), "Old").performClick();
        idle(500);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(old.getContent().getId(), ((NoteBundle) started.getParcelableExtra("extrasData")).getContent().getId());
    }

    @Test
    public void archiveSelectionUnarchivesAndBins() {
        // Three archived notes: "Back" is unarchived to MAIN, "Gone" is deleted, and "Stay" must
        // be the only row left. In the archive, delete moves a note straight to RECYCLER_BIN
        // without any confirm dialog.
        NoteBundle back = seed("Back", false, NoteStatus.ARCHIVE, 0);
        NoteBundle gone = seed("Gone", false, NoteStatus.ARCHIVE, 0);
        seed("Stay", false, NoteStatus.ARCHIVE, 0);
        MainActivity activity = open(R.id.btnArchive);
        select(activity, "Back");
        find(activity, R.id.btnUnArchive).performClick();
        idle(1000);
        assertEquals(NoteStatus.MAIN, status(back));

        select(activity, "Gone");
        find(activity, R.id.btnDelete).performClick();
        idle(1000);
        assertEquals(NoteStatus.RECYCLER_BIN, status(gone));
        assertEquals(Arrays.asList("Other", "Stay"), rows(find(activity, R.id.multiRecyclerView)));
    }

    // ---- recycle bin

    @Test
    public void binListsBinnedNotesAndItsBackArrowKeepsThem() {
        NoteBundle binned = seed("Binned", false, NoteStatus.RECYCLER_BIN, 0);
        seed("Ideas");
        MainActivity activity = open(R.id.btnRecycleBin);
        // The recycle bin's destination id is dorteTorFragment.
        assertEquals(R.id.dorteTorFragment, screen(activity));
        assertEquals(Arrays.asList("Other", "Binned"), rows(find(activity, R.id.multiRecyclerView)));

        // The toolbar's navigation arrow, not system back, takes the user home here, and the
        // binned note keeps its RECYCLER_BIN status.
        clickNavigation(activity);
        assertEquals(R.id.homeFragment, screen(activity));
        assertEquals(NoteStatus.RECYCLER_BIN, status(binned));
    }

    @Test
    public void binLoadsTheNextPageAtTheEnd() {
        assertPages(R.id.btnRecycleBin, NoteStatus.RECYCLER_BIN);
    }

    @Test
    public void binSearchesItsNotes() {
        // Both notes are binned, so only the text query, "idea", separates them.
        seed("Binned idea", false, NoteStatus.RECYCLER_BIN, 0);
        seed("Binned list", false, NoteStatus.RECYCLER_BIN, 0);
        MainActivity activity = open(R.id.btnRecycleBin);
        SearchView search = (SearchView) find(activity, R.id.menuSearch);
        search.setIconified(false);
        idle(500);
        search.setQuery("idea", false);
        idle(1000);
        assertEquals(Arrays.asList("Other", "Binned idea"), rows(find(activity, R.id.multiRecyclerView)));
    }

    @Test
    public void binOpensANoteReadOnly() {
        seed("Binned", false, NoteStatus.RECYCLER_BIN, 0);
        MainActivity activity = open(R.id.btnRecycleBin);
        rowWithText(find(activity, R.id.multiRecyclerView), "Binned").performClick();
        idle(500);
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The editor is built from the intent the bin fired. A binned note gets the restore action
        // and no edit action, so it cannot be changed until it is restored.
        AddActivity editor = Robolectric.buildActivity(AddActivity.class, started).setup().get();
        idle(1000);
        Toolbar toolbar = (Toolbar) find(editor, R.id.toolbar);
        assertNotNull(toolbar.getMenu().findItem(R.id.menuRestoreMain));
        assertNull(toolbar.getMenu().findItem(R.id.menuEdit));
    }

    @Test
    public void binSelectionRestoresAndDeletesForeverAfterConfirm() {
        NoteBundle restored = seed("Restored", false, NoteStatus.RECYCLER_BIN, 0);
        NoteBundle deleted = seed("Deleted", false, NoteStatus.RECYCLER_BIN, 0);
        seed("Stay", false, NoteStatus.RECYCLER_BIN, 0);
        MainActivity activity = open(R.id.btnRecycleBin);
        select(activity, "Restored");
        find(activity, R.id.btnRestore).performClick();
        idle(1000);
        assertEquals(NoteStatus.MAIN, status(restored));

        select(activity, "Deleted");
        find(activity, R.id.btnDelete).performClick();
        idle(500);
        dialog(activity).requireView().findViewById(R.id.btnConfirmOk).performClick();
        idle(1000);
        assertNull(app().localeHolder.database.todoDao().findById(deleted.getContent().getId()));
        ItemLink link = app().localeHolder.database.itemLinkDao().getAll().get(0);
        assertEquals(deleted.getContent().getCreateTime(), link.getHasCode());
        assertEquals(Arrays.asList("Other", "Stay"), rows(find(activity, R.id.multiRecyclerView)));
    }

    @Test
    public void emptyingTheBinAsksFirst() {
        // One binned note and one main note. Cancel on the empty-bin dialog leaves the binned note
        // in place; OK empties the list completely, with no "Other" row either, leaves no binned
        // notes, stores one item link for the one deleted note and keeps the main note.
        seed("Binned", false, NoteStatus.RECYCLER_BIN, 0);
        seed("Ideas");
        MainActivity activity = open(R.id.btnRecycleBin);
        menu(activity, R.id.menuDelete);
        dialog(activity).requireView().findViewById(R.id.btnConfirmCancel).performClick();
        idle(500);
        assertEquals(1, count(NoteStatus.RECYCLER_BIN));

        menu(activity, R.id.menuDelete);
        dialog(activity).requireView().findViewById(R.id.btnConfirmOk).performClick();
        idle(1000);
        assertEquals(Collections.emptyList(), rows(find(activity, R.id.multiRecyclerView)));
        assertTrue(count(NoteStatus.RECYCLER_BIN) == 0);
        assertEquals(1, app().localeHolder.database.itemLinkDao().getAll().size());
        assertEquals(1, count(NoteStatus.MAIN));
    }
}
