package com.zalnotec.supernote.colornotes.data.room;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.todo.dao.DeletedTodoDao;
import app.todo.dao.DeletedTodoDaoImpl;
import app.todo.dao.TagDao;
import app.todo.dao.TagDaoImpl;
import app.todo.dao.TodoItemDaoImpl;
import app.todo.dao.TodoRepository;

public final class DataBaseManager_Impl extends DataBaseManager {
    public volatile TodoItemDaoImpl cachedTagDao;
    /**
     * Holds the DeletedTodoDaoImpl returned by itemLinkDao(), filled on the first call under the
     * same lock.
     */
    public volatile DeletedTodoDaoImpl cachedTodoDao;
    /**
     * Holds the TagDaoImpl returned by tagDao(), filled on the first call under the same lock.
     */
    public volatile TagDaoImpl cachedCheckItemDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate's argument 1 is the schema version. The two strings after the delegate are
        // the identity hash, which createAllTables also writes to room_master_table, and the
        // legacy hash. Room compares the stored hash on later opens to detect a schema that no
        // longer matches this code.
        final RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {

            @Override
            public final void dropAllTables(SupportSQLiteDatabase _db) {
                // Drops all four data tables. Room calls this for a destructive fallback
                // migration, after which createAllTables rebuilds them empty.
                _db.execSQL("DROP TABLE IF EXISTS `todo_item`");
                _db.execSQL("DROP TABLE IF EXISTS `todo_check_item`");
                _db.execSQL("DROP TABLE IF EXISTS `deleted_todo`");
                _db.execSQL("DROP TABLE IF EXISTS `tags_manager`");
                List<RoomDatabase.Callback> callbacks = DataBaseManager_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (int i = 0, size = callbacks.size(); i < size; i++) {
                        callbacks.get(i).getClass();
                    }
                }
            }

