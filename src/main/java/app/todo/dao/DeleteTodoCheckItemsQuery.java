package app.todo.dao;

import androidx.room.SharedSQLiteStatement;

import com.zalnotec.supernote.colornotes.data.room.DataBaseManager;

public final class DeleteTodoCheckItemsQuery extends SharedSQLiteStatement {

  public DeleteTodoCheckItemsQuery(DataBaseManager __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    final String _query = "delete from todo_check_item where todo_id=?";
    return _query;
  }
}
