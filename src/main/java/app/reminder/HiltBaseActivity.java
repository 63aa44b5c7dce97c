/*
 * Base for activities that get their dependencies from a Hilt activity component. The component
 * manager is created lazily on first request, using double-checked locking on componentLock. The
 * constructor registers SetReminderInjector, which performs injection once a context is available.
 * The default ViewModel factory is passed through ViewModelFactories.createFromActivity.
 */
package app.reminder;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;
import app.dialog.BaseBindingActivity;
import app.viewmodel.ViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class HiltBaseActivity<VM extends ViewBinding> extends BaseBindingActivity<VM> implements GeneratedComponentManager<Object> {

    /**
     * volatile so the unlocked first null check in generatedComponent sees a fully constructed
     * manager from another thread.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set by SetReminderInjector just before injecting, so injection runs at most once per
     * activity.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public HiltBaseActivity() {
        super();
        addOnContextAvailableListener(new SetReminderInjector(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createFromActivity(this, super.getDefaultViewModelProviderFactory());
    }
}
