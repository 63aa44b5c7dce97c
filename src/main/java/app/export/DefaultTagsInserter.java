package app.export;

import android.content.Context;
import android.graphics.Color;

import app.cursor.ContextColors;
import app.database.SqlDatabase;
import app.database.framework.FrameworkSqlDatabase;
import app.model.NoteTag;
import app.util.MiscUtils;

import com.zalnotec.supernote.colornotes.R;

import java.util.List;

/**
 * Inserts the default tag set as soon as it is constructed.
 */
public final class DefaultTagsInserter {
    public final SqlDatabase database;

    public DefaultTagsInserter(Context context, FrameworkSqlDatabase db) {
        this.database = db;
        // All rows are written in one transaction and committed together at endTransaction.
        db.beginTransaction();

        // The list order is the insertion order. The first four titles come from string resources
        // and the last five are empty. Only the first tag passes true as the final createTag
        // argument.
        List<NoteTag> listTags = MiscUtils.listOf(
                NoteTag.createTag(context.getString(R.string.others), ContextColors.getColor(context, R.color.yellow2), Color.parseColor("#fef6df"), false, true),
                NoteTag.createTag(context.getString(R.string.work), ContextColors.getColor(context, R.color.violetDark), Color.parseColor("#ecf3fe"), false, false),
                NoteTag.createTag(context.getString(R.string.important), ContextColors.getColor(context, R.color.red2), Color.parseColor("#fceeed"), false, false),
                NoteTag.createTag(context.getString(R.string.personal), ContextColors.getColor(context, R.color.teal_light), Color.parseColor("#ecfaef"), false, false),
                NoteTag.createTag("", Color.parseColor("#6547e6"), Color.parseColor("#f0ecfe"), false, false),
                NoteTag.createTag("", Color.parseColor("#f6d1e6"), Color.parseColor("#f9f1f6"), false, false),
                NoteTag.createTag("", Color.parseColor("#61d3ce"), Color.parseColor("#d6f7f7"), false, false),
                NoteTag.createTag("", Color.parseColor("#7a7f84"), Color.parseColor("#eff2f8"), false, false),
                NoteTag.createTag("", Color.parseColor("#e4e7f0"), Color.parseColor("#ffffff"), false, false));

        // Every value, numbers included, is written as a quoted literal. String.valueOf turns a
        // null title into the text "null".
        for (NoteTag noteTag : listTags) {
            // Titles come from translated strings, so quotes are escaped for the SQL literal.
            database.execSql(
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
        // Must come before endTransaction. Without this mark the transaction is not committed.
        database.setTransactionSuccessful();
        database.endTransaction();
    }
}
