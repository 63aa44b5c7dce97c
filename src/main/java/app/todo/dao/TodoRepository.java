package app.todo.dao;

import app.model.CheckItem;
import app.model.NoteBundle;
import app.model.TodoItem;

import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.ArrayList;
import java.util.List;

public abstract class TodoRepository {

    public abstract long insertContent(TodoItem content);

    public abstract void insertCheckItems(List<CheckItem> items);

    public abstract long insertCheckItem(CheckItem item);

    public long insertTodo(NoteBundle bundle) {
        final long id = insertContent(bundle.getContent());
        bundle.getContent().setId(id);
        // deleteById runs with the freshly returned id before any check item is inserted, so
        // whatever it clears for that id cannot remove the rows written just below.
        deleteById(id);
        if (bundle.getCheckItems() != null) {
            // Each row is stored as new and gets its new id back, so later writes of a row
            // (a tick, a check of the whole note) replace it instead of adding a copy.
            for (CheckItem checkItem : bundle.getCheckItems()) {
                checkItem.setId(0L);
                checkItem.setTodoId(id);
                checkItem.setId(insertCheckItem(checkItem));
            }
        }
        return id;
    }

    public abstract void deleteById(long id);

    public abstract void removeByCreateTime(long createTime);

    public abstract void removeById(long id);

    public void update(NoteBundle noteBundle) {
        insertContent(noteBundle.getContent());
    }

    public void removeDeletedTodos(ArrayList<NoteBundle> deletedBundles) {
        for (NoteBundle deletedBundle : deletedBundles) {
            long id = findIdByCreateTime(deletedBundle.getContent().getCreateTime());
            // Only ids above 0 lead to removeById and deleteById; any other lookup result skips
            // the bundle.
            if (id > 0) {
                removeById(id);
                deleteById(id);
            }
        }
    }

    public abstract void removeByType(int type);

    public abstract ArrayList getAll();

    public abstract ArrayList query(SupportSQLiteQuery query);

    public abstract long findIdByCreateTime(long createTime);

    public abstract NoteBundle findById(long id);

    public abstract NoteBundle findByCreateTime(long createTime);

    public abstract NoteBundle findByCode(int hasCode);

    public void markCross(NoteBundle bundle, boolean isCross) {
        final TodoItem content = bundle.getContent();
        content.setCross(isCross);
        content.setCompleteTime(isCross ? System.currentTimeMillis() : 0L);
        final List<CheckItem> checkList = bundle.getCheckItems();
        for (CheckItem item : checkList) {
            item.setCross(isCross);
        }
        insertCheckItems(bundle.getCheckItems());
        insertContent(content);
    }

    public void addToDeleted(NoteBundle bundle) {
        removeByCreateTime(bundle.getContent().getCreateTime());
        deleteById(bundle.getContent().getId());
    }
}
