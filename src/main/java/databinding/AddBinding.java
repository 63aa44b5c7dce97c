/*
 * Adds no fields or behaviour of its own. The constructor passes all nineteen arguments unchanged,
 * in the same order, to ActivityAddBinding, so callers use the fields declared there.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import app.databinding.ActivityAddBinding;

/**
 * The binding of layout/fragment_add.xml under the name AddActivity uses; its fields are those of
 * ActivityAddBinding.
 */
public final class AddBinding extends ActivityAddBinding {
    /**
     * includeAds is the AdsBinding of the included banner area. rootView and root are separate
     * ConstraintLayout parameters and both go up to the parent.
     */
    public AddBinding(ConstraintLayout rootView, MaterialButton buttonRedo,
            MaterialButton buttonUndo, AppCompatEditText editContent, AppCompatEditText editTitle,
            FrameLayout flBottom, AdsBinding includeAds, View line, View line2, LinearLayout llStep,
            RecyclerView recyclerView, ConstraintLayout root, MaterialToolbar toolbar,
            FrameLayout tvFlReminder, TextView tvLastUpdate, TextView tvReminder,
            View viewClickContent, View viewClickTitle, FrameLayout wrContainer) {
        // The argument order must match ActivityAddBinding's constructor exactly. line, line2,
        // viewClickContent and viewClickTitle are all plain Views, so swapping any two still
        // compiles but binds the wrong view.
        super(rootView, buttonRedo, buttonUndo, editContent, editTitle, flBottom, includeAds, line,
                line2, llStep, recyclerView, root, toolbar, tvFlReminder, tvLastUpdate, tvReminder,
                viewClickContent, viewClickTitle, wrContainer);
    }
}
