package app.export;

import android.util.Pair;

import app.ads.QueryBuilder;
import app.model.LockedPath;
import app.model.NoteStatus;
import app.sync.TodoRepository;
import app.ui.delegate.BackgroundItemAdapter;
import ui.theme.picker.BackgroundListSource;

import com.zalnotec.supernote.colornotes.App;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Loads upcoming reminders (kind 0) or the selectable backgrounds (any other kind).
 */
public final class TaskCallable implements Callable {

    public final int kind;
    public final Object source;

    public TaskCallable(Object obj, int kind) {
        this.kind = kind;
        this.source = obj;
    }

    @Override
    public final Object call() throws IOException {
        switch (kind) {
            case 0: {
                // The status condition compares against the enum's ordinal, so it depends on the
                // order in which NoteStatus declares its constants.
                TodoRepository repository = ((ReminderAlarmScheduler) source).noteRepository;
                QueryBuilder query = new QueryBuilder();
                query.columns = "*";
                query.table = "todo_item";
                query.where(new QueryBuilder.Condition("status = " + NoteStatus.MAIN.ordinal()));
                query.where(new QueryBuilder.Condition("and reminder_time > " + System.currentTimeMillis()));
                return repository.database.todoDao().query(query.build());
            }
            default: {
                BackgroundListSource backgroundSource = (BackgroundListSource) source;
                ArrayList<BackgroundItemAdapter> items = new ArrayList<>();
                String selectedPath = backgroundSource.viewModel.preferences.getString("PREF_BACKGROUND");
                ArrayList<LockedPath> paths = new ArrayList<>();
                int i = 0;
                // Index 0 is an empty path, the entry for no background image.
                paths.add(new LockedPath("", false));
                // AssetManager.list can throw IOException, which call passes on to its caller.
                for (String fileName : App.instance.getAssets().list("background")) {
                    paths.add(new LockedPath("file:///android_asset/background/" + fileName, false));
                }
                int selectedIndex = -1;
                // selectedIndex keeps the last path equal to the stored one, ignoring case, and
                // stays -1 when none is. With assets a.jpg and b.jpg and a stored
                // ".../background/b.jpg", it ends as 2.
                for (; i < paths.size(); i++) {
                    LockedPath path = paths.get(i);
                    items.add(new BackgroundItemAdapter(path));
                    if (selectedPath.equalsIgnoreCase(path.getPath())) {
                        selectedIndex = i;
                    }
                }
                // The Pair carries the selected position and the adapters in the same order as
                // paths.
                return new Pair<>(selectedIndex, items);
            }
        }
    }
}
