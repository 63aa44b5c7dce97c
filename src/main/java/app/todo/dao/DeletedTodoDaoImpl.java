/*
 * Implements DeletedTodoDao with Room against the deleted_todo table. insert passes an ItemLink to
 * DeletedTodoInsertAdapter inside a transaction, clear runs the shared DeleteAllDeletedTodoQuery
 * statement, and getAll maps every row back to an ItemLink, turning the stored type text into an
 * ItemType through parseType. The adapter's bind and parseType are the two directions of one text
 * mapping, so a new ItemType needs a case in both.
 */
package app.todo.dao;

import android.database.Cursor;

import app.model.ItemLink;
import app.model.ItemType;
import com.zalnotec.supernote.colornotes.data.room.DataBaseManager;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DeletedTodoDaoImpl implements DeletedTodoDao {
    public final RoomDatabase database;
    public final DeletedTodoInsertAdapter insertAdapter;
    public final DeleteAllDeletedTodoQuery clearQuery;

    public DeletedTodoDaoImpl(DataBaseManager database) {
        this.database = database;
        new AtomicBoolean(false);
        this.insertAdapter = new DeletedTodoInsertAdapter(this, database);
        new AtomicBoolean(false);
        this.clearQuery = new DeleteAllDeletedTodoQuery(database);
    }

    @Override
    public long insert(ItemLink deletedIds) {
        long id;
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Returns the new row id. Under the adapter's INSERT OR ABORT a conflicting row throws
            // here, and the finally block then ends the transaction without marking it successful,
            // so nothing is kept.
            id = this.insertAdapter.insertAndReturnId(deletedIds);
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
        }
        return id;
    }

    @Override
    public void clear() {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.clearQuery.acquire();
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
            // The statement goes back to the shared query only after the transaction ends, even on
            // failure, so the next clear can reuse it.
            this.clearQuery.release(statement);
        }
    }

    @Override
    public ArrayList<ItemLink> getAll() {
        ArrayList list;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from deleted_todo", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int hasCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "has_code");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            list = new ArrayList(cursor.getCount());
            while(cursor.moveToNext()) {
                ItemLink item = new ItemLink();
                item.setId(cursor.getLong(idIndex));
                item.setHasCode(cursor.getLong(hasCodeIndex));
                String s = cursor.getString(typeIndex);
                // An unknown type string makes parseType throw and fails the whole read; the
                // finally block still closes the cursor and releases the query.
                item.setType(DeletedTodoDaoImpl.parseType(s));
                list.add(item);
            }
        }
        finally {
            cursor.close();
            query.release();
        }
        return list;
    }

    public static ItemType parseType(String value) {
        if(value == null) {
            return null;
        }
        switch(value) {
            case "TODO": {
                return ItemType.TODO;
            }
            case "TAG": {
                return ItemType.TAG;
            }
        }
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
    }
}
