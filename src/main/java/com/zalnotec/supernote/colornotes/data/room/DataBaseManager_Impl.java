package com.zalnotec.supernote.colornotes.data.room;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.support.h_2;
import app.support.x_2;
import app.support.y_2;

import app.todo.dao.DeletedTodoDao;
import app.todo.dao.DeletedTodoDaoImpl;
import app.todo.dao.TagDao;
import app.todo.dao.TagDaoImpl;
import app.todo.dao.TodoItemDaoImpl;
import dao.TodoRepository;

/**
 * Declares four tables, checks on open that the tables on disk match them, and builds one DAO of
 * each type on first use.
 */
public final class DataBaseManager_Impl extends DataBaseManager {
    /**
     * Volatile so the double-checked creation in the accessors hands other threads a fully built
     * DAO.
     */
    public volatile TodoItemDaoImpl cachedTagDao;
    public volatile DeletedTodoDaoImpl cachedTodoDao;
    public volatile TagDaoImpl cachedCheckItemDao;

    @Override
    public final q1.d_2 e(h_2 configuration) {
        // The first hash string below equals the one written into room_master_table in a(); when
        // the schema changes, keep both in step.
        final y_2 openHelper = new y_2(configuration, new y_2.a_2(1) {

            @Override
            public final void b(r1.a_2 _db) {
                // Drops every table, so all stored notes, check items, deleted records and tags
                // are lost when this runs.
                _db.k("DROP TABLE IF EXISTS `todo_item`");
                _db.k("DROP TABLE IF EXISTS `todo_check_item`");
                _db.k("DROP TABLE IF EXISTS `deleted_todo`");
                _db.k("DROP TABLE IF EXISTS `tags_manager`");
                List<x_2.b_2> callbacks = DataBaseManager_Impl.this.f;
                if (callbacks != null) {
                    for (int i = 0, size = callbacks.size(); i < size; i++) {
                        // getClass() only forces a null check on each entry; registered callbacks
                        // get no other notice here.
                        callbacks.get(i).getClass();
                    }
                }
            }

            @Override
            public final void a(r1.a_2 _db) {
                // Column types and nullability in these statements must agree with the expected
                // columns built in g(), or validation there fails.
                _db.k("CREATE TABLE IF NOT EXISTS `todo_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tag_id` INTEGER NOT NULL, `title` TEXT, `content` TEXT, `is_cross` INTEGER NOT NULL, `pin` INTEGER NOT NULL, `completeTime` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `last_update_time` INTEGER NOT NULL, `status` INTEGER, `type` INTEGER, `reminder_time` INTEGER NOT NULL, `add_cal` INTEGER NOT NULL, `widget_id` INTEGER NOT NULL)");
                _db.k("CREATE TABLE IF NOT EXISTS `todo_check_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `todo_id` INTEGER NOT NULL, `title` TEXT, `order_time` INTEGER NOT NULL, `is_cross` INTEGER NOT NULL)");
                _db.k("CREATE TABLE IF NOT EXISTS `deleted_todo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `has_code` INTEGER NOT NULL, `type` TEXT)");
                _db.k("CREATE TABLE IF NOT EXISTS `tags_manager` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `index_id` INTEGER NOT NULL, `title` TEXT, `color` INTEGER NOT NULL, `sub_color` INTEGER NOT NULL, `created_date` INTEGER NOT NULL, `last_updated` INTEGER NOT NULL, `is_enable_delete` INTEGER NOT NULL, `is_default` INTEGER NOT NULL)");
                // The fixed id 42 with INSERT OR REPLACE keeps a single identity row, however
                // often this runs.
                _db.k("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.k("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2eafa82616b075e36620cf6cb9cdc3c2')");
            }

            @Override
            public final void c(r1.a_2 _db) {
                List<x_2.b_2> callbacks = DataBaseManager_Impl.this.f;
                if (callbacks != null) {
                    for (int i = 0, size = callbacks.size(); i < size; i++) {
                        callbacks.get(i).a(_db);
                    }
                }
            }

            @Override
            public final void d(r1.a_2 _db) {
                // The handle is stored before j() and the callbacks run, so any of them can reach
                // it through this.a.
                DataBaseManager_Impl.this.a = _db;
                DataBaseManager_Impl.this.j(_db);
                List<x_2.b_2> callbacks = DataBaseManager_Impl.this.f;
                if (callbacks != null) {
                    for (int i = 0, size = callbacks.size(); i < size; i++) {
                        callbacks.get(i).b(_db);
                    }
                }
            }

            @Override
            public final void e() {

            }

            @Override
            public final void f(r1.a_2 _db) {
                p1.c_2.a(_db);
            }

            @Override
            public final y_2.b_2 g(r1.a_2 _db) {
                // Compares each expected table with the layout found on disk. Only the first
                // mismatch is reported, and its message holds both layouts.
                final HashMap<String, p1.d_2.a_2> _columnsTodoItem = new HashMap<String, p1.d_2.a_2>(14);
                // The leading 1 appears only on id, the primary key. The boolean is true exactly
                // for the NOT NULL columns, so title, content, status and type pass false.
                _columnsTodoItem.put("id", new p1.d_2.a_2(1, "id", "INTEGER", null, true, 1));
                _columnsTodoItem.put("tag_id", new p1.d_2.a_2(0, "tag_id", "INTEGER", null, true, 1));
                _columnsTodoItem.put("title", new p1.d_2.a_2(0, "title", "TEXT", null, false, 1));
                _columnsTodoItem.put("content", new p1.d_2.a_2(0, "content", "TEXT", null, false, 1));
                _columnsTodoItem.put("is_cross", new p1.d_2.a_2(0, "is_cross", "INTEGER", null, true, 1));
                _columnsTodoItem.put("pin", new p1.d_2.a_2(0, "pin", "INTEGER", null, true, 1));
                _columnsTodoItem.put("completeTime", new p1.d_2.a_2(0, "completeTime", "INTEGER", null, true, 1));
                _columnsTodoItem.put("create_time", new p1.d_2.a_2(0, "create_time", "INTEGER", null, true, 1));
                _columnsTodoItem.put("last_update_time", new p1.d_2.a_2(0, "last_update_time", "INTEGER", null, true, 1));
                _columnsTodoItem.put("status", new p1.d_2.a_2(0, "status", "INTEGER", null, false, 1));
                _columnsTodoItem.put("type", new p1.d_2.a_2(0, "type", "INTEGER", null, false, 1));
                _columnsTodoItem.put("reminder_time", new p1.d_2.a_2(0, "reminder_time", "INTEGER", null, true, 1));
                _columnsTodoItem.put("add_cal", new p1.d_2.a_2(0, "add_cal", "INTEGER", null, true, 1));
                _columnsTodoItem.put("widget_id", new p1.d_2.a_2(0, "widget_id", "INTEGER", null, true, 1));
                // Empty because no table declares foreign keys or indices; adding one to a CREATE
                // statement needs a matching entry here.
                final HashSet _foreignKeysTodoItem = new HashSet<>(0);
                final HashSet _indicesTodoItem = new HashSet<>(0);
                final p1.d_2 _infoTodoItem = new p1.d_2("todo_item", _columnsTodoItem, _foreignKeysTodoItem, _indicesTodoItem);
                final p1.d_2 _existingTodoItem = p1.d_2.a(_db, "todo_item");
                if (! _infoTodoItem.equals(_existingTodoItem)) {
                    return new y_2.b_2(false, "todo_item(com.zalnotec.supernote.colornotes.data.entity.NoteItem).\n"
                            + " Expected:\n" + _infoTodoItem + "\n"
                            + " Found:\n" + _existingTodoItem);
                }
                final HashMap<String, p1.d_2.a_2> _columnsTodoCheckItem = new HashMap<String, p1.d_2.a_2>(5);
                _columnsTodoCheckItem.put("id", new p1.d_2.a_2(1, "id", "INTEGER", null, true, 1));
                _columnsTodoCheckItem.put("todo_id", new p1.d_2.a_2(0, "todo_id", "INTEGER", null, true, 1));
                _columnsTodoCheckItem.put("title", new p1.d_2.a_2(0, "title", "TEXT", null, false, 1));
                _columnsTodoCheckItem.put("order_time", new p1.d_2.a_2(0, "order_time", "INTEGER", null, true, 1));
                _columnsTodoCheckItem.put("is_cross", new p1.d_2.a_2(0, "is_cross", "INTEGER", null, true, 1));
                final HashSet _foreignKeysTodoCheckItem = new HashSet<>(0);
                final HashSet _indicesTodoCheckItem = new HashSet<>(0);
                final p1.d_2 _infoTodoCheckItem = new p1.d_2("todo_check_item", _columnsTodoCheckItem, _foreignKeysTodoCheckItem, _indicesTodoCheckItem);
                final p1.d_2 _existingTodoCheckItem = p1.d_2.a(_db, "todo_check_item");
                if (! _infoTodoCheckItem.equals(_existingTodoCheckItem)) {
                    return new y_2.b_2(false, "todo_check_item(com.zalnotec.supernote.colornotes.data.entity.CheckItem).\n"
                            + " Expected:\n" + _infoTodoCheckItem + "\n"
                            + " Found:\n" + _existingTodoCheckItem);
                }
                final HashMap<String, p1.d_2.a_2> _columnsDeletedTodo = new HashMap<String, p1.d_2.a_2>(3);
                _columnsDeletedTodo.put("id", new p1.d_2.a_2(1, "id", "INTEGER", null, true, 1));
                _columnsDeletedTodo.put("has_code", new p1.d_2.a_2(0, "has_code", "INTEGER", null, true, 1));
                _columnsDeletedTodo.put("type", new p1.d_2.a_2(0, "type", "TEXT", null, false, 1));
                final HashSet _foreignKeysDeletedTodo = new HashSet<>(0);
                final HashSet _indicesDeletedTodo = new HashSet<>(0);
                final p1.d_2 _infoDeletedTodo = new p1.d_2("deleted_todo", _columnsDeletedTodo, _foreignKeysDeletedTodo, _indicesDeletedTodo);
                final p1.d_2 _existingDeletedTodo = p1.d_2.a(_db, "deleted_todo");
                if (! _infoDeletedTodo.equals(_existingDeletedTodo)) {
                    return new y_2.b_2(false, "deleted_todo(com.zalnotec.supernote.colornotes.data.entity.DeletedItem).\n"
                            + " Expected:\n" + _infoDeletedTodo + "\n"
                            + " Found:\n" + _existingDeletedTodo);
                }
                final HashMap<String, p1.d_2.a_2> _columnsTagsManager = new HashMap<String, p1.d_2.a_2>(9);
                _columnsTagsManager.put("id", new p1.d_2.a_2(1, "id", "INTEGER", null, true, 1));
                _columnsTagsManager.put("index_id", new p1.d_2.a_2(0, "index_id", "INTEGER", null, true, 1));
                _columnsTagsManager.put("title", new p1.d_2.a_2(0, "title", "TEXT", null, false, 1));
                _columnsTagsManager.put("color", new p1.d_2.a_2(0, "color", "INTEGER", null, true, 1));
                _columnsTagsManager.put("sub_color", new p1.d_2.a_2(0, "sub_color", "INTEGER", null, true, 1));
                _columnsTagsManager.put("created_date", new p1.d_2.a_2(0, "created_date", "INTEGER", null, true, 1));
                _columnsTagsManager.put("last_updated", new p1.d_2.a_2(0, "last_updated", "INTEGER", null, true, 1));
                _columnsTagsManager.put("is_enable_delete", new p1.d_2.a_2(0, "is_enable_delete", "INTEGER", null, true, 1));
                _columnsTagsManager.put("is_default", new p1.d_2.a_2(0, "is_default", "INTEGER", null, true, 1));
                final HashSet _foreignKeysTagsManager = new HashSet<>(0);
                final HashSet _indicesTagsManager = new HashSet<>(0);
                final p1.d_2 _infoTagsManager = new p1.d_2("tags_manager", _columnsTagsManager, _foreignKeysTagsManager, _indicesTagsManager);
                final p1.d_2 _existingTagsManager = p1.d_2.a(_db, "tags_manager");
                if (! _infoTagsManager.equals(_existingTagsManager)) {
                    return new y_2.b_2(false, "tags_manager(com.zalnotec.supernote.colornotes.data.entity.Tag).\n"
                            + " Expected:\n" + _infoTagsManager + "\n"
                            + " Found:\n" + _existingTagsManager);
                }
                // Reached only when all four tables matched.
                return new y_2.b_2(true, null);
            }
        }, "2eafa82616b075e36620cf6cb9cdc3c2", "d7509d1f65c62f9c983ae89c1c4ab7df");
        Context context = configuration.b;
        String name = configuration.c;
        // A null context fails here with IllegalArgumentException, before the sqlite configuration
        // is built.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final q1.d_2.b_2 _sqliteConfig = new q1.d_2.b_2(context, name, openHelper, false);
        final q1.d_2 _helper = configuration.a.a(_sqliteConfig);
        return _helper;
    }

    @Override
    public final n1.o d() {
        // No shadow tables or views. The four names are the tables passed on to n1.o.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new n1.o(this, _shadowTablesMap, _viewTables, "todo_item","todo_check_item","deleted_todo","tags_manager");
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> h() {
        // Keyed by the DAO interface types. Each list is empty because none of them needs type
        // converters.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(TodoRepository.class, Collections.emptyList());
        _typeConvertersMap.put(DeletedTodoDao.class, Collections.emptyList());
        _typeConvertersMap.put(TagDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final Set<Class<? extends o1.a_2>> g() {
        // No auto-migration specs are declared.
        final HashSet<Class<? extends o1.a_2>> _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final List f() {
        // Returns an empty list: no migrations are supplied.
        return Arrays.asList(new o1.b_2[0]);
    }

    @Override
    public DeletedTodoDao todoDao() {
        // Double-checked lazy creation. The unlocked read is the fast path, and the second check
        // under the lock stops two threads from each building an instance.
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
     * Hands out a TagDaoImpl despite the name.
     */
    @Override
    public TagDao checkItemDao() {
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
    public TodoRepository tagDao() {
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
