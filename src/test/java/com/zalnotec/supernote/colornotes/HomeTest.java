/*
 * Robolectric tests that drive MainActivity's home screen through its real views. Each test seeds
 * notes into the app's store with the ListScreens helpers and launches the activity. It then acts
 * through clicks, toolbar menu items, the search view or the back dispatcher, and checks the shown
 * rows, stored preferences, note status in the database, or the intents the activity recorded.
 * Tests call idle after an action so that queued work and navigation finish before the assertions.
 * Started intents are not followed; shadowOf(activity).getNextStartedActivity() hands them back in
 * start order, one per call.
 */
package com.zalnotec.supernote.colornotes;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zalnotec.supernote.colornotes.ui.MainActivity;
import com.zalnotec.supernote.colornotes.ui.feature.add.AddActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import app.model.NoteBundle;
import app.model.NoteStatus;
import app.model.NoteTag;
import app.model.NoteType;
import ji.common.ui.StateNetworkView;

import static com.zalnotec.supernote.colornotes.ListScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen: its list, its toolbar, its add menu, its selection mode and its drawer. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppHarness {

    @Test
    public void listShowsPinnedAndOtherSections() {
        // Pinned and kept in MAIN, so it opens the Pinned section; the archived note must not
        // appear anywhere on home.
        seed("Shopping", true, NoteStatus.MAIN, 0);
        seed("Ideas");
        seed("Old", false, NoteStatus.ARCHIVE, 0);
        MainActivity activity = launchAtHome();
        // Each section header comes before its notes, and Old is absent because it is archived.
        assertEquals(Arrays.asList("Pinned", "Shopping", "Other", "Ideas"), rows(find(activity, R.id.multiRecyclerView)));
    }

    @Test
    public void changeViewSwitchesToGridStoresItAndComesBackAsGrid() {
        seed("Ideas");
        MainActivity activity = launchAtHome();
        // The menu item toggles the layout; the relaunch below checks that the choice outlives the
        // activity.
        menu(activity, R.id.menuChangeView);
        // With a default of false, this passes only if true was actually stored.
        assertTrue(app().prefs.getBoolean("PREF_GRID_VIEW", false));
        RecyclerView list = shownList(find(activity, R.id.multiRecyclerView));
        assertTrue(list.getLayoutManager() instanceof StaggeredGridLayoutManager);
        assertEquals(Arrays.asList("Other", "Ideas"), rows(find(activity, R.id.multiRecyclerView)));

        MainActivity again = launch();
        assertTrue(shownList(find(again, R.id.multiRecyclerView)).getLayoutManager() instanceof StaggeredGridLayoutManager);
        menu(again, R.id.menuChangeView);
        // The default here is true, so the assert proves that false was written and the key is not
        // simply absent.
        assertFalse(app().prefs.getBoolean("PREF_GRID_VIEW", true));
    }

    @Test
    public void gridPreviewsOnlyTheItemsAChecklistHas() {
        seedChecklist("Three", "Eggs", "Bread", "Tea");
        seedChecklist("One", "Milk");
        // Set before launch so the list opens in grid mode, where a checklist cell previews its
        // items in the checkboxOne, checkboxTwo and checkboxThree boxes.
        app().prefs.putBoolean("PREF_GRID_VIEW", true);
        MainActivity activity = launchAtHome();
        View cell = rowWithText(find(activity, R.id.multiRecyclerView), "One");
        android.widget.CheckBox second = cell.findViewById(R.id.checkboxTwo);
        assertEquals("Milk", ((android.widget.CheckBox) cell.findViewById(R.id.checkboxOne)).getText().toString());
        // With a single item the second box must not be visible, while the three-item checklist
        // fills its third box.
        assertTrue(second.getVisibility() != View.VISIBLE);
        assertEquals(View.VISIBLE, rowWithText(find(activity, R.id.multiRecyclerView), "Three").findViewById(R.id.checkboxThree).getVisibility());
    }

    @Test
    public void scrollingToTheEndAddsTheNextPageToItsSection() {
        // 101 pinned notes are one more than the first page holds, so the last one must arrive by
        // paging.
        for (int i = 0; i < 101; i++) seed("Pinned " + i, true, NoteStatus.MAIN, 0);
        seed("Ideas");
        MainActivity activity = launchAtHome();
        View widget = find(activity, R.id.multiRecyclerView);
        app.adapter.ItemAdapter<?> adapter = (app.adapter.ItemAdapter<?>) shownList(widget).getAdapter();
        // 103 is the Pinned header, 100 pinned notes, the Other header and Ideas.
        assertEquals(103, adapter.getDataCount());
        shownList(widget).scrollToPosition(102);
        // shownList measures and lays out the list again, which applies the scroll and binds the
        // last rows before the wait.
        shownList(widget);
        idle(1000);
        // the 101st pinned note joins the pinned section; no header shows twice
        assertEquals(104, adapter.getDataCount());
        // Positions 102 and 103 still hold the Other header and Ideas, so the new note landed at
        // 101, before the Other header.
        assertEquals(Arrays.asList("Other", "Ideas"), Arrays.asList(text(adapter, 102), text(adapter, 103)));
    }

    /**
     * Reads an adapter item without needing a bound view. A CounterDelegate is a header whose text
     * comes from its string resource; any other item is taken as a HomeListDelegate and gives its
     * note's title.
     */
    private static String text(app.adapter.ItemAdapter<?> adapter, int position) {
        Object item = adapter.getItem(position);
        return item instanceof app.ui.delegate.CounterDelegate
                ? app().getString(((app.ui.delegate.CounterDelegate) item).textRes)
                : ((app.ui.delegate.HomeListDelegate) item).note.getContent().getTitle();
    }

    @Test
    public void emptyStoreShowsEmptyStateAndRetryLoadsAgain() {
        // No seed, so the store is empty at launch.
        MainActivity activity = launchAtHome();
        StateNetworkView state = (StateNetworkView) find(activity, R.id.stateNetworkView);
        assertEquals(StateNetworkView.NetworkState.EMPTY, state.state);
        seed("Ideas");
        // The note is stored after the empty state already shows, so only the reload that retry
        // starts can make it appear.
        find(activity, R.id.stateRetry).performClick();
        idle(500);
        assertEquals(StateNetworkView.NetworkState.SUCCESS, state.state);
        assertEquals(Arrays.asList("Other", "Ideas"), rows(find(activity, R.id.multiRecyclerView)));
    }

    @Test
    public void clickingANoteOpensTheEditorWithIt() {
        NoteBundle note = seed("Ideas");
        MainActivity activity = launchAtHome();
        rowWithText(find(activity, R.id.multiRecyclerView), "Ideas").performClick();
        idle(500);
        // Robolectric does not start the next activity; the shadow records the intent so its
        // extras can be inspected.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddActivity.class.getName(), started.getComponent().getClassName());
        NoteBundle sent = started.getParcelableExtra("extrasData");
        // The note travels in the intent as a parcelable under extrasData, and matching ids show
        // it is the same stored note.
        assertEquals(note.getContent().getId(), sent.getContent().getId());
    }

    @Test
    public void addMenuStartsANewNoteAndANewChecklist() {
        MainActivity activity = launchAtHome();
        find(activity, R.id.fabAddNote).performClick();
        idle(500);
        // Intents come back in start order, so this one is from fabAddNote and the next call
        // returns the checklist's.
        Intent note = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddActivity.class.getName(), note.getComponent().getClassName());
        // extrasScreenFrom carries the NoteType the editor is asked to create.
        assertEquals(NoteType.NORMAL, note.getSerializableExtra("extrasScreenFrom"));
        find(activity, R.id.fabAddChecklist).performClick();
        idle(500);
        Intent checklist = shadowOf(activity).getNextStartedActivity();
        assertEquals(NoteType.CHECKLIST, checklist.getSerializableExtra("extrasScreenFrom"));
    }

    @Test
    public void searchShowsMatchingNotesAndBackLeavesSearch() {
        seed("Shopping list");
        seed("Ideas");
        MainActivity activity = launchAtHome();
        View widget = find(activity, R.id.multiRecyclerView);
        SearchView search = (SearchView) find(activity, R.id.menuSearch);
        // Expands the search view first, as tapping its icon would.
        search.setIconified(false);
        idle(500);
        // Lower-case shop still matches Shopping list, and Ideas drops out.
        search.setQuery("shop", false);
        idle(1000);
        assertEquals(Arrays.asList("Other", "Shopping list"), rows(widget));

        // The first back leaves search and keeps home shown with every note restored; it does not
        // finish the activity.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle(1000);
        assertEquals(R.id.homeFragment, screen(activity));
        assertEquals(Arrays.asList("Other", "Ideas", "Shopping list"), rows(widget));
    }

    @Test
    public void backAfterASearchWithoutMatchesShowsTheNotesAgain() {
        seed("Shopping list");
        seed("Ideas");
        MainActivity activity = launchAtHome();
        StateNetworkView state = (StateNetworkView) find(activity, R.id.stateNetworkView);
        SearchView search = (SearchView) find(activity, R.id.menuSearch);
        search.setIconified(false);
        idle(500);
        search.setQuery("zzz", false);
        idle(1000);
        // A query with no match switches the state view to EMPTY.
        assertEquals(StateNetworkView.NetworkState.EMPTY, state.state);

        activity.getOnBackPressedDispatcher().onBackPressed();
        idle(1000);
        // Leaving search must reload the full list and clear EMPTY, not just drop the query.
        assertEquals(StateNetworkView.NetworkState.SUCCESS, state.state);
        assertEquals(Arrays.asList("Other", "Ideas", "Shopping list"), rows(find(activity, R.id.multiRecyclerView)));
    }

    @Test
    public void filterByTagShowsOnlyThatTagsNotes() {
        // The second stored tag, which the filter dialog lists at row 2.
        NoteTag work = app().localeHolder.database.tagDao().getAll().get(1);
        seed("Report", false, NoteStatus.MAIN, work.getId());
        seed("Ideas");
        MainActivity activity = launchAtHome();
        menu(activity, R.id.menuFilterColor);
        // "all" first, then the tags in their order
        clickRow(dialog(activity), 2);
        assertEquals(Arrays.asList("Other", "Report"), rows(find(activity, R.id.multiRecyclerView)));
    }

    @Test
    public void aSearchOrAFilterWithoutMatchesShowsNoNotes() {
        seed("Ideas");
        MainActivity activity = launchAtHome();
        View widget = find(activity, R.id.multiRecyclerView);
        StateNetworkView state = (StateNetworkView) find(activity, R.id.stateNetworkView);
        menu(activity, R.id.menuFilterColor);
        // Row 3 filters by the third stored tag, which the seeded note does not carry, so the list
        // empties and rows() returns nothing.
        clickRow(dialog(activity), 3);
        assertEquals(StateNetworkView.NetworkState.EMPTY, state.state);
        assertEquals(Collections.emptyList(), rows(widget));

        menu(activity, R.id.menuFilterColor);
        // Row 0 is the all entry, which removes the filter.
        clickRow(dialog(activity), 0);
        assertEquals(Arrays.asList("Other", "Ideas"), rows(widget));
        SearchView search = (SearchView) find(activity, R.id.menuSearch);
        search.setIconified(false);
        idle(500);
        search.setQuery("ide", false);
        idle(1000);
        // Narrowing a matching query to one without matches must empty the list again rather than
        // keep the earlier results.
        search.setQuery("idea x", false);
        idle(1000);
        assertEquals(StateNetworkView.NetworkState.EMPTY, state.state);
        assertEquals(Collections.emptyList(), rows(widget));
    }

    @Test
    public void selectionArchivesAndBinsTheSelectedNotes() {
        // Pinned so that the two notes selected below sit in different sections.
        NoteBundle ideas = seed("Ideas", true, NoteStatus.MAIN, 0);
        NoteBundle old = seed("Old");
        NoteBundle keep = seed("Keep");
        MainActivity activity = launchAtHome();
        View widget = find(activity, R.id.multiRecyclerView);
        assertEquals(View.GONE, find(activity, R.id.flButtonMenu).getVisibility());
        // A long click enters selection mode and shows the bottom action bar; a plain click then
        // adds another row to the selection.
        rowWithText(widget, "Ideas").performLongClick();
        idle(500);
        assertEquals(View.VISIBLE, find(activity, R.id.flButtonMenu).getVisibility());
        rowWithText(widget, "Old").performClick();
        find(activity, R.id.btnArchiveHome).performClick();
        idle(1000);
        assertEquals(NoteStatus.ARCHIVE, status(ideas));
        assertEquals(NoteStatus.ARCHIVE, status(old));
        // Both selected notes leave home, only Keep remains under Other, and selection mode ends.
        assertEquals(Arrays.asList("Other", "Keep"), rows(widget));
        assertEquals(View.GONE, find(activity, R.id.flButtonMenu).getVisibility());

        rowWithText(widget, "Keep").performLongClick();
        idle(500);
        find(activity, R.id.btnDeleteHome).performClick();
        idle(1000);
        // Deleting from home moves the note to the bin without erasing it; with no MAIN notes
        // left, the state view shows EMPTY.
        assertEquals(NoteStatus.RECYCLER_BIN, status(keep));
        assertEquals(StateNetworkView.NetworkState.EMPTY, ((StateNetworkView) find(activity, R.id.stateNetworkView)).state);
    }

    @Test
    public void selectionSetsTheChosenTagOnTheSelectedNotes() {
        NoteBundle ideas = seed("Ideas");
        NoteTag work = app().localeHolder.database.tagDao().getAll().get(1);
        MainActivity activity = launchAtHome();
        rowWithText(find(activity, R.id.multiRecyclerView), "Ideas").performLongClick();
        idle(500);
        find(activity, R.id.btnCChangeColor).performClick();
        idle(1000);
        // This tag dialog has no all row, so row 1 is the second stored tag, the one fetched
        // above.
        clickRow(dialog(activity), 1);
        assertEquals(work.getId(), app().localeHolder.database.todoDao().findById(ideas.getContent().getId()).getContent().getTagId());
    }

    @Test
    public void drawerButtonsReachTheirScreens() {
        MainActivity activity = launchAtHome();
        // Pairs of a drawer button id and the destination id it must navigate to.
        int[][] buttons = {
                {R.id.btnArchive, R.id.archiveFragment},
                {R.id.btnRecycleBin, R.id.dorteTorFragment},
                {R.id.btnReminders, R.id.reminderFragment},
                {R.id.btnCalendar, R.id.calendarFragment},
                {R.id.btnSettings, R.id.settingFragment},
                {R.id.btnSyncData, R.id.syncFragment},
                {R.id.btnTheme, R.id.themeBackgroundFragment},
        };
        // Notes, home being shown, only closes the drawer.
        openDrawer(activity);
        find(activity, R.id.btnNotes).performClick();
        drawFrames(activity);
        assertFalse(drawer(activity).isDrawerVisible(GravityCompat.START));
        // No back-stack entry below home shows that no navigation took place.
        assertNull(nav(activity).getPreviousBackStackEntry());
        for (int[] button : buttons) {
            openDrawer(activity);
            find(activity, button[0]).performClick();
            idle(1000);
            // The button's resource name is the failure message, naming the button that reached
            // the wrong screen.
            assertEquals(activity.getResources().getResourceName(button[0]), button[1], screen(activity));
            // Popping back to home before the next pair starts each button from the same screen.
            nav(activity).popBackStack();
            idle(1000);
            assertEquals(R.id.homeFragment, screen(activity));
            // Navigating must also have closed the drawer.
            assertFalse(drawer(activity).isDrawerVisible(GravityCompat.START));
        }
        find(activity, R.id.btnPrivacyPolicy).performClick();
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertNotNull(privacy);
        // The privacy policy opens outside the app through an ACTION_VIEW intent.
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
    }

    @Test
    public void backWithTheDrawerOpenOnlyClosesIt() {
        MainActivity activity = launchAtHome();
        openDrawer(activity);
        activity.getOnBackPressedDispatcher().onBackPressed();
        drawFrames(activity);
        // The activity not finishing shows the drawer consumed back before home's exit handling
        // saw it.
        assertFalse(activity.isFinishing());
        assertFalse(drawer(activity).isDrawerVisible(GravityCompat.START));
        assertEquals(R.id.homeFragment, screen(activity));
    }

    private static DrawerLayout drawer(MainActivity activity) {
        return (DrawerLayout) find(activity, R.id.drawerLayout);
    }

    private static void openDrawer(MainActivity activity) {
        clickNavigation(activity);
        drawFrames(activity);
        // Opening is checked here so that a later assert about closing cannot pass on a drawer
        // that never opened.
        assertTrue(drawer(activity).isDrawerOpen(GravityCompat.START));
    }

    /** The drawer slides as the window is drawn. */
    private static void drawFrames(MainActivity activity) {
        // An off-screen bitmap canvas to draw the window into; 40 frames of 16 ms give the slide
        // about 640 ms of simulated time.
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(320, 470, android.graphics.Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 40; frame++) {
            activity.getWindow().getDecorView().draw(canvas);
            idle(16);
        }
    }

    @Test
    public void syncBadgeShowsWhenAChangeIsStored() {
        MainActivity activity = launchAtHome();
        app().prefs.putInt(0, "PREF_COUNT_SYNC");
        seed("Ideas");
        idle(500);
        assertEquals(View.VISIBLE, find(activity, R.id.viewCountSync).getVisibility());
    }

    @Test
    public void widgetShortcutOpensTheCalendarOnce() {
        // Stored before launch so MainActivity finds the action while starting.
        app().prefs.putString("PREF_ACTION_WIDGET", "actionCalendarSuperNote");
        MainActivity activity = launchAtHome();
        assertEquals(R.id.calendarFragment, screen(activity));
        // The action is cleared after use, which keeps a later launch from opening the calendar
        // again.
        assertEquals("", app().prefs.getString("PREF_ACTION_WIDGET"));
    }

    @Test
    public void backOnHomeOfflineExitsAtOnce() {
        MainActivity activity = launchAtHome();
        // With the default network state, without the INTERNET capability the next test adds, back
        // on home finishes at once and shows no rating dialog.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle(500);
        assertTrue(activity.isFinishing());
        assertEquals(null, org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void backOnHomeOnlineAsksForARatingOnceThenExits() {
        android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager) app().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // Gives the active network the INTERNET capability so the app sees itself online.
        android.net.NetworkCapabilities capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        MainActivity activity = launchAtHome();
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle(500);
        android.app.AlertDialog rate = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(rate);
        // Pressing the dialog's positive button lets the activity finish.
        rate.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle(500);
        assertTrue(activity.isFinishing());

        // Clears the remembered dialog so the null check below reflects only the second launch.
        org.robolectric.shadows.ShadowAlertDialog.reset();
        MainActivity again = launch();
        again.getOnBackPressedDispatcher().onBackPressed();
        idle(500);
        assertTrue(again.isFinishing());
        // The rating question is asked only once, so on this second launch back exits directly.
        assertEquals(null, org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog());
    }
}
