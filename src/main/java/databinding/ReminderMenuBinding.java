package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of layout/layout_reminder_button_menu.xml (the selection bar included as flButtonMenu
 * in fragment_reminder).
 */
public final class ReminderMenuBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialTextView btnClearReminder;
    public final MaterialTextView btnDelete;
    /** The whole bar, as ReminderItemListener names it. */
    public final ConstraintLayout container;

    public ReminderMenuBinding(ConstraintLayout root, MaterialTextView btnClearReminder,
            MaterialTextView btnDelete) {
        this.root = root;
        this.btnClearReminder = btnClearReminder;
        this.btnDelete = btnDelete;
        this.container = root;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
