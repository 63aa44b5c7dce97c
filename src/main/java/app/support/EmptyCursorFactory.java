package app.support;

import app.db.SupportSQLiteDatabase;

/**
 * Declares no members of its own. The runnables cast their kind 0 target to this type.
 */
public final class EmptyCursorFactory implements SupportSQLiteDatabase {

}
