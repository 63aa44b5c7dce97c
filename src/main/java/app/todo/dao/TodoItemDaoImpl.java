package app.todo.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.CheckItem;
import app.model.NoteBundle;
import app.model.NoteStatus;
import app.model.NoteTag;
import app.model.NoteType;
import app.model.TodoItem;
import app.util.MiscUtils;

import com.zalnotec.supernote.colornotes.data.room.DataBaseManager;

import converter.EnumConverters;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import dbutil.CursorUtil;

/**
 * Each override either runs SQL here or wraps the base class's logic in a transaction. Read
 * methods build their LongSparseArray maps per call and pass them to loadTags and loadCheckItems,
 * so the only state in fields is the final database handle and statement helpers.
 */
@SuppressWarnings("unchecked")
public final class TodoItemDaoImpl extends TodoRepository {
  /**
   * All transactions, queries and main-thread assertions go through this handle. The statement
   * helpers are built on the same instance, so their writes join the transactions opened on it.
   */
  public final RoomDatabase database;

  public final TodoItemInsertAdapter insertionAdapter;

  /**
   * Serves both the single insert in insertCheckItem and the acquire, bind and executeInsert loop
   * in insertCheckItems.
   */
  public final TodoCheckItemInsertAdapter checkItemInsertionAdapter;

  /**
   * Its single placeholder is bound with the id passed to removeById.
   */
  public final DeleteTodoItemByIdQuery deleteStatement;

  /**
   * Its single placeholder is bound with the creation time passed to removeByCreateTime.
   */
  public final DeleteTodoItemByCreateTimeQuery deleteByTodoStatement;

  /**
   * Its single placeholder is bound with the id passed to deleteById.
   */
  public final DeleteTodoCheckItemsQuery clearStatement;

  /**
   * Its single placeholder is bound with the int passed to removeByType, widened to long.
   */
  public final ResetTodoWidgetIdQuery updateStatement;

  public final EnumConverters converters = new EnumConverters();

  /**
   * Creates every statement helper once, on the database it receives, and reuses them across
   * calls, so statements run by this DAO share that database's transaction state.
   */
  public TodoItemDaoImpl(DataBaseManager database) {
    this.database = database;
    this.insertionAdapter = new TodoItemInsertAdapter(this, database);
    this.checkItemInsertionAdapter = new TodoCheckItemInsertAdapter(database);
    this.deleteStatement = new DeleteTodoItemByIdQuery(database);
    this.deleteByTodoStatement = new DeleteTodoItemByCreateTimeQuery(database);
    this.clearStatement = new DeleteTodoCheckItemsQuery(database);
    this.updateStatement = new ResetTodoWidgetIdQuery(database);
  }

