/*
 * Binds a NoteTag to a prepared insert-or-replace into tags_manager, used by TagDaoImpl.insert.
 */
package app.todo.dao;

import app.model.NoteTag;
import com.zalnotec.supernote.colornotes.data.room.DataBaseManager;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class TagInsertAdapter extends EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        // With OR REPLACE, a row that conflicts on a key is deleted and written again. nullif(?,
        // 0) turns an id of 0 into NULL in the insert.
        return "INSERT OR REPLACE INTO `tags_manager` (`id`,`index_id`,`title`,`color`,`sub_color`,`created_date`,`last_updated`,`is_enable_delete`,`is_default`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        NoteTag tag = (NoteTag)entity;
        // Slot numbers 1 to 9 follow the column list in createQuery. Reordering one side without
        // the other writes values into the wrong columns.
        statement.bindLong(1, tag.getId());
        statement.bindLong(2, ((long)tag.getIndexId()));
        if(tag.getTitle() == null) {
            statement.bindNull(3);
        }
        else {
            statement.bindString(3, tag.getTitle());
        }
        statement.bindLong(4, ((long)tag.getColor()));
        statement.bindLong(5, ((long)tag.getSubColor()));
        statement.bindLong(6, tag.getCreatedDate());
        statement.bindLong(7, tag.getLastUpdated());
        // Booleans are stored as 1 or 0, which TagDaoImpl reads back with a nonzero test.
        statement.bindLong(8, ((long)(tag.isEnableDelete() ? 1 : 0)));
        statement.bindLong(9, ((long)(tag.isDefault() ? 1 : 0)));
    }

    public TagInsertAdapter(DataBaseManager database) {
        super(database);
    }
}
