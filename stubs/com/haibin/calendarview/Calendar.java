// Stand-in for com.haibin.calendarview.Calendar of the com.haibin:calendarview library (not served
// here): one day of the calendar view and the schemes (the notes) marked on it, with the members
// the app calls, including the note-task fields of the scheme (cross, task id).
package com.haibin.calendarview;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class Calendar implements Serializable {

    private int year;
    /** 1 to 12. */
    private int month;
    private int day;
    /** The text of the day's mark; the day is marked when it is not empty. */
    private String scheme;
    private int schemeColor;
    private List<Scheme> schemes = new ArrayList<>();

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    /** Never null; the list itself, so callers may add to it. */
    public List<Scheme> getSchemes() {
        return schemes;
    }

    public void setSchemes(List<Scheme> schemes) {
        this.schemes = schemes != null ? schemes : new ArrayList<Scheme>();
    }

    public void addScheme(int schemeColor, String scheme, boolean cross, long taskId) {
        schemes.add(new Scheme(schemeColor, scheme, cross, taskId));
    }

    public boolean hasScheme() {
        return (scheme != null && !scheme.isEmpty()) || !schemes.isEmpty();
    }

    /** The start of the day, in the default time zone. */
    public long getTimeInMillis() {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.getTimeInMillis();
    }

    public boolean isSameDay(int year, int month, int day) {
        return this.year == year && this.month == month && this.day == day;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Calendar)) {
            return false;
        }
        Calendar that = (Calendar) other;
        return isSameDay(that.year, that.month, that.day);
    }

    @Override
    public int hashCode() {
        return (year * 100 + month) * 100 + day;
    }

    /** The key of the day in the scheme map: yyyyMMdd, as "20240305". */
    @Override
    public String toString() {
        return year + "" + (month < 10 ? "0" + month : month) + (day < 10 ? "0" + day : day);
    }

    /** One mark of a day: a note, its colour, and whether its task is done. */
    public static final class Scheme implements Serializable {
        private int shcemeColor;
        private String scheme;
        private boolean cross;
        private long taskId;

        public Scheme(int shcemeColor, String scheme, boolean cross, long taskId) {
            this.shcemeColor = shcemeColor;
            this.scheme = scheme;
            this.cross = cross;
            this.taskId = taskId;
        }

        public int getShcemeColor() {
            return shcemeColor;
        }

        public String getScheme() {
            return scheme;
        }

        public boolean isCross() {
            return cross;
        }

        public void setCross(boolean cross) {
            this.cross = cross;
        }

        public long getTaskId() {
            return taskId;
        }
    }
}
