package app.sync;

import android.text.TextUtils;

import com.zalnotec.supernote.colornotes.data.room.DataBaseManager;

import java.util.ArrayList;
import java.util.List;

import app.model.NoteStatus;
import app.model.NoteTag;
import app.model.NoteType;
import app.model.SortOption;

import app.ads.QueryBuilder;

import app.data.DataSnapshot;

public final class TodoRepository {
    public DataBaseManager database;

    public TodoRepository(DataBaseManager database) {
        this.database = database;
    }

    public final DataSnapshot snapshot() {

        ArrayList noteTags = database.tagDao().getAll();
        ArrayList noteBundles = database.todoDao().getAll();
        ArrayList itemLinks = database.itemLinkDao().getAll();

        DataSnapshot summary = new DataSnapshot();
        summary.setTags(noteTags);
        summary.setTodos(noteBundles);
        summary.setCheckItems(itemLinks);

        return summary;
    }

    /**
     * Pages through main-list notes whose reminder time is above 0, optionally narrowed by title
     * text and tag; offset is the row index where the page starts, so offset 200 with the limit of
     * 100 returns rows 201 to 300.
     */
    public final List queryTodos(String search, SortOption sortOption, NoteTag tag, int offset) {
        String sorting;
        QueryBuilder builder = new QueryBuilder();
        builder.columns = "*";
        builder.table = "todo_item";

        builder.addCondition(new QueryBuilder.Condition("reminder_time > 0"));
        // Only notes in the main list: archived and binned notes have no alarm and leave the list.
        builder.addCondition(new QueryBuilder.Condition("and status = " + NoteStatus.MAIN.ordinal()));
        builder.limit = 100;
        builder.offset = offset;

        if (!TextUtils.isEmpty(search)) {
            // Single quotes are doubled so the text stays inside the SQL literal: it's becomes
            // title like '%it''s%'.
            builder.addCondition(new QueryBuilder.Condition("and title like '%" + search.replace("'", "''") + "%'"));
        }
        // A null tag or a tag with id 0 adds no tag filter.
        if (tag != null && tag.getId() != 0) {
            builder.addCondition(new QueryBuilder.Condition(new StringBuilder("and tag_id = ").append(tag.getId()).toString()));
        }

        // sort types in their declaration order
        switch (sortOption.getSortType().ordinal()) {
            case 0:
                builder.setAscending(true);
                sorting = "title";
                break;
            case 1:
                builder.setAscending(false);
                sorting = "title";
                break;
            case 2:
                builder.setAscending(false);
                sorting = "last_update_time";
                break;
            case 3:
                builder.setAscending(true);
                sorting = "last_update_time";
                break;
            // Any other sort type orders by id without calling setAscending, so the direction is
            // whatever QueryBuilder starts with.
            default:
                sorting = "id";
                break;
        }
        builder.addOrderBy(sorting);
        return database.todoDao().query(builder.build());
    }

    /**
     * Same as queryTodosByStatus.
     */
    public final List getNotes(String search, SortOption sortOption, NoteStatus status, int offset, boolean pinned, NoteTag tag) {
        return queryTodosByStatus(search, sortOption, status, offset, pinned, tag);
    }

    /**
     * Same paging, search, tag and sort handling as queryTodos, but rows are picked by the given
     * status and pin flag instead of by reminder time and main status; the status goes into the
     * SQL as its ordinal, so MAIN with pinned true gives status = <MAIN ordinal> and pin = 1.
     */
    public final List queryTodosByStatus(String search, SortOption sortOption, NoteStatus status, int offset, boolean pinned, NoteTag tag) {
        String sorting;

        QueryBuilder builder = new QueryBuilder();
        builder.columns = "*";
        builder.table = "todo_item";

        builder.addCondition(new QueryBuilder.Condition(new StringBuilder("status = ").append(status.ordinal()).toString()));
        // The boolean is matched against the pin column as 1 or 0.
        builder.addCondition(new QueryBuilder.Condition("and pin = " + (pinned ? 1 : 0)));

        builder.limit = 100;
        builder.offset = offset;

        if (!TextUtils.isEmpty(search)) {
            builder.addCondition(new QueryBuilder.Condition("and title like '%" + search.replace("'", "''") + "%'"));
        }
        if (tag != null && tag.getId() != 0) {
            builder.addCondition(new QueryBuilder.Condition(new StringBuilder("and tag_id = ").append(tag.getId()).toString()));
        }

        // sort types in their declaration order
        switch (sortOption.getSortType().ordinal()) {
            case 0:
                builder.setAscending(true);
                sorting = "title";
                break;
            case 1:
                builder.setAscending(false);
                sorting = "title";
                break;
            case 2:
                builder.setAscending(false);
                sorting = "last_update_time";
                break;
            case 3:
                builder.setAscending(true);
                sorting = "last_update_time";
                break;
            default:
                sorting = "id";
                break;
        }
        builder.addOrderBy(sorting);
        return database.todoDao().query(builder.build());
    }

    /**
     * Returns main-status notes of one type with the given pin flag, newest update first, 100 per
     * page; the status argument is used only as the row offset, not as a filter.
     */
    public final List queryTodosByType(NoteType type, int status, boolean pinned) {
        QueryBuilder builder = new QueryBuilder();
        builder.columns = "*";
        builder.table = "todo_item";
        builder.addCondition(new QueryBuilder.Condition(new StringBuilder("status = ").append(NoteStatus.MAIN.ordinal()).toString()));
        builder.addCondition(new QueryBuilder.Condition("and pin = " + (pinned ? 1 : 0)));
        builder.addCondition(new QueryBuilder.Condition(new StringBuilder("and type = ").append(type.ordinal()).toString()));
        builder.limit = 100;
        builder.offset = status;
        builder.setAscending(false);
        builder.addOrderBy("last_update_time");
        return database.todoDao().query(builder.build());
    }
}
