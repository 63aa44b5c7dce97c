package app.todo.dao;

import androidx.room.SharedSQLiteStatement;

import com.zalnotec.supernote.colornotes.data.room.DataBaseManager;

public final class DeleteTodoItemByCreateTimeQuery extends SharedSQLiteStatement {

  public DeleteTodoItemByCreateTimeQuery(DataBaseManager __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    final String _query = "delete from todo_item where create_time=?";
    return _query;
  }
}
