/*
 * Gathers the activity-level injection hooks, including state, file-save, reminder, widget and
 * view-model factory entry points, into one abstract type marked as Hilt's ActivityComponent.
 */
package app.di;

import app.activity.ActivityStateCallback;
import app.addnote.FileSaveCallback;
import app.reminder.ReminderActivityInjector;
import app.state.ViewStateCallback;
import app.widget.CheckListInjectable;
import app.widget.ConfigNavigatorInjectable;
import app.widget.NoteContentInjectable;

import app.viewmodel.ViewModelFactories;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * No members are declared here, so a concrete subclass must implement every inherited injection
 * method.
 */
public abstract class BaseAppComponent implements ActivityStateCallback, FileSaveCallback, ReminderActivityInjector, ViewStateCallback, CheckListInjectable, NoteContentInjectable, ConfigNavigatorInjectable, ViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ActivityComponent, GeneratedComponent {
}