  /**
   * Runs the base class's insert logic inside one transaction and returns whatever id that method
   * returns. If anything inside throws, setTransactionSuccessful is skipped and endTransaction
   * rolls the whole insert back.
   */
  @Override
  public long insertTodo(NoteBundle noteBundle) {
    database.beginTransaction();
    try {
      // Any write the base method makes through this DAO opens a nested transaction. Android nests
      // them, and the outer transaction commits only if every inner one was marked successful.
      long result = super.insertTodo(noteBundle);
      database.setTransactionSuccessful();
      return result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public long insertContent(TodoItem todoItem) {
    // Room throws IllegalStateException when this runs on the main thread, so callers must be on a
    // background thread.
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      long _result = insertionAdapter.insertAndReturnId(todoItem);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Same pattern as insertContent for a single CheckItem: it returns the new check item's row id,
   * and a failure rolls back only this insert unless an outer transaction is open.
   */
  @Override
  public long insertCheckItem(CheckItem checkItem) {
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      long _result = checkItemInsertionAdapter.insertAndReturnId(checkItem);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void update(NoteBundle noteBundle) {
    database.beginTransaction();
    try {
      insertContent(noteBundle.getContent());
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Wraps the base class's removal of the given bundles in one transaction, so a failure partway
   * leaves none of the removals committed.
   */
  @Override
  public void removeDeletedTodos(ArrayList<NoteBundle> arrayList) {
    database.beginTransaction();
    try {
      super.removeDeletedTodos(arrayList);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Runs the statement held in clearStatement with id bound. The statement is acquired before the
   * transaction begins and released after it ends, inside finally, so it is returned even when
   * execute throws.
   */
  @Override
  public void deleteById(long id) {
    database.assertNotMainThread();
    final SupportSQLiteStatement _stmt = clearStatement.acquire();
    // SQLite binding is 1-based, so the only argument goes to index 1.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    database.beginTransaction();
    try {
      _stmt.execute();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      clearStatement.release(_stmt);
    }
  }

  /**
   * Inserts each list element through one acquired statement that is rebound per item, all in one
   * transaction. An empty list commits a transaction with no inserts. An exception on any item
   * also rolls back the items inserted before it.
   */
  @Override
  public void insertCheckItems(List<CheckItem> arrayList) {
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      final SupportSQLiteStatement _stmt = checkItemInsertionAdapter.acquire();
      try {
        final Iterator<CheckItem> _iterator = arrayList.iterator();
        while (_iterator.hasNext()) {
          checkItemInsertionAdapter.bind(_stmt, _iterator.next());
          _stmt.executeInsert();
        }
      } finally {
        // The statement is released in its own finally before the transaction ends, so it is
        // returned even when an insert throws.
        checkItemInsertionAdapter.release(_stmt);
      }
      // Reached only after every item was inserted without throwing.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Same acquire, bind, execute and release pattern as deleteById, using deleteStatement. The
   * statement is released after endTransaction on both the success and failure paths.
   */
  @Override
  public void removeById(long id) {
    database.assertNotMainThread();
    final SupportSQLiteStatement _stmt = deleteStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    database.beginTransaction();
    try {
      _stmt.execute();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteStatement.release(_stmt);
    }
  }

  /**
   * Runs the base class's logic for this bundle inside one transaction, so all of its writes
   * commit together or not at all.
   */
  @Override
  public void addToDeleted(NoteBundle noteStatusUpdate) {
    database.beginTransaction();
    try {
      super.addToDeleted(noteStatusUpdate);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Passes checked through unchanged to the base implementation. The surrounding transaction makes
   * all of that method's writes commit or roll back as one unit.
   */
  @Override
  public void markCross(NoteBundle noteStatusUpdate, boolean checked) {
    database.beginTransaction();
    try {
      super.markCross(noteStatusUpdate, checked);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * The long argument, named id here, is bound to deleteByTodoStatement's single placeholder.
   * Acquiring, executing and releasing follow the same order as deleteById.
   */
  @Override
  public void removeByCreateTime(long id) {
    database.assertNotMainThread();
    final SupportSQLiteStatement _stmt = deleteByTodoStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    database.beginTransaction();
    try {
      _stmt.execute();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteByTodoStatement.release(_stmt);
    }
  }

  /**
   * The int argument is widened to long for bindLong and run through updateStatement. Acquiring,
   * executing and releasing follow the same order as deleteById.
   */
  @Override
  public void removeByType(int id) {
    database.assertNotMainThread();
    final SupportSQLiteStatement _stmt = updateStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    database.beginTransaction();
    try {
      _stmt.execute();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      updateStatement.release(_stmt);
    }
  }

  /**
   * Returns the bundle for the first row whose id matches, or null when no row matches. The row's
   * tag and check items are resolved by loadTags and loadCheckItems before the row is mapped.
   */
  @Override
  public NoteBundle findById(long id) {
    final String _sql = "select * from todo_item where id = ?";
    // The query comes from a pool and is sized for one argument. It is released in finally, after
    // the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    database.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(database, _statement, true, null);
    try {
      // columnIndexOrThrow fails at once if select * no longer returns one of these column names,
      // so renaming a table column means updating the names here.
      final int _cursorIndexOfId = CursorUtil.columnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTagId = CursorUtil.columnIndexOrThrow(_cursor, "tag_id");
      final int _cursorIndexOfTitle = CursorUtil.columnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.columnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfIsCross = CursorUtil.columnIndexOrThrow(_cursor, "is_cross");
      final int _cursorIndexOfPin = CursorUtil.columnIndexOrThrow(_cursor, "pin");
      final int _cursorIndexOfCompleteTime = CursorUtil.columnIndexOrThrow(_cursor, "completeTime");
      final int _cursorIndexOfCreateTime = CursorUtil.columnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfLastUpdateTime = CursorUtil.columnIndexOrThrow(_cursor, "last_update_time");
      final int _cursorIndexOfStatus = CursorUtil.columnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfType = CursorUtil.columnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfReminderTime = CursorUtil.columnIndexOrThrow(_cursor, "reminder_time");
      final int _cursorIndexOfAddToCalendar = CursorUtil.columnIndexOrThrow(_cursor, "add_cal");
      final int _cursorIndexOfWidgetId = CursorUtil.columnIndexOrThrow(_cursor, "widget_id");
      final LongSparseArray<NoteTag> _collectionTag = new LongSparseArray<NoteTag>();
      final LongSparseArray<ArrayList<CheckItem>> _collectionCheckItem = new LongSparseArray<ArrayList<CheckItem>>();
      // First pass, collecting keys only. If two rows both have tag_id 5, the tag map ends with
      // the single key 5, so each tag is fetched once.
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfTagId)) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfTagId);
          _collectionTag.put(_tmpKey, null);
        }
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          ArrayList<CheckItem> _tmpCheckItemsCollection = _collectionCheckItem.get(_tmpKey_1, null);
          if (_tmpCheckItemsCollection == null) {
            _tmpCheckItemsCollection = new ArrayList<CheckItem>();
            _collectionCheckItem.put(_tmpKey_1, _tmpCheckItemsCollection);
          }
        }
      }
      // Puts the cursor back before its first row after the key-collecting pass.
      _cursor.moveToPosition(-1);
      // Must come after the first pass, because both loaders query only for keys already in the
      // maps and fill those maps in place.
      loadTags(_collectionTag);
      loadCheckItems(_collectionCheckItem);
      final NoteBundle _result;
      // Only the first row is mapped. Any further matching rows were still scanned for keys but
      // produce no bundle.
      if (_cursor.moveToFirst()) {
        final TodoItem _tmpContent;
        if ((_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTagId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfContent) && _cursor.isNull(_cursorIndexOfIsCross) && _cursor.isNull(_cursorIndexOfPin) && _cursor.isNull(_cursorIndexOfCompleteTime) && _cursor.isNull(_cursorIndexOfCreateTime) && _cursor.isNull(_cursorIndexOfLastUpdateTime) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfReminderTime) && _cursor.isNull(_cursorIndexOfAddToCalendar) && _cursor.isNull(_cursorIndexOfWidgetId))) {
          _tmpContent = null;
        } else {
          _tmpContent = new TodoItem();
          _tmpContent.setId(_cursor.getLong(_cursorIndexOfId));
          _tmpContent.setTagId(_cursor.getLong(_cursorIndexOfTagId));
          _tmpContent.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
          _tmpContent.setContent(_cursor.isNull(_cursorIndexOfContent) ? null : _cursor.getString(_cursorIndexOfContent));
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsCross);
          _tmpContent.setCross(_tmp != 0);
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfPin);
          _tmpContent.setPin(_tmp_1 != 0);
          _tmpContent.setCompleteTime(_cursor.getLong(_cursorIndexOfCompleteTime));
          _tmpContent.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
          _tmpContent.setLastUpdateTime(_cursor.getLong(_cursorIndexOfLastUpdateTime));
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfStatus);
          this.converters.getClass();
          // The status column holds an enum ordinal, so a stored 2 becomes the third NoteStatus
          // constant. A value below 0 or past the last constant throws
          // ArrayIndexOutOfBoundsException, and the finally block still closes the cursor.
          NoteStatus __converters_intToStatusConverter = NoteStatus.values()[_tmp_2];
          _tmpContent.setStatus(__converters_intToStatusConverter);
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfType);
          this.converters.getClass();
          // Type uses the same ordinal lookup as status, with the same exception for an
          // out-of-range value.
          NoteType __converters_intToTypeConverter = NoteType.values()[_tmp_3];
          _tmpContent.setType(__converters_intToTypeConverter);
          _tmpContent.setReminderTime(_cursor.getLong(_cursorIndexOfReminderTime));
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfAddToCalendar);
          _tmpContent.setAddToCalendar(_tmp_4 != 0);
          _tmpContent.setWidgetId(_cursor.getInt(_cursorIndexOfWidgetId));
        }
        final NoteTag _tmpTag;
        // If the tag id matches no tags_manager row, the entry keeps the null placeholder from the
        // first pass, so the bundle's tag is null.
        if (!_cursor.isNull(_cursorIndexOfTagId)) {
          final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfTagId);
          _tmpTag = _collectionTag.get(_tmpKey_2, null);
        } else {
          _tmpTag = null;
        }
        final ArrayList<CheckItem> _tmpCheckItems;
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
          _tmpCheckItems = _collectionCheckItem.get(_tmpKey_3, null);
        } else {
          _tmpCheckItems = null;
        }
        ArrayList<CheckItem> _tmpCheckItemsCollection_1 = _tmpCheckItems;
        // Covers a row with a null id. Rows with an id already received a list in the first pass,
        // so every bundle gets a non-null list.
        if (_tmpCheckItemsCollection_1 == null) {
          _tmpCheckItemsCollection_1 = new ArrayList<CheckItem>();
        }
        _result = new NoteBundle();
        _result.setContent(_tmpContent);
        _result.setTag(_tmpTag);
        _result.setCheckItems(_tmpCheckItemsCollection_1);
      } else {
        // No matching row returns null rather than an empty bundle.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, on both the return and the
      // exception paths.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the id from the first row whose create_time equals the argument, read from column 0
   * because the query selects only id. A result of 0 means no row matched, and a stored id of 0
   * would look the same. The query has no ORDER BY, so which of several rows with the same
   * create_time comes first is not fixed.
   */
  @Override
  public long findIdByCreateTime(long id) {
    final String _sql = "select id from todo_item where create_time=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    database.assertNotMainThread();
    // This query loads no relations, so it skips the key maps and both loaders entirely.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ArrayList<NoteBundle> getAll() {
    final String _sql = "select * from todo_item order by last_update_time asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(database, _statement, true, null);
    try {
      final int _cursorIndexOfId = CursorUtil.columnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTagId = CursorUtil.columnIndexOrThrow(_cursor, "tag_id");
      final int _cursorIndexOfTitle = CursorUtil.columnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.columnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfIsCross = CursorUtil.columnIndexOrThrow(_cursor, "is_cross");
      final int _cursorIndexOfPin = CursorUtil.columnIndexOrThrow(_cursor, "pin");
      final int _cursorIndexOfCompleteTime = CursorUtil.columnIndexOrThrow(_cursor, "completeTime");
      final int _cursorIndexOfCreateTime = CursorUtil.columnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfLastUpdateTime = CursorUtil.columnIndexOrThrow(_cursor, "last_update_time");
      final int _cursorIndexOfStatus = CursorUtil.columnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfType = CursorUtil.columnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfReminderTime = CursorUtil.columnIndexOrThrow(_cursor, "reminder_time");
      final int _cursorIndexOfAddToCalendar = CursorUtil.columnIndexOrThrow(_cursor, "add_cal");
      final int _cursorIndexOfWidgetId = CursorUtil.columnIndexOrThrow(_cursor, "widget_id");
      final LongSparseArray<NoteTag> _collectionTag = new LongSparseArray<NoteTag>();
      final LongSparseArray<ArrayList<CheckItem>> _collectionCheckItem = new LongSparseArray<ArrayList<CheckItem>>();
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfTagId)) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfTagId);
          _collectionTag.put(_tmpKey, null);
        }
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          ArrayList<CheckItem> _tmpCheckItemsCollection = _collectionCheckItem.get(_tmpKey_1, null);
          if (_tmpCheckItemsCollection == null) {
            _tmpCheckItemsCollection = new ArrayList<CheckItem>();
            _collectionCheckItem.put(_tmpKey_1, _tmpCheckItemsCollection);
          }
        }
      }
      // Rewinds before the first row. Without this, moveToNext in the mapping loop would return
      // false straight away and the list would stay empty.
      _cursor.moveToPosition(-1);
      loadTags(_collectionTag);
      loadCheckItems(_collectionCheckItem);
      // Sized to the cursor's row count, since each row adds exactly one bundle.
      final ArrayList<NoteBundle> _result = new ArrayList<NoteBundle>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TodoItem _tmpContent;
        if ((_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTagId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfContent) && _cursor.isNull(_cursorIndexOfIsCross) && _cursor.isNull(_cursorIndexOfPin) && _cursor.isNull(_cursorIndexOfCompleteTime) && _cursor.isNull(_cursorIndexOfCreateTime) && _cursor.isNull(_cursorIndexOfLastUpdateTime) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfReminderTime) && _cursor.isNull(_cursorIndexOfAddToCalendar) && _cursor.isNull(_cursorIndexOfWidgetId))) {
          _tmpContent = null;
        } else {
          _tmpContent = new TodoItem();
          _tmpContent.setId(_cursor.getLong(_cursorIndexOfId));
          _tmpContent.setTagId(_cursor.getLong(_cursorIndexOfTagId));
          _tmpContent.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
          _tmpContent.setContent(_cursor.isNull(_cursorIndexOfContent) ? null : _cursor.getString(_cursorIndexOfContent));
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsCross);
          _tmpContent.setCross(_tmp != 0);
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfPin);
          _tmpContent.setPin(_tmp_1 != 0);
          _tmpContent.setCompleteTime(_cursor.getLong(_cursorIndexOfCompleteTime));
          _tmpContent.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
          _tmpContent.setLastUpdateTime(_cursor.getLong(_cursorIndexOfLastUpdateTime));
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfStatus);
          this.converters.getClass();
          // Ordinal lookup: an out-of-range stored status throws and aborts the whole list, not
          // just this row.
          NoteStatus __converters_intToStatusConverter = NoteStatus.values()[_tmp_2];
          _tmpContent.setStatus(__converters_intToStatusConverter);
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfType);
          this.converters.getClass();
          NoteType __converters_intToTypeConverter = NoteType.values()[_tmp_3];
          _tmpContent.setType(__converters_intToTypeConverter);
          _tmpContent.setReminderTime(_cursor.getLong(_cursorIndexOfReminderTime));
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfAddToCalendar);
          _tmpContent.setAddToCalendar(_tmp_4 != 0);
          _tmpContent.setWidgetId(_cursor.getInt(_cursorIndexOfWidgetId));
        }
        final NoteTag _tmpTag;
        if (!_cursor.isNull(_cursorIndexOfTagId)) {
          final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfTagId);
          _tmpTag = _collectionTag.get(_tmpKey_2, null);
        } else {
          _tmpTag = null;
        }
        final ArrayList<CheckItem> _tmpCheckItems;
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
          _tmpCheckItems = _collectionCheckItem.get(_tmpKey_3, null);
        } else {
          _tmpCheckItems = null;
        }
        ArrayList<CheckItem> _tmpCheckItemsCollection_1 = _tmpCheckItems;
        if (_tmpCheckItemsCollection_1 == null) {
          _tmpCheckItemsCollection_1 = new ArrayList<CheckItem>();
        }
        final NoteBundle _item;
        _item = new NoteBundle();
        _item.setContent(_tmpContent);
        _item.setTag(_tmpTag);
        _item.setCheckItems(_tmpCheckItemsCollection_1);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same two-pass mapping as findById, keyed on create_time. It returns the first matching row's
   * bundle or null, and without ORDER BY which duplicate comes first is not fixed.
   */
  @Override
  public NoteBundle findByCreateTime(long id) {
    final String _sql = "select * from todo_item where create_time=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    database.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(database, _statement, true, null);
    try {
      final int _cursorIndexOfId = CursorUtil.columnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTagId = CursorUtil.columnIndexOrThrow(_cursor, "tag_id");
      final int _cursorIndexOfTitle = CursorUtil.columnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.columnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfIsCross = CursorUtil.columnIndexOrThrow(_cursor, "is_cross");
      final int _cursorIndexOfPin = CursorUtil.columnIndexOrThrow(_cursor, "pin");
      final int _cursorIndexOfCompleteTime = CursorUtil.columnIndexOrThrow(_cursor, "completeTime");
      final int _cursorIndexOfCreateTime = CursorUtil.columnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfLastUpdateTime = CursorUtil.columnIndexOrThrow(_cursor, "last_update_time");
      final int _cursorIndexOfStatus = CursorUtil.columnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfType = CursorUtil.columnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfReminderTime = CursorUtil.columnIndexOrThrow(_cursor, "reminder_time");
      final int _cursorIndexOfAddToCalendar = CursorUtil.columnIndexOrThrow(_cursor, "add_cal");
      final int _cursorIndexOfWidgetId = CursorUtil.columnIndexOrThrow(_cursor, "widget_id");
      final LongSparseArray<NoteTag> _collectionTag = new LongSparseArray<NoteTag>();
      final LongSparseArray<ArrayList<CheckItem>> _collectionCheckItem = new LongSparseArray<ArrayList<CheckItem>>();
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfTagId)) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfTagId);
          _collectionTag.put(_tmpKey, null);
        }
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          ArrayList<CheckItem> _tmpCheckItemsCollection = _collectionCheckItem.get(_tmpKey_1, null);
          if (_tmpCheckItemsCollection == null) {
            _tmpCheckItemsCollection = new ArrayList<CheckItem>();
            _collectionCheckItem.put(_tmpKey_1, _tmpCheckItemsCollection);
          }
        }
      }
      _cursor.moveToPosition(-1);
      loadTags(_collectionTag);
      loadCheckItems(_collectionCheckItem);
      final NoteBundle _result;
      // Other rows sharing this create_time only added keys in the first pass and produce no
      // bundle.
      if (_cursor.moveToFirst()) {
        final TodoItem _tmpContent;
        if ((_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTagId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfContent) && _cursor.isNull(_cursorIndexOfIsCross) && _cursor.isNull(_cursorIndexOfPin) && _cursor.isNull(_cursorIndexOfCompleteTime) && _cursor.isNull(_cursorIndexOfCreateTime) && _cursor.isNull(_cursorIndexOfLastUpdateTime) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfReminderTime) && _cursor.isNull(_cursorIndexOfAddToCalendar) && _cursor.isNull(_cursorIndexOfWidgetId))) {
          _tmpContent = null;
        } else {
          _tmpContent = new TodoItem();
          _tmpContent.setId(_cursor.getLong(_cursorIndexOfId));
          _tmpContent.setTagId(_cursor.getLong(_cursorIndexOfTagId));
          _tmpContent.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
          _tmpContent.setContent(_cursor.isNull(_cursorIndexOfContent) ? null : _cursor.getString(_cursorIndexOfContent));
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsCross);
          _tmpContent.setCross(_tmp != 0);
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfPin);
          _tmpContent.setPin(_tmp_1 != 0);
          _tmpContent.setCompleteTime(_cursor.getLong(_cursorIndexOfCompleteTime));
          _tmpContent.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
          _tmpContent.setLastUpdateTime(_cursor.getLong(_cursorIndexOfLastUpdateTime));
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfStatus);
          this.converters.getClass();
          // A stored status ordinal outside NoteStatus's constants throws here, as in the other
          // readers.
          NoteStatus __converters_intToStatusConverter = NoteStatus.values()[_tmp_2];
          _tmpContent.setStatus(__converters_intToStatusConverter);
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfType);
          this.converters.getClass();
          NoteType __converters_intToTypeConverter = NoteType.values()[_tmp_3];
          _tmpContent.setType(__converters_intToTypeConverter);
          _tmpContent.setReminderTime(_cursor.getLong(_cursorIndexOfReminderTime));
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfAddToCalendar);
          _tmpContent.setAddToCalendar(_tmp_4 != 0);
          _tmpContent.setWidgetId(_cursor.getInt(_cursorIndexOfWidgetId));
        }
        final NoteTag _tmpTag;
        if (!_cursor.isNull(_cursorIndexOfTagId)) {
          final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfTagId);
          _tmpTag = _collectionTag.get(_tmpKey_2, null);
        } else {
          _tmpTag = null;
        }
        final ArrayList<CheckItem> _tmpCheckItems;
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
          _tmpCheckItems = _collectionCheckItem.get(_tmpKey_3, null);
        } else {
          _tmpCheckItems = null;
        }
        ArrayList<CheckItem> _tmpCheckItemsCollection_1 = _tmpCheckItems;
        if (_tmpCheckItemsCollection_1 == null) {
          _tmpCheckItemsCollection_1 = new ArrayList<CheckItem>();
        }
        _result = new NoteBundle();
        _result.setContent(_tmpContent);
        _result.setTag(_tmpTag);
        _result.setCheckItems(_tmpCheckItemsCollection_1);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up by widget_id, with the int argument bound as a long. It returns the first matching
   * row's bundle, or null when none matches.
   */
  @Override
  public NoteBundle findByCode(int id) {
    final String _sql = "select * from todo_item where widget_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    database.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(database, _statement, true, null);
    try {
      final int _cursorIndexOfId = CursorUtil.columnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTagId = CursorUtil.columnIndexOrThrow(_cursor, "tag_id");
      final int _cursorIndexOfTitle = CursorUtil.columnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.columnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfIsCross = CursorUtil.columnIndexOrThrow(_cursor, "is_cross");
      final int _cursorIndexOfPin = CursorUtil.columnIndexOrThrow(_cursor, "pin");
      final int _cursorIndexOfCompleteTime = CursorUtil.columnIndexOrThrow(_cursor, "completeTime");
      final int _cursorIndexOfCreateTime = CursorUtil.columnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfLastUpdateTime = CursorUtil.columnIndexOrThrow(_cursor, "last_update_time");
      final int _cursorIndexOfStatus = CursorUtil.columnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfType = CursorUtil.columnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfReminderTime = CursorUtil.columnIndexOrThrow(_cursor, "reminder_time");
      final int _cursorIndexOfAddToCalendar = CursorUtil.columnIndexOrThrow(_cursor, "add_cal");
      final int _cursorIndexOfWidgetId = CursorUtil.columnIndexOrThrow(_cursor, "widget_id");
      final LongSparseArray<NoteTag> _collectionTag = new LongSparseArray<NoteTag>();
      final LongSparseArray<ArrayList<CheckItem>> _collectionCheckItem = new LongSparseArray<ArrayList<CheckItem>>();
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfTagId)) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfTagId);
          _collectionTag.put(_tmpKey, null);
        }
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          ArrayList<CheckItem> _tmpCheckItemsCollection = _collectionCheckItem.get(_tmpKey_1, null);
          if (_tmpCheckItemsCollection == null) {
            _tmpCheckItemsCollection = new ArrayList<CheckItem>();
            _collectionCheckItem.put(_tmpKey_1, _tmpCheckItemsCollection);
          }
        }
      }
      _cursor.moveToPosition(-1);
      loadTags(_collectionTag);
      loadCheckItems(_collectionCheckItem);
      final NoteBundle _result;
      // As in findById, only the first row with this widget_id becomes the result.
      if (_cursor.moveToFirst()) {
        final TodoItem _tmpContent;
        if ((_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTagId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfContent) && _cursor.isNull(_cursorIndexOfIsCross) && _cursor.isNull(_cursorIndexOfPin) && _cursor.isNull(_cursorIndexOfCompleteTime) && _cursor.isNull(_cursorIndexOfCreateTime) && _cursor.isNull(_cursorIndexOfLastUpdateTime) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfReminderTime) && _cursor.isNull(_cursorIndexOfAddToCalendar) && _cursor.isNull(_cursorIndexOfWidgetId))) {
          _tmpContent = null;
        } else {
          _tmpContent = new TodoItem();
          _tmpContent.setId(_cursor.getLong(_cursorIndexOfId));
          _tmpContent.setTagId(_cursor.getLong(_cursorIndexOfTagId));
          _tmpContent.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
          _tmpContent.setContent(_cursor.isNull(_cursorIndexOfContent) ? null : _cursor.getString(_cursorIndexOfContent));
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsCross);
          _tmpContent.setCross(_tmp != 0);
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfPin);
          _tmpContent.setPin(_tmp_1 != 0);
          _tmpContent.setCompleteTime(_cursor.getLong(_cursorIndexOfCompleteTime));
          _tmpContent.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
          _tmpContent.setLastUpdateTime(_cursor.getLong(_cursorIndexOfLastUpdateTime));
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfStatus);
          this.converters.getClass();
          NoteStatus __converters_intToStatusConverter = NoteStatus.values()[_tmp_2];
          _tmpContent.setStatus(__converters_intToStatusConverter);
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfType);
          this.converters.getClass();
          NoteType __converters_intToTypeConverter = NoteType.values()[_tmp_3];
          _tmpContent.setType(__converters_intToTypeConverter);
          _tmpContent.setReminderTime(_cursor.getLong(_cursorIndexOfReminderTime));
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfAddToCalendar);
          _tmpContent.setAddToCalendar(_tmp_4 != 0);
          _tmpContent.setWidgetId(_cursor.getInt(_cursorIndexOfWidgetId));
        }
        final NoteTag _tmpTag;
        if (!_cursor.isNull(_cursorIndexOfTagId)) {
          final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfTagId);
          _tmpTag = _collectionTag.get(_tmpKey_2, null);
        } else {
          _tmpTag = null;
        }
        final ArrayList<CheckItem> _tmpCheckItems;
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
          _tmpCheckItems = _collectionCheckItem.get(_tmpKey_3, null);
        } else {
          _tmpCheckItems = null;
        }
        ArrayList<CheckItem> _tmpCheckItemsCollection_1 = _tmpCheckItems;
        if (_tmpCheckItemsCollection_1 == null) {
          _tmpCheckItemsCollection_1 = new ArrayList<CheckItem>();
        }
        _result = new NoteBundle();
        _result.setContent(_tmpContent);
        _result.setTag(_tmpTag);
        _result.setCheckItems(_tmpCheckItemsCollection_1);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ArrayList<NoteBundle> query(SupportSQLiteQuery query) {
    database.assertNotMainThread();
    // The query object belongs to the caller, so the finally block below closes the cursor but
    // releases nothing.
    final Cursor _cursor = DBUtil.query(database, query, true, null);
    try {
      final int _cursorIndexOfId = CursorUtil.columnIndexOrNone(_cursor, "id");
      final int _cursorIndexOfTagId = CursorUtil.columnIndexOrNone(_cursor, "tag_id");
      final int _cursorIndexOfTitle = CursorUtil.columnIndexOrNone(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.columnIndexOrNone(_cursor, "content");
      final int _cursorIndexOfIsCross = CursorUtil.columnIndexOrNone(_cursor, "is_cross");
      final int _cursorIndexOfPin = CursorUtil.columnIndexOrNone(_cursor, "pin");
      final int _cursorIndexOfCompleteTime = CursorUtil.columnIndexOrNone(_cursor, "completeTime");
      final int _cursorIndexOfCreateTime = CursorUtil.columnIndexOrNone(_cursor, "create_time");
      final int _cursorIndexOfLastUpdateTime = CursorUtil.columnIndexOrNone(_cursor, "last_update_time");
      final int _cursorIndexOfStatus = CursorUtil.columnIndexOrNone(_cursor, "status");
      final int _cursorIndexOfType = CursorUtil.columnIndexOrNone(_cursor, "type");
      final int _cursorIndexOfReminderTime = CursorUtil.columnIndexOrNone(_cursor, "reminder_time");
      final int _cursorIndexOfAddToCalendar = CursorUtil.columnIndexOrNone(_cursor, "add_cal");
      final int _cursorIndexOfWidgetId = CursorUtil.columnIndexOrNone(_cursor, "widget_id");
      final LongSparseArray<NoteTag> _collectionTag = new LongSparseArray<NoteTag>();
      final LongSparseArray<ArrayList<CheckItem>> _collectionCheckItem = new LongSparseArray<ArrayList<CheckItem>>();
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfTagId)) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfTagId);
          _collectionTag.put(_tmpKey, null);
        }
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          ArrayList<CheckItem> _tmpCheckItemsCollection = _collectionCheckItem.get(_tmpKey_1, null);
          if (_tmpCheckItemsCollection == null) {
            _tmpCheckItemsCollection = new ArrayList<CheckItem>();
            _collectionCheckItem.put(_tmpKey_1, _tmpCheckItemsCollection);
          }
        }
      }
      _cursor.moveToPosition(-1);
      loadTags(_collectionTag);
      loadCheckItems(_collectionCheckItem);
      final ArrayList<NoteBundle> _result = new ArrayList<NoteBundle>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TodoItem _tmpContent;
        // The item is null when every present column is null, with missing columns counting as
        // null.
        if ((_cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId)) && (_cursorIndexOfTagId == -1 || _cursor.isNull(_cursorIndexOfTagId)) && (_cursorIndexOfTitle == -1 || _cursor.isNull(_cursorIndexOfTitle)) && (_cursorIndexOfContent == -1 || _cursor.isNull(_cursorIndexOfContent)) && (_cursorIndexOfIsCross == -1 || _cursor.isNull(_cursorIndexOfIsCross)) && (_cursorIndexOfPin == -1 || _cursor.isNull(_cursorIndexOfPin)) && (_cursorIndexOfCompleteTime == -1 || _cursor.isNull(_cursorIndexOfCompleteTime)) && (_cursorIndexOfCreateTime == -1 || _cursor.isNull(_cursorIndexOfCreateTime)) && (_cursorIndexOfLastUpdateTime == -1 || _cursor.isNull(_cursorIndexOfLastUpdateTime)) && (_cursorIndexOfStatus == -1 || _cursor.isNull(_cursorIndexOfStatus)) && (_cursorIndexOfType == -1 || _cursor.isNull(_cursorIndexOfType)) && (_cursorIndexOfReminderTime == -1 || _cursor.isNull(_cursorIndexOfReminderTime)) && (_cursorIndexOfAddToCalendar == -1 || _cursor.isNull(_cursorIndexOfAddToCalendar)) && (_cursorIndexOfWidgetId == -1 || _cursor.isNull(_cursorIndexOfWidgetId))) {
          _tmpContent = null;
        } else {
          _tmpContent = new TodoItem();
          if (_cursorIndexOfId != -1) {
            _tmpContent.setId(_cursor.getLong(_cursorIndexOfId));
          }
          if (_cursorIndexOfTagId != -1) {
            _tmpContent.setTagId(_cursor.getLong(_cursorIndexOfTagId));
          }
          if (_cursorIndexOfTitle != -1) {
            _tmpContent.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
          }
          if (_cursorIndexOfContent != -1) {
            _tmpContent.setContent(_cursor.isNull(_cursorIndexOfContent) ? null : _cursor.getString(_cursorIndexOfContent));
          }
          if (_cursorIndexOfIsCross != -1) {
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCross);
            _tmpContent.setCross(_tmp != 0);
          }
          if (_cursorIndexOfPin != -1) {
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfPin);
            _tmpContent.setPin(_tmp_1 != 0);
          }
          if (_cursorIndexOfCompleteTime != -1) {
            _tmpContent.setCompleteTime(_cursor.getLong(_cursorIndexOfCompleteTime));
          }
          if (_cursorIndexOfCreateTime != -1) {
            _tmpContent.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
          }
          if (_cursorIndexOfLastUpdateTime != -1) {
            _tmpContent.setLastUpdateTime(_cursor.getLong(_cursorIndexOfLastUpdateTime));
          }
          if (_cursorIndexOfStatus != -1) {
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfStatus);
            this.converters.getClass();
            // The status is converted by ordinal only when the column exists. An out-of-range
            // value throws, as in the fixed-column readers.
            NoteStatus __converters_intToStatusConverter = NoteStatus.values()[_tmp_2];
            _tmpContent.setStatus(__converters_intToStatusConverter);
          }
          if (_cursorIndexOfType != -1) {
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfType);
            this.converters.getClass();
            NoteType __converters_intToTypeConverter = NoteType.values()[_tmp_3];
            _tmpContent.setType(__converters_intToTypeConverter);
          }
          if (_cursorIndexOfReminderTime != -1) {
            _tmpContent.setReminderTime(_cursor.getLong(_cursorIndexOfReminderTime));
          }
          if (_cursorIndexOfAddToCalendar != -1) {
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfAddToCalendar);
            _tmpContent.setAddToCalendar(_tmp_4 != 0);
          }
          if (_cursorIndexOfWidgetId != -1) {
            _tmpContent.setWidgetId(_cursor.getInt(_cursorIndexOfWidgetId));
          }
        }
        final NoteTag _tmpTag;
        if (!_cursor.isNull(_cursorIndexOfTagId)) {
          final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfTagId);
          _tmpTag = _collectionTag.get(_tmpKey_2, null);
        } else {
          _tmpTag = null;
        }
        final ArrayList<CheckItem> _tmpCheckItems;
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
          _tmpCheckItems = _collectionCheckItem.get(_tmpKey_3, null);
        } else {
          _tmpCheckItems = null;
        }
        ArrayList<CheckItem> _tmpCheckItemsCollection_1 = _tmpCheckItems;
        if (_tmpCheckItemsCollection_1 == null) {
          _tmpCheckItemsCollection_1 = new ArrayList<CheckItem>();
        }
        final NoteBundle _item;
        _item = new NoteBundle();
        _item.setContent(_tmpContent);
        _item.setTag(_tmpTag);
        _item.setCheckItems(_tmpCheckItemsCollection_1);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Replaces each null placeholder in the map with the NoteTag whose tags_manager id equals the
   * key. Keys with no matching row keep null, and an empty map returns without querying.
   */
  public final void loadTags(LongSparseArray<NoteTag> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one statement: load them in batches of 999 and copy the results back.
    if (_map.size() > 999) {
      final int _limit = _map.size();
      // Each batch gets its own map, so the recursive call sees at most 999 keys and takes the
      // single-query path. For 2500 keys the batches are 999, 999 and 502.
      LongSparseArray<NoteTag> _tmpInnerMap = new LongSparseArray<NoteTag>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      while (_mapIndex < _limit) {
        final Long _tmpKey = _map.keyAt(_mapIndex);
        _tmpInnerMap.put(_tmpKey, null);
        _tmpIndex++;
        if (_tmpIndex == 999) {
          loadTags(_tmpInnerMap);
          final int _innerSize = _tmpInnerMap.size();
          for (int i = 0; i < _innerSize; i++) {
            // The batch map receives new NoteTag objects rather than the outer map's values, so
            // each result has to be copied back by key.
            _map.put(_tmpInnerMap.keyAt(i), _tmpInnerMap.valueAt(i));
          }
          _tmpInnerMap = new LongSparseArray<NoteTag>(999);
          _tmpIndex = 0;
        }
        _mapIndex++;
      }
      // Sends the last partial batch. With exactly 1998 keys the counter is 0 here and no further
      // query runs.
      if (_tmpIndex > 0) {
        loadTags(_tmpInnerMap);
        final int _innerSize = _tmpInnerMap.size();
        for (int i = 0; i < _innerSize; i++) {
          _map.put(_tmpInnerMap.keyAt(i), _tmpInnerMap.valueAt(i));
        }
      }
      return;
    }
    // This column list fixes the positions 0 to 8 read below, so changing its order would put
    // values into the wrong NoteTag fields.
    StringBuilder _stringBuilder = new StringBuilder("SELECT `id`,`index_id`,`title`,`color`,`sub_color`,`created_date`,`last_updated`,`is_enable_delete`,`is_default` FROM `tags_manager` WHERE `id` IN (");
    final int _inputSize = _map.size();
    // The query is acquired with one argument per key, and the loop binds keys in order from index
    // 1, so exactly _inputSize placeholders must be appended here.
    MiscUtils.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    // No fixed arguments come before the keys, so the argument count equals the key count.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // This helper does not assert the thread itself. The readers in this class that call it have
    // already called assertNotMainThread.
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.columnIndexOrNone(_cursor, "id");
      // Without an id column no row can be matched, so the map is left unchanged. The finally
      // block still closes the cursor.
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          // Only requested keys are filled. If two rows return the same id, the later row
          // overwrites the earlier one.
          if (_map.containsKey(_tmpKey)) {
            final NoteTag _item_1;
            _item_1 = new NoteTag();
            _item_1.setId(_cursor.getLong(0));
            _item_1.setIndexId(_cursor.getInt(1));
            _item_1.setTitle(_cursor.isNull(2) ? null : _cursor.getString(2));
            _item_1.setColor(_cursor.getInt(3));
            _item_1.setSubColor(_cursor.getInt(4));
            _item_1.setCreatedDate(_cursor.getLong(5));
            _item_1.setLastUpdated(_cursor.getLong(6));
            final int _tmp;
            _tmp = _cursor.getInt(7);
            // is_enable_delete and is_default are stored as integers, and any non-zero value reads
            // as true.
            _item_1.setEnableDelete(_tmp != 0);
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(8);
            _item_1.setDefault(_tmp_1 != 0);
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  public final void loadCheckItems(LongSparseArray<ArrayList<CheckItem>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one statement: load them in batches of 999; the lists are filled in place.
    if (_map.size() > 999) {
      final int _limit = _map.size();
      LongSparseArray<ArrayList<CheckItem>> _tmpInnerMap = new LongSparseArray<ArrayList<CheckItem>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      while (_mapIndex < _limit) {
        final Long _tmpKey = _map.keyAt(_mapIndex);
        // The batch map stores the same list objects as the outer map, so filling them during
        // recursion fills the outer lists directly and no copy-back is needed.
        _tmpInnerMap.put(_tmpKey, _map.valueAt(_mapIndex));
        _tmpIndex++;
        if (_tmpIndex == 999) {
          loadCheckItems(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<CheckItem>>(999);
          _tmpIndex = 0;
        }
        _mapIndex++;
      }
      if (_tmpIndex > 0) {
        loadCheckItems(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = new StringBuilder("SELECT `id`,`todo_id`,`title`,`order_time`,`is_cross` FROM `todo_check_item` WHERE `todo_id` IN (");
    final int _inputSize = _map.size();
    // One placeholder per key, matching the argument count and the binding loop that follows.
    MiscUtils.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.columnIndexOrNone(_cursor, "todo_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<CheckItem> _tmpRelation = _map.get(_tmpKey, null);
          if (_tmpRelation != null) {
            final CheckItem _item_1;
            _item_1 = new CheckItem();
            _item_1.setId(_cursor.getLong(0));
            _item_1.setTodoId(_cursor.getLong(1));
            _item_1.setTitle(_cursor.isNull(2) ? null : _cursor.getString(2));
            _item_1.setOrderTime(_cursor.getLong(3));
            final int _tmp;
            _tmp = _cursor.getInt(4);
            _item_1.setCross(_tmp != 0);
            // Items are appended, so running this twice on the same map would list each check item
            // twice.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
