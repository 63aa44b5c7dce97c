/*
 * Builds the app's object graph by hand. Application-wide singletons sit in double-checked
 * providers, and nested retained, activity, view-model and fragment components read them.
 * SingletonProvider switches on an integer id to build each singleton. It pulls that singleton's
 * dependencies from the component's other providers, so the first get of any of them lazily builds
 * its whole chain. Builders pass the outer components inward: retained to activity to fragment,
 * with app plus retained going to the view-model component. View-model providers are keyed by
 * class name in getAssistedFactories, and getFactoryArgs lists the same eighteen names. Injection
 * methods copy singletons into fields of the receiver, the App, activities and fragments.
 */
package app.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.room.RoomDatabase;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import dagger.internal.DoubleCheck;

import com.zalnotec.supernote.colornotes.App;
import com.zalnotec.supernote.colornotes.data.room.DataBaseManager;
import com.zalnotec.supernote.colornotes.receiver.AlarmReceiver;
import com.zalnotec.supernote.colornotes.ui.MainActivity;
import com.zalnotec.supernote.colornotes.ui.MainViewModel;
import com.zalnotec.supernote.colornotes.ui.feature.add.AddActivity;
import com.zalnotec.supernote.colornotes.ui.feature.add.AddViewModel;
import com.zalnotec.supernote.colornotes.ui.feature.add.reminder.SetReminderActivity;
import com.zalnotec.supernote.colornotes.ui.feature.add.select_tag.SelectTagViewModel;
import com.zalnotec.supernote.colornotes.ui.feature.archive.ArchiveFragment;
import com.zalnotec.supernote.colornotes.ui.feature.archive.ArchiveViewModel;
import com.zalnotec.supernote.colornotes.ui.feature.calendar.CalendarViewModel;
import app.reminder.ReminderViewModel2;
import com.zalnotec.supernote.colornotes.ui.feature.export.ExportViewModel;
import com.zalnotec.supernote.colornotes.ui.feature.filter.FilterTagViewModel;
import com.zalnotec.supernote.colornotes.ui.feature.filter.ManagerTagViewModel;
import com.zalnotec.supernote.colornotes.ui.feature.home.HomeFragment;
import com.zalnotec.supernote.colornotes.ui.feature.home.HomeViewModel;
import com.zalnotec.supernote.colornotes.ui.feature.policy.PolicyFragment;
import com.zalnotec.supernote.colornotes.ui.feature.dortetor.DorteTorFragment;
import com.zalnotec.supernote.colornotes.ui.feature.dortetor.DorteTorViewModel;
import com.zalnotec.supernote.colornotes.ui.feature.reminder.ReminderFragment;
import com.zalnotec.supernote.colornotes.ui.feature.reminder.ReminderViewModel;
import com.zalnotec.supernote.colornotes.ui.feature.setting.SettingFragment;
import com.zalnotec.supernote.colornotes.ui.feature.splash.SplashViewModel;
import com.zalnotec.supernote.colornotes.ui.feature.sync.SyncViewModel;
import com.zalnotec.supernote.colornotes.ui.feature.theme.BackgroundViewModel;
import com.zalnotec.supernote.colornotes.ui.feature.theme.ThemeViewModel;
import com.zalnotec.supernote.colornotes.ui.feature.widget.AddWidgetViewModel;
import com.zalnotec.supernote.colornotes.wd.WidgetConfigNavigatorActivity;
import com.zalnotec.supernote.colornotes.wd.WidgetViewModel;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;

import settings.AppModule;

import repository.RepoModule;

import java.util.ArrayList;

import androidx.room.Room;

import prefs.PreferenceStore;

import providers.ProvidersModule;

import javax.inject.Provider;

import app.export.ReminderAlarmScheduler;
import app.sync.SyncManager;
import app.sync.TodoRepository;
import app.sync.ThemeRepo;
import app.util.RetainedComponentManager;
import app.viewmodel.ViewModelFactories;

import sync.DriveSyncClient;
import sync.SyncRepo;

import ui.theme.picker.BackgroundFragment;
import ui.theme.picker.ThemeFragment;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import callback.DatabaseCallback;

import app.builders.ComponentBuilder;

