/*
 * Abstract SupportSQLiteDatabase type that declares no members of its own.
 */
package app.support;

import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class EmptyCursorFactory implements SupportSQLiteDatabase {

}
