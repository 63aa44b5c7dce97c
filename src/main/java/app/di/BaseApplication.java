/*
 * Application base class that owns the dependency component. Hilt's ApplicationComponentManager
 * creates the AppComponentImpl lazily through the supplier. onCreate asks for it first, hands the
 * App its singletons, and only then runs the framework's onCreate.
 */
package app.di;

import android.app.Application;

import app.util.RetainedComponentManager;

import com.zalnotec.supernote.colornotes.App;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

import providers.ProvidersModule;

import repository.RepoModule;

import settings.AppModule;

public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {
  /**
   * The manager holds the supplier and keeps the component it returns, so later calls reuse one
   * instance.
   */
  public final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(
          new ComponentSupplier() {
            @Override
            public Object get() {
              // The component is built on the first generatedComponent() call, once this object
              // is attached and can serve as the application context.
              return new AppComponentImpl(new RetainedComponentManager(),
                  new ApplicationContextModule(BaseApplication.this), new AppModule(),
                  new ProvidersModule(), new RepoModule());
            }
          });

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    // The cast relies on the component implementing AppReadyListener, and the call below relies on
    // the concrete application class being App.
    AppReadyListener listener = (AppReadyListener) generatedComponent();
    listener.onAppReady((App) this);

    // The framework's onCreate runs only after App's injected fields are set.
    super.onCreate();
  }
}
