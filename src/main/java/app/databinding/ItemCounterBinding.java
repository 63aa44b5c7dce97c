package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zalnotec.supernote.colornotes.R;

/**
 * View binding of layout/item_counter.xml, a one-line header row whose root is the text itself.
 */
public final class ItemCounterBinding implements ViewBinding {
    public final TextView rootView;
    /** The header text, as CounterDelegate names it. */
    public final TextView textView;
    /** The header text, as TextItemAdapter names it. */
    public final TextView text;

    public ItemCounterBinding(TextView rootView) {
        this.rootView = rootView;
        this.textView = rootView;
        this.text = rootView;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    /** Inflates the layout without attaching it to parent, which may be null. */
    public static ItemCounterBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return bind(inflater.inflate(R.layout.item_counter, parent, false));
    }

    /** Binds an inflated item_counter; throws if a required view is missing. */
    public static ItemCounterBinding bind(View rootView) {
        return new ItemCounterBinding((TextView) rootView);
    }
}
