package com.zalnotec.supernote.colornotes.data.room;

import app.support.x_2;

import app.todo.dao.DeletedTodoDao;
import app.todo.dao.TagDao;
import dao.TodoRepository;

/**
 * Each accessor's name differs from the DAO type it returns, so call sites go by the return type.
 */
public abstract class DataBaseManager extends x_2 {
    public abstract TodoRepository tagDao();
    public abstract DeletedTodoDao todoDao();
    public abstract TagDao checkItemDao();
}
