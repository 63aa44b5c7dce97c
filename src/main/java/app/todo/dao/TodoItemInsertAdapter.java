package app.todo.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalnotec.supernote.colornotes.data.room.DataBaseManager;

import app.model.NoteStatus;
import app.model.NoteType;
import app.model.TodoItem;

public final class TodoItemInsertAdapter extends EntityInsertionAdapter<TodoItem> {

  public final TodoItemDaoImpl database;

  @Override
  public void bind(SupportSQLiteStatement stmt, TodoItem value) {
    // Index 1 goes through nullif(?, 0): an id of 0 inserts without an explicit id, and any other
    // id replaces a row with a conflicting key.
    stmt.bindLong(1, value.getId());
    stmt.bindLong(2, value.getTagId());
    // A null title or content is bound as SQL NULL; the three boolean flags are stored as 1 or 0.
    if (value.getTitle() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getTitle());
    }
    if (value.getContent() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getContent());
    }
    final int _tmp;
    _tmp = value.isCross() ? 1 : 0;
    stmt.bindLong(5, _tmp);
    final int _tmp_1;
    _tmp_1 = value.isPin() ? 1 : 0;
    stmt.bindLong(6, _tmp_1);
    stmt.bindLong(7, value.getCompleteTime());
    stmt.bindLong(8, value.getCreateTime());
    stmt.bindLong(9, value.getLastUpdateTime());
    // status and type are stored by their ordinal
    final NoteStatus _tmp_2 = value.getStatus();
    // This only touches converters, which throws if it is null. The bound value is the enum
    // ordinal, so reordering NoteStatus or NoteType constants changes what stored rows mean.
    database.converters.getClass();
    stmt.bindLong(10, _tmp_2.ordinal());
    final NoteType _tmp_3 = value.getType();
    database.converters.getClass();
    stmt.bindLong(11, _tmp_3.ordinal());
    stmt.bindLong(12, value.getReminderTime());
    final int _tmp_4;
    _tmp_4 = value.isAddToCalendar() ? 1 : 0;
    stmt.bindLong(13, _tmp_4);
    stmt.bindLong(14, value.getWidgetId());
  }

  public TodoItemInsertAdapter(TodoItemDaoImpl database, DataBaseManager __db) {
    super(__db);
    this.database = database;
  }

  @Override
  public String createQuery() {
    return "INSERT OR REPLACE INTO `todo_item` (`id`,`tag_id`,`title`,`content`,`is_cross`,`pin`,`completeTime`,`create_time`,`last_update_time`,`status`,`type`,`reminder_time`,`add_cal`,`widget_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }
}
