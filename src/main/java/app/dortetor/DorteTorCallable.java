/*
 * Dispatches on kind, and the owner object must match it. Kind 0 expects an EmptyBinTask and
 * deletes every note in the recycler-bin state. Kind 1 expects a ThemeListSource and builds the
 * theme picker rows. Any other kind throws IllegalArgumentException. The result is a Boolean for
 * kind 0 and a Pair for kind 1, so callers cast according to the kind they passed.
 */
package app.dortetor;

import android.util.Pair;

import com.zalnotec.supernote.colornotes.R;

import app.ads.QueryBuilder;
import app.model.NoteBundle;
import app.model.NoteStatus;
import app.platform.PlatformChecks;
import app.sync.TodoRepository;
import app.theme.ThemeIds;
import app.ui.delegate.ThemeItemDelegate;
import ui.theme.picker.ThemeListSource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

// kind 0 empties the recycler bin, 1 lists the themes with the saved one's index, any other kind returns remote config defaults
public final class DorteTorCallable implements Callable<Object> {
    public final int kind;
    public final Object owner;

    public DorteTorCallable(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                EmptyBinTask task = (EmptyBinTask) this.owner;
                TodoRepository todoRepository = task.model.todoRepository;
                QueryBuilder queryBuilder = new QueryBuilder();
                queryBuilder.columns = "*";
                queryBuilder.table = "todo_item";
                // The filter compares against NoteStatus.RECYCLER_BIN.ordinal(), so matching
                // stored rows depends on the enum's declaration order.
                queryBuilder.addCondition(new QueryBuilder.Condition(new StringBuilder("status = ").append(NoteStatus.RECYCLER_BIN.ordinal()).toString()));
                Iterator<NoteBundle> it = ((ArrayList<NoteBundle>) todoRepository.database.todoDao().query(queryBuilder.build())).iterator();
                while (it.hasNext()) {
                    task.model.noteRepository.delete(it.next(), true);
                }
                return Boolean.valueOf(true);
            case 1:
                ThemeListSource themeListSource = (ThemeListSource) this.owner;
                List arrayList = new ArrayList();
                int savedTheme = themeListSource.viewModel.preferences.getInt(R.style.Theme_CollageX, "PREF_THEME_ID");
                int i = -1;
                for (int i2 = 0; i2 < ThemeIds.all().length; i2++) {
                    int themeId = ThemeIds.all()[i2];
                    // Themes at index 0 to 2 are never locked. Without full access every later one
                    // is: with five themes, for example, indices 3 and 4 are locked.
                    arrayList.add(new ThemeItemDelegate(themeId, !PlatformChecks.hasFullAccess() && i2 > 2));
                    // If no theme matches the saved preference the index stays -1; if several
                    // match, the last one wins.
                    if (ThemeIds.toPreferenceId(themeId) == savedTheme) {
                        i = i2;
                    }
                }
                return new Pair(Integer.valueOf(i), arrayList);
            default:
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
