package com.zalnotec.supernote.colornotes;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.model.CheckItem;
import app.model.ItemLink;
import app.model.NoteBundle;
import app.model.NoteStatus;
import app.model.NoteTag;
import app.model.NoteType;
import app.model.SortOption;
import app.model.TodoItem;
import app.sync.SyncManager;
import app.sync.TodoRepository;
import app.types.SortOrder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The notes store as the app joins it: writes through SyncManager, reads through TodoRepository. */
@RunWith(RobolectricTestRunner.class)
public class NotesStoreTest extends AppHarness {

    /**
     * Default sort for list(), so its results come newest first by the creation times the clock
     * below hands out.
     */
    private static final SortOption NEWEST = new SortOption(SortOrder.NEWEST, false);
    /**
     * Shared by every test in the class and only ever incremented, so creation times stay distinct
     * and rising even across tests, and newest-first order follows write order.
     */
    private static long clock = 1_700_000_000_000L;

    private SyncManager store() {
        return app().localeHolder;
    }

    private TodoRepository lists() {
        return app().storage;
    }

    private NoteBundle write(String title, NoteTag tag, String... rows) {
        TodoItem content = new TodoItem();
        content.setTitle(title);
        // A note with any rows becomes a checklist and one with none a plain note; the row list is
        // still set, empty, in the second case.
        content.setType(rows.length > 0 ? NoteType.CHECKLIST : NoteType.NORMAL);
        content.setStatus(NoteStatus.MAIN);
        // Pre-increment gives this note a time one above the last note written, and the update
        // time copies it.
        content.setCreateTime(++clock);
        content.setLastUpdateTime(clock);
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
        store().insertNote(note);
        return note;
    }

    /**
     * Page numbers start at 0; search and tag may be null, and the assertions below show that null
     * narrows nothing.
     */
    private List<NoteBundle> list(NoteStatus status, boolean pinned, String search, NoteTag tag, int page) {
        return lists().queryTodosByStatus(search, NEWEST, status, page, pinned, tag);
    }

    private static List<String> titles(List<NoteBundle> notes) {
        List<String> titles = new ArrayList<>();
        for (NoteBundle note : notes) {
            titles.add(note.getContent().getTitle());
        }
        return titles;
    }

    @Test
    public void writtenNoteIsReadBackAndMovesBetweenListsAsItsStatusChanges() {
        // Array cell so the anonymous receiver can bump a count that the test method reads
        // afterwards.
        int[] broadcasts = {0};
        LocalBroadcastManager.getInstance(app()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts[0]++;
            }
        }, new IntentFilter("ACTION_UPDATE_COUNT_SYNC"));
        NoteTag tag = store().database.tagDao().getDefault();
        NoteBundle note = write("Shopping", tag, "milk", "bread");

        NoteBundle read = list(NoteStatus.MAIN, false, null, null, 0).get(0);
        assertEquals("Shopping", read.getContent().getTitle());
        assertEquals(tag.getId(), read.getTag().getId());
        assertEquals(Arrays.asList("milk", "bread"), Arrays.asList(read.getCheckItems().get(0).getTitle(),
                read.getCheckItems().get(1).getTitle()));

        // The same bundle is edited and passed to update each time, so update finds the stored row
        // through this object.
        note.getContent().setStatus(NoteStatus.ARCHIVE);
        store().update(note);
        assertTrue(list(NoteStatus.MAIN, false, null, null, 0).isEmpty());
        assertEquals(1, list(NoteStatus.ARCHIVE, false, null, null, 0).size());
        note.getContent().setStatus(NoteStatus.RECYCLER_BIN);
        store().update(note);
        assertTrue(list(NoteStatus.ARCHIVE, false, null, null, 0).isEmpty());
        assertEquals(1, list(NoteStatus.RECYCLER_BIN, false, null, null, 0).size());
        note.getContent().setStatus(NoteStatus.MAIN);
        // Back in MAIN but pinned: the unpinned MAIN list is then empty, and the pinned one holds
        // the note with both rows.
        note.getContent().setPin(true);
        store().update(note);
        assertTrue(list(NoteStatus.MAIN, false, null, null, 0).isEmpty());
        assertEquals(2, list(NoteStatus.MAIN, true, null, null, 0).get(0).getCheckItems().size());

        // Four writes came before this point, one insert and three updates, and both the broadcast
        // count and the PREF_COUNT_SYNC value are expected to equal that number.
        idle(100);
        assertEquals(4, broadcasts[0]);
        assertEquals(4, app().prefs.getInt(0, "PREF_COUNT_SYNC"));
    }

    @Test
    public void searchTagSortAndPagingNarrowTheList() {
        List<NoteTag> tags = store().database.tagDao().getAll();
        write("Apple pie", tags.get(0));
        write("Banana bread", tags.get(1));
        write("Cherry's jam", tags.get(0));

        assertEquals(Arrays.asList("Cherry's jam", "Banana bread", "Apple pie"),
                titles(list(NoteStatus.MAIN, false, null, null, 0)));
        // The A-to-Z sort reverses the newest-first order of these three titles.
        assertEquals(Arrays.asList("Apple pie", "Banana bread", "Cherry's jam"), titles(lists()
                .queryTodosByStatus(null, new SortOption(SortOrder.AZ, true), NoteStatus.MAIN, 0, false, null)));
        assertEquals(Arrays.asList("Banana bread"), titles(list(NoteStatus.MAIN, false, "bread", null, 0)));
        // The search text holds a single quote, and only the title containing it must match.
        assertEquals(Arrays.asList("Cherry's jam"), titles(list(NoteStatus.MAIN, false, "y's", null, 0)));
        // The tag filter keeps the two notes on the first tag, still newest first.
        assertEquals(Arrays.asList("Cherry's jam", "Apple pie"), titles(list(NoteStatus.MAIN, false, null, tags.get(0), 0)));

        for (int i = 0; i < 120; i++) {
            write("Note " + i, tags.get(2));
        }
        // The 3 earlier notes plus these 120 make 123. Page 0 is capped at 100, page 1 holds the
        // remaining 23, and its last entry at index 22 is the oldest note, Apple pie.
        assertEquals(100, list(NoteStatus.MAIN, false, null, null, 0).size());
        List<NoteBundle> second = list(NoteStatus.MAIN, false, null, null, 1);
        assertEquals(23, second.size());
        assertEquals("Apple pie", second.get(22).getContent().getTitle());
    }

    @Test
    public void deletingRecordsTheDeletedLinkAndRemovesTheNoteAndItsRows() {
        NoteTag tag = store().database.tagDao().getDefault();
        NoteBundle kept = write("Kept", tag, "a");
        NoteBundle gone = write("Gone", tag, "x", "y");

        store().delete(gone, true);

        assertNull(store().database.todoDao().findById(gone.getContent().getId()));
        // One link is expected for the single delete, keyed by the deleted note's creation time as
        // read through getHasCode.
        List<ItemLink> links = store().database.itemLinkDao().getAll();
        assertEquals(1, links.size());
        assertEquals(gone.getContent().getCreateTime(), links.get(0).getHasCode());
        // Raw count of the check-row table: Kept's one row remains and Gone's two are gone.
        // Try-with-resources closes the cursor.
        try (Cursor rows = store().database.query("select * from todo_check_item", null)) {
            assertEquals(1, rows.getCount());
        }
        assertEquals(1, store().database.todoDao().findById(kept.getContent().getId()).getCheckItems().size());
    }
}
