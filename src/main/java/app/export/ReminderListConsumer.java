/*
 * Takes a List<NoteBundle> and passes each note to the scheduler, which arms a future MAIN
 * reminder or cancels its alarm.
 */
package app.export;

import app.model.NoteBundle;

import java.util.List;

/**
 * Rebuilds alarms for reminders loaded from TodoRepository.
 */
public final class ReminderListConsumer implements io.reactivex.functions.Consumer {

    public final ReminderAlarmScheduler scheduler;

    public ReminderListConsumer(ReminderAlarmScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public final void accept(Object obj) {
        List<NoteBundle> noteList = (List<NoteBundle>) obj;
        for (NoteBundle note : noteList) {
            scheduler.schedule(note);
        }
    }
}
