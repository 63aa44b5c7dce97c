/*
 * Implements TagDao with Room against the tags_manager table. insert delegates to TagInsertAdapter
 * inside a transaction. getDefault, findByColor and getAll each acquire a pooled RoomSQLiteQuery,
 * read a cursor and copy every column into a NoteTag by hand. The same nine-column mapping is
 * written out in all three readers, so a column added to TagInsertAdapter must also be read in
 * each of them. The single-row readers return null when nothing matches, while getAll returns an
 * empty list.
 */
package app.todo.dao;

import android.database.Cursor;

import app.model.NoteTag;
import com.zalnotec.supernote.colornotes.data.room.DataBaseManager;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class TagDaoImpl extends TagDao {
    public final RoomDatabase database;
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
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            id = this.insertAdapter.insertAndReturnId(tag);
            this.database.setTransactionSuccessful();
        }
        finally {
            // If setTransactionSuccessful was not reached, as after a failed insert, ending the
            // transaction rolls the write back.
            this.database.endTransaction();
        }
        return id;
    }

    @Override  // app.todo.dao.TagDao
    public NoteTag getDefault() {
        NoteTag tag;
        // There is no ORDER BY, so if several rows have is_default = 1 the one returned is
        // whichever SQLite yields first. If no row matches, the method returns null.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from tags_manager where is_default = 1 limit 1", 0);
        this.database.assertNotSuspendingTransaction();
        // false asks DBUtil not to copy the cursor into memory, and null passes no cancellation
        // signal, so the cursor reads straight from the database until it is closed.
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // Each lookup throws IllegalArgumentException when the result lacks that column, so a
            // schema missing any of the nine columns fails before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int indexIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "index_id");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int colorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "color");
            int subColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sub_color");
            int createdDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_date");
            int lastUpdatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_updated");
            int enableDeleteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_enable_delete");
            int defaultIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_default");
            if(cursor.moveToFirst()) {
                tag = new NoteTag();
                tag.setId(cursor.getLong(idIndex));
                tag.setIndexId(cursor.getInt(indexIdIndex));
                // title is the only column tested for NULL; it is also the only value
                // TagInsertAdapter can write as NULL, which it does for a null title.
                tag.setTitle(cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex));
                tag.setColor(cursor.getInt(colorIndex));
                tag.setSubColor(cursor.getInt(subColorIndex));
                tag.setCreatedDate(cursor.getLong(createdDateIndex));
                tag.setLastUpdated(cursor.getLong(lastUpdatedIndex));
                // Any nonzero stored value counts as true: 1 or 2 give true and 0 gives false.
                // TagInsertAdapter itself writes only 1 or 0.
                tag.setEnableDelete(cursor.getInt(enableDeleteIndex) != 0);
                tag.setDefault(cursor.getInt(defaultIndex) != 0);
            }
            else {
                tag = null;
            }
        }
        finally {
            cursor.close();
            // Releasing the query returns it to Room's shared pool, so this must happen after the
            // cursor is finished, and the query must not be used afterwards.
            query.release();
        }
        return tag;
    }

    @Override  // app.todo.dao.TagDao
    public NoteTag findByColor(int color) {
        NoteTag tag;
        // There is no LIMIT or ORDER BY. When several tags share a color, moveToFirst keeps only
        // the first row SQLite returns and the others are ignored.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from tags_manager where color=?", 1);
        // The int is sign-extended, so 0xFF0000FF becomes -16776961. That is the same value
        // TagInsertAdapter stores for the color, so negative colors still match.
        query.bindLong(1, ((long)color));
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int indexIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "index_id");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int colorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "color");
            int subColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sub_color");
            int createdDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_date");
            int lastUpdatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_updated");
            int enableDeleteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_enable_delete");
            int defaultIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_default");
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
        // Rows come back in ascending index_id order; rows that share an index_id have no defined
        // order between them.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from tags_manager order by index_id asc", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int indexIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "index_id");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int colorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "color");
            int subColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sub_color");
            int createdDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_date");
            int lastUpdatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_updated");
            int enableDeleteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_enable_delete");
            int defaultIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_default");
            // Capacity is set from the row count up front; an empty table gives an empty list,
            // never null.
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
                // Same rule as the other readers, written as a default of true that is cleared
                // only when the stored value is exactly 0.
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
