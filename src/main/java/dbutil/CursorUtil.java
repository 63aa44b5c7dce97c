package dbutil;

import android.database.Cursor;

/**
 * Column lookups for the note DAO, by Room's own rules (androidx.room.util.CursorUtil): a name is
 * also found when the cursor reports it quoted or prefixed with a table name.
 */
public final class CursorUtil {

    private CursorUtil() {
    }

    /** The index of the column, or IllegalArgumentException when the cursor has no such column. */
    public static int columnIndexOrThrow(Cursor cursor, String name) {
        return androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    /** The index of the column, or -1 when the cursor has no such column. */
    public static int columnIndexOrNone(Cursor cursor, String name) {
        return androidx.room.util.CursorUtil.getColumnIndex(cursor, name);
    }
}
