/*
 * Combines three separate callbacks behind one receiver field: an RxJava function that turns a
 * list of notes into a deferred PDF export, the toolbar menu listener for DorteTorFragment, and an
 * RxJava action that runs a two-way sync with Google Drive. The sync reads a small config file and
 * compares its timestamp with the last sync time kept in preferences. It then downloads the data
 * file, applies cloud deletions, merges tags and merges notes into the local database. Finally it
 * uploads the merged local snapshot and then a fresh config timestamp.
 */
package app.callbacks;

import android.content.Context;
import android.util.Log;
import android.util.Pair;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.zalnotec.supernote.colornotes.R;
import com.zalnotec.supernote.colornotes.ui.feature.export.ExportViewModel;
import com.zalnotec.supernote.colornotes.ui.feature.dortetor.DorteTorFragment;
import com.zalnotec.supernote.colornotes.ui.widget.MultiItemRecyclerView;
import com.google.api.services.drive.model.File;
import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.support.FillRunnable;
import app.support.FocusRunnable;
import app.support.PdfFileWriter;
import databinding.FragmentRecyclerBinBinding;
import app.time.DateFormatter;
import ji.common.ui.ConfirmDialog;
import app.model.ItemLink;
import app.model.ItemType;
import app.model.NoteBundle;
import app.model.NoteTag;
import app.export.NoteTextBuilder;
import app.dortetor.DorteTorConfirmCallback;
import sync.ConfigSnapshot;
import app.data.DataSnapshot;
import sync.DriveSyncClient;
import sync.MergeAction;
import sync.SyncRepo;
import utils.CollectionUtils;

/**
 * The receiver's type depends on which method is called: apply casts it to Context,
 * onMenuItemClick to DorteTorFragment, and run to SyncRepo. Any other receiver fails with a
 * ClassCastException.
 */
public final class ActionDispatcher implements io.reactivex.functions.Function, Toolbar.OnMenuItemClickListener, io.reactivex.functions.Action {

    public final Object receiver;

    public ActionDispatcher(Object receiver) {
        this.receiver = receiver;
    }

    /**
     * An empty list throws ExportEmptyException at once. Otherwise the method returns a Single
     * that does no work until it is subscribed. On subscription it builds the note text with
     * NoteTextBuilder and hands it to PdfFileWriter with an output name made of a fixed prefix and
     * the current time formatted by DateFormatter.
     */
    @Override
    public final Object apply(Object arg) throws ExportViewModel.ExportEmptyException {
        Context context = (Context) receiver;
        List<NoteBundle> notes = (List<NoteBundle>) arg;
        if (!notes.isEmpty()) {
            String outputName = String.format("SuperNote_%s", DateFormatter.format(
                    System.currentTimeMillis(), "yyMMdd_HHmmsss"));

            return io.reactivex.Single.fromCallable(new NoteTextBuilder(notes)).map(new PdfFileWriter(context, outputName, 1));
        } else {
            throw new ExportViewModel.ExportEmptyException();
        }
    }

