package app.todo.dao;

import com.zalnotec.supernote.colornotes.data.room.DataBaseManager;

import app.support.b0_2;

/**
 * Empties deleted_todo, since the statement has no WHERE clause.
 */
public final class DeleteAllDeletedTodoQuery extends b0_2 {
    @Override
    public final String b() {
        return "delete from deleted_todo";
    }

    public DeleteAllDeletedTodoQuery(DataBaseManager database) {
        super(database);
    }
}
