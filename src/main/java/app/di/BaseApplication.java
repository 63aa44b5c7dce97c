package app.di;

import android.app.Application;

import component.GeneratedComponentHolder;

import com.zalnotec.supernote.colornotes.App;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

/**
 * Base for the application class; it owns the single application component manager.
 */
public abstract class BaseApplication extends Application implements GeneratedComponentHolder {
  public final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(
          new ComponentSupplier() {});

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    // The component must implement AppReadyListener and this object must be an App, or these casts
    // throw. Injection runs before super.onCreate.
    AppReadyListener listener = (AppReadyListener) generatedComponent();
    listener.onAppReady((App) this);

    super.onCreate();
  }
}
