/*
 * Lazily builds one ActivityComponentManager per activity and wraps the superclass ViewModel
 * factory with ViewModelFactories.createFromActivity; ConfigNavigatorInjector, registered in the
 * constructor, performs the one-time injection.
 */
package app.widget;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.ViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt component holder for the widget configuration screen; injects once the context is available.
 */
public abstract class ConfigNavigatorActivityBase extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public final Object componentLock;
    public volatile ActivityComponentManager component;
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked first read see a fully
        // built manager, and the lock stops two threads from each creating one.
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = new ActivityComponentManager(this);
                }
            }
        }
        return this.component.generatedComponent();
    }

    public ConfigNavigatorActivityBase() {
        this.componentLock = new Object();
        // The lock is created before the listener is registered, so it exists by the time
        // injection calls generatedComponent.
        addOnContextAvailableListener(new ConfigNavigatorInjector(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createFromActivity(this, super.getDefaultViewModelProviderFactory());
    }
}
