/*
 * Callable that builds display items. Kind 0 turns a calendarview Calendar day into a "dd MMM"
 * date header followed by one check row per scheme. Any other kind throws when called rather than
 * when constructed.
 */
package app.ui.hilt;

import com.haibin.calendarview.Calendar;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.ui.delegate.BaseNoteDelegate;
import app.ui.delegate.CalendarCheckAdapter;
import app.ui.delegate.TextItemAdapter;

import app.time.DateFormatter;

/**
 * Supplies the item list of a calendar day.
 */
public final class ValueSupplier implements Callable {
    /**
     * Only kind 0 is handled; others fail inside call.
     */
    public final int kind;
    public final Object source;

    public ValueSupplier(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object call() {
        // Kind 0 expects a calendarview Calendar, the only
        // source.
        switch (kind) {
            case 0:
                Calendar thiz = (Calendar) source;
                List<Calendar.Scheme> schemes = thiz.getSchemes();
                List<BaseNoteDelegate<?>> list = new ArrayList<>();
                // A day with no schemes yields an empty list with no header.
                if (!schemes.isEmpty())
                    list.add(new TextItemAdapter(DateFormatter.format(thiz.getTimeInMillis(), "dd MMM")));

                // The list is read backwards. CalendarSchemeLoader puts later tasks first, so
                // schemes [B, A] become rows A then B, which is the query order again.
                for (int i = schemes.size(); --i >= 0; ) {
                    list.add(new CalendarCheckAdapter(schemes.get(i)));
                }
                return list;
            default:
                // The exception reaches whoever runs the callable, such as the Single built by
                // CalendarLoadRequest.
                throw new IllegalArgumentException("No supplier of kind " + kind);
        }
    }
}
