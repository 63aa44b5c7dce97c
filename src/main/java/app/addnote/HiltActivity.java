/*
 * Base for activities that take their dependencies from a lazily built Hilt component. The
 * constructor registers an ActivityInjectionListener that injects on the first available context.
 * generatedComponent creates the component manager once, using double-checked locking. View models
 * get Hilt's factory wrapped around the default one.
 */
package app.addnote;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;
import app.dialog.BaseBindingActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import app.viewmodel.ViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class HiltActivity<VM extends ViewBinding> extends BaseBindingActivity<VM> implements GeneratedComponentManager<Object> {
    /**
     * volatile is what makes the double-checked lock hold, so other threads see a fully built
     * manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set by ActivityInjectionListener so injection happens once per instance.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public HiltActivity() {
        addOnContextAvailableListener(new ActivityInjectionListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createFromActivity(this, super.getDefaultViewModelProviderFactory());
    }
}
