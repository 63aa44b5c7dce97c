/*
 * Hooks Room's creation callback and hands the fresh database handle and the context to
 * DefaultTagsInserter after the super call; opening a database file that already exists does not
 * reach this path.
 */
package callback;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.export.DefaultTagsInserter;

/**
 * Seeds the default tags once, when Room creates the database file.
 */
public final class DatabaseCallback extends RoomDatabase.Callback {
    public final Context context;

    public DatabaseCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onCreate(@NonNull SupportSQLiteDatabase db) {
        super.onCreate(db);
        new DefaultTagsInserter(context, db);
    }
}
