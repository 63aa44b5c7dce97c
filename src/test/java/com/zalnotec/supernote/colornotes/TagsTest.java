/*
 * Robolectric tests that drive the tag screens through the real UI, then check the tag table read
 * straight from the database. The manager tests start at home, open the colour-filter dialog from
 * the menu and press its edit button to reach the manager. names reads the manager's rows back
 * from a list that is measured and laid out by hand so that its view holders exist. Edits are
 * stored only when the manager is left by back, the navigation arrow or the toolbar item, and are
 * then compared with the DAO. Other tests filter the home list by tag and set a note's tag from
 * the editor.
 */
package com.zalnotec.supernote.colornotes;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotec.supernote.colornotes.ui.MainActivity;
import com.zalnotec.supernote.colornotes.ui.feature.add.AddActivity;
import com.zalnotec.supernote.colornotes.ui.feature.filter.ManagerTagFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.model.NoteBundle;
import app.model.NoteStatus;
import app.model.NoteTag;

import static com.zalnotec.supernote.colornotes.ListScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The tag manager, the tag filter dialog and the tag chooser. */
@RunWith(RobolectricTestRunner.class)
public class TagsTest extends AppHarness {

    /**
     * Reads every tag from the DAO on each call, so assertions see what is stored now. The tests
     * rely on getAll returning tags in the same order as the manager's rows.
     */
    private static List<NoteTag> tags() {
        return app().localeHolder.database.tagDao().getAll();
    }

    /**
     * Keeps the list order, so the result can be compared position by position with names.
     */
    private static List<String> titles(List<NoteTag> tags) {
        List<String> titles = new ArrayList<>();
        for (NoteTag tag : tags) titles.add(tag.getTitle());
        return titles;
    }

    /** Home, filter dialog, its edit button: the tag manager. */
    private static MainActivity openManager() {
        MainActivity activity = launchAtHome();
        menu(activity, R.id.menuFilterColor);
        dialog(activity).requireView().findViewById(R.id.btnEdit).performClick();
        // Gives the navigation time to finish before screen is read.
        idle(1000);
        assertEquals(R.id.managerTagFragment, screen(activity));
        return activity;
    }

    private static RecyclerView managerList(MainActivity activity) {
        RecyclerView list = (RecyclerView) find(activity, R.id.recyclerView);
        // The list is measured and laid out by hand at 1080 by 4000 pixels so that rows get view
        // holders, because findViewHolderForAdapterPosition returns null for rows that were never
        // laid out. The tests assume a height of 4000 fits every tag row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private static View managerRow(MainActivity activity, int position, int child) {
        // Each call lays the list out again, so a row changed by an earlier step is bound before
        // its child is looked up. A position that was not laid out makes this throw a
        // NullPointerException.
        return managerList(activity).findViewHolderForAdapterPosition(position).itemView.findViewById(child);
    }

