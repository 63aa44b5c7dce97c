/*
 * Binds one ItemLink to a prepared insert into deleted_todo for DeletedTodoDaoImpl.insert, writing
 * id, has_code and the type's text name in that column order.
 */
package app.todo.dao;

import app.model.ItemLink;
import app.model.ItemType;
import com.zalnotec.supernote.colornotes.data.room.DataBaseManager;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DeletedTodoInsertAdapter extends EntityInsertionAdapter {
    public final DeletedTodoDaoImpl __converters;

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        ItemLink itemLink = (ItemLink)entity;
        statement.bindLong(1, itemLink.getId());
        statement.bindLong(2, itemLink.getHasCode());
        if(itemLink.getType() == null) {
            statement.bindNull(3);
        }
        else {
            ItemType type = itemLink.getType();
            String s;
            if(type == null) {
                s = null;
            }
            else {
                // Writes exactly the strings that DeletedTodoDaoImpl.parseType reads back. Any
                // other constant throws after slots 1 and 2 are bound, so the insert never runs.
                switch(type) {
                    case TODO:
                        s = "TODO";
                        break;
                    case TAG:
                        s = "TAG";
                        break;
                    default:
                        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + type);
                }
            }
            statement.bindString(3, s);
        }
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) inserts NULL instead of an id of 0, and OR ABORT makes a conflicting row
        // fail the statement instead of replacing the existing row.
        return "INSERT OR ABORT INTO `deleted_todo` (`id`,`has_code`,`type`) VALUES (nullif(?, 0),?,?)";
    }

    public DeletedTodoInsertAdapter(DeletedTodoDaoImpl dao, DataBaseManager database) {
        super(database);
        this.__converters = dao;
    }
}
