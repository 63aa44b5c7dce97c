package app.todo.dao;

import app.model.NoteTag;
import com.zalnotec.supernote.colornotes.data.room.DataBaseManager;

/**
 * Binds a NoteTag to the tags_manager insert. Positions 1 to 9 must follow the column order in
 * b().
 */
public final class TagInsertAdapter extends n1.j_2 {
    @Override
    public final String b() {
        // nullif turns an id of 0 into NULL. OR REPLACE replaces a conflicting row instead of
        // failing.
        return "INSERT OR REPLACE INTO `tags_manager` (`id`,`index_id`,`title`,`color`,`sub_color`,`created_date`,`last_updated`,`is_enable_delete`,`is_default`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void d(q1.g statement, Object entity) {
        NoteTag tag = (NoteTag)entity;
        statement.c0(1, tag.getId());
        statement.c0(2, ((long)tag.getIndexId()));
        // A null title is stored as SQL NULL and is read back as null.
        if(tag.getTitle() == null) {
            statement.q0(3);
        }
        else {
            statement.W(3, tag.getTitle());
        }
        statement.c0(4, ((long)tag.getColor()));
        statement.c0(5, ((long)tag.getSubColor()));
        statement.c0(6, tag.getCreatedDate());
        statement.c0(7, tag.getLastUpdated());
        // Booleans are stored as 1 or 0. The readers treat any nonzero value as true.
        statement.c0(8, ((long)(tag.isEnableDelete() ? 1 : 0)));
        statement.c0(9, ((long)(tag.isDefault() ? 1 : 0)));
    }

    public TagInsertAdapter(DataBaseManager database) {
        super(database);
    }
}
