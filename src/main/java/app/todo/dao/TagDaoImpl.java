package app.todo.dao;

import android.database.Cursor;

import app.model.NoteTag;
import com.zalnotec.supernote.colornotes.data.room.DataBaseManager;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import app.support.x_2;
import app.support.z_2;

/**
 * Every read closes its cursor and releases its query in finally, even if mapping a row throws.
 */
public final class TagDaoImpl extends TagDao {
    public final x_2 database;
    public final TagInsertAdapter insertAdapter;

    public TagDaoImpl(DataBaseManager database) {
        this.database = database;
        this.insertAdapter = new TagInsertAdapter(database);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    @Override  // app.todo.dao.TagDao
    public long insert(NoteTag tag) {
        long id;
        // l() is reached only when f() returns. i() sits in finally, so every c() is matched.
        this.database.b();
        this.database.c();
        try {
            id = this.insertAdapter.f(tag);
            this.database.l();
        }
        finally {
            this.database.i();
        }
        return id;
    }

    @Override  // app.todo.dao.TagDao
    public NoteTag getDefault() {
        NoteTag tag;
        // limit 1 means that if several rows have is_default = 1, only one comes back. Without an
        // ORDER BY, which one is not fixed.
        z_2 query = z_2.w(0, "select * from tags_manager where is_default = 1 limit 1");
        this.database.b();
        Cursor cursor = p1.c_2.b(this.database, query, false);
        try {
            int idIndex = p1.b_2.b(cursor, "id");
            int indexIdIndex = p1.b_2.b(cursor, "index_id");
            int titleIndex = p1.b_2.b(cursor, "title");
            int colorIndex = p1.b_2.b(cursor, "color");
            int subColorIndex = p1.b_2.b(cursor, "sub_color");
            int createdDateIndex = p1.b_2.b(cursor, "created_date");
            int lastUpdatedIndex = p1.b_2.b(cursor, "last_updated");
            int enableDeleteIndex = p1.b_2.b(cursor, "is_enable_delete");
            int defaultIndex = p1.b_2.b(cursor, "is_default");
            // No matching row gives null rather than an empty tag.
            if(cursor.moveToFirst()) {
                tag = new NoteTag();
                tag.setId(cursor.getLong(idIndex));
                tag.setIndexId(cursor.getInt(indexIdIndex));
                // The isNull check keeps a NULL title as null instead of reading it as text.
                tag.setTitle(cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex));
                tag.setColor(cursor.getInt(colorIndex));
                tag.setSubColor(cursor.getInt(subColorIndex));
                tag.setCreatedDate(cursor.getLong(createdDateIndex));
                tag.setLastUpdated(cursor.getLong(lastUpdatedIndex));
                tag.setEnableDelete(cursor.getInt(enableDeleteIndex) != 0);
                tag.setDefault(cursor.getInt(defaultIndex) != 0);
            }
            else {
                tag = null;
            }
        }
        finally {
            cursor.close();
            query.release();
        }
        return tag;
    }

    @Override  // app.todo.dao.TagDao
    public NoteTag getByColor(int color) {
        NoteTag tag;
        // The first argument of w matches the single placeholder, and the color is bound as a long
        // at position 1.
        z_2 query = z_2.w(1, "select * from tags_manager where color=?");
        query.c0(1, ((long)color));
        this.database.b();
        Cursor cursor = p1.c_2.b(this.database, query, false);
        try {
            int idIndex = p1.b_2.b(cursor, "id");
            int indexIdIndex = p1.b_2.b(cursor, "index_id");
            int titleIndex = p1.b_2.b(cursor, "title");
            int colorIndex = p1.b_2.b(cursor, "color");
            int subColorIndex = p1.b_2.b(cursor, "sub_color");
            int createdDateIndex = p1.b_2.b(cursor, "created_date");
            int lastUpdatedIndex = p1.b_2.b(cursor, "last_updated");
            int enableDeleteIndex = p1.b_2.b(cursor, "is_enable_delete");
            int defaultIndex = p1.b_2.b(cursor, "is_default");
            // Only the first matching row is read. With several tags of the same color, which one
            // is returned is not fixed, since the query has no ORDER BY.
            if(cursor.moveToFirst()) {
                tag = new NoteTag();
                tag.setId(cursor.getLong(idIndex));
                tag.setIndexId(cursor.getInt(indexIdIndex));
                tag.setTitle(cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex));
                tag.setColor(cursor.getInt(colorIndex));
                tag.setSubColor(cursor.getInt(subColorIndex));
                tag.setCreatedDate(cursor.getLong(createdDateIndex));
                tag.setLastUpdated(cursor.getLong(lastUpdatedIndex));
                tag.setEnableDelete(cursor.getInt(enableDeleteIndex) != 0);
                tag.setDefault(cursor.getInt(defaultIndex) != 0);
            }
            else {
                tag = null;
            }
        }
        finally {
            cursor.close();
            query.release();
        }
        return tag;
    }

    @Override  // app.todo.dao.TagDao
    public ArrayList<NoteTag> getAll() {
        ArrayList list;
        // Rows come back in ascending index_id order. Rows with equal index_id have no set order.
        z_2 query = z_2.w(0, "select * from tags_manager order by index_id asc");
        this.database.b();
        Cursor cursor = p1.c_2.b(this.database, query, false);
        try {
            int idIndex = p1.b_2.b(cursor, "id");
            int indexIdIndex = p1.b_2.b(cursor, "index_id");
            int titleIndex = p1.b_2.b(cursor, "title");
            int colorIndex = p1.b_2.b(cursor, "color");
            int subColorIndex = p1.b_2.b(cursor, "sub_color");
            int createdDateIndex = p1.b_2.b(cursor, "created_date");
            int lastUpdatedIndex = p1.b_2.b(cursor, "last_updated");
            int enableDeleteIndex = p1.b_2.b(cursor, "is_enable_delete");
            int defaultIndex = p1.b_2.b(cursor, "is_default");
            // An empty table gives an empty list, never null.
            list = new ArrayList(cursor.getCount());
            while(cursor.moveToNext()) {
                NoteTag tag = new NoteTag();
                tag.setId(cursor.getLong(idIndex));
                tag.setIndexId(cursor.getInt(indexIdIndex));
                tag.setTitle(cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex));
                tag.setColor(cursor.getInt(colorIndex));
                tag.setSubColor(cursor.getInt(subColorIndex));
                tag.setCreatedDate(cursor.getLong(createdDateIndex));
                tag.setLastUpdated(cursor.getLong(lastUpdatedIndex));
                // Same rule as the single-row reads: any nonzero is_default counts as true.
                boolean isDefault = true;
                tag.setEnableDelete(cursor.getInt(enableDeleteIndex) != 0);
                if(cursor.getInt(defaultIndex) == 0) {
                    isDefault = false;
                }
                tag.setDefault(isDefault);
                list.add(tag);
            }
        }
        finally {
            cursor.close();
            query.release();
        }
        return list;
    }
}
