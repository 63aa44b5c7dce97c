/*
 * Injection hook through which the generated component fills an AlarmReceiver's dependencies.
 */
package app.hilt;

import com.zalnotec.supernote.colornotes.receiver.AlarmReceiver;

public interface AlarmReceiverInjector {
    void inject(AlarmReceiver alarmReceiver);
}
