/*
 * Tests exporting notes through two paths. The editor's export menu offers PDF, plain text and
 * share, and the settings export screen writes every note in a chosen order and date range, with
 * PDF locked behind the premium check. Each written file is reached by tapping OK on the dialog
 * shown after the export; the VIEW intent this fires points at a MediaStore entry, whose name,
 * folder, type and bytes stored() reads back for regex checks. PdfDocumentShadow stands in for PDF
 * drawing, and the expected PDF text has the form "page N" followed by note lines.
 */
package com.zalnotec.supernote.colornotes;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.io.ByteStreams;
import com.zalnotec.supernote.colornotes.ui.MainActivity;
import com.zalnotec.supernote.colornotes.ui.feature.add.AddActivity;
import com.zalnotec.supernote.colornotes.ui.feature.premium.PremiumActivity;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.model.CheckItem;
import app.model.NoteBundle;
import app.model.NoteStatus;
import app.model.NoteType;
import app.model.TodoItem;
import app.platform.PlatformChecks;
import purchases.IapManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDatePickerDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Export: one note from the editor (PDF, text, share) and all notes from settings (order, date
 * range, text, PDF behind the premium check); the written file is opened from the confirm dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PdfDocumentShadow.class)
public class ExportTest extends AppHarness {
    /**
     * One day in milliseconds: 24 × 3600 × 1000 = 86,400,000.
     */
    private static final long DAY = 24L * 3600 * 1000;

    /** Stores a note in the main list, last edited at the given time; rows make it a checklist. */
    static NoteBundle note(String title, String text, long edited, String... rows) {
        // Creation and last update times are both set to the given time, so the date range filters
        // and the default newest-first order depend on it. Each row becomes an unchecked check
        // item, and one or more rows make the note a CHECKLIST instead of NORMAL.
        TodoItem item = new TodoItem();
        item.setTitle(title);
        item.setContent(text);
        item.setType(rows.length > 0 ? NoteType.CHECKLIST : NoteType.NORMAL);
        item.setStatus(NoteStatus.MAIN);
        item.setCreateTime(edited);
        item.setLastUpdateTime(edited);
        List<CheckItem> checks = new ArrayList<>();
        for (String row : rows) {
            CheckItem check = new CheckItem();
            check.setTitle(row);
            checks.add(check);
        }
        NoteBundle note = new NoteBundle();
        note.setContent(item);
        note.setCheckItems(checks);
        app().localeHolder.insertNote(note);
        return note;
    }

