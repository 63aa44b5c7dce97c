/*
 * Holds the reminder screen's views, handed in already found. The constructor stores each one and
 * then fills two more fields by aliasing: switchReminder and swAddToCal point at one switch, and
 * layoutExtra and buttonClear at one button. A change made through either name shows through the
 * other.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.ji.adshelper.view.TemplateView;

/**
 * View binding of layout/fragment_set_reminder.xml: the views the code reads, by their ids.
 */
public final class SetReminderBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialButton buttonCancel;
    public final LinearLayout buttonChangeDate;
    public final LinearLayout buttonChangeTime;
    public final MaterialButton buttonClear;
    public final MaterialButton buttonSave;
    public final FrameLayout flGroup;
    public final SwitchCompat swAddToCal;
    public final TemplateView templateView;
    public final MaterialToolbar toolbar;
    public final TextView tvDate;
    public final TextView tvTime;
    /** The add-to-calendar switch. */
    public final SwitchCompat switchReminder;
    /** Shown only while the note has a reminder. */
    public final MaterialButton layoutExtra;

    /**
     * Three MaterialButton, two LinearLayout and two TextView parameters share types, so a
     * misordered call still compiles and binds the wrong view.
     */
    public SetReminderBinding(ConstraintLayout root, MaterialButton buttonCancel,
            LinearLayout buttonChangeDate, LinearLayout buttonChangeTime,
            MaterialButton buttonClear, MaterialButton buttonSave, FrameLayout flGroup,
            SwitchCompat swAddToCal, TemplateView templateView, MaterialToolbar toolbar,
            TextView tvDate, TextView tvTime) {
        this.root = root;
        this.buttonCancel = buttonCancel;
        this.buttonChangeDate = buttonChangeDate;
        this.buttonChangeTime = buttonChangeTime;
        this.buttonClear = buttonClear;
        this.buttonSave = buttonSave;
        this.flGroup = flGroup;
        this.swAddToCal = swAddToCal;
        this.templateView = templateView;
        this.toolbar = toolbar;
        this.tvDate = tvDate;
        this.tvTime = tvTime;
        // These copy the same references just stored above, so each alias is null exactly when its
        // source is.
        this.switchReminder = swAddToCal;
        this.layoutExtra = buttonClear;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