public final class AppComponentImpl extends BaseInjectedComponent {
  /**
   * Alias of this, handed to every SingletonProvider so providers can read the fields below at
   * get() time.
   */
  public final AppComponentImpl self = this;

  /**
   * The modules are kept only to be passed to the static helper methods at the end of this class;
   * those helpers never read them.
   */
  public final AppModule appModule;

  public final ApplicationContextModule contextModule;

  public final RetainedComponentManager retainedComponentManager;

  public final ProvidersModule providersModule;

  public final RepoModule repoModule;

  /**
   * Each provider field is assigned once in the constructor and wraps a SingletonProvider in
   * DoubleCheck, so each value is built at most once per component.
   */
  public Provider<DriveSyncClient> googleDriveHelper;

  /**
   * Built by id 1, which always yields the constant "AppSharePref".
   */
  public Provider<String> sharePrefName;

  public Provider<PreferenceStore> sharePref;

  public Provider<ThemeRepo> themeRepo;

  public Provider<SyncRepo> syncRepo;

  /**
   * Built by id 4 from the package name plus "v2.db".
   */
  public Provider<String> dbName;

  public Provider<DataBaseManager> database;

  public Provider<TodoRepository> noteRepo;

  public Provider<ReminderAlarmScheduler> reminderHelper;

  public Provider<SyncManager> actionRepo;

  /**
   * Nothing is built here. Providers only read the sibling fields when get() is first called, and
   * by then every field is set, so the assignment order below does not decide build order.
   */
  public AppComponentImpl(RetainedComponentManager retainedComponentManagerParam,
      ApplicationContextModule contextModuleParam, AppModule appModuleParam,
      ProvidersModule providersModuleParam, RepoModule repoModuleParam) {
    this.appModule = appModuleParam;
    this.contextModule = contextModuleParam;
    this.retainedComponentManager = retainedComponentManagerParam;
    this.providersModule = providersModuleParam;
    this.repoModule = repoModuleParam;

    // Example of a lazy chain: the first actionRepo.get() runs id 5, which needs database (id 3,
    // which needs dbName, id 4). It then needs reminderHelper (id 6, which needs noteRepo, id 2,
    // reusing the cached database) and sharePref (id 0, which needs sharePrefName, id 1).
    this.sharePrefName = DoubleCheck.provider(new SingletonProvider<String>(self, 1));
    this.sharePref = DoubleCheck.provider(new SingletonProvider<PreferenceStore>(self, 0));
    this.dbName = DoubleCheck.provider(new SingletonProvider<String>(self, 4));
    this.database = DoubleCheck.provider(new SingletonProvider<DataBaseManager>(self, 3));
    this.noteRepo = DoubleCheck.provider(new SingletonProvider<TodoRepository>(self, 2));
    this.reminderHelper = DoubleCheck.provider(new SingletonProvider<ReminderAlarmScheduler>(self, 6));

    this.actionRepo = DoubleCheck.provider(new SingletonProvider<SyncManager>(self, 5));
    this.themeRepo = DoubleCheck.provider(new SingletonProvider<ThemeRepo>(self, 7));
    this.googleDriveHelper = DoubleCheck.provider(new SingletonProvider<DriveSyncClient>(self, 9));
    this.syncRepo = DoubleCheck.provider(new SingletonProvider<SyncRepo>(self, 8));
  }

  @Override
  public final void inject(AlarmReceiver receiver) {
    // Gives the alarm receiver the shared ReminderAlarmScheduler; the first call builds it
    // together with noteRepo and the database.
    receiver.reminderScheduler = reminderHelper.get();
  }

  /**
   * Called by BaseApplication.onCreate before the framework's onCreate. These three gets build
   * most of the singleton graph at startup, including the Room database and the SyncManager.
   */
  @Override
  public final void onAppReady(App app) {
    app.prefs = sharePref.get();
    app.storage = noteRepo.get();
    app.localeHolder = actionRepo.get();
  }

  @Override
  public final ImmutableSet getDisableFragmentGetContextFix() {
    // Empty: the flag is not bound, so Hilt's fragment getContext fix stays disabled.
    return ImmutableSet.of();
  }

