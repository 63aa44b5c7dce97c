package com.zalnotec.supernote.colornotes.data.room;

import androidx.room.RoomDatabase;

import app.todo.dao.DeletedTodoDao;
import app.todo.dao.TagDao;
import app.todo.dao.TodoRepository;

/**
 * One accessor per DAO: todoDao() for notes, tagDao() for tags, itemLinkDao() for deleted_todo.
 */
public abstract class DataBaseManager extends RoomDatabase {
    public abstract TodoRepository todoDao();
    public abstract DeletedTodoDao itemLinkDao();
    public abstract TagDao tagDao();
}
