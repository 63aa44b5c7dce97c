/*
 * Assembles a raw SQLite select statement from fields set beforehand and wraps it in a
 * SimpleSQLiteQuery. Callers set table and columns, add where clauses and order-by terms, and may
 * set direction, limit and page. build then writes them in a fixed order: columns, table, where,
 * order by, limit, offset.
 */
package app.ads;

import java.util.ArrayList;

import androidx.sqlite.db.SimpleSQLiteQuery;

public final class QueryBuilder {

    public ArrayList<Condition> conditions = new ArrayList<>();
    public ArrayList<String> orderBy = new ArrayList<>();
    public String sortOrder = "desc";
    /**
     * Zero or below leaves out the limit clause; -1 is the unset default.
     */
    public int limit = -1;
    /**
     * -1 leaves out the offset clause; any value from 0 up is read as a page number, not a row
     * count.
     */
    public int offset = -1;
    public String table;
    public String columns;

    public final void setAscending(boolean ascending) {
        sortOrder = ascending ? "asc":"desc";
    }

    public final void addCondition(Condition condition) {
        conditions.add(condition);
    }

    public final void addOrderBy(String statement) {
        orderBy.add(statement);
    }

    /** Same as addCondition. */
    public final void where(Condition condition) {
        addCondition(condition);
    }

    /** Same as addOrderBy. */
    public final void orderBy(String statement) {
        addOrderBy(statement);
    }

    public static final class Condition {
        public String clause;
        public Condition(String  statement) {
            clause = statement;
        }

    }

    public final SimpleSQLiteQuery build() {
        StringBuilder query = new StringBuilder("select ");
        query.append(columns)
                .append(" from ")
                .append(table);
        if (!conditions.isEmpty()) {
            query.append(" where ");
            for (int i = 0; i < conditions.size(); i++) {
                // Clauses are appended in order with only a space between them, so any and/or
                // joiners must be part of the clause strings themselves.
                query.append(conditions.get(i).clause).append(" ");
            }
        }
        if (!orderBy.isEmpty()) {
            query.append(" order by ");
            for (int i = 0; i < orderBy.size(); i++) {
                query.append(orderBy.get(i));
                if (i < orderBy.size() -1) {
                    query.append(",");
                }
            }
            // One direction applies to the whole list and is written after the last term: terms a
            // and b with ascending set give order by a,b asc.
            query.append(" ").append(sortOrder);
        }
        if (limit > 0) {
            query.append(" limit ")
                    .append(limit);
        }
        // offset is a page index, scaled by the page size
        if (offset >= 0) {
            // Example: limit 20 and offset 2 give offset 40, the first row of the third page.
            query.append(" offset ")
                    .append(offset* limit);
        }

        // Every value is written straight into the SQL text, so no bind arguments are passed.
        return new SimpleSQLiteQuery(query.toString(), null);
    }
}
