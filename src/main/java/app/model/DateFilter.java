/*
 * Date-range choices for filtering, each carrying the string resource id used as its label.
 */
package app.model;

import com.zalnotec.supernote.colornotes.R;

public enum DateFilter {
    LAST_7(R.string.last_7),
    LAST_30(R.string.last_30),
    LAST_WEEK(R.string.last_week),
    LAST_MONTH(R.string.last_month),
    ALL_TIME(R.string.all_time),
    CUSTOM(R.string.custom);
    
    public int title;

    private DateFilter(int title) {
        this.title = title;
    }
}
