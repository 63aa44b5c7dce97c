package app.todo.dao;

import androidx.room.SharedSQLiteStatement;

import com.zalnotec.supernote.colornotes.data.room.DataBaseManager;

public final class ResetTodoWidgetIdQuery extends SharedSQLiteStatement {

  public ResetTodoWidgetIdQuery(DataBaseManager __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    final String _query = "update todo_item set widget_id='0' where widget_id=?";
    return _query;
  }
}
