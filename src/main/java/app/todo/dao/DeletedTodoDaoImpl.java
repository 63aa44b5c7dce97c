package app.todo.dao;

import android.database.Cursor;

import app.model.ItemLink;
import app.model.ItemType;
import com.zalnotec.supernote.colornotes.data.room.DataBaseManager;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import app.support.x_2;
import app.support.z_2;

/**
 * The ItemType text format read here must match what DeletedTodoInsertAdapter writes.
 */
public final class DeletedTodoDaoImpl implements DeletedTodoDao {
    public final x_2 database;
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
        this.database.b();
        // l() is reached only when f() returns. i() sits in finally, so every c() is matched even
        // when the insert throws.
        this.database.c();
        try {
            id = this.insertAdapter.f(deletedIds);
            this.database.l();
        }
        finally {
            this.database.i();
        }
        return id;
    }

    @Override
    public void clear() {
        this.database.b();
        // The statement is taken before c() and handed back with c(statement) in finally, even
        // when execution throws.
        q1.g statement = this.clearQuery.a();
        this.database.c();
        try {
            statement.l();
            this.database.l();
        }
        finally {
            this.database.i();
            this.clearQuery.c(statement);
        }
    }

    @Override
    public ArrayList<ItemLink> getAll() {
        ArrayList list;
        z_2 query = z_2.w(0, "select * from deleted_todo");
        this.database.b();
        Cursor cursor = p1.c_2.b(this.database, query, false);
        try {
            int idIndex = p1.b_2.b(cursor, "id");
            int hasCodeIndex = p1.b_2.b(cursor, "has_code");
            int typeIndex = p1.b_2.b(cursor, "type");
            // The list is sized from the row count. An empty table gives an empty list, never
            // null.
            list = new ArrayList(cursor.getCount());
            while(cursor.moveToNext()) {
                ItemLink item = new ItemLink();
                item.setId(cursor.getLong(idIndex));
                item.setHasCode(cursor.getLong(hasCodeIndex));
                String s = cursor.getString(typeIndex);
                item.setType(DeletedTodoDaoImpl.parseType(s));
                list.add(item);
            }
        }
        finally {
            // Close and release run even when a row fails to parse.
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
        throw new IllegalArgumentException((androidx.navigation.l_2.b("Can\'t convert value to enum, unknown value: ", value)));
    }
}
