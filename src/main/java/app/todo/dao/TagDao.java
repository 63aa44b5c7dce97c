/*
 * Abstract lookups and writes for NoteTag rows; TagDaoImpl supplies each method with Room.
 */
package app.todo.dao;

import app.model.NoteTag;

import java.util.ArrayList;

public abstract class TagDao {

    public abstract long insert(NoteTag item);

    public abstract NoteTag getDefault();

    public abstract NoteTag findByColor(int color);

    public abstract ArrayList<NoteTag> getAll();
}