            @Override
            public final void createAllTables(SupportSQLiteDatabase _db) {
                // IF NOT EXISTS lets each statement run harmlessly when the table is already
                // there. The nullable columns here (title, content, status, type) must match the
                // not-null flags in onValidateSchema, or the next open fails validation.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `todo_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tag_id` INTEGER NOT NULL, `title` TEXT, `content` TEXT, `is_cross` INTEGER NOT NULL, `pin` INTEGER NOT NULL, `completeTime` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `last_update_time` INTEGER NOT NULL, `status` INTEGER, `type` INTEGER, `reminder_time` INTEGER NOT NULL, `add_cal` INTEGER NOT NULL, `widget_id` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `todo_check_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `todo_id` INTEGER NOT NULL, `title` TEXT, `order_time` INTEGER NOT NULL, `is_cross` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `deleted_todo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `has_code` INTEGER NOT NULL, `type` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `tags_manager` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `index_id` INTEGER NOT NULL, `title` TEXT, `color` INTEGER NOT NULL, `sub_color` INTEGER NOT NULL, `created_date` INTEGER NOT NULL, `last_updated` INTEGER NOT NULL, `is_enable_delete` INTEGER NOT NULL, `is_default` INTEGER NOT NULL)");
                // room_master_table holds one row keyed 42 whose identity_hash Room reads on later
                // opens. INSERT OR REPLACE keeps it to a single row however often this runs.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2eafa82616b075e36620cf6cb9cdc3c2')");
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase _db) {
                // Runs only when the database file is first created, after createAllTables, and
                // passes that event to every registered callback.
                List<RoomDatabase.Callback> callbacks = DataBaseManager_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (int i = 0, size = callbacks.size(); i < size; i++) {
                        callbacks.get(i).onCreate(_db);
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase must be set before the invalidation tracker is initialised, because
                // the tracker and the callbacks below work on this open connection.
                DataBaseManager_Impl.this.mDatabase = _db;
                DataBaseManager_Impl.this.internalInitInvalidationTracker(_db);
                List<RoomDatabase.Callback> callbacks = DataBaseManager_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (int i = 0, size = callbacks.size(); i < size; i++) {
                        callbacks.get(i).onOpen(_db);
                    }
                }
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase _db) {

            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes any full-text-search sync triggers before migration steps run. None of
                // the four tables in this schema is an FTS table.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Each table is checked the same way: build the expected TableInfo from the
                // entity's columns, read the actual one from SQLite, and on the first mismatch
                // return a failed result naming that table with both descriptions. Column
                // arguments are name, type, not-null flag, primary-key position, default and
                // origin. For example, id is NOT NULL at key position 1, while tag_id has position
                // 0, meaning it is not part of the key.
                final HashMap<String, TableInfo.Column> _columnsTodoItem = new HashMap<String, TableInfo.Column>(14);
                _columnsTodoItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTodoItem.put("tag_id", new TableInfo.Column("tag_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTodoItem.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTodoItem.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTodoItem.put("is_cross", new TableInfo.Column("is_cross", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTodoItem.put("pin", new TableInfo.Column("pin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTodoItem.put("completeTime", new TableInfo.Column("completeTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTodoItem.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTodoItem.put("last_update_time", new TableInfo.Column("last_update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTodoItem.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTodoItem.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTodoItem.put("reminder_time", new TableInfo.Column("reminder_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTodoItem.put("add_cal", new TableInfo.Column("add_cal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTodoItem.put("widget_id", new TableInfo.Column("widget_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // No foreign keys or indices are expected for this table, so both sets are empty.
                final HashSet _foreignKeysTodoItem = new HashSet<>(0);
                final HashSet _indicesTodoItem = new HashSet<>(0);
                final TableInfo _infoTodoItem = new TableInfo("todo_item", _columnsTodoItem, _foreignKeysTodoItem, _indicesTodoItem);
                final TableInfo _existingTodoItem = TableInfo.read(_db, "todo_item");
                // Any difference in columns, types, nullability or key position fails here and
                // returns at once, so the remaining tables are not compared.
                if (! _infoTodoItem.equals(_existingTodoItem)) {
                    return new RoomOpenHelper.ValidationResult(false, "todo_item(com.zalnotec.supernote.colornotes.data.entity.NoteItem).\n"
                            + " Expected:\n" + _infoTodoItem + "\n"
                            + " Found:\n" + _existingTodoItem);
                }
                final HashMap<String, TableInfo.Column> _columnsTodoCheckItem = new HashMap<String, TableInfo.Column>(5);
                _columnsTodoCheckItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTodoCheckItem.put("todo_id", new TableInfo.Column("todo_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTodoCheckItem.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTodoCheckItem.put("order_time", new TableInfo.Column("order_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTodoCheckItem.put("is_cross", new TableInfo.Column("is_cross", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet _foreignKeysTodoCheckItem = new HashSet<>(0);
                final HashSet _indicesTodoCheckItem = new HashSet<>(0);
                final TableInfo _infoTodoCheckItem = new TableInfo("todo_check_item", _columnsTodoCheckItem, _foreignKeysTodoCheckItem, _indicesTodoCheckItem);
                final TableInfo _existingTodoCheckItem = TableInfo.read(_db, "todo_check_item");
                if (! _infoTodoCheckItem.equals(_existingTodoCheckItem)) {
                    return new RoomOpenHelper.ValidationResult(false, "todo_check_item(com.zalnotec.supernote.colornotes.data.entity.CheckItem).\n"
                            + " Expected:\n" + _infoTodoCheckItem + "\n"
                            + " Found:\n" + _existingTodoCheckItem);
                }
                final HashMap<String, TableInfo.Column> _columnsDeletedTodo = new HashMap<String, TableInfo.Column>(3);
                _columnsDeletedTodo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDeletedTodo.put("has_code", new TableInfo.Column("has_code", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDeletedTodo.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet _foreignKeysDeletedTodo = new HashSet<>(0);
                final HashSet _indicesDeletedTodo = new HashSet<>(0);
                final TableInfo _infoDeletedTodo = new TableInfo("deleted_todo", _columnsDeletedTodo, _foreignKeysDeletedTodo, _indicesDeletedTodo);
                final TableInfo _existingDeletedTodo = TableInfo.read(_db, "deleted_todo");
                if (! _infoDeletedTodo.equals(_existingDeletedTodo)) {
                    return new RoomOpenHelper.ValidationResult(false, "deleted_todo(com.zalnotec.supernote.colornotes.data.entity.DeletedItem).\n"
                            + " Expected:\n" + _infoDeletedTodo + "\n"
                            + " Found:\n" + _existingDeletedTodo);
                }
                // tags_manager has nine columns, and title is the only nullable one.
                final HashMap<String, TableInfo.Column> _columnsTagsManager = new HashMap<String, TableInfo.Column>(9);
                _columnsTagsManager.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTagsManager.put("index_id", new TableInfo.Column("index_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTagsManager.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTagsManager.put("color", new TableInfo.Column("color", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTagsManager.put("sub_color", new TableInfo.Column("sub_color", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTagsManager.put("created_date", new TableInfo.Column("created_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTagsManager.put("last_updated", new TableInfo.Column("last_updated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTagsManager.put("is_enable_delete", new TableInfo.Column("is_enable_delete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTagsManager.put("is_default", new TableInfo.Column("is_default", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet _foreignKeysTagsManager = new HashSet<>(0);
                final HashSet _indicesTagsManager = new HashSet<>(0);
                final TableInfo _infoTagsManager = new TableInfo("tags_manager", _columnsTagsManager, _foreignKeysTagsManager, _indicesTagsManager);
                final TableInfo _existingTagsManager = TableInfo.read(_db, "tags_manager");
                if (! _infoTagsManager.equals(_existingTagsManager)) {
                    return new RoomOpenHelper.ValidationResult(false, "tags_manager(com.zalnotec.supernote.colornotes.data.entity.Tag).\n"
                            + " Expected:\n" + _infoTagsManager + "\n"
                            + " Found:\n" + _existingTagsManager);
                }
                // Reached only when all four tables matched.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "2eafa82616b075e36620cf6cb9cdc3c2", "d7509d1f65c62f9c983ae89c1c4ab7df");
        // The context is needed to build the SQLite configuration, so a configuration without one
        // fails here with IllegalArgumentException.
        Context context = configuration.context;
        String name = configuration.name;
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // Installing the RoomOpenHelper as the SQLite callback routes the platform's create,
        // upgrade and open events to the delegate above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openHelper).build();
        // The factory comes from the database configuration, so whoever built that configuration
        // chooses the concrete SQLite helper.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless the configuration allows main-thread
        // queries, since the deletes and VACUUM below do blocking disk work.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The four deletes share one transaction, so a failure partway through leaves every
            // table as it was. DELETE does not reset the AUTOINCREMENT counters, so new rows keep
            // numbering after the old highest id.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `todo_item`");
            _db.execSQL("DELETE FROM `todo_check_item`");
            _db.execSQL("DELETE FROM `deleted_todo`");
            _db.execSQL("DELETE FROM `tags_manager`");
            super.setTransactionSuccessful();
        } finally {
            // Runs whether or not the deletes succeeded; ending without setTransactionSuccessful
            // rolls them back.
            super.endTransaction();
            // A full WAL checkpoint writes the log back into the main file before VACUUM, and the
            // returned cursor is closed so it is not left open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction, so it is skipped when this call is
            // nested in an outer transaction. In that case the deletes stand but the file is not
            // compacted.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // There are no FTS shadow tables or views, so both maps are empty. The tracker watches
        // only the four tables named after them.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "todo_item","todo_check_item","deleted_todo","tags_manager");
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each DAO type maps to an empty list, meaning none of them needs a type converter
        // supplied when the database is built.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(TodoRepository.class, Collections.emptyList());
        _typeConvertersMap.put(DeletedTodoDao.class, Collections.emptyList());
        _typeConvertersMap.put(TagDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Empty set: no auto-migration needs a spec class.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // There are no auto-migrations, so the list is empty and the spec map goes unused.
        return Arrays.asList(new Migration[0]);
    }

    /**
     * Double-checked locking. The unlocked read serves the common case, and the second null check
     * inside synchronized(this) stops two threads that both saw null from creating two instances.
     */
    @Override
    public DeletedTodoDao itemLinkDao() {
        if (cachedTodoDao != null) {
            return cachedTodoDao;
        } else {
            synchronized(this) {
                if(cachedTodoDao == null) {
                    cachedTodoDao = new DeletedTodoDaoImpl(this);
                }
                return cachedTodoDao;
            }
        }
    }

    /**
     * Same lazy pattern as itemLinkDao, caching a TagDaoImpl in cachedCheckItemDao.
     */
    @Override
    public TagDao tagDao() {
        if (cachedCheckItemDao != null) {
            return cachedCheckItemDao;
        } else {
            synchronized(this) {
                if(cachedCheckItemDao == null) {
                    cachedCheckItemDao = new TagDaoImpl(this);
                }
                return cachedCheckItemDao;
            }
        }
    }

    @Override
    public TodoRepository todoDao() {
        if (cachedTagDao != null) {
            return cachedTagDao;
        } else {
            synchronized(this) {
                if(cachedTagDao == null) {
                    cachedTagDao = new TodoItemDaoImpl(this);
                }
                return cachedTagDao;
            }
        }
    }
}
