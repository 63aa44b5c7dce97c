/*
 * Collects the injection hooks of the fragment screens into one abstract type marked as Hilt's
 * FragmentComponent, covering tag picking, archive, export, home, settings, splash, selection,
 * dialogs, reminders, theme and background pickers, and widget setup.
 */
package app.di;

import app.callbacks.ExportFragmentInjector;
import app.dialog.DialogCallback;
import app.home.HomeFragmentAction;
import app.navigation.BackCallback;
import app.dortetor.FragmentBinder;
import app.selection.SelectionCallback;
import app.ui.ArchiveFragmentBinder;
import app.ui.callback.SplashFragmentInjector;
import app.ui.callbacks.InitializableView;
import app.ui.callbacks.ReadyCallback;
import app.ui.hilt.ActionCallback;
import app.ui.setting.SettingFragmentInjector;
import app.viewmodel.ViewModelFactories;
import app.widget.ui.AddWidgetFragmentInjector;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedComponent;
import reminder.ui.ReminderInjector;
import tagpicker.Injectable;
import ui.theme.picker.BackgroundFragmentInjector;
import ui.theme.picker.ThemeBackgroundFragmentInjector;
import ui.theme.picker.ThemeFragmentInjector;

/**
 * No members are declared here, so a concrete subclass supplies each inherited method, and Hilt's
 * FragmentComponent and GeneratedComponent markers carry over to that subclass.
 */
public abstract class BaseScreenComponent implements Injectable, ArchiveFragmentBinder, ActionCallback, ExportFragmentInjector, ReadyCallback, InitializableView, HomeFragmentAction, BackCallback, FragmentBinder, ReminderInjector, SettingFragmentInjector, SplashFragmentInjector, SelectionCallback, DialogCallback, BackgroundFragmentInjector, ThemeBackgroundFragmentInjector, ThemeFragmentInjector, AddWidgetFragmentInjector, ViewModelFactories.FragmentEntryPoint, FragmentComponent, GeneratedComponent {
}
