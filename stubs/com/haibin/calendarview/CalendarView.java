// Stand-in for com.haibin.calendarview.CalendarView of the com.haibin:calendarview library (not
// served here): a month grid (one week of it inside a shrunk CalendarLayout) that marks the days of
// the scheme map with dots in their colours and reports the day picked; a swipe turns the month (or
// week), and the year view lists the twelve months of a year to jump to. Only the members the app
// calls, under the library's names.
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.text.DateFormatSymbols;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends FrameLayout {

    public interface OnCalendarSelectListener {
        /**
         * This stub never calls onCalendarOutOfRange because it keeps no minimum or maximum date.
         * The library calls it when a day outside its set range is picked.
         */
        void onCalendarOutOfRange(Calendar calendar);

        /** isClick: picked by the user, not moved to by a swipe or a call. */
        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        /** month: 1 to 12. */
        void onMonthChange(int year, int month);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnYearViewChangeListener {
        void onYearViewChange(boolean isClose);
    }

    private static final int DEFAULT_SCHEME_COLOR = 0xFF607D8B;

    private final MonthGrid monthGrid;
    private final YearGrid yearGrid;
    private final int textColor;
    private final int accentColor;

    private Map<String, Calendar> schemeDates = new HashMap<>();
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;
    private boolean weekMode;

    private OnCalendarSelectListener calendarSelectListener;
    private OnMonthChangeListener monthChangeListener;
    private OnYearChangeListener yearChangeListener;
    private OnYearViewChangeListener yearViewChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The colours come from the theme's primary text colour and accent colour. The library
        // reads them from its own styleable attributes on the CalendarView tag instead.
        TypedArray colors = context.obtainStyledAttributes(
                new int[]{android.R.attr.textColorPrimary, android.R.attr.colorAccent});
        textColor = colors.getColor(0, Color.BLACK);
        accentColor = colors.getColor(1, 0xFF1E88E5);
        colors.recycle();
        java.util.Calendar today = java.util.Calendar.getInstance();
        selectedYear = today.get(java.util.Calendar.YEAR);
        selectedMonth = today.get(java.util.Calendar.MONTH) + 1;
        selectedDay = today.get(java.util.Calendar.DAY_OF_MONTH);
        monthGrid = new MonthGrid(context);
        yearGrid = new YearGrid(context);
        yearGrid.setVisibility(GONE);
        addView(monthGrid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(yearGrid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        calendarSelectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearChangeListener = listener;
    }

    public void setOnYearViewChangeListener(OnYearViewChangeListener listener) {
        yearViewChangeListener = listener;
    }

    /** The marked days, by the toString() key of their Calendar; the days are drawn anew. */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        this.schemeDates = schemeDates != null ? new HashMap<>(schemeDates) : new HashMap<String, Calendar>();
        monthGrid.invalidate();
    }

    /** The selected day: its entry of the scheme map when it is marked. */
    public Calendar getSelectedCalendar() {
        return dayOf(selectedYear, selectedMonth, selectedDay);
    }

    public int getCurYear() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH);
    }

    /** Whether the whole month shows (not one week). */
    public boolean isExpand() {
        return !weekMode;
    }

    /** Selects today. */
    public void scrollToCurrent() {
        select(getCurYear(), getCurMonth(), getCurDay(), false);
    }

    /** Selects a day; month 1 to 12. */
    public void scrollToCalendar(int year, int month, int day) {
        select(year, month, Math.min(day, daysInMonth(year, month)), false);
    }

    /** The next month (the next week when one week shows). */
    public void scrollToNext() {
        move(1);
    }

    /** The previous month (the previous week when one week shows). */
    public void scrollToPre() {
        move(-1);
    }

    /** Shows the months of a year in place of the month grid. */
    public void showYearSelectLayout(int year) {
        yearGrid.year = year;
        yearGrid.setVisibility(VISIBLE);
        monthGrid.setVisibility(GONE);
        if (yearViewChangeListener != null) {
            yearViewChangeListener.onYearViewChange(false);
        }
    }

    /** Back to the month grid. */
    public void closeYearSelectLayout() {
        if (!isYearSelectLayoutVisible()) {
            return;
        }
        yearGrid.setVisibility(GONE);
        monthGrid.setVisibility(VISIBLE);
        if (yearViewChangeListener != null) {
            yearViewChangeListener.onYearViewChange(true);
        }
    }

    public boolean isYearSelectLayoutVisible() {
        return yearGrid.getVisibility() == VISIBLE;
    }

    void setWeekMode(boolean weekMode) {
        this.weekMode = weekMode;
        monthGrid.requestLayout();
        monthGrid.invalidate();
    }

    private void move(int step) {
        java.util.Calendar calendar = toJava(selectedYear, selectedMonth, selectedDay);
        if (weekMode) {
            calendar.add(java.util.Calendar.DAY_OF_MONTH, 7 * step);
            select(calendar.get(java.util.Calendar.YEAR), calendar.get(java.util.Calendar.MONTH) + 1,
                    calendar.get(java.util.Calendar.DAY_OF_MONTH), false);
        } else {
            calendar.set(java.util.Calendar.DAY_OF_MONTH, 1);
            calendar.add(java.util.Calendar.MONTH, step);
            int year = calendar.get(java.util.Calendar.YEAR);
            int month = calendar.get(java.util.Calendar.MONTH) + 1;
            select(year, month, Math.min(selectedDay, daysInMonth(year, month)), false);
        }
    }

    private void select(int year, int month, int day, boolean isClick) {
        boolean yearChanged = year != selectedYear;
        boolean monthChanged = yearChanged || month != selectedMonth;
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
        monthGrid.requestLayout();
        monthGrid.invalidate();
        if (yearChanged && yearChangeListener != null) {
            yearChangeListener.onYearChange(year);
        }
        if (monthChanged && monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
        if (calendarSelectListener != null) {
            calendarSelectListener.onCalendarSelect(getSelectedCalendar(), isClick);
        }
    }

    private Calendar dayOf(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        Calendar marked = schemeDates.get(calendar.toString());
        return marked != null ? marked : calendar;
    }

    private static java.util.Calendar toJava(int year, int month, int day) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar;
    }

    private static int daysInMonth(int year, int month) {
        return toJava(year, month, 1).getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** Horizontal swipes go to the next or previous page; a tap goes to onTap. */
    private abstract class PageGestures extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            onTap(e.getX(), e.getY());
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (Math.abs(velocityX) <= Math.abs(velocityY)) {
                return false;
            }
            onPage(velocityX < 0 ? 1 : -1);
            return true;
        }

        abstract void onTap(float x, float y);

        abstract void onPage(int step);
    }

    /** The weekday header and the day cells of the month, or of the selected day's week. */
    private final class MonthGrid extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * The header always starts on Sunday, as do firstShownDay and rows(). The library lets the
         * week start on Sunday, Monday or Saturday through its week start setting.
         */
        private final String[] weekdays = new DateFormatSymbols().getShortWeekdays();
        private final GestureDetector gestures;

        MonthGrid(Context context) {
            super(context);
            paint.setTextAlign(Paint.Align.CENTER);
            gestures = new GestureDetector(context, new PageGestures() {
                @Override
                void onTap(float x, float y) {
                    int row = (int) ((y - dp(28)) / dp(44));
                    int column = (int) (x / (getWidth() / 7f));
                    if (y < dp(28) || row >= rows() || column > 6) {
                        return;
                    }
                    java.util.Calendar day = firstShownDay();
                    day.add(java.util.Calendar.DAY_OF_MONTH, row * 7 + column);
                    select(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH) + 1,
                            day.get(java.util.Calendar.DAY_OF_MONTH), true);
                }

                @Override
                void onPage(int step) {
                    move(step);
                }
            });
        }

        /** The Sunday on or before the first day shown. */
        java.util.Calendar firstShownDay() {
            java.util.Calendar day = toJava(selectedYear, selectedMonth, weekMode ? selectedDay : 1);
            day.add(java.util.Calendar.DAY_OF_MONTH, java.util.Calendar.SUNDAY - day.get(java.util.Calendar.DAY_OF_WEEK));
            return day;
        }

        int rows() {
            if (weekMode) {
                return 1;
            }
            int offset = toJava(selectedYear, selectedMonth, 1).get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
            return (offset + daysInMonth(selectedYear, selectedMonth) + 6) / 7;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int height = (int) (dp(28) + rows() * dp(44));
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return gestures.onTouchEvent(event) || super.onTouchEvent(event);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cellWidth = getWidth() / 7f;
            float cellHeight = dp(44);
            paint.setTextSize(dp(12));
            paint.setTypeface(Typeface.DEFAULT);
            paint.setColor(textColor);
            paint.setAlpha(160);
            for (int column = 0; column < 7; column++) {
                canvas.drawText(weekdays[java.util.Calendar.SUNDAY + column], (column + 0.5f) * cellWidth, dp(19), paint);
            }
            int todayYear = getCurYear();
            int todayMonth = getCurMonth();
            int todayDay = getCurDay();
            java.util.Calendar day = firstShownDay();
            for (int row = 0; row < rows(); row++) {
                for (int column = 0; column < 7; column++) {
                    int year = day.get(java.util.Calendar.YEAR);
                    int month = day.get(java.util.Calendar.MONTH) + 1;
                    int dayOfMonth = day.get(java.util.Calendar.DAY_OF_MONTH);
                    float centerX = (column + 0.5f) * cellWidth;
                    float top = dp(28) + row * cellHeight;
                    boolean selected = year == selectedYear && month == selectedMonth && dayOfMonth == selectedDay;
                    boolean today = year == todayYear && month == todayMonth && dayOfMonth == todayDay;
                    if (selected) {
                        paint.setColor(accentColor);
                        canvas.drawCircle(centerX, top + dp(18), dp(15), paint);
                    }
                    paint.setTextSize(dp(14));
                    paint.setTypeface(today ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                    paint.setColor(selected ? Color.WHITE : today ? accentColor : textColor);
                    if (!selected && !weekMode && month != selectedMonth) {
                        paint.setAlpha(90);
                    }
                    canvas.drawText(String.valueOf(dayOfMonth), centerX, top + dp(23), paint);
                    drawMarks(canvas, dayOf(year, month, dayOfMonth), centerX, top + dp(38));
                    day.add(java.util.Calendar.DAY_OF_MONTH, 1);
                }
            }
        }

        /** Up to three dots, one per note, in the notes' colours. */
        private void drawMarks(Canvas canvas, Calendar calendar, float centerX, float centerY) {
            if (!calendar.hasScheme()) {
                return;
            }
            List<Calendar.Scheme> schemes = calendar.getSchemes();
            int count = Math.max(1, Math.min(3, schemes.size()));
            float gap = dp(6);
            for (int i = 0; i < count; i++) {
                int color = i < schemes.size() ? schemes.get(i).getShcemeColor() : calendar.getSchemeColor();
                paint.setColor(color != 0 ? color : DEFAULT_SCHEME_COLOR);
                canvas.drawCircle(centerX + (i - (count - 1) / 2f) * gap, centerY, dp(2.5f), paint);
            }
        }
    }

    /** The year's number and its twelve months; a month is picked to show it. */
    private final class YearGrid extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final String[] months = new DateFormatSymbols().getShortMonths();
        private final GestureDetector gestures;
        int year;

        YearGrid(Context context) {
            super(context);
            paint.setTextAlign(Paint.Align.CENTER);
            gestures = new GestureDetector(context, new PageGestures() {
                @Override
                void onTap(float x, float y) {
                    if (y < dp(40)) {
                        // The arrows at both ends of the year's line.
                        if (x < getWidth() / 3f) {
                            onPage(-1);
                        } else if (x > getWidth() * 2 / 3f) {
                            onPage(1);
                        }
                        return;
                    }
                    int row = (int) ((y - dp(40)) / dp(48));
                    int column = (int) (x / (getWidth() / 3f));
                    if (row > 3 || column > 2) {
                        return;
                    }
                    int month = row * 3 + column + 1;
                    closeYearSelectLayout();
                    select(year, month, Math.min(selectedDay, daysInMonth(year, month)), false);
                }

                @Override
                void onPage(int step) {
                    year += step;
                    invalidate();
                    if (yearChangeListener != null) {
                        yearChangeListener.onYearChange(year);
                    }
                }
            });
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) (dp(40) + 4 * dp(48)));
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return gestures.onTouchEvent(event) || super.onTouchEvent(event);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cellWidth = getWidth() / 3f;
            paint.setTextSize(dp(18));
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setColor(textColor);
            canvas.drawText("\u2039", cellWidth / 2, dp(27), paint);
            canvas.drawText(String.valueOf(year), getWidth() / 2f, dp(27), paint);
            canvas.drawText("\u203A", getWidth() - cellWidth / 2, dp(27), paint);
            paint.setTextSize(dp(15));
            for (int i = 0; i < 12; i++) {
                boolean selected = year == selectedYear && i + 1 == selectedMonth;
                paint.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                paint.setColor(selected ? accentColor : textColor);
                // This stub draws only each month's short name. The library's year view draws a
                // small grid of each month's days.
                canvas.drawText(months[i], (i % 3 + 0.5f) * cellWidth, dp(40) + (i / 3) * dp(48) + dp(30), paint);
            }
        }
    }
}
