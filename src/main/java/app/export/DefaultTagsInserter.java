/*
 * Seeds the tags_manager table with nine preset tags in one transaction, all during construction.
 * The first four tags take localized titles and resource colors. The other five have empty titles
 * and fixed parsed colors. Each tag is written by a literal INSERT built from its NoteTag getters,
 * and the database handle is kept in a field after the constructor returns.
 */
package app.export;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.model.NoteTag;
import app.util.MiscUtils;

import com.zalnotec.supernote.colornotes.R;

import java.util.List;

public final class DefaultTagsInserter {
    public final SupportSQLiteDatabase database;

    public DefaultTagsInserter(Context context, SupportSQLiteDatabase db) {
        this.database = db;
        // The transaction opens before the tags are built. Every INSERT below runs inside it and
        // is committed together at the end.
        db.beginTransaction();

        // List order is insert order. Only the first entry passes true as the final createTag
        // argument; all others pass false for both flags.
        List<NoteTag> listTags = MiscUtils.listOf(
                NoteTag.createTag(context.getString(R.string.others), ContextCompat.getColor(context, R.color.yellow2), Color.parseColor("#fef6df"), false, true),
                NoteTag.createTag(context.getString(R.string.work), ContextCompat.getColor(context, R.color.violetDark), Color.parseColor("#ecf3fe"), false, false),
                NoteTag.createTag(context.getString(R.string.important), ContextCompat.getColor(context, R.color.red2), Color.parseColor("#fceeed"), false, false),
                NoteTag.createTag(context.getString(R.string.personal), ContextCompat.getColor(context, R.color.teal_light), Color.parseColor("#ecfaef"), false, false),
                NoteTag.createTag("", Color.parseColor("#6547e6"), Color.parseColor("#f0ecfe"), false, false),
                NoteTag.createTag("", Color.parseColor("#f6d1e6"), Color.parseColor("#f9f1f6"), false, false),
                NoteTag.createTag("", Color.parseColor("#61d3ce"), Color.parseColor("#d6f7f7"), false, false),
                NoteTag.createTag("", Color.parseColor("#7a7f84"), Color.parseColor("#eff2f8"), false, false),
                NoteTag.createTag("", Color.parseColor("#e4e7f0"), Color.parseColor("#ffffff"), false, false));

        // Every value, numbers included, is written as a quoted string literal. The column list
        // must stay in the same order as the concatenated getters, or values land in the wrong
        // columns.
        for (NoteTag noteTag : listTags) {
            // Titles come from translated strings, so quotes are escaped for the SQL literal.
            database.execSQL(
                    "INSERT INTO tags_manager (title, created_date, last_updated, color, is_enable_delete, is_default, index_id, sub_color) " +
                            "VALUES ('" + String.valueOf(noteTag
                            .getTitle()).replace("'", "''") + "', '" + noteTag
                            .getCreatedDate() + "', '" + noteTag
                            .getLastUpdated() + "', '" + noteTag
                            .getColor() + "', '" + noteTag
                            .isEnableDeleteAsInt() + "', '" + noteTag
                            .isDefaultAsInt() + "', '" + noteTag
                            .getIndexId() + "', '" + noteTag
                            .getSubColor() + "')"
            );
        }
        // Marking the transaction successful before endTransaction is what makes endTransaction
        // commit the inserts instead of rolling them back.
        database.setTransactionSuccessful();
        database.endTransaction();
    }
}
