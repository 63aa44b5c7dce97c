package app.di;

import app.activity.ActivityStateCallback;
import app.addnote.FileSaveCallback;
import app.reminder.ReminderActivityInjector;
import app.state.ViewStateCallback;
import app.widget.CheckListInjectable;
import app.widget.ConfigNavigatorInjectable;
import app.widget.NoteContentInjectable;

import dagger.hilt.android.internal.managers.f_2;

/**
 * Lists every injector interface the app-level component must satisfy, so a new injectable entry
 * point needs its interface added here.
 */
public abstract class BaseAppComponent implements ActivityStateCallback, FileSaveCallback, ReminderActivityInjector, ViewStateCallback, CheckListInjectable, NoteContentInjectable, ConfigNavigatorInjectable, z6.a_2.a_3, f_2.a_2, a7.a_2 {
}