  /**
   * Returns a new builder on every call, and each build() from it makes a separate retained
   * component; all of them share this component's singletons.
   */
  @Override
  public final ServiceComponentBuilder retainedComponentBuilder() {
    return new ServiceComponentBuilder(self);
  }

  /**
   * Builds one singleton chosen by id (0–9). The id-to-type mapping must match the casts used when
   * the provider fields are created in the constructor.
   */
  public static final class SingletonProvider<T> implements Provider<T> {
    public final AppComponentImpl component;

    public final int id;

    public SingletonProvider(AppComponentImpl component, int id) {
      this.component = component;
      this.id = id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final T get() {
      // Every case that needs a Context takes the application context from contextModule.
      // Dependencies come through the component's DoubleCheck providers, never by direct
      // construction, so they stay shared.
      switch (id) {
        case 0:
          return (T) provideSharePreference(component.appModule, ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule), component.sharePrefName.get());

        case 1:
          // The RetainedComponentManager argument is not read; the preferences file name is a
          // fixed string.
          return (T) componentManager(component.retainedComponentManager);

        case 2:
          return (T) provideTodoRepository(component.providersModule, ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule), component.database.get());

        case 3:
          return (T) provideDataBaseManager(component.providersModule, ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule), component.dbName.get());

        case 4:
          return (T) dbName(component.providersModule, ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule));

