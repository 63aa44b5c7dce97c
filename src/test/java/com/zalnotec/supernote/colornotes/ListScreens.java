package com.zalnotec.supernote.colornotes;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotec.supernote.colornotes.ui.MainActivity;

import java.util.ArrayList;
import java.util.List;

import app.model.CheckItem;
import app.model.NoteBundle;
import app.model.NoteStatus;
import app.model.NoteType;
import app.model.TodoItem;

/** What the list-screen tests share: seeding notes through the app's store, reading and clicking rows. */
final class ListScreens {

    private ListScreens() {
    }

    // Notes are told apart by their creation time (deleting one removes every note of its time).
    private static long clock = System.currentTimeMillis();

    /** Stores a note the way the editor does, through the app's SyncManager. */
    static NoteBundle seed(String title, boolean pin, NoteStatus status, long tagId) {
        // Body text is the title plus " text", and the update time equals the creation time.
        TodoItem content = new TodoItem();
        content.setTitle(title);
        content.setContent(title + " text");
        content.setType(NoteType.NORMAL);
        content.setStatus(status);
        content.setPin(pin);
        content.setTagId(tagId);
        // Pre-increment gives each seeded note a time one past the previous one.
        long now = ++clock;
        content.setCreateTime(now);
        content.setLastUpdateTime(now);
        NoteBundle note = new NoteBundle();
        note.setContent(content);
        // The returned bundle is the one handed to insertNote; tests read its content id later to
        // look the note up again.
        AppHarness.app().localeHolder.insertNote(note);
        return note;
    }

    /** Stores a checklist with the given items. */
    static NoteBundle seedChecklist(String title, String... items) {
        NoteBundle note = new NoteBundle();
        TodoItem content = new TodoItem();
        content.setTitle(title);
        content.setType(NoteType.CHECKLIST);
        content.setStatus(NoteStatus.MAIN);
        // Only a creation time is set, and there is no body text; the items carry the checklist's
        // text.
        content.setCreateTime(++clock);
        note.setContent(content);
        for (String item : items) {
            CheckItem checkItem = new CheckItem();
            checkItem.setTitle(item);
            // Items are appended to the bundle's own list in the order given.
            note.getCheckItems().add(checkItem);
        }
        AppHarness.app().localeHolder.insertNote(note);
        return note;
    }

    /**
     * Shorthand for an unpinned MAIN note with tag id 0.
     */
    static NoteBundle seed(String title) {
        return seed(title, false, NoteStatus.MAIN, 0);
    }

    /** The shown RecyclerView of a list widget (one child per layout mode, one visible). */
    static RecyclerView shownList(View widget) {
        ViewGroup group = (ViewGroup) widget;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RecyclerView && child.getVisibility() == View.VISIBLE) {
                RecyclerView list = (RecyclerView) child;
                // Measuring and laying out at 1080 by 4000 pixels makes the RecyclerView bind the
                // rows that fit, since it only has view holders for laid-out children; rows past
                // that stay unbound.
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 4000);
                return list;
            }
        }
        // Reached when no RecyclerView child of the widget is visible.
        throw new AssertionError("no list shown");
    }

    /** The first text of each row of the shown list, in order; none while the list is hidden. */
    static List<String> rows(View widget) {
        List<String> texts = new ArrayList<>();
        // A hidden widget yields an empty list, which is how the empty-state tests see no rows.
        if (!widget.isShown()) return texts;
        RecyclerView list = shownList(widget);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            // Positions outside the laid-out area have no holder and are skipped, as are rows with
            // no visible text.
            if (holder != null) {
                String text = firstText(holder.itemView);
                if (text != null) texts.add(text);
            }
        }
        return texts;
    }

    /** The row view at position of the shown list. */
    static View row(View widget, int position) {
        // The position must be within the laid-out rows, because an unbound position has no
        // holder.
        return shownList(widget).findViewHolderForAdapterPosition(position).itemView;
    }

    static View rowWithText(View widget, String text) {
        RecyclerView list = shownList(widget);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && text.equals(firstText(holder.itemView))) return holder.itemView;
        }
        // The message lists the texts that were found, showing what the list held instead.
        throw new AssertionError("no row " + text + " in " + rows(widget));
    }

    /**
     * Searches depth-first in child order and returns the first TextView that is visible and not
     * empty, or null when there is none; rows and rowWithText use this as a row's label.
     */
    static String firstText(View view) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) return text.toString();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                String text = firstText(group.getChildAt(i));
                if (text != null) return text;
            }
        }
        return null;
    }

    static View find(Activity activity, int id) {
        View view = activity.findViewById(id);
        // Fails with the resource name instead of returning null, so a missing view is named in
        // the test output.
        if (view == null) throw new AssertionError("no view " + activity.getResources().getResourceName(id));
        return view;
    }

    /** The dialog the current screen shows last. */
    static DialogFragment dialog(MainActivity activity) {
        List<Fragment> fragments = AppHarness.current(activity).getChildFragmentManager().getFragments();
        // Walks from the end so that the most recently added dialog fragment is returned.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i) instanceof DialogFragment) return (DialogFragment) fragments.get(i);
        }
        throw new AssertionError("no dialog");
    }

    /** Clicks the row at position of a dialog's list (R.id.recyclerView). */
    static void clickRow(DialogFragment dialog, int position) {
        // The dialog's list is laid out here for the same reason as in shownList: without it the
        // row at that position has no holder.
        RecyclerView list = dialog.requireView().findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppHarness.idle(1000);
    }

    /** Clicks the toolbar's navigation button (menu or back arrow). */
    static void clickNavigation(Activity activity) {
        Toolbar toolbar = (Toolbar) find(activity, R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // Every ImageButton child of the toolbar gets a click, and the navigation button is
            // such a child.
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) toolbar.getChildAt(i).performClick();
        }
        AppHarness.idle(1000);
    }

    static void menu(Activity activity, int itemId) {
        Toolbar toolbar = (Toolbar) find(activity, R.id.toolbar);
        // performIdentifierAction returns false when nothing handles the item, which fails the
        // test at once.
        if (!toolbar.getMenu().performIdentifierAction(itemId, 0)) throw new AssertionError("menu item not handled");
        AppHarness.idle(1000);
    }

    static int count(NoteStatus status) {
        int count = 0;
        // Counts across every stored note, whatever its pin or section, reading status from the
        // database.
        for (Object note : AppHarness.app().localeHolder.database.todoDao().getAll()) {
            if (((NoteBundle) note).getContent().getStatus() == status) count++;
        }
        return count;
    }

    static NoteStatus status(NoteBundle note) {
        // Reads the note back by id, so the status is what the store holds now, not what the
        // in-memory bundle from seed says.
        return AppHarness.app().localeHolder.database.todoDao().findById(note.getContent().getId()).getContent().getStatus();
    }
}
