package ji.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A seek bar row that may show its value in a label (id tvValue), kept in step by
 * app.dialog.SeekbarChangeListener while showValue is set.
 */
public class SeekbarView extends LinearLayout {
    /** Whether the label shows the value. */
    public boolean showValue;

    public SeekbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The child view of the given id, or null. */
    public View findView(int id) {
        return findViewById(id);
    }
}
