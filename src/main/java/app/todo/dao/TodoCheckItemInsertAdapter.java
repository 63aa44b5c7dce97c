package app.todo.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalnotec.supernote.colornotes.data.room.DataBaseManager;

import app.model.CheckItem;

public final class TodoCheckItemInsertAdapter extends EntityInsertionAdapter<CheckItem> {

  public TodoCheckItemInsertAdapter(DataBaseManager __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    // nullif turns an id of 0 into NULL, so the row is inserted without an explicit id; a row with
    // a conflicting key is replaced.
    return "INSERT OR REPLACE INTO `todo_check_item` (`id`,`todo_id`,`title`,`order_time`,`is_cross`) VALUES (nullif(?, 0),?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, CheckItem value) {
    stmt.bindLong(1, value.getId());
    stmt.bindLong(2, value.getTodoId());
    // A null title is stored as SQL NULL, and isCross is stored as 1 or 0.
    if (value.getTitle() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getTitle());
    }
    stmt.bindLong(4, value.getOrderTime());
    final int _tmp;
    _tmp = value.isCross() ? 1 : 0;
    stmt.bindLong(5, _tmp);
  }
}