        case 5:
          // SyncManager depends on database, reminderHelper and sharePref. Getting it therefore
          // also builds noteRepo through reminderHelper.
          return (T) provideActionRepo(component.providersModule, ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule), component.database.get(), component.reminderHelper.get(), component.sharePref.get());

        case 6:
          return (T) new ReminderAlarmScheduler(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule), component.noteRepo.get());

        case 7:
          return (T) provideThemeRepo(component.providersModule);

        case 8:
          return (T) provideRestoreRepo(component.repoModule, ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule), component.sharePref.get(), component.googleDriveHelper.get(), component.noteRepo.get(), component.actionRepo.get());

        case 9:
          // The Drive client is initialized inside the helper, and DoubleCheck caching means that
          // initialization runs once per component.
          return (T) provideGoogleDriveHelper(component.repoModule, ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule), component.sharePref.get());

        default:
          // Reached only for ids outside 0–9; the constructor creates providers only with ids in
          // that range.
          throw new AssertionError(id);
      }
    }
  }

  /**
   * Builder for ActivityRetainedComponentImpl. It carries only the app component, because the
   * retained component needs nothing else.
   */
  public static final class ServiceComponentBuilder implements ActivityRetainedComponentBuilder {
    public final AppComponentImpl component;

    public ServiceComponentBuilder(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public final ServiceComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
      // The view models take no SavedStateHandle, so the holder is not kept.
      return this;
    }

    /**
     * Each build() returns a fresh retained component bound to the same app component.
     */
    @Override
    public final ActivityRetainedComponentImpl build() {
      return new ActivityRetainedComponentImpl(component);
    }

  }

  /**
   * Builder for the view-model component. It holds both outer components and hands them to each
   * new ViewModelComponentImpl.
   */
  public static final class ViewComponentBuilderImpl implements ComponentBuilder {
    public final AppComponentImpl appComponent;

    public final ActivityRetainedComponentImpl activityComponent;

    public ViewComponentBuilderImpl(AppComponentImpl appComponent,
        ActivityRetainedComponentImpl activityComponent) {
      this.appComponent = appComponent;
      this.activityComponent = activityComponent;
    }

    @Override
    public final ViewModelComponentImpl build() {
      return new ViewModelComponentImpl(appComponent, activityComponent);
    }
  }

  /**
   * Component that outlives configuration changes of an activity. It owns one lifecycle object and
   * builds activity components.
   */
  public static final class ActivityRetainedComponentImpl extends BaseServiceComponent {
    public final ActivityRetainedComponentImpl self = this;

    public final AppComponentImpl appComponent;

    /**
     * Raw-typed provider of the retained lifecycle; getActivityRetainedLifecycle casts its result.
     */
    public Provider viewModelBuilderProvider;

    public ActivityRetainedComponentImpl(AppComponentImpl appComponent) {
      this.appComponent = appComponent;

      // RetainedProvider makes a new object on every call. DoubleCheck keeps the first one, so one
      // retained component hands out a single lifecycle.
      this.viewModelBuilderProvider = DoubleCheck.provider(new RetainedProvider<>());
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return (ActivityRetainedLifecycle) viewModelBuilderProvider.get();
    }

    @Override
    public final ActivityRetainedBuilder activityComponentBuilder() {
      // A new builder on each call. Every activity component built from it shares this retained
      // component and the app singletons.
      return new ActivityRetainedBuilder(appComponent, self);
    }

    /**
     * Returns a new RetainedLifecycleImpl on every call; only the DoubleCheck wrapper in the
     * constructor makes it single.
     */
    public static final class RetainedProvider<T> implements Provider<T> {
      @Override
      @SuppressWarnings("unchecked")
      public final T get() {
        return (T) new RetainedLifecycleImpl();
      }
    }
  }

  /**
   * Builder for ActivityComponentImpl; it carries the app and retained components.
   */
  public static final class ActivityRetainedBuilder implements ActivityComponentBuilder {
    public final AppComponentImpl appComponent;

    public final ActivityRetainedComponentImpl retainedComponent;

    public ActivityRetainedBuilder(AppComponentImpl appComponent,
        ActivityRetainedComponentImpl retainedComponent) {
      this.appComponent = appComponent;
      this.retainedComponent = retainedComponent;
    }

    @Override
    public final ActivityRetainedBuilder activity(Activity activity) {
      // No binding needs the activity itself, so it is not kept.
      return this;
    }

    @Override
    public final ActivityComponentImpl build() {
      // Each build() creates a new activity component over the same app and retained components.
      return new ActivityComponentImpl(appComponent, retainedComponent);
    }

  }

  /**
   * Holds one provider per view model. These providers are not wrapped in DoubleCheck, so every
   * get() constructs a new view model, while the repositories it receives stay shared singletons.
   */
  public static final class ViewModelComponentImpl extends BaseStateComponent {
    public ViewModelProvider mainViewModelProvider;

    public ViewModelProvider homeViewModelProvider;

    public ViewModelProvider addViewModelProvider;

    public ViewModelProvider reminderViewModelProvider;

    public ViewModelProvider archiveViewModelProvider;

    public ViewModelProvider dorteTorViewModelProvider;

    public ViewModelProvider setReminderViewModelProvider;

    public ViewModelProvider syncViewModelProvider;

    public ViewModelProvider filterTagViewModelProvider;

    public ViewModelProvider splashViewModelProvider;

    public ViewModelProvider themeViewModelProvider;

    public ViewModelProvider backgroundViewModelProvider;

    public ViewModelProvider calendarViewModelProvider;

    public ViewModelProvider exportViewModelProvider;

    public ViewModelProvider selectTagViewModelProvider;

    public ViewModelProvider widgetViewModelProvider;

    public ViewModelProvider managerTagViewModelProvider;

    public ViewModelProvider addWidgetViewModelProvider;

    /**
     * Each id given here must equal the case label that builds that view model in
     * ViewModelProvider.get; for example mainViewModelProvider uses 8, which builds MainViewModel.
     */
    public ViewModelComponentImpl(AppComponentImpl appComponent,
        ActivityRetainedComponentImpl activityRetainedComponent) {
      this.mainViewModelProvider = new ViewModelProvider<>(appComponent, 8);
      this.addViewModelProvider = new ViewModelProvider<>(appComponent, 0);
      this.addWidgetViewModelProvider = new ViewModelProvider<>(appComponent, 1);
      this.archiveViewModelProvider = new ViewModelProvider<>(appComponent, 2);
      this.backgroundViewModelProvider = new ViewModelProvider<>(appComponent, 3);
      this.calendarViewModelProvider = new ViewModelProvider<>(appComponent, 4);
      this.exportViewModelProvider = new ViewModelProvider<>(appComponent, 5);
      this.filterTagViewModelProvider = new ViewModelProvider<>(appComponent, 6);
      this.homeViewModelProvider = new ViewModelProvider<>(appComponent, 7);
      this.managerTagViewModelProvider = new ViewModelProvider<>(appComponent, 9);
      this.dorteTorViewModelProvider = new ViewModelProvider<>(appComponent, 10);
      this.reminderViewModelProvider = new ViewModelProvider<>(appComponent, 11);
      this.selectTagViewModelProvider = new ViewModelProvider<>(appComponent, 12);
      this.setReminderViewModelProvider = new ViewModelProvider<>(appComponent, 13);
      this.splashViewModelProvider = new ViewModelProvider<>(appComponent, 14);
      this.syncViewModelProvider = new ViewModelProvider<>(appComponent, 15);
      this.themeViewModelProvider = new ViewModelProvider<>(appComponent, 16);
      this.widgetViewModelProvider = new ViewModelProvider<>(appComponent, 17);
    }

    @Override
    public final ImmutableMap getAssistedFactories() {
      // Map from fully qualified view-model class name to its provider, eighteen entries. The
      // setReminder provider (id 13) is stored under the name app.reminder.ReminderViewModel2. The
      // keys match the name set that getFactoryArgs passes.
      return ImmutableMap.builderWithExpectedSize(18).put("com.zalnotec.supernote.colornotes.ui.feature.add.AddViewModel", addViewModelProvider).put("com.zalnotec.supernote.colornotes.ui.feature.widget.AddWidgetViewModel", addWidgetViewModelProvider).put("com.zalnotec.supernote.colornotes.ui.feature.archive.ArchiveViewModel", archiveViewModelProvider).put("com.zalnotec.supernote.colornotes.ui.feature.theme.BackgroundViewModel", backgroundViewModelProvider).put("com.zalnotec.supernote.colornotes.ui.feature.calendar.CalendarViewModel", calendarViewModelProvider).put("com.zalnotec.supernote.colornotes.ui.feature.export.ExportViewModel", exportViewModelProvider).put("com.zalnotec.supernote.colornotes.ui.feature.filter.FilterTagViewModel", filterTagViewModelProvider).put("com.zalnotec.supernote.colornotes.ui.feature.home.HomeViewModel", homeViewModelProvider).put("com.zalnotec.supernote.colornotes.ui.MainViewModel", mainViewModelProvider).put("com.zalnotec.supernote.colornotes.ui.feature.filter.ManagerTagViewModel", managerTagViewModelProvider).put("com.zalnotec.supernote.colornotes.ui.feature.dortetor.DorteTorViewModel", dorteTorViewModelProvider).put("com.zalnotec.supernote.colornotes.ui.feature.reminder.ReminderViewModel", reminderViewModelProvider).put("com.zalnotec.supernote.colornotes.ui.feature.add.select_tag.SelectTagViewModel", selectTagViewModelProvider).put("app.reminder.ReminderViewModel2", setReminderViewModelProvider).put("com.zalnotec.supernote.colornotes.ui.feature.splash.SplashViewModel", splashViewModelProvider).put("com.zalnotec.supernote.colornotes.ui.feature.sync.SyncViewModel", syncViewModelProvider).put("com.zalnotec.supernote.colornotes.ui.feature.theme.ThemeViewModel", themeViewModelProvider).put("com.zalnotec.supernote.colornotes.wd.WidgetViewModel", widgetViewModelProvider).build();
    }

    /**
     * Builds one view model chosen by id (0–17), reading dependencies from the app component's
     * singleton providers.
     */
    public static final class ViewModelProvider<T> implements Provider<T> {
      public final AppComponentImpl appComponent;

      public final int id;

      public ViewModelProvider(AppComponentImpl appComponent, int id) {
        this.appComponent = appComponent;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public final T get() {
        switch (id) {
          case 0:
            return (T) new AddViewModel(appComponent.actionRepo.get(), appComponent.noteRepo.get());

          case 1:
            return (T) new AddWidgetViewModel(appComponent.sharePref.get());

          case 2: {
            TodoRepository noteRepo = appComponent.noteRepo.get();
            SyncManager actionRepo = appComponent.actionRepo.get();
            return (T) new ArchiveViewModel(actionRepo, noteRepo);
          }

          case 3:
            return (T) new BackgroundViewModel(appComponent.sharePref.get(), appComponent.themeRepo.get());

          case 4: {
            TodoRepository noteRepo = appComponent.noteRepo.get();
            SyncManager actionRepo = appComponent.actionRepo.get();
            return (T) new CalendarViewModel(actionRepo, noteRepo);
          }

          case 5:
            return (T) new ExportViewModel(appComponent.noteRepo.get());

          case 6: {
            TodoRepository noteRepo = appComponent.noteRepo.get();
            // The result is dropped, but the call still builds the SyncManager singleton if it
            // does not exist yet.
            appComponent.actionRepo.get();
            return (T) new FilterTagViewModel(noteRepo);
          }

          case 7: {
            TodoRepository noteRepo = appComponent.noteRepo.get();
            SyncManager actionRepo = appComponent.actionRepo.get();
            return (T) new HomeViewModel(actionRepo, noteRepo);
          }

          case 8:
            return (T) new MainViewModel(appComponent.noteRepo.get(), appComponent.sharePref.get());

          case 9: {
            TodoRepository noteRepo = appComponent.noteRepo.get();
            SyncManager actionRepo = appComponent.actionRepo.get();
            return (T) new ManagerTagViewModel(actionRepo, noteRepo);
          }

          case 10: {
            TodoRepository noteRepo = appComponent.noteRepo.get();
            SyncManager actionRepo = appComponent.actionRepo.get();
            return (T) new DorteTorViewModel(actionRepo, noteRepo);
          }

          case 11: {
            TodoRepository noteRepo = appComponent.noteRepo.get();
            SyncManager actionRepo = appComponent.actionRepo.get();
            return (T) new ReminderViewModel(actionRepo, noteRepo);
          }

          case 12:
            return (T) new SelectTagViewModel(appComponent.noteRepo.get());

          case 13:
            // The result is dropped; the call only ensures the preferences singleton exists, and
            // ReminderViewModel2 takes no arguments.
            appComponent.sharePref.get();
            return (T) new ReminderViewModel2();

          case 14:
            return (T) new SplashViewModel(appComponent.sharePref.get());

          case 15:
            // The sync view model gets the preferences, the SyncRepo and the initialized Drive
            // client. Fetching syncRepo first can already build the Drive client.
            return (T) new SyncViewModel(appComponent.sharePref.get(), appComponent.syncRepo.get(), appComponent.googleDriveHelper.get());

          case 16:
            return (T) new ThemeViewModel(appComponent.sharePref.get());

          case 17: {
            TodoRepository noteRepo = appComponent.noteRepo.get();
            SyncManager actionRepo = appComponent.actionRepo.get();
            return (T) new WidgetViewModel(actionRepo, noteRepo);
          }

          default:
            // Reached only for ids outside 0–17, none of which the constructor uses.
            throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Per-activity component. It injects activity fields from app singletons and supplies view-model
   * factory arguments.
   */
  public static final class ActivityComponentImpl extends BaseAppComponent {
    public final ActivityComponentImpl self = this;

    public final AppComponentImpl appComponent;

    public final ActivityRetainedComponentImpl retainedComponent;

    public ActivityComponentImpl(AppComponentImpl appComponent,
        ActivityRetainedComponentImpl retainedComponent) {
      this.appComponent = appComponent;
      this.retainedComponent = retainedComponent;
    }

    @Override
    public final ActivityFragmentComponent fragmentComponentBuilder() {
      // Each call returns a new fragment builder tied to this activity component.
      return new ActivityFragmentComponent(appComponent, retainedComponent, self);
    }

    @Override
    public final ViewModelFactories.FactoryArgs getFactoryArgs() {
      // Fails fast with a NullPointerException if the context module yields no Application.
      Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.contextModule);
      if (application == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      }
      // Builds new FactoryArgs on every call. The set lists the eighteen view-model names,
      // matching the keys of getAssistedFactories. A new ViewComponentBuilderImpl builds the
      // view-model component.
      return new ViewModelFactories.FactoryArgs(application, ImmutableSet.<String>of("com.zalnotec.supernote.colornotes.ui.feature.add.AddViewModel", "com.zalnotec.supernote.colornotes.ui.feature.widget.AddWidgetViewModel", "com.zalnotec.supernote.colornotes.ui.feature.archive.ArchiveViewModel", "com.zalnotec.supernote.colornotes.ui.feature.theme.BackgroundViewModel", "com.zalnotec.supernote.colornotes.ui.feature.calendar.CalendarViewModel", "com.zalnotec.supernote.colornotes.ui.feature.export.ExportViewModel", "com.zalnotec.supernote.colornotes.ui.feature.filter.FilterTagViewModel", "com.zalnotec.supernote.colornotes.ui.feature.home.HomeViewModel", "com.zalnotec.supernote.colornotes.ui.MainViewModel", "com.zalnotec.supernote.colornotes.ui.feature.filter.ManagerTagViewModel", "com.zalnotec.supernote.colornotes.ui.feature.dortetor.DorteTorViewModel", "com.zalnotec.supernote.colornotes.ui.feature.reminder.ReminderViewModel", "com.zalnotec.supernote.colornotes.ui.feature.add.select_tag.SelectTagViewModel", "app.reminder.ReminderViewModel2", "com.zalnotec.supernote.colornotes.ui.feature.splash.SplashViewModel", "com.zalnotec.supernote.colornotes.ui.feature.sync.SyncViewModel", "com.zalnotec.supernote.colornotes.ui.feature.theme.ThemeViewModel", "com.zalnotec.supernote.colornotes.wd.WidgetViewModel"), new ViewComponentBuilderImpl(appComponent, retainedComponent));
    }

    /**
     * Despite its name, this injects AddActivity, giving its adHelper field the shared
     * PreferenceStore.
     */
    @Override
    public final void onSaved(AddActivity instance) {
      instance.adHelper = appComponent.sharePref.get();
    }

    @Override
    public final void injectMainActivity(MainActivity instance) {
      instance.adHelper = appComponent.sharePref.get();
    }

    @Override
    public final void injectConfigNavigator(WidgetConfigNavigatorActivity instance) {
      // The widget configuration activity receives the same PreferenceStore instance as every
      // other screen.
      instance.prefs = appComponent.sharePref.get();
    }

    @Override
    public final void inject(SetReminderActivity instance) {
      instance.preferences = appComponent.sharePref.get();
    }

    // Entry points that have no members to inject.
    @Override
    public final void injectCheckList() {}

    @Override
    public final void injectNoteContent() {}

    @Override
    public final void injectPlainActivity() {}
  }

  /**
   * Per-fragment component. Each inject method stores the shared PreferenceStore in the fragment's
   * field.
   */
  public static final class FragmentComponentImpl extends BaseScreenComponent {
    public final AppComponentImpl appComponent;

    public final ActivityComponentImpl activityComponent;

    public FragmentComponentImpl(AppComponentImpl appComponent,
        ActivityComponentImpl activityComponent) {
      this.appComponent = appComponent;
      this.activityComponent = activityComponent;
    }

    @Override
    public final void injectFragment(SettingFragment instance) {
      // The preferences singleton is resolved, but the fragment keeps no reference to it.
      appComponent.sharePref.get();
    }

    @Override
    public final void apply(HomeFragment instance) {
      instance.preferences = appComponent.sharePref.get();
    }

    @Override
    public final void inject(ReminderFragment instance) {
      instance.prefs = appComponent.sharePref.get();
    }

    @Override
    public final void bind(DorteTorFragment instance) {
      instance.prefs = appComponent.sharePref.get();
    }

    @Override
    public final void bindFragment(ArchiveFragment instance) {
      instance.preferences = appComponent.sharePref.get();
    }

    @Override
    public final void injectPolicyFragment(PolicyFragment instance) {
      instance.preferences = appComponent.sharePref.get();
    }

    @Override
    public final void inject(ThemeFragment instance) {
      instance.preferences = appComponent.sharePref.get();
    }

    @Override
    public final void inject(BackgroundFragment instance) {
      instance.preferences = appComponent.sharePref.get();
    }

    @Override
    public final ViewModelFactories.FactoryArgs getFactoryArgs() {
      // Fragments reuse their activity's factory arguments, so they see the same view-model names
      // and outer components.
      return activityComponent.getFactoryArgs();
    }

    // Entry points that have no members to inject.
    @Override
    public final void injectFragment() {}

    @Override
    public final void inject() {}

    @Override
    public final void onDone() {}

    @Override
    public final void onReady() {}

    @Override
    public final void initialize() {}

    @Override
    public final void injectAddWidgetFragment() {}

    @Override
    public final void injectSplashFragment() {}

    @Override
    public final void injectExportFragment() {}

    @Override
    public final void injectMinimalFragment() {}

    @Override
    public final void injectUnboundFragment() {}
  }

  /**
   * Builder for FragmentComponentImpl; only the app and activity components are stored.
   */
  public static final class ActivityFragmentComponent implements FragmentComponentBuilder {
    public final AppComponentImpl appComponent;

    public final ActivityComponentImpl activityComponent;

    public ActivityFragmentComponent(AppComponentImpl appComponent,
        ActivityRetainedComponentImpl retainedComponent, ActivityComponentImpl activityComponent) {
      this.appComponent = appComponent;
      this.activityComponent = activityComponent;
    }

    @Override
    public final ActivityFragmentComponent fragment(Fragment fragment) {
      // No binding needs the fragment itself, so it is not kept.
      return this;
    }

    @Override
    public final FragmentComponentImpl build() {
      // Each build() makes a new fragment component over the same app and activity components.
      return new FragmentComponentImpl(appComponent, activityComponent);
    }

  }

  /**
   * Opens the preferences store under the given name; the module argument is not read.
   */
  private static PreferenceStore provideSharePreference(AppModule module,
      Context context, String sharePrefName) {
      return new PreferenceStore(context, sharePrefName);
  }

  private static String componentManager(
      RetainedComponentManager componentLifecycleManager) {
      // Always returns "AppSharePref"; the argument is ignored.
      return "AppSharePref";
  }

  private static ThemeRepo provideThemeRepo(ProvidersModule providersModule) {
      return new ThemeRepo();
  }

  private static SyncRepo provideRestoreRepo(RepoModule repoModule, Context context,
      PreferenceStore sharePref, DriveSyncClient googleDriverHelper, TodoRepository noteRepo,
      SyncManager actionRepo) {
    return new SyncRepo(context, actionRepo, noteRepo, googleDriverHelper, sharePref);
  }

  private static String dbName(ProvidersModule providersModule, Context context) {
    // No separator is added: for a package named a.b the name becomes "a.bv2.db".
    String dbName = context.getPackageName() + "v2.db";
    if (dbName == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return dbName;
  }

  private static DataBaseManager provideDataBaseManager(
          ProvidersModule providersModule, Context context, String dbName) {
    // A name that is empty or all whitespace is rejected before Room is called; the name from id 4
    // always ends in "v2.db", so this check passes for it.
    if (dbName.trim().length() == 0) {
      throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
    } else {
      RoomDatabase.Builder<DataBaseManager> builder = Room.databaseBuilder(context, DataBaseManager.class, dbName);
      // With no matching migration, and on any schema downgrade, Room drops and recreates the
      // tables, so stored notes are lost instead of the app crashing.
      builder.fallbackToDestructiveMigration();
      builder.fallbackToDestructiveMigrationOnDowngrade();
      // Permits queries on the main thread, so database access triggered from onAppReady or the UI
      // does not throw.
      builder.allowMainThreadQueries();
      // The callback receives the application context and is registered before build(), so Room
      // invokes it for database events such as creation.
      DatabaseCallback callback = new DatabaseCallback(context);
      builder.addCallback(callback);
      return builder.build();
    }
  }

  private static TodoRepository provideTodoRepository(ProvidersModule providersModule,
          Context context, DataBaseManager database) {
    // The context argument is accepted but only the database is passed on.
    return new TodoRepository(database);
  }

  private static SyncManager provideActionRepo(
          ProvidersModule providersModule, Context context, DataBaseManager database,
          ReminderAlarmScheduler reminderHelper, PreferenceStore sharePref) {
    return new SyncManager(context, database, reminderHelper, sharePref);
  }

  private static DriveSyncClient provideGoogleDriveHelper(
          RepoModule repoModule, Context context, PreferenceStore sharePref) {
    DriveSyncClient client = new DriveSyncClient(context, sharePref);
    // Called once here; because the result is cached, later gets return the already initialized
    // client.
    client.initialize();
    return client;
  }
}
