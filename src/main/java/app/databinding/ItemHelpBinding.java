/*
 * Holds the question and answer text views of one help row, passed in already found and stored
 * unchecked.
 */
package app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout/item_help.xml: the views the code reads, by their ids.
 */
public final class ItemHelpBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvAnswer;
    public final TextView tvQuestion;

    /**
     * Both texts are TextView, and the answer comes first, so the compiler cannot catch tvAnswer
     * and tvQuestion given in swapped order.
     */
    public ItemHelpBinding(LinearLayout rootView, TextView tvAnswer, TextView tvQuestion) {
        this.rootView = rootView;
        this.tvAnswer = tvAnswer;
        this.tvQuestion = tvQuestion;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
