/*
 * Component contract that ReminderFragmentBase casts to on first attach to inject the fragment.
 */
package reminder.ui;

import com.zalnotec.supernote.colornotes.ui.feature.reminder.ReminderFragment;

public interface ReminderInjector {

    void inject(ReminderFragment fragment);

}
