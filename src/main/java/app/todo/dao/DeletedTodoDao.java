/*
 * Append, read and wipe operations on ItemLink records, implemented over the deleted_todo table by
 * DeletedTodoDaoImpl.
 */
package app.todo.dao;

import app.model.ItemLink;

import java.util.ArrayList;

public interface DeletedTodoDao {

    long insert(ItemLink todoItem);

    ArrayList<ItemLink> getAll();

    void clear();
}