    static DialogFragment dialog(FragmentManager manager) {
        // Returns the first dialog fragment the manager holds, or null when none is shown; tests
        // use the null to prove that an export stopped before its confirm dialog.
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof DialogFragment) return (DialogFragment) fragment;
        }
        return null;
    }

    static void tap(DialogFragment dialog, int id) {
        dialog.requireView().findViewById(id).performClick();
        idle(1000);
    }

    /** Confirms "open file" in the dialog shown after an export; returns the intent it fired. */
    static Intent openExported(FragmentManager manager) {
        tap(dialog(manager), R.id.btnConfirmOk);
        // The intent is taken from the application's shadow, so an intent started from any
        // activity or fragment is caught here.
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Display name, folder and type of a MediaStore entry, then its content. */
    static String stored(Uri uri) throws Exception {
        // Builds "RELATIVE_PATH + DISPLAY_NAME + space + MIME_TYPE + newline" followed by the
        // file's UTF-8 text, for example "Documents/Color Notes/SuperNote_123456_1234567.txt
        // text/plain\n…".
        String[] columns = {MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.RELATIVE_PATH,
                MediaStore.MediaColumns.MIME_TYPE};
        StringBuilder text = new StringBuilder();
        try (Cursor row = app().getContentResolver().query(uri, columns, null, null, null)) {
            assertTrue(row.moveToFirst());
            text.append(row.getString(1)).append(row.getString(0)).append(' ').append(row.getString(2)).append('\n');
        }
        try (InputStream in = app().getContentResolver().openInputStream(uri)) {
            return text.append(new String(ByteStreams.toByteArray(in), StandardCharsets.UTF_8)).toString();
        }
    }

    static AddActivity openEditor(NoteBundle note) {
        // The home screen is launched first and then dropped; the editor is built directly from an
        // intent that carries the note under "extrasData", the same key the lists use.
        launchAtHome();
        AddActivity editor = Robolectric.buildActivity(AddActivity.class,
                new Intent(app(), AddActivity.class).putExtra("extrasData", note)).setup().get();
        idle(1000);
        return editor;
    }

    static DialogFragment exportMenu(AddActivity editor) {
        ((Toolbar) editor.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menuExport, 0);
        idle(500);
        return dialog(editor.getSupportFragmentManager());
    }

    static Fragment openExportAll() {
        MainActivity activity = launchAtHome();
        activity.findViewById(R.id.btnSettings).performClick();
        idle(500);
        activity.findViewById(R.id.btnExport).performClick();
        idle(500);
        assertEquals(R.id.exportFragment, screen(activity));
        return current(activity);
    }

    static void click(Fragment screen, int id) {
        screen.requireView().findViewById(id).performClick();
        idle(1000);
    }

    static void chooseRow(DialogFragment dialog, int position) {
        RecyclerView rows = dialog.requireView().findViewById(R.id.recyclerView);
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle(500);
    }

    @Test
    public void editorExportsNoteAsPdfAndTextAndShares() throws Exception {
        AddActivity editor = openEditor(note("Groceries", "", System.currentTimeMillis(), "milk", "eggs"));
        FragmentManager manager = editor.getSupportFragmentManager();

        tap(exportMenu(editor), R.id.buttonPdf);
        Intent view = openExported(manager);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        String pdf = stored(view.getData());
        // The file lands in "Documents/Color Notes/" and is named SuperNote_ plus 6 and 7 digits,
        // and the PDF holds the title followed by each check row. The VIEW intent must grant read
        // permission on the URI, or a viewer app could not open it.
        assertTrue(pdf, pdf.matches("(?s)Documents/Color Notes/SuperNote_\\d{6}_\\d{7}\\.pdf application/pdf\n"
                + "%PDF.*page 1\nGroceries\nmilk\neggs\n.*"));

        tap(exportMenu(editor), R.id.buttonTxt);
        String txt = stored(openExported(manager).getData());
        // In text export each unchecked row is written as "[ ]" followed directly by its title.
        assertTrue(txt, txt.matches("(?s)Documents/Color Notes/SuperNote_\\d{6}_\\d{7}\\.txt text/plain\n"
                + ".*Groceries\n\\[ \\]milk\n\\[ \\]eggs\n"));

        tap(exportMenu(editor), R.id.buttonExternal);
        // The started intent carries the ACTION_SEND intent in EXTRA_INTENT, the way a chooser
        // does, and the shared text holds the check rows.
        Intent share = shadowOf(app()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("milk"));
    }

    @Test
    public void editorExportOfANewNoteWritesNoNull() throws Exception {
        MainActivity home = launchAtHome();
        home.findViewById(R.id.fabAddNote).performClick();
        idle(500);
        AddActivity editor = Robolectric.buildActivity(AddActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        idle(1000);
        FragmentManager manager = editor.getSupportFragmentManager();
        tap(exportMenu(editor), R.id.buttonTxt);
        String txt = stored(openExported(manager).getData());
        tap(exportMenu(editor), R.id.buttonPdf);
        String pdf = stored(openExported(manager).getData());
        // A brand-new note with no title or text still exports, and neither file may contain the
        // literal word "null".
        assertFalse(txt + pdf, (txt + pdf).contains("null"));
    }

    @Test
    public void openingWithNoViewerShowsToast() {
        AddActivity editor = openEditor(note("Plan", "call", System.currentTimeMillis()));
        tap(exportMenu(editor), R.id.buttonTxt);
        // With activity checking on, Robolectric throws when no activity handles the VIEW intent.
        // The export code must catch that: nothing is started, and the no_activity_open toast is
        // shown.
        shadowOf(app()).checkActivities(true);
        assertNull(openExported(editor.getSupportFragmentManager()));
        assertEquals(app().getString(R.string.no_activity_open), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exportAllWritesChosenOrderAndRange() throws Exception {
        long now = System.currentTimeMillis();
        // The notes are stored newest first as banana, Apple, Cherry. The A–Z order must give
        // Apple, banana, Cherry, so the sort ignores case; a case-sensitive order would put
        // "banana" after "Cherry".
        note("banana", "yellow", now - 1000);
        note("Apple", "red", now - 2000);
        note("Cherry", "dark", now - 40 * DAY);
        Fragment export = openExportAll();

        click(export, R.id.buttonSort);
        tap(dialog(export.getChildFragmentManager()), R.id.buttonAz);
        click(export, R.id.buttonExportTxt);
        String all = stored(openExported(export.getChildFragmentManager()).getData());
        assertTrue(all, all.matches("(?s).*\nApple\nred\n.*\nbanana\nyellow\n.*\nCherry\ndark\n?"));

        click(export, R.id.buttonDateRange);
        // Cherry, last edited 40 days ago, falls outside the last seven days, while the two recent
        // notes stay in.
        chooseRow(dialog(export.getChildFragmentManager()), 0); // last 7 days
        click(export, R.id.buttonExportTxt);
        String week = stored(openExported(export.getChildFragmentManager()).getData());
        assertTrue(week, week.contains("Apple") && week.contains("banana") && !week.contains("Cherry"));
    }

    @Test
    public void exportAllInCustomRangeKeepsOnlyThoseDays() throws Exception {
        long now = System.currentTimeMillis();
        note("Recent", "now", now);
        note("Old", "then", now - 40 * DAY);
        Fragment export = openExportAll();
        click(export, R.id.buttonDateRange);
        chooseRow(dialog(export.getChildFragmentManager()), 5); // custom
        // The custom range runs from 41 to 39 days ago, so "Old" at 40 days is inside it and
        // "Recent" is not.
        pickDate(export, R.id.buttonEndDate, now - 39 * DAY);
        pickDate(export, R.id.buttonStartDate, now - 41 * DAY);
        click(export, R.id.buttonExportTxt);
        String old = stored(openExported(export.getChildFragmentManager()).getData());
        assertTrue(old, old.contains("Old") && !old.contains("Recent"));
    }

    @Test
    public void exportAllRefusesACustomRangeThatStartsAfterItEnds() {
        long now = System.currentTimeMillis();
        note("Recent", "now", now);
        Fragment export = openExportAll();
        click(export, R.id.buttonDateRange);
        chooseRow(dialog(export.getChildFragmentManager()), 5); // custom
        // The start date is today and the end is two days earlier. Each export button must refuse
        // this with the invalid_date_range toast; the toast record is reset before each click so
        // each button's toast is checked on its own. No confirm dialog opens and nothing is
        // started.
        pickDate(export, R.id.buttonStartDate, now);
        pickDate(export, R.id.buttonEndDate, now - 2 * DAY);
        for (int button : new int[]{R.id.buttonExportTxt, R.id.buttonExportPdf}) {
            ShadowToast.reset();
            click(export, button);
            assertEquals(app().getString(R.string.invalid_date_range), ShadowToast.getTextOfLatestToast());
        }
        assertNull(dialog(export.getChildFragmentManager()));
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    static void pickDate(Fragment export, int button, long time) {
        click(export, button);
        // Calendar gives a zero-based month, and DatePickerDialog.updateDate takes a zero-based
        // month too, so the date passes through unchanged; the positive button then commits it to
        // the screen.
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(time);
        DatePickerDialog picker = (DatePickerDialog) ShadowDatePickerDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(500);
    }

    @Test
    public void exportAllPdfStopsAtPremiumUntilPurchased() throws Exception {
        long now = System.currentTimeMillis();
        note("Zebra", "stripes", now - 1000);
        note("Ant", "", now - 2000, "small");
        Fragment export = openExportAll();

        // Without the purchase, PDF export starts PremiumActivity and writes nothing, so no
        // confirm dialog appears.
        click(export, R.id.buttonExportPdf);
        assertEquals(PremiumActivity.class.getName(),
                shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        assertNull(dialog(export.getChildFragmentManager()));

        // Granting the lifetime product alone is not enough: the purchase-state notice must
        // follow, or the second click would still stop at premium.
        IapManager.iapHelper.grantForTest("com.zalnotec.supernote.colornotes_lifetime");
        PlatformChecks.notifyPurchaseStateChanged();
        click(export, R.id.buttonExportPdf);
        String pdf = stored(openExported(export.getChildFragmentManager()).getData());
        // Each note gets its own page, newest first: Zebra on page 1, then the checklist Ant with
        // its "small" row on page 2, with Ant's empty text left out.
        assertTrue(pdf, pdf.matches("(?s).*\\.pdf application/pdf\n%PDF.*page 1\nZebra\nstripes\n.*page 2\nAnt\nsmall\n.*"));
    }

    @Test
    public void exportAllWithNoNotesReportsEmpty() {
        Fragment export = openExportAll();
        // With no notes stored, text export shows the empty_diary toast and opens no confirm
        // dialog.
        click(export, R.id.buttonExportTxt);
        assertEquals(app().getString(R.string.empty_diary), ShadowToast.getTextOfLatestToast());
        assertNull(dialog(export.getChildFragmentManager()));
    }
}
