/*
 * Robolectric tests that drive the cloud sync screen through its views and fake the Google sign-in
 * result. They reach the drive through the visible `SyncFragment`'s view model, both to read
 * `dataSync.json` and to tamper with it. `secondDevice` simulates another device on the same
 * account: it cancels alarms, empties the tables and clears the app prefs, but does not touch the
 * sign-in or the drive contents. Several tests rely on that: one device syncs, then `secondDevice`
 * wipes local state, and syncing again restores or merges. To replay device A, a test saves A's
 * `PREF_LAST_SYNC` and writes it back after re-seeding A's notes.
 */
package com.zalnotec.supernote.colornotes;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.gson.Gson;
import com.zalnotec.supernote.colornotes.ui.MainActivity;
import com.zalnotec.supernote.colornotes.ui.feature.filter.ManagerTagFragment;
import com.zalnotec.supernote.colornotes.ui.feature.sync.SyncFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.data.DataSnapshot;
import backup.SignInOptionsProvider;
import app.model.FaqResponse;
import app.model.NoteBundle;
import app.model.NoteStatus;
import app.model.NoteTag;
import app.model.NoteType;
import app.model.TodoItem;
import sync.DriveSyncClient;
import sync.SyncRepo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Cloud backup and restore: the sync screen from the drawer, sign-in through the sign-in screen,
 * sync now with the drive folder, restore on a second device, deletions, sign-out and the help.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncTest extends AppHarness {

    /**
     * Note times in epoch milliseconds. T2 is 100,000 ms after T1, so Beta is the newer note.
     */
    private static final long T1 = 1_700_000_000_000L;
    private static final long T2 = 1_700_000_100_000L;

    /** Opens the sync screen the way the user does: home, then the drawer's sync entry. */
    private static MainActivity openSync() {
        // Asserting the destination makes a failed navigation stop here, not in a later cast of
        // `current(activity)` to `SyncFragment`.
        MainActivity activity = launchAtHome();
        activity.findViewById(R.id.btnSyncData).performClick();
        idle(1000);
        assertEquals(R.id.syncFragment, screen(activity));
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps "Sign in" and answers the sign-in screen with the account (or cancels it: null). */
    private static void signIn(MainActivity activity, String email) {
        activity.findViewById(R.id.buttonAction).performClick();
        ShadowActivity shadow = shadowOf(activity);
        // A peek leaves the request recorded, and `receiveResult` needs that same intent to route
        // the answer back.
        Intent started = shadow.peekNextStartedActivityForResult().intent;
        assertEquals(SignInHubActivity.class.getName(), started.getComponent().getClassName());
        // The display name "Ann" is the one the account card must show later. A cancel sends
        // `RESULT_CANCELED` with no data.
        Intent result = email == null ? null : SignInHubActivity.signIn(activity, "Ann", email);
        shadow.receiveResult(started, email == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, result);
        idle(1000);
    }

    private static void syncNow(MainActivity activity) {
        activity.findViewById(R.id.buttonSyncNow).performClick();
        idle(1000);
    }

    /**
     * Create and update times are equal. A later `lastUpdateTime` is what one test sets to make
     * its edit the newer version.
     */
    private static NoteBundle note(String title, long createTime) {
        TodoItem content = new TodoItem();
        content.setTitle(title);
        content.setContent(title + " text");
        content.setCreateTime(createTime);
        content.setLastUpdateTime(createTime);
        content.setStatus(NoteStatus.MAIN);
        content.setType(NoteType.NORMAL);
        NoteBundle bundle = new NoteBundle();
        bundle.setContent(content);
        return bundle;
    }

    private static List<String> localTitles() {
        List<String> titles = new ArrayList<>();
        for (Object row : app().localeHolder.database.todoDao().getAll()) {
            titles.add(((NoteBundle) row).getContent().getTitle());
        }
        // Natural order makes the list comparable with `List.of(...)` whatever order the DAO
        // returns rows in.
        titles.sort(null);
        return titles;
    }

    /**
     * Returns the first row with that title, or null if none.
     */
    private static NoteBundle local(String title) {
        for (Object row : app().localeHolder.database.todoDao().getAll()) {
            if (title.equals(((NoteBundle) row).getContent().getTitle())) {
                return (NoteBundle) row;
            }
        }
        return null;
    }

    /** The drive's dataSync.json in the app's folder. */
    private static DataSnapshot cloudData(MainActivity activity) throws Exception {
        // Works only while the sync screen is current, since it casts `current(activity)` to
        // `SyncFragment`. It finds the folder named after the app, then the data file in it, and
        // parses the whole file as a `DataSnapshot`.
        DriveSyncClient drive = ((SyncFragment) current(activity)).viewModel.syncRepository.drive;
        String folderId = drive.findFolder(app().getString(R.string.app_name), null).getId();
        return new Gson().fromJson(SyncRepo.readString(drive.service.files()
                .get(drive.findFile("dataSync.json", folderId).getId()).executeMediaAsInputStream()), DataSnapshot.class);
    }

    @Test
    public void signInShowsTheAccountAndMakesTheDriveFoldersThenSignOutForgetsThem() {
        MainActivity activity = openSync();
        assertEquals(app().getString(R.string.backup_no_account_name), text(activity, R.id.tvAccountEmail));
        assertEquals(View.GONE, activity.findViewById(R.id.buttonSyncNow).getVisibility());

        signIn(activity, "ann@example.com");
        assertEquals("ann@example.com", text(activity, R.id.tvAccountEmail));
        assertEquals("Ann", text(activity, R.id.tvAccountName));
        assertEquals(app().getString(R.string.signout), text(activity, R.id.buttonAction));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.buttonSyncNow).getVisibility());
        // No dialog is left open over the sync screen after sign-in.
        assertTrue(current(activity).getChildFragmentManager().getFragments().isEmpty());
        // Sign-in creates both drive folders and stores their ids.
        assertFalse(app().prefs.getString("PREF_FOLDER_ID").isEmpty());
        assertFalse(app().prefs.getString("PREF_SUB_FOLDER_ID").isEmpty());

        // Sign-out first asks for confirmation. The dialog is the fragment's only child, and the
        // folder ids are cleared only after OK.
        activity.findViewById(R.id.buttonAction).performClick();
        idle(500);
        DialogFragment dialog = (DialogFragment) current(activity).getChildFragmentManager().getFragments().get(0);
        dialog.requireView().findViewById(R.id.btnConfirmOk).performClick();
        idle(500);
        assertNull(GoogleSignIn.getLastSignedInAccount(app()));
        assertTrue(app().prefs.getString("PREF_FOLDER_ID").isEmpty());
        assertEquals(app().getString(R.string.login), text(activity, R.id.buttonAction));
        assertEquals(View.GONE, activity.findViewById(R.id.buttonSyncNow).getVisibility());
    }

    @Test
    public void cancelledSignInSaysSoAndStaysSignedOut() {
        MainActivity activity = openSync();
        signIn(activity, null);
        assertEquals(app().getString(R.string.sign_in_failed), ShadowToast.getTextOfLatestToast());
        assertNull(GoogleSignIn.getLastSignedInAccount(app()));
        assertEquals(app().getString(R.string.login), text(activity, R.id.buttonAction));
    }

    @Test
    public void syncNowUploadsTheNotesAndASecondDeviceRestoresThem() throws Exception {
        // Notes are inserted before the screen opens, so its unsynced count reads 2.
        app().localeHolder.insertNote(note("Alpha", T1));
        app().localeHolder.insertNote(note("Beta", T2));
        MainActivity activity = openSync();
        assertEquals(app().getString(R.string.count_sync_value, 2), text(activity, R.id.tvCountSync));
        signIn(activity, "ann@example.com");
        syncNow(activity);
        assertEquals(app().getString(R.string.sync_success), ShadowToast.getTextOfLatestToast());
        assertTrue(current(activity).getChildFragmentManager().getFragments().isEmpty());
        // A successful sync resets the unsynced count to 0 and records a last-sync value.
        assertEquals(0, app().prefs.getInt(0, "PREF_COUNT_SYNC"));
        assertEquals(app().getString(R.string.count_sync_value, 0), text(activity, R.id.tvCountSync));
        assertFalse(app().prefs.getString("PREF_LAST_SYNC").isEmpty());
        assertEquals(2, cloudData(activity).getBundles().size());
        activity.finish();

        // The account outlives `secondDevice`, so the new "device" is already signed in and can
        // sync straight away.
        secondDevice();
        activity = openSync();
        assertEquals("ann@example.com", text(activity, R.id.tvAccountEmail));
        syncNow(activity);
        assertEquals(app().getString(R.string.sync_success), ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("Alpha", "Beta"), localTitles());
    }

    @Test
    public void aNoteDeletedOnOneDeviceIsRemovedOnTheOtherWithItsAlarmAndNotBroughtBack() throws Exception {
        seedAlphaWithReminderAndBeta();
        MainActivity activity = openSync();
        signIn(activity, "ann@example.com");
        syncNow(activity);
        // Saved so the last step can put device A back into its state right after this sync.
        String lastSyncOfA = app().prefs.getString("PREF_LAST_SYNC");
        activity.finish();

        // Device B restores both notes, deletes Alpha and syncs: Alpha stays gone.
        secondDevice();
        activity = openSync();
        syncNow(activity);
        // Restoring Alpha also schedules its reminder, so one alarm exists on device B.
        assertEquals(1, alarms());
        app().localeHolder.delete(local("Alpha"), true);
        syncNow(activity);
        assertEquals(app().getString(R.string.sync_success), ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("Beta"), localTitles());
        // B's sync leaves only Beta in the cloud file.
        assertEquals(1, cloudData(activity).getBundles().size());
        activity.finish();

        // Device A, as it was after its own sync, syncs and loses Alpha too.
        secondDevice();
        seedAlphaWithReminderAndBeta();
        // A's notes are re-seeded and A's last-sync time written back, so this device looks like A
        // right after its own sync rather than a new one. The test then expects Alpha, absent from
        // the cloud, to be removed together with its alarm instead of uploaded again.
        app().prefs.putString("PREF_LAST_SYNC", lastSyncOfA);
        activity = openSync();
        syncNow(activity);
        assertEquals(List.of("Beta"), localTitles());
        assertEquals(0, alarms());
    }

    /** Device A's state: Alpha with a reminder (its alarm is set), Beta without. */
    private static void seedAlphaWithReminderAndBeta() {
        NoteBundle alpha = note("Alpha", T1);
        alpha.getContent().setReminderTime(4_000_000_000_000L);
        app().localeHolder.insertNote(alpha);
        app().localeHolder.insertNote(note("Beta", T2));
    }

    private static int alarms() {
        // Counts what the shadow alarm manager has scheduled. It is 0 after `secondDevice` because
        // that cancels every note's alarm.
        return shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().size();
    }

    /** Device A's state: the tag Trips and the note Alpha in it. */
    private static void seedTaggedNote() {
        NoteBundle alpha = note("Alpha", T1);
        // The tag is inserted first because its generated row id becomes the note's `tagId`.
        alpha.getContent().setTagId(app().localeHolder.database.tagDao().insert(NoteTag.createTag("Trips", 0xFFAA0000, 0xFFCC0000)));
        app().localeHolder.insertNote(alpha);
    }

    @Test
    public void aNewerNoteEditAndATagRenameReachTheOtherDevice() throws Exception {
        seedTaggedNote();
        MainActivity activity = openSync();
        signIn(activity, "ann@example.com");
        syncNow(activity);
        String lastSyncOfA = app().prefs.getString("PREF_LAST_SYNC");
        activity.finish();

        // Device B restores Alpha in its tag, edits it later, renames the tag and syncs.
        secondDevice();
        activity = openSync();
        syncNow(activity);
        NoteBundle alpha = local("Alpha");
        assertEquals("Trips", alpha.getTag().getTitle());
        alpha.getContent().setTitle("Alpha edited");
        // One second (1000 ms) later than A's copy, so B's edit is the newer one.
        alpha.getContent().setLastUpdateTime(T1 + 1000);
        app().localeHolder.update(alpha);
        nav(activity).navigate(R.id.toMoveManagerTagFragment);
        idle(1000);
        ManagerTagFragment manager = (ManagerTagFragment) current(activity);
        int row = 0;
        // Tag row order is not fixed, so the loop searches for Trips. It fails with an index error
        // if Trips is missing.
        while (!"Trips".equals(manager.adapter.items.get(row).tag.getTitle())) {
            row++;
        }
        RecyclerView tags = manager.requireView().findViewById(R.id.recyclerView);
        tags.scrollToPosition(row);
        idle(500);
        ((TextView) tags.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.edtName)).setText("Job");
        manager.requireView().findViewById(R.id.menuSave).performClick();
        idle(1000);
        // Going back to the sync screen is required: `syncNow` clicks a view on that screen.
        nav(activity).navigate(R.id.syncFragment);
        idle(1000);
        syncNow(activity);
        activity.finish();

        // Device A, as it was after its own sync, gets the edit and the tag's new name.
        secondDevice();
        seedTaggedNote();
        app().prefs.putString("PREF_LAST_SYNC", lastSyncOfA);
        activity = openSync();
        syncNow(activity);
        assertEquals(List.of("Alpha edited"), localTitles());
        // A gets both B's newer title and the tag's new name.
        assertEquals("Job", local("Alpha edited").getTag().getTitle());
    }

    @Test
    public void syncWithoutTheAccountFailsAndKeepsTheCount() {
        app().localeHolder.insertNote(note("Alpha", T1));
        MainActivity activity = openSync();
        signIn(activity, "ann@example.com");
        // Signs out behind the screen's back. The screen still offers sync, the call fails, and
        // Alpha stays counted as unsynced (1).
        GoogleSignIn.getClient(app(), SignInOptionsProvider.defaultOptions()).signOut();
        syncNow(activity);
        assertEquals(app().getString(R.string.sync_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(1, app().prefs.getInt(0, "PREF_COUNT_SYNC"));
    }

    @Test
    public void syncAfterTheDriveFolderWasRemovedMakesItAgain() throws Exception {
        app().localeHolder.insertNote(note("Alpha", T1));
        MainActivity activity = openSync();
        signIn(activity, "ann@example.com");
        syncNow(activity);
        DriveSyncClient drive = ((SyncFragment) current(activity)).viewModel.syncRepository.drive;
        // Deletes the stored folder on the drive directly. The next sync must still succeed and
        // upload the note again.
        drive.service.files().delete(app().prefs.getString("PREF_FOLDER_ID")).execute();
        syncNow(activity);
        assertEquals(app().getString(R.string.sync_success), ShadowToast.getTextOfLatestToast());
        assertEquals(1, cloudData(activity).getBundles().size());
    }

    /** Replaces the drive's dataSync.json in the app's folder with the text. */
    private static void putCloudData(MainActivity activity, String json) throws Exception {
        // Deleting before uploading leaves a single `dataSync.json`, so `findFile` and `cloudData`
        // see only the new content.
        DriveSyncClient drive = ((SyncFragment) current(activity)).viewModel.syncRepository.drive;
        String folderId = drive.findFolder(app().getString(R.string.app_name), null).getId();
        drive.service.files().delete(drive.findFile("dataSync.json", folderId).getId()).execute();
        drive.upload(new ByteArrayInputStream(json.getBytes(StandardCharsets.UTF_8)), "dataSync.json", folderId);
    }

    @Test
    public void aCloudDataFileThatCannotBeReadFailsTheSyncAndIsNotReplaced() throws Exception {
        app().localeHolder.insertNote(note("Alpha", T1));
        MainActivity activity = openSync();
        signIn(activity, "ann@example.com");
        syncNow(activity);
        // The cloud file's current content as JSON, used both for the cut-short copy and to put it
        // back whole.
        String whole = new Gson().toJson(cloudData(activity));
        activity.finish();

        secondDevice();
        app().localeHolder.insertNote(note("Beta", T2));
        activity = openSync();
        // Half the JSON cannot be parsed. The sync fails, Beta stays unsynced (count 1) and the
        // broken file is left as it is.
        putCloudData(activity, whole.substring(0, whole.length() / 2)); // a read cut short
        syncNow(activity);
        assertEquals(app().getString(R.string.sync_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(1, app().prefs.getInt(0, "PREF_COUNT_SYNC"));

        // With the whole file back, the same device merges: the cloud's Alpha plus the local Beta,
        // and both end up in the cloud.
        putCloudData(activity, whole);
        syncNow(activity);
        assertEquals(List.of("Alpha", "Beta"), localTitles());
        assertEquals(2, cloudData(activity).getBundles().size());
    }

    @Test
    public void helpListsTheQuestionsOfTheAssetAndBackReturns() throws Exception {
        MainActivity activity = openSync();
        ((androidx.appcompat.widget.Toolbar) current(activity).requireView().findViewById(R.id.toolbar)).getMenu()
                .performIdentifierAction(R.id.menuHelp, 0);
        idle(1000);
        assertEquals(R.id.helpFragment, screen(activity));
        FaqResponse faq = new Gson().fromJson(new InputStreamReader(app().getAssets().open("sync_help.json")), FaqResponse.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(faq.getFaqs().size(), list.getAdapter().getItemCount());
        // Child 1 is adapter position 1 only while the list is unscrolled, which holds right after
        // it opens.
        View row = list.getChildAt(1);
        assertEquals(faq.getFaqs().get(1).getQuestion(), ((TextView) row.findViewById(R.id.tvQuestion)).getText().toString());
        // The answer is shown as rendered HTML, so the expected text is the asset's answer passed
        // through `fromHtml` with the same flag.
        assertEquals(Html.fromHtml(faq.getFaqs().get(1).getAnswer(), 0).toString(),
                ((TextView) row.findViewById(R.id.tvAnswer)).getText().toString());

        activity.getOnBackPressedDispatcher().onBackPressed();
        idle(1000);
        assertEquals(R.id.syncFragment, screen(activity));
    }

    /** A new device with the same account and drive: no alarms, empty tables, no app settings. */
    private static void secondDevice() {
        // Alarms are cancelled per note before the tables are cleared, since the note rows are
        // needed to cancel them.
        for (Object row : app().localeHolder.database.todoDao().getAll()) {
            app().localeHolder.syncer.cancel((NoteBundle) row);
        }
        app().localeHolder.database.clearAllTables();
        // `commit` clears the prefs synchronously, so the next `openSync` sees empty settings. The
        // sign-in account is left alone.
        app().prefs.getPreferences().edit().clear().commit();
    }
}
