/*
 * Member-injection entry point; SetReminderInjector casts the generated component to this type to
 * inject a SetReminderActivity.
 */
package app.reminder;

import com.zalnotec.supernote.colornotes.ui.feature.add.reminder.SetReminderActivity;

public interface ReminderActivityInjector {
    void inject(SetReminderActivity activity);
}