    /**
     * Always returns true, so every item counts as consumed, whether or not it is handled.
     * Change-view switches between LINEAR and GRID, saves the new mode under PREF_GRID_VIEW and
     * calls onLayoutModeChanged after either switch. Delete removes nothing here: it only shows a
     * confirmation dialog, and its DorteTorConfirmCallback listener acts on the answer.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        DorteTorFragment fragment = (DorteTorFragment) receiver;
        int itemId = item.getItemId();
        if (itemId == R.id.menuChangeView) {
            MultiItemRecyclerView recyclerView = ((FragmentRecyclerBinBinding) fragment.binding).recyclerView;
            if (recyclerView.layoutMode == MultiItemRecyclerView.LayoutMode.LINEAR) {
                recyclerView.setLayoutMode(MultiItemRecyclerView.LayoutMode.GRID, true);
                fragment.prefs.putBoolean("PREF_GRID_VIEW", true);
                // If the view model has not loaded the grid yet, a FillRunnable is posted to run
                // 300 ms after the switch. The linear branch below does the same with
                // FocusRunnable and linearLoaded.
                if (!fragment.viewModel.gridLoaded) {
                    ((FragmentRecyclerBinBinding) fragment.binding).recyclerView.postDelayed(new FillRunnable(fragment, 1), 300L);
                }
            } else {
                recyclerView.setLayoutMode(MultiItemRecyclerView.LayoutMode.LINEAR, true);
                fragment.prefs.putBoolean("PREF_GRID_VIEW", false);
                if (!fragment.viewModel.linearLoaded) {
                    ((FragmentRecyclerBinBinding) fragment.binding).recyclerView.postDelayed(new FocusRunnable(fragment , 2), 300L);
                }
            }
            fragment.onLayoutModeChanged();
        } else if (itemId == R.id.menuDelete){
            ConfirmDialog.Builder builder = new ConfirmDialog.Builder(fragment.requireContext());
            builder.setTitle(R.string.confirm_title);
            builder.setMessage(R.string.confirm_delete_forever_item);
            ConfirmDialog dialog = builder.build();
            dialog.listener = new DorteTorConfirmCallback(fragment);
            dialog.show(fragment.getChildFragmentManager());
        }
        return true;
    }

    /**
     * Runs in fixed stages: read the cloud config, decide whether to sync, download the cloud
     * data, apply cloud link deletions, merge tags, merge notes, upload the data, then upload a
     * new config. The merge stages work on localSnapshot, taken once. Its bundle list shrinks as
     * bundles are matched, so each local bundle is matched at most once.
     */
    @Override
    public final void run() throws Exception {
        SyncRepo repo = (SyncRepo) receiver;
        ConfigSnapshot configFromCloud;
        try {
            String mainFolderId = repo.prefs.getString("PREF_FOLDER_ID");
            DriveSyncClient driveClient = repo.drive;
            File configFile = driveClient.findFile("configSync.json", mainFolderId);
            InputStream inputStream = null;
            if (configFile != null) {
                inputStream = driveClient.service.files().get(configFile.getId())
                        .executeMediaAsInputStream();
            }
            if (inputStream != null) {
                configFromCloud = new Gson().fromJson(SyncRepo.readString(inputStream), ConfigSnapshot.class);
            } else {
                configFromCloud = new ConfigSnapshot();
            }
        } catch (Exception e) {
            e.printStackTrace();
            configFromCloud = new ConfigSnapshot();
        }

        long timestamp = configFromCloud.getTimestamp();
        // PREF_LAST_SYNC is stored as a string. A missing value reads as "0", and a value that
        // does not parse as a long, such as "abc", also becomes 0.
        String lastSyncStr = repo.prefs.getPreferences().getString("PREF_LAST_SYNC", String.valueOf(0L));
        Long lastSyncParsed = lastSyncStr != null ? kotlin.text.StringsKt.toLongOrNull(lastSyncStr) : null;
        long lastSync = lastSyncParsed != null ? lastSyncParsed : 0L;
        // Equal timestamps skip the whole merge and upload, unless notes were changed here.
        if (timestamp != lastSync || repo.hasLocalChanges()) {
            DataSnapshot snapshotFromCloud;
            // Unlike the config read, a failure here is printed and rethrown, so run ends before
            // any local data is changed.
            try {
                String mainFolderId = repo.prefs.getString("PREF_FOLDER_ID");
                DriveSyncClient driveClient = repo.drive;
                File dataFile = driveClient.findFile("dataSync.json", mainFolderId);
                InputStream inputStream = null;
                if (dataFile != null) {
                    inputStream = driveClient.service.files().get(dataFile.getId())
                            .executeMediaAsInputStream();
                }
                if (inputStream != null) {
                    snapshotFromCloud = new Gson().fromJson(SyncRepo.readString(inputStream), DataSnapshot.class);
                } else {
                    snapshotFromCloud = new DataSnapshot();
                }
            } catch (Exception e) {
                e.printStackTrace();
                throw e;
            }

            DataSnapshot localSnapshot = repo.localStore.snapshot();
            List<ItemLink> linkList = snapshotFromCloud.getLinks();
            if (!CollectionUtils.isEmpty(linkList) && CollectionUtils.isNotEmpty(localSnapshot.getBundles())) {
                ArrayList<NoteBundle> bundles = new ArrayList<NoteBundle>();
                for (int i = localSnapshot.getBundles().size() - 1; i >= 0; i--) {
                    NoteBundle bundle = localSnapshot.getBundles().get(i);
                    boolean exist = false;
                    for (int j = 0; j < linkList.size(); j++) {
                        ItemLink itemLink = linkList.get(j);
                        if (itemLink.getType() == ItemType.TODO && itemLink.getHasCode() == bundle.getContent().getCreateTime()) {
                            linkList.remove(j);
                            exist = true;
                            break;
                        }
                    }
                    if (exist) {
                        bundles.add(localSnapshot.getBundles().remove(i));
                    }
                }
                repo.syncManager.database.todoDao().removeDeletedTodos(bundles);
                // A note deleted elsewhere keeps no alarm here.
                for (NoteBundle removed : bundles) {
                    repo.syncManager.syncer.cancel(removed);
                }
            }

            // Tags are matched by color, not by id, and the first local tag with the same color
            // wins. An unmatched cloud tag is inserted with id 0 and indexId -1 instead of the
            // cloud's values. A matched tag changes only when its lastUpdated is older than the
            // cloud's, and then only the title is copied and lastUpdated becomes the current time.
            // For example, local 100 against cloud 200 copies the title, while 200 against 200
            // changes nothing.
            List<NoteTag> tags = snapshotFromCloud.getTags();
            if (!CollectionUtils.isEmpty(tags)) {
                for (NoteTag cloudTag : tags) {
                    NoteTag exist = null;
                    for (NoteTag localTag : localSnapshot.getTags()) {
                        int cloudColor = cloudTag.getColor();
                        if (cloudColor == localTag.getColor()) {
                            exist = localTag;
                            break;
                        }
                    }

                    if (exist == null) {
                        cloudTag.setId(0);
                        cloudTag.setIndexId(-1);
                        repo.syncManager.database.tagDao().insert(cloudTag);
                        repo.syncManager.notifyDataChanged();
                    } else if (exist.getLastUpdated() < cloudTag.getLastUpdated()) {
                        exist.setTitle(cloudTag.getTitle());
                        exist.setLastUpdated(System.currentTimeMillis());
                        repo.syncManager.database.tagDao().insert(exist);
                        repo.syncManager.notifyDataChanged();
                    }
                }
            }

            if (!CollectionUtils.isEmpty(snapshotFromCloud.getBundles())) {
                for (NoteBundle cloudBundle : snapshotFromCloud.getBundles()) {
                    Pair<MergeAction, NoteBundle> action = null;
                    List<NoteBundle> localBundles = localSnapshot.getBundles();
                    // Bundles pair by create time. A pair becomes UPDATE only when the cloud
                    // lastUpdateTime is strictly newer: 500 against 400 updates, while 400 against
                    // 400 gives NONE. NONE falls to the default case, which skips both the
                    // database write and the reminder schedule. The paired local bundle is removed
                    // from localBundles.
                    for (int i = 0; i < localBundles.size(); i++) {
                        if (cloudBundle.getContent().getCreateTime() == localBundles.get(i).getContent().getCreateTime()) {
                            MergeAction mergeAction = cloudBundle.getContent().getLastUpdateTime() > localBundles.get(i).getContent().getLastUpdateTime()
                                    ? MergeAction.UPDATE : MergeAction.NONE;
                            action = Pair.create(mergeAction, localBundles.remove(i));
                            break;
                        }
                    }

                    // A note deleted here since the last sync is not brought back from the cloud.
                    if (action == null && repo.isDeletedHere(localSnapshot, cloudBundle)) {
                        continue;
                    }
                    if (action == null) {
                        action = new Pair<>(MergeAction.INSERT, null);
                    }

                    NoteBundle bundle;

                    switch (action.first) {
                        // A new bundle takes the cloud content with its id reset to 0. Its tag is
                        // looked up locally by the cloud tag's color. With no local tag of that
                        // color, the content's tag id becomes 0; with no cloud tag at all, the
                        // content keeps the cloud's tag id.
                        case INSERT: {
                            bundle = new NoteBundle();
                            if (cloudBundle.getTag() != null) {
                                int color = cloudBundle.getTag().getColor();
                                NoteTag tag = repo.localStore.database.tagDao().findByColor(color);
                                if (tag != null) {
                                    bundle.setTag(tag);
                                    cloudBundle.getContent().setTagId(tag.getId());
                                } else {
                                    cloudBundle.getContent().setTagId(0);
                                }
                            }
                            cloudBundle.getContent().setId(0);
                            bundle.setContent(cloudBundle.getContent());
                            bundle.setCheckItems(cloudBundle.getCheckItems());
                            break;
                        }
                        case UPDATE:
                            bundle = action.second;
                            // The cloud content keeps the local row id, so the local note is replaced.
                            cloudBundle.getContent().setId(bundle.getContent().getId());
                            bundle.setContent(cloudBundle.getContent());
                            bundle.setCheckItems(cloudBundle.getCheckItems());
                            // An unknown color clears both the bundle's tag and the content's tag
                            // id.
                            if (cloudBundle.getTag() != null) {
                                int color = cloudBundle.getTag().getColor();
                                NoteTag tag = repo.localStore.database.tagDao().findByColor(color);
                                if (tag != null) {
                                    bundle.setTag(tag);
                                    bundle.getContent().setTagId(tag.getId());
                                } else {
                                    bundle.getContent().setTagId(0);
                                    bundle.setTag(null);
                                }
                            }
                            break;
                        default:
                            continue;
                    }
                    repo.syncManager.database.todoDao().insertTodo(bundle);
                    // A note from the cloud rings here at its reminder time, as a note written here does.
                    repo.syncManager.syncer.schedule(bundle);
                }
            }

            // The cloud data file is replaced by the merged local state: a new one is uploaded,
            // then any existing file is deleted. Item links are cleared only if both return
            // without throwing.
            try {
                String mainFolderId = repo.prefs.getString("PREF_FOLDER_ID");
                // The snapshot is taken again after the merge rather than reusing localSnapshot,
                // whose bundle list was trimmed during matching.
                DataSnapshot dataSnapshot = repo.localStore.snapshot();
                String configJson = new Gson().toJson(dataSnapshot);
                ByteArrayInputStream inputStream = new ByteArrayInputStream(configJson.getBytes(StandardCharsets.UTF_8));
                // The old file is looked up before the upload, so the delete below targets the
                // previous file and not the one just uploaded under the same name.
                File dataFile = repo.drive.findFile("dataSync.json", mainFolderId);
                File driveFile = repo.drive.upload(inputStream, "dataSync.json", mainFolderId);
                if (dataFile != null) {
                    repo.drive.service.files().delete(dataFile.getId()).execute();
                }
                repo.syncManager.database.itemLinkDao().clear();
                Log.e("Syc........", "OnUpdate data" + driveFile);
            } catch (Exception e) {
                e.printStackTrace();
                throw e;
            }

            // The config goes the other way round: the old file is deleted first, then a new one
            // is uploaded with the current time as its timestamp. A failure here is only printed,
            // so run still returns normally after the data upload.
            try {
                String mainFolderId = repo.prefs.getString("PREF_FOLDER_ID");
                ConfigSnapshot configSnapshot = new ConfigSnapshot(System.currentTimeMillis());
                String configJson = new Gson().toJson(configSnapshot);
                ByteArrayInputStream inputStream = new ByteArrayInputStream(configJson.getBytes(StandardCharsets.UTF_8));
                File configFile = repo.drive.findFile("configSync.json", mainFolderId);
                if (configFile != null) {
                    repo.drive.service.files().delete(configFile.getId()).execute();
                }
                File driveFile = repo.drive.upload(inputStream, "configSync.json", mainFolderId);
                Log.e("Syc........", "OnUpdate Config" + driveFile);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
