/*
 * Reusable Room statement that empties the whole deleted_todo table; DeletedTodoDaoImpl.clear
 * acquires it, runs it in a transaction and releases it.
 */
package app.todo.dao;

import com.zalnotec.supernote.colornotes.data.room.DataBaseManager;

import androidx.room.SharedSQLiteStatement;

public final class DeleteAllDeletedTodoQuery extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "delete from deleted_todo";
    }

    public DeleteAllDeletedTodoQuery(DataBaseManager database) {
        super(database);
    }
}