    private static List<String> names(MainActivity activity) {
        RecyclerView list = managerList(activity);
        List<String> names = new ArrayList<>();
        // Walks adapter positions rather than child views, so the names come out in adapter order.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((EditText) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.edtName)).getText().toString());
        }
        return names;
    }

    @Test
    public void managerListsTagsAndARenameSavedOnBackShowsInTheFilterDialog() {
        MainActivity activity = openManager();
        assertEquals(titles(tags()), names(activity));
        ((EditText) managerRow(activity, 1, R.id.edtName)).setText("Job");
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle(1000);
        assertEquals(R.id.homeFragment, screen(activity));
        assertEquals("Job", tags().get(1).getTitle());

        menu(activity, R.id.menuFilterColor);
        RecyclerView filter = dialog(activity).requireView().findViewById(R.id.recyclerView);
        // A spec of 0 is UNSPECIFIED with size 0, so the dialog list takes its natural size before
        // it is laid out.
        filter.measure(0, 0);
        filter.layout(0, 0, 1080, 4000);
        // Position 0 of the filter dialog is the all-notes entry, so the tag stored at index i
        // shows at position i + 1. That is why the tag renamed at index 1 is read at position 2.
        assertEquals(app().getString(R.string.all_notes), firstText(filter.findViewHolderForAdapterPosition(0).itemView));
        // The "all notes" row's holder, reused for a tag, shows the tag's colour dot again.
        RecyclerView.ViewHolder reused = filter.findViewHolderForAdapterPosition(0);
        filter.getAdapter().onBindViewHolder(reused, 1);
        assertTrue(reused.itemView.findViewById(R.id.circle).getBackground() instanceof GradientDrawable);
        assertEquals("Job", firstText(filter.findViewHolderForAdapterPosition(2).itemView));
    }

    @Test
    public void managerSavesOnItsNavigationArrowAndItsMenu() {
        MainActivity activity = openManager();
        ((EditText) managerRow(activity, 1, R.id.edtName)).setText("Job");
        clickNavigation(activity);
        assertEquals(R.id.homeFragment, screen(activity));
        assertEquals("Job", tags().get(1).getTitle());

        menu(activity, R.id.menuFilterColor);
        dialog(activity).requireView().findViewById(R.id.btnEdit).performClick();
        idle(1000);
        ((EditText) managerRow(activity, 2, R.id.edtName)).setText("Urgent");
        androidx.appcompat.widget.Toolbar toolbar = (androidx.appcompat.widget.Toolbar) find(activity, R.id.toolbar);
        // The save action is reached as the first item of the toolbar menu rather than by its id.
        menu(activity, toolbar.getMenu().getItem(0).getItemId());
        assertEquals(R.id.homeFragment, screen(activity));
        assertEquals("Urgent", tags().get(2).getTitle());
    }

    @Test
    public void managerCircleSelectsOneTagOnly() {
        MainActivity activity = openManager();
        // Clicking row 2 and then row 3 must leave only position 3 in selectedPositions. The
        // second click replaces the first rather than adding to it, and bg_stroke is the visible
        // mark of the selection.
        managerRow(activity, 2, R.id.circle).performClick();
        managerRow(activity, 3, R.id.circle).performClick();
        ManagerTagFragment manager = (ManagerTagFragment) current(activity);
        assertEquals(Collections.singleton(3), manager.adapter.selectedPositions);
        assertEquals(View.VISIBLE, managerRow(activity, 3, R.id.bg_stroke).getVisibility());
    }

    @Test
    public void managerDragReordersAndTheOrderComesBack() {
        List<String> before = titles(tags());
        MainActivity activity = openManager();
        RecyclerView list = managerList(activity);
        View handle = managerRow(activity, 0, R.id.imgDrag);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        // Touch x is the centre of the drag handle in list coordinates: the handle's left within
        // the row plus the row's own left.
        int x = handle.getLeft() + handle.getWidth() / 2 + first.getLeft();
        float y = first.getTop() + first.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The pointer moves 1.2 row heights down in ten steps of 20 ms. With a 100-pixel row, each
        // step adds 12 pixels and the pointer ends 120 pixels below its start. That is 170 pixels
        // from the top of row 0, past the middle of row 1 at 150. Laying the list out again after
        // each move lets the rows take their new places.
        for (int step = 1; step <= 10; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 20, MotionEvent.ACTION_MOVE, x, y + first.getHeight() * 1.2f * step / 10, 0));
            managerList(activity);
        }
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 300, MotionEvent.ACTION_UP, x, y + first.getHeight() * 1.2f, 0));
        idle(1000);
        // Expected order with the first tag moved to second place, for example A, B, C becoming B,
        // A, C.
        List<String> moved = new ArrayList<>(before);
        moved.add(1, moved.remove(0));
        assertEquals(moved, names(activity));

        // Back stores the new order. The manager is then reopened to check that it loads the same
        // order from the database.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle(1000);
        assertEquals(moved, titles(tags()));
        menu(activity, R.id.menuFilterColor);
        dialog(activity).requireView().findViewById(R.id.btnEdit).performClick();
        idle(1000);
        assertEquals(moved, names(activity));
    }

    @Test
    public void filterAllClearsATagFilter() {
        NoteTag work = tags().get(1);
        // Only Report carries a tag, the one at index 1, which is dialog row 2 because row 0 is
        // all notes. Other shows in both results, and picking row 0 brings Ideas back.
        seed("Report", false, NoteStatus.MAIN, work.getId());
        seed("Ideas");
        MainActivity activity = launchAtHome();
        View widget = find(activity, R.id.multiRecyclerView);
        menu(activity, R.id.menuFilterColor);
        clickRow(dialog(activity), 2);
        assertEquals(Arrays.asList("Other", "Report"), rows(widget));
        menu(activity, R.id.menuFilterColor);
        clickRow(dialog(activity), 0);
        assertEquals(Arrays.asList("Other", "Ideas", "Report"), rows(widget));
    }

    @Test
    public void editorTagChooserColoursAndStoresTheNotesTag() {
        NoteBundle note = seed("Ideas");
        NoteTag important = tags().get(2);
        Intent intent = new Intent(app(), AddActivity.class).putExtra("extrasData", note);
        AddActivity editor = Robolectric.buildActivity(AddActivity.class, intent).setup().get();
        idle(1000);
        menu(editor, R.id.menuColor);
        // The chooser is taken as the last fragment added to the editor's manager.
        DialogFragment chooser = (DialogFragment) editor.getSupportFragmentManager().getFragments().get(editor.getSupportFragmentManager().getFragments().size() - 1);
        // Unlike the filter dialog, chooser row 2 maps straight to the tag at index 2 with no
        // all-notes row before it. The note is then read back by id to check its tag, and the
        // status bar takes the tag's colour.
        clickRow(chooser, 2);
        assertEquals(important.getId(), app().localeHolder.database.todoDao().findById(note.getContent().getId()).getContent().getTagId());
        assertEquals(important.getColor(), editor.getWindow().getStatusBarColor());
    }
}
